// Stand-in for SingleDateAndTimePicker (com.github.florent37, served by no registry reached here): the
// picker's container holding the picked date, with a field showing its time (HH:mm; the app's id picker_time):
// a time typed there is picked on the date, and date changes go to the listeners in j.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    public final List<OnDateChangedListener> j = new ArrayList<>();
    private static final SimpleDateFormat TIME = new SimpleDateFormat("H:mm", Locale.ENGLISH);
    private Date date = new Date();
    private final EditText time;
    private boolean showing;

    static {
        TIME.setLenient(false);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library shows scrolling wheels, but this stub shows one text field instead, so only
        // the time can be typed.
        time = new EditText(context);
        time.setId(context.getResources().getIdentifier("picker_time", "id", context.getPackageName()));
        time.setHint("HH:mm");
        addView(time, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        show();
        time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable typed) {
                if (showing) {
                    return;
                }
                Calendar picked = Calendar.getInstance();
                try {
                    picked.setTime(TIME.parse(typed.toString()));
                } catch (ParseException e) {
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, picked.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, picked.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                selectDate(calendar.getTime());
            }
        });
    }

    private void show() {
        showing = true;
        time.setText(TIME.format(date));
        showing = false;
    }

    public Date getDate() {
        return date;
    }

    public void setDefaultDate(Date date) {
        this.date = date;
        show();
    }

    /** A picked date, as a scroll of the wheels gives it. */
    public void selectDate(Date date) {
        this.date = date;
        for (OnDateChangedListener l : new ArrayList<>(j)) {
            l.onDateChanged(date.toString(), date);
        }
    }

    /**
     * These setters do nothing in this stub, so locale, 12-hour mode, shown wheels, colours, text
     * size and typeface stay as they are; the library applies each one to its wheels.
     */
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
