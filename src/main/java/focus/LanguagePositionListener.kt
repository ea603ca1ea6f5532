package focus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.ixravel.newmenu.views.NewMenuFragment

/** Kind 2: the menu search field shows the keyboard while focused and hides it after. */
class LanguagePositionListener(private val fragment: NewMenuFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val keyboard = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hasFocus) keyboard.showSoftInput(v, 0) else keyboard.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
