/*
 * Fills the presenter's colour or maker list from the response's "data" array. Each call replaces
 * the whole list. When showDialog is set, open dialogs are closed and the matching picker is
 * reopened, now reading the new list. On error it logs and shows a message, but only for requests
 * made with showDialog.
 */
package elvetro

import api.ResponseCallback
import com.bumptech.glide.f_2
import com.ixravel.elvetro.ElvetroFragment
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker
import json.JsonMapper
import logging.Logger
import org.json.JSONObject
import preferences.AppPreferences

/**
 * The car colours (kind 0: their codes) or makers (kind 1) for the presenter's lists; with
 * showDialog the picker that asked for them opens once they are in.
 */
class LoadCallback(val presenter: ElvetroPresenter, val showDialog: Boolean, val kind: Int) : ResponseCallback {
    override fun onSuccess(response: Any) {
        // optJSONArray gives null when "data" is missing or not an array. The loop then runs zero
        // times, and the list becomes empty.
        val data = JSONObject(response.toString()).optJSONArray("data")
        val fragment = presenter.view as ElvetroFragment
        val items = ArrayList<Any>()
        for (i in 0 until (data?.length() ?: 0)) {
            val resource = data!!.getJSONObject(i)
            if (kind == 0) items.add(resource.getJSONObject("attributes").getString("code"))
            else items.add(JsonMapper.getGson().fromJson(resource.toString(), CarMaker::class.java))
        }
        // The new list replaces the old one rather than adding to it, so a repeated load leaves no
        // duplicates.
        if (kind == 0) presenter.colors = items else presenter.makers = items
        if (showDialog) {
            fragment.dismissDialogs()
            if (kind == 0) fragment.showCarsDialog() else fragment.showMakersDialog()
        }
    }

    override fun onError(response: Any?) {
        Logger.logError(response)
        // A load without showDialog fails quietly apart from the log, since nothing on screen
        // waits for it.
        if (showDialog) {
            (presenter.view as ElvetroFragment).showError(
                f_2.b0(AppPreferences.getInstance().getTranslation("an_error_occurred"), response, null) ?: ""
            )
        }
    }
}
