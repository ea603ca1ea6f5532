/*
 * Opens the slide a SliderFragment shows when its view is tapped, by handing the fragment's slide
 * to the fragment's presenter.
 */
package actions;

import android.view.View;

import com.ixravel.newmenu.views.SliderFragment;

/** A tapped slide opens what it links to. */
public final class SliderClickListener implements View.OnClickListener {
    private final SliderFragment fragment;

    public SliderClickListener(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A fragment with no presenter ignores the tap.
        if (fragment.presenter != null) {
            fragment.presenter.openSlide(fragment.slide);
        }
    }
}
