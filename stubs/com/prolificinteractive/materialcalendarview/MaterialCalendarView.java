// Stand-in for MaterialCalendarView (com.prolificinteractive; its served build is on the pre-AndroidX support library): the calendar's container.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCalendarView extends FrameLayout {
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
