// Stands in for the timeline view library (com.github.vipulasri:timelineview, not served): its line-type constant.
package com.github.vipulasri.timelineview;

public final class TimelineView {
    /** The line type of a row between the first and the last (the library's NORMAL). */
    public static final int g0 = 0;

    private TimelineView() {
    }
}
