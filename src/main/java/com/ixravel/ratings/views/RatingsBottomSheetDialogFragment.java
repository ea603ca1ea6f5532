package com.ixravel.ratings.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import mainactions.RatingsCallback;

/** Bottom sheet listing the ratings asked for an order, one row each. */
public class RatingsBottomSheetDialogFragment extends BottomSheetDialogFragment {
    public RatingsCallback callback;
    public final ArrayList<Object> ratings = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (Object rating : ratings) {
            TextView row = new TextView(inflater.getContext());
            row.setText(String.valueOf(rating));
            list.addView(row);
        }
        return list;
    }
}
