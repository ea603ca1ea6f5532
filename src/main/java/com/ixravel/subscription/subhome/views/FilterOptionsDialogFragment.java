/*
 * Runs a full-screen dialog that lists dietary filter options as checkbox rows and animates its
 * card in and out. The fragment owns the filters list and shares it by reference with a
 * filter-mode HomeItemsAdapter, refilling it with five preset options each time its view is
 * created. It is also the FilterSelectionListener given to that adapter. onCreate must run before
 * onViewCreated, since the list it creates is the one the adapter shows.
 */
package com.ixravel.subscription.subhome.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorenzo.android.R;
import com.ixravel.subscription.subhome.adapter.HomeItemsAdapter;

import dialogs.FullScreenDialog;

import translations.TextTranslations;

import java.util.ArrayList;

import model.FilterOption;

import listeners.FilterSelectionListener;

import clicks.FilterClickListener;

import base.BaseDialogFragment;

import preferences.AppPreferences;

public class FilterOptionsDialogFragment extends BaseDialogFragment implements FilterSelectionListener {
    /**
     * Used as the background colour in onStart; a colour int of zero is fully transparent.
     */
    public static final int INITIAL_VALUE = 0;
    public ArrayList<FilterOption> filters;
    public HomeItemsAdapter adapter;
    public LinearLayoutManager layoutManager;
    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.category_image_card)
    CardView card;
    @BindView(R.id.apply)
    AppCompatTextView apply;
    @BindView(R.id.list_filters)
    RecyclerView filtersList;
    @BindView(R.id.show_following)
    AppCompatTextView showFollowing;
    @BindView(R.id.list_layout)
    CardView listLayout;
    @BindView(R.id.polygon)
    ImageView polygon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.filters = new ArrayList();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FullScreenDialog(this, this.getActivity(), this.getTheme(), 7);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_filter_home, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.layoutManager = new LinearLayoutManager(this.getActivity());
        this.layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.filtersList.setLayoutManager(this.layoutManager);

        // The adapter is built once per fragment and reused if the view is recreated; it holds the
        // filters list itself, not a copy.
        if (this.adapter == null)
            this.adapter = new HomeItemsAdapter(this.getActivity(), this.filters, this);
        this.filtersList.setAdapter(this.adapter);

        // Clearing first keeps a recreated view from doubling the five options; every option
        // starts selected.
        this.filters.clear();
        FilterOption filterOption = new FilterOption();
        filterOption.selected = true;
        filterOption.name = "Ketogenic Plans";
        this.filters.add(filterOption);

        filterOption = new FilterOption();
        filterOption.selected = true;
        filterOption.name = "Gluten-free Plans";
        this.filters.add(filterOption);

        filterOption = new FilterOption();
        filterOption.selected = true;
        filterOption.name = "Lactose-free Plans";
        this.filters.add(filterOption);

        filterOption = new FilterOption();
        filterOption.selected = true;
        filterOption.name = "Vegetarian Plans";
        this.filters.add(filterOption);

        filterOption = new FilterOption();
        filterOption.selected = true;
        filterOption.name = "Vegan Plans";
        this.filters.add(filterOption);

        // The adapter reads the same list the options were just added to, so this notification is
        // all it needs to redraw.
        this.adapter.notifyDataSetChanged();

        // Tapping the backdrop and tapping apply reach the same listener class, told apart by the
        // second argument.
        this.container.setOnClickListener(new FilterClickListener(this, 0));

        this.apply.setOnClickListener(new FilterClickListener(this, 1));

        AnimationSet set = new AnimationSet(true);
        // Grows the card from nothing to full size about its centre while it fades in; both parts
        // last 300 ms and start together.
        Animation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(300L);
        // Fill before and after hold the card at the first frame until the animation plays and at
        // the last frame once it ends.
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);
        animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(300L);
        animation.setFillBefore(true);
        animation.setFillAfter(true);

        set.addAnimation(animation);
        // The listener is set on the whole set, so it hears when the combined open animation
        // starts and ends.
        set.setAnimationListener(new ShowAnimationListener(this));
        this.card.startAnimation(set);

        TextTranslations.setTranslation("show_the_following", "Show the following:", this.showFollowing);
        // The translated label, or APPLY when none is stored, is upper-cased in the device's
        // default locale.
        this.apply.setText(AppPreferences.getInstance().getTranslation("apply", "APPLY").toUpperCase());
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, so the window is
        // styled only when one exists.
        if (dialog != null) {
            TextTranslations.setWindowLayout(dialog, -1, -1).setBackgroundDrawable(new ColorDrawable(INITIAL_VALUE));
            TypedValue typedValue = new TypedValue();
            TextTranslations.addWindowFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Reverses the open animation: the card shrinks to its centre while fading out over the
        // same 300 ms.
        AnimationSet set = new AnimationSet(true);
        Animation animation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(300L);
        animation.setFillBefore(true);
        animation.setFillAfter(true);

        set.addAnimation(animation);
        animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(300L);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);
        // DismissAnimationListener gets this fragment and the dialog interface, and is set on the
        // whole set rather than on one part.
        set.setAnimationListener(new DismissAnimationListener(this, dialogInterface, 0));
        this.card.startAnimation(set);
    }
}
