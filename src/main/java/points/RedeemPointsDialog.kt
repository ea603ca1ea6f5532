/*
 * Inflates the redeem points layout, fills its title and button with translations that fall back
 * to English, and hands button taps to an ActionClickListener.
 */
package points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.ActionClickListener
import app.ui.binding.PointsDialogBinding
import com.lorenzo.android.R
import preferences.AppPreferences

/** Asks how many points to redeem; onAction is the screen that redeems them (ActionClickListener case 6). */
class RedeemPointsDialog : DialogFragment() {
    @JvmField
    var onAction: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_redeem_points, container, false)
        val preferences = AppPreferences.getInstance()
        root.findViewById<TextView>(R.id.redeem_title).text = preferences.getTranslation("points_to_redeem", "Points to redeem")
        val confirm = root.findViewById<Button>(R.id.redeem_confirm)
        confirm.text = preferences.getTranslation("redeem_caps", "REDEEM")
        // The listener is created on each view creation, so a recreated dialog gets a fresh
        // binding over its new root and points field.
        confirm.setOnClickListener(ActionClickListener(6, PointsDialogBinding(root, root.findViewById(R.id.points_in_sar)), this))
        return root
    }
}
