// Stand-in for MaterialCalendarView's CalendarDay under its obfuscated name in the tree: the day's date.
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

public final class b_2 {
    public final LocalDate a;

    public b_2(LocalDate a) {
        this.a = a;
    }
}
