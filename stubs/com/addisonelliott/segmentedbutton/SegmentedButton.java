// Stand-in for SegmentedButton (com.addisonelliott:SegmentedButton, served by no registry reached here): one option of a group.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SegmentedButton extends View {
    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
