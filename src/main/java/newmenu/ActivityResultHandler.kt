package newmenu

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ixravel.newmenu.views.NewMenuFragment

/** Kind 0: a screen opened from the menu came back with a change; the menu is refreshed. */
class ActivityResultHandler(private val fragment: NewMenuFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 0 && result.resultCode == Activity.RESULT_OK) {
            fragment.forceReload = true
            fragment.update()
        }
    }
}
