/*
 * Runs a full-screen dialog that shows four nutrition values for a plan, read as strings from the
 * fragment arguments. onCreate copies the values into fields, and onViewCreated writes them into
 * the value texts, sets the labels through TextTranslations and scales and fades the card in.
 * onDismiss plays the reverse animation with a DismissAnimationListener attached. The arguments
 * must be set before the fragment is created, since onCreate reads them only once.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.m_2;
import com.lorenzo.android.R;

import dialogs.FullScreenDialog;

import translations.TextTranslations;

import base.BaseDialogFragment;

public class NutritionFactsDialogFragment extends BaseDialogFragment {
    /**
     * Colour for the window background in onStart; zero is a fully transparent colour int.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * Each value stays null when its key is missing from the arguments or no arguments were given;
     * the values are shown as given, with no formatting.
     */
    public String carbs;
    public String fats;
    public String protein;
    public String calories;

    @BindView(R.id.container)
    ConstraintLayout container;
    @BindView(R.id.category_image_card)
    CardView card;
    @BindView(R.id.carbs_value)
    AppCompatTextView carbsValue;
    @BindView(R.id.fats_value)
    AppCompatTextView fatsValue;
    @BindView(R.id.protein_value)
    AppCompatTextView proteinValue;
    @BindView(R.id.calories_value)
    AppCompatTextView caloriesValue;
    @BindView(R.id.carbs_label)
    AppCompatTextView carbsLabel;
    @BindView(R.id.fats_label)
    AppCompatTextView fatsLabel;
    @BindView(R.id.protein_label)
    AppCompatTextView proteinLabel;
    @BindView(R.id.calories_label)
    AppCompatTextView caloriesLabel;
    @BindView(R.id.title_nutrition)
    AppCompatTextView titleNutrition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when none were set, so the keys are checked only inside this
        // guard.
        if (this.getArguments() != null) {
            if (this.getArguments().containsKey("carbs")) {
                this.carbs = this.getArguments().getString("carbs");
            }
            if (this.getArguments().containsKey("fats")) {
                this.fats = this.getArguments().getString("fats");
            }
            if (this.getArguments().containsKey("calories")) {
                this.calories = this.getArguments().getString("calories");
            }
            if (this.getArguments().containsKey("protein")) {
                this.protein = this.getArguments().getString("protein");
            }
        }

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new FullScreenDialog(this, this.getActivity(), this.getTheme(), 8);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_nutrition_facts, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A TextView shows an empty string for null, so a missing value leaves its field blank
        // rather than failing.
        this.carbsValue.setText((this.carbs));
        this.proteinValue.setText((this.protein));
        this.fatsValue.setText((this.fats));
        this.caloriesValue.setText((this.calories));
        // Only the backdrop container gets a click listener; the card itself has none here.
        this.container.setOnClickListener(new m_2(this, 21));
        // Opens the card by growing it from zero to full size about its centre while fading it in,
        // both over 300 ms; no listener is attached to this set.
        AnimationSet set = new AnimationSet(true);
        Animation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(300L);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);
        animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(300L);
        animation.setFillBefore(true);
        animation.setFillAfter(true);
        set.addAnimation(animation);
        this.card.startAnimation(set);
        // The title and each label are set through TextTranslations from a key plus English
        // default text.
        TextTranslations.setTranslation("average_daily_nutrition_facts", "Average daily nutrition facts", this.titleNutrition);
        TextTranslations.setTranslation("total_carbs", "Total Carbs", this.carbsLabel);
        TextTranslations.setTranslation("total_fats", "Total Fats", this.fatsLabel);
        TextTranslations.setTranslation("total_protein", "Total Protein", this.proteinLabel);
        TextTranslations.setTranslation("total_calories", "Total Calories", this.caloriesLabel);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        // Window styling is skipped when getDialog returns null, as it does when the fragment is
        // not shown as a dialog.
        if (dialog != null) {
            TextTranslations.setWindowLayout(dialog, -1, -1).setBackgroundDrawable(new ColorDrawable(INITIAL_VALUE));
            TypedValue typedValue = new TypedValue();
            TextTranslations.addWindowFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs the open animation backwards: the card shrinks to its centre and fades out over 300
        // ms.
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
        // the listener sits on the fade-out animation, not on the whole set
        animation.setAnimationListener(new DismissAnimationListener(this, dialogInterface, 1));
        // Starting the set plays the scale and the fade together on the card.
        this.card.startAnimation(set);
    }
}
