// Stand-in for MaterialCalendarView's OnDateSelectedListener under its obfuscated name in the tree.
package com.prolificinteractive.materialcalendarview;

public interface v {
    void y0(MaterialCalendarView widget, b_2 day);
}
