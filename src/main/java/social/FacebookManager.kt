package social

import storage.CustomerSession

/** Facebook sign-in of the customer: logging out forgets the Facebook access token kept for the session. */
class FacebookManager private constructor() {
    fun logOut() {
        CustomerSession.getInstance().preferences.edit().remove("FacebookToken").apply()
    }

    companion object {
        private val instance = FacebookManager()

        @JvmStatic
        fun getInstance(): FacebookManager = instance
    }
}
