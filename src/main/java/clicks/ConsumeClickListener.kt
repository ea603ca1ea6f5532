package clicks

import android.view.View

/** Takes clicks so that they do not reach the views underneath. */
class ConsumeClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {}
}
