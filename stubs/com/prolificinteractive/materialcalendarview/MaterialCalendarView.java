// Stand-in for MaterialCalendarView (com.prolificinteractive; its served build is on the pre-AndroidX support library): the calendar's container and its selected day.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.threeten.bp.LocalDate;

public class MaterialCalendarView extends FrameLayout {
    private LocalDate selected;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedDate(LocalDate date) {
        selected = date;
    }

    public LocalDate getSelectedDate() {
        return selected;
    }
}
