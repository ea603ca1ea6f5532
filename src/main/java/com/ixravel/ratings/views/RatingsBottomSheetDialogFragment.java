/*
 * Walks a customer through rating each RatingItem in ratings, then sends everything through
 * callback. onCreateView builds five numbered star buttons, the comment box and the submit button.
 * Each star tap writes its value into the item at current, advances current and calls showTopic.
 * showTopic swaps the stars for the comment and submit once current reaches the end of the list.
 * ratings and callback are public and are not filled here, so ratings must hold its items before
 * the view is created, and callback must be set before submit is tapped.
 */
package com.ixravel.ratings.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.ixravel.solosdk.api.models.objects.RatingItem;
import com.lorenzo.android.R;

import java.util.ArrayList;

import mainactions.RatingsCallback;
import preferences.AppPreferences;

/** Bottom sheet asking the ratings of an order: each topic in turn takes 1 to 5 stars, then a comment, and they are sent. */
public class RatingsBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Called without a null check when submit is tapped, so a missing callback throws
     * NullPointerException there.
     */
    public RatingsCallback callback;
    /**
     * The caller adds the topics; an empty list makes showTopic go straight to the comment and
     * submit on first display.
     */
    public final ArrayList<RatingItem> ratings = new ArrayList<>();
    /**
     * Index of the topic being rated, starting at 0; it equals ratings.size() once every topic has
     * a value.
     */
    private int current;
    /**
     * Kept so that showTopic can look up the topic, stars, comment and submit after onCreateView
     * has returned.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bottom_sheet_ratings, container, false);
        AppPreferences preferences = AppPreferences.getInstance();
        ((TextView) view.findViewById(R.id.rating_title)).setText(preferences.getTranslation("rate_your_order", "How was your order?"));
        LinearLayout stars = view.findViewById(R.id.rating_stars);
        for (int i = 1; i <= 5; i++) {
            MaterialButton star = new MaterialButton(inflater.getContext());
            star.setText(String.valueOf(i));
            // A copy is needed because the lambda can only capture an effectively final variable,
            // and the loop changes i.
            final int value = i;
            star.setOnClickListener(v -> {
                // Example: tapping star 4 on the first topic sets ratings[0].rating to 4 and moves
                // current from 0 to 1 before the next topic shows.
                ratings.get(current++).rating = value;
                showTopic();
            });
            // Zero width with weight 1 gives the five stars equal shares of the row.
            stars.addView(star, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        EditText comment = view.findViewById(R.id.rating_comment);
        comment.setHint(preferences.getTranslation("comments", "Comments"));
        TextView submit = view.findViewById(R.id.rating_submit);
        submit.setText(preferences.getTranslation("submit_caps", "SUBMIT"));
        // The comment text is read when submit is tapped, not when the view is built, so the
        // latest typing is sent.
        submit.setOnClickListener(v -> callback.send(this, ratings, comment.getText().toString()));
        showTopic();
        return view;
    }

    /** The topic being rated with its stars, or the comment and submit once every topic is rated. */
    private void showTopic() {
        // Example: with 3 topics, after three star taps current is 3, so the topic text is
        // cleared, the stars are hidden and the comment and submit appear.
        boolean rated = current >= ratings.size();
        ((TextView) view.findViewById(R.id.rating_topic)).setText(rated ? "" : ratings.get(current).getName());
        view.findViewById(R.id.rating_stars).setVisibility(rated ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.rating_comment).setVisibility(rated ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.rating_submit).setVisibility(rated ? View.VISIBLE : View.GONE);
    }
}
