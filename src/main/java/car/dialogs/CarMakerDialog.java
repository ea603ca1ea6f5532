/*
 * Shows a full-width, untitled dialog that lists car makers through a CarAttributeAdapter and
 * reports back through a CarMakerListener. The caller sets makers and listener before showing it.
 * onCreateView binds the views, fills the translated labels and attaches the adapter. onStart
 * sizes and styles the window, and onDismiss tells the listener the dialog has closed. The adapter
 * receives this dialog as its CarMakerView, so row events reach the dialog through that interface.
 */
package car.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CarMakerView;

import com.lorenzo.android.R;
import com.ixravel.elvetro.adapter.CarAttributeAdapter;

import java.util.List;

import preferences.AppPreferences;

import translations.TextTranslations;

public class CarMakerDialog extends DialogFragment implements CarMakerView {


    /**
     * Maker entries for the adapter; they are passed on only when the adapter is first created in
     * onCreateView, so they must be set before the view is built.
     */
    public List makers;
    public CarAttributeAdapter adapter;

    /**
     * Receives onClose from onDismiss; if it is null, dismissing the dialog throws a
     * NullPointerException.
     */
    public CarMakerListener listener;

    /**
     * These views are looked up in onCreateView and exposed as public fields, so they stay null
     * until the view exists.
     */
    public NestedScrollView scrollView;
    public ConstraintLayout manualColorLayout;
    public EditText searchText;
    public TextView descriptionView;
    public CardView checkLayout;


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // listener must be set before the dialog is shown. A cancel is followed by a dismiss, which
        // runs onClose.
        super.onCancel(dialog);
    }


    @Override
    public final View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // getDialog() is dereferenced here, so the fragment must be shown as a dialog; the title
        // feature has to be requested before DialogFragment makes the returned view the dialog's
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.fragment_dialog_car_maker, container, false);

        RecyclerView makerList = (RecyclerView) v.findViewById(R.id.maker_list);
        TextView label = (TextView) v.findViewById(R.id.label);
        scrollView = (NestedScrollView) v.findViewById(R.id.nested_main);
        searchText = (EditText) v.findViewById(R.id.car_maker_text);
        descriptionView = (TextView) v.findViewById(R.id.label_desc);
        checkLayout = (CardView) v.findViewById(R.id.check_layout);
        manualColorLayout = v.findViewById(R.id.check_manual_color);

        descriptionView.setText(AppPreferences.getInstance().getTranslation("your_car_maker_is_on_the_list",
                "Your car maker is not on the list?"));
        label.setText(AppPreferences.getInstance().getTranslation("car_manufacturer",
                "Car Manufacturer"));

        // Keeps an adapter this instance already holds, so a recreated view reuses it; the last
        // argument is 0 here and 1 in ColorDialog.
        if (adapter == null) {
            adapter = new CarAttributeAdapter(getActivity(),makers,this,0);
        }
        makerList.setAdapter(adapter);
        return v;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // onClose fires only after the base class has handled the dismissal.
        listener.onClose();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // full width, height wraps content
            TextTranslations.setWindowLayout(dialog,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Pans the window instead of resizing it when the soft keyboard opens, which keeps the
            // focused search field in view.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // tv is never resolved, so its data stays 0
            TypedValue tv = new TypedValue();
            // The flag is needed for setStatusBarColor to take effect, and a color int of 0 is
            // fully transparent.
            TextTranslations.addWindowFlags(dialog,WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(tv.data);
        }
    }

}
