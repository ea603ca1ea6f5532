// Stand-in for SingleDateAndTimePicker (com.github.florent37, served by no registry reached here): the
// picker's container holding the picked date; date changes go to the listeners in j.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    public final List<OnDateChangedListener> j = new ArrayList<>();
    private Date date = new Date();

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Date getDate() {
        return date;
    }

    public void setDefaultDate(Date date) {
        this.date = date;
    }

    /** A picked date, as a scroll of the wheels gives it. */
    public void selectDate(Date date) {
        this.date = date;
        for (OnDateChangedListener l : new ArrayList<>(j)) {
            l.onDateChanged(date.toString(), date);
        }
    }

    public void setCustomLocale(Locale locale) { }
    public void setIsAmPm(boolean amPm) { }
    public void setDisplayDays(boolean display) { }
    public void setDisplayYears(boolean display) { }
    public void setDisplayMonths(boolean display) { }
    public void setSelectorColor(int color) { }
    public void setTextSize(int size) { }
    public void setTextColor(int color) { }
    public void setSelectedTextColor(int color) { }
    public void setTypeface(Typeface typeface) { }
}
