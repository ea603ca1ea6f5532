/*
 * Shows a full-screen dialog with an "account deleted" label and an animation, then runs
 * DelayedAction code 24 after 2250 ms. onCreateDialog supplies a FullScreenDialog, onCreateView
 * inflates and binds the layout, onViewCreated sets the text and schedules the action, and onStart
 * stretches the window with a transparent background. onDismiss has an empty body and does not
 * call the superclass.
 */
package com.ixravel.account.views;

import actions.DelayedAction;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lorenzo.android.R;

import dialogs.FullScreenDialog;

import base.BaseDialogFragment;

import translations.TextTranslations;

public class AccountDialogFragment extends BaseDialogFragment {

    @BindView(R.id.proper_label)
    AppCompatTextView properLabel;

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The final argument 1 is passed to FullScreenDialog as given.
        return new FullScreenDialog(this, getActivity(), getTheme(),
                1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dialog_set, container, false);

        // Binding must follow inflation so properLabel exists when onViewCreated sets its text.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextTranslations.setTranslation("account_deleted", "Account deleted", properLabel);
        try {
            // Handler() with no argument posts to the current thread's looper; the action fires
            // 2250 ms later, and any exception while scheduling is printed and ignored.
            new Handler().postDelayed(new DelayedAction(this, 24), 2250L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        
        if (dialog != null) {
            // Both size arguments are -1, the value of MATCH_PARENT; ColorDrawable(0) is a fully
            // transparent colour.
            TextTranslations.setWindowLayout(dialog, -1, -1).setBackgroundDrawable(new ColorDrawable(0));
            // This TypedValue is never filled, so value.data stays 0 and the status bar colour set
            // below is transparent.
            TypedValue value = new TypedValue();
            // Integer.MIN_VALUE is the flag that lets the window draw the system bar backgrounds
            TextTranslations.addWindowFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(value.data);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
