/*
 * Shows a full-width, untitled dialog that lists colors through a CarAttributeAdapter and reports
 * closing to a ColorListener. The caller fills colors and listener before showing it. onCreateView
 * inflates the layout, sets the translated heading and attaches the adapter with this dialog as
 * its ColorView. onStart sizes and styles the window, and onDismiss calls the listener's onClose.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ColorView;

import com.lorenzo.android.R;
import com.ixravel.elvetro.adapter.CarAttributeAdapter;

import java.util.List;

import translations.TextTranslations;

public class ColorDialog extends DialogFragment implements ColorView {


    /**
     * Color entries given to the adapter only when it is first created in onCreateView, so they
     * must be set before the view is built.
     */
    public List colors;
    public CarAttributeAdapter adapter;

    /**
     * Must be non-null by the time the dialog is dismissed, because onDismiss calls it without a
     * check.
     */
    public ColorListener listener;


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // listener must be set before the dialog is shown. A cancel also triggers onDismiss, which
        // runs onClose.
        super.onCancel(dialog);
    }



    @Override
    public final View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // getDialog() is dereferenced, so the fragment must be shown as a dialog; the title
        // feature is requested before the returned view becomes the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.fragment_dialog_car_color, container, false);

        RecyclerView colorList = (RecyclerView) v.findViewById(R.id.color_list);
        TextView label = (TextView) v.findViewById(R.id.label);

        TextTranslations.setTranslation("choose_a_color",
                "Choose a color",
                label);

        // Keeps an adapter this instance already holds; the last argument is 1 here and 0 in
        // CarMakerDialog.
        if (adapter == null) {
            adapter = new CarAttributeAdapter(getActivity(),colors,this,1);
        }
        colorList.setAdapter(adapter);
        return v;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class has handled the dismissal.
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
            // Pans instead of resizing when the soft keyboard appears.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // tv is never resolved, so its data stays 0
            TypedValue tv = new TypedValue();
            // The flag lets the status bar color apply, and a color int of 0 is fully transparent.
            TextTranslations.addWindowFlags(dialog,WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS).setStatusBarColor(tv.data);
        }
    }

}
