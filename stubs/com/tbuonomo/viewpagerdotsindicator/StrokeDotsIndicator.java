// Stand-in for the dots indicator library's stroke style (see DotsIndicator beside it).
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;

public class StrokeDotsIndicator extends DotsIndicator {
    public StrokeDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
