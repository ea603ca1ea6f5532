package helpers

import storage.CustomerSession

/** The device's push registration: unregistering forgets the push token this device was registered with. */
class PushHelper private constructor() {
    fun unregister() {
        CustomerSession.getInstance().preferences.edit().remove("PushToken").apply()
    }

    companion object {
        private val instance = PushHelper()

        @JvmStatic
        fun getInstance(): PushHelper = instance
    }
}
