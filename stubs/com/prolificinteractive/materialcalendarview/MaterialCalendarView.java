// Stand-in for MaterialCalendarView (com.prolificinteractive; its served build is on the pre-AndroidX support library): a month
// of day cells (plain text views) under its name, with arrows to the months around it; a tapped day becomes the selected
// date and goes to the date-selected listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

public class MaterialCalendarView extends LinearLayout {
    private LocalDate selected;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private v listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        show();
    }

    public void setOnDateChangedListener(v listener) {
        this.listener = listener;
    }

    public void setSelectedDate(LocalDate date) {
        selected = date;
        month = date.withDayOfMonth(1);
        show();
    }

    public LocalDate getSelectedDate() {
        return selected;
    }

    /** The shown month: its name between the arrows, then its days in weeks from Sunday. */
    private void show() {
        removeAllViews();
        LinearLayout title = row();
        cell(title, "<", view -> { month = month.minusMonths(1); show(); });
        cell(title, month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.getYear(), null);
        cell(title, ">", view -> { month = month.plusMonths(1); show(); });
        LinearLayout week = row();
        for (int i = 0; i < month.getDayOfWeek().getValue() % 7; i++) {
            cell(week, "", null);
        }
        for (LocalDate day = month; day.getMonth() == month.getMonth(); day = day.plusDays(1)) {
            if (week.getChildCount() == 7) {
                week = row();
            }
            LocalDate date = day;
            TextView cell = cell(week, String.valueOf(day.getDayOfMonth()), view -> pick(date));
            if (day.equals(selected)) {
                cell.setBackgroundColor(0xFFCCCCCC);
            }
        }
        while (week.getChildCount() < 7) {
            cell(week, "", null);
        }
    }

    private void pick(LocalDate date) {
        selected = date;
        show();
        if (listener != null) {
            listener.y0(this, new b_2(date));
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row);
        return row;
    }

    private TextView cell(LinearLayout row, String text, View.OnClickListener tap) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 20, 0, 20);
        if (tap != null) {
            cell.setOnClickListener(tap);
        }
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
