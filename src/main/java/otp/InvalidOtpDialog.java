/*
 * Error dialog for a rejected one-time code. onCreateView fills in the description and the
 * translated title and button text, and wires the close and OK buttons to click handlers. onStart
 * sizes the window to full width with a transparent background before it appears. onDismiss always
 * calls the listener after the base dismissal.
 */
package otp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import preferences.AppPreferences;

import com.lorenzo.android.R;

import translations.TextTranslations;

import i.v0_2;

/**
 * The listener fires on close, OK and dismiss, so it can run more than once per dialog.
 * Set listener and description before the dialog is shown.
 */
public class InvalidOtpDialog extends DialogFragment {

    public String description;
    public v0_2 listener;

    @Override
    public final void onCancel(DialogInterface dialog){
        // Android calls onDismiss after onCancel, so a back press or outside touch fires the
        // listener there.
        super.onCancel(dialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this comes first.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_invalid_otp,container,false);
        TextView btn = view.findViewById(R.id.okay);
        TextView desc = view.findViewById(R.id.label_desc);
        TextView title = view.findViewById(org.koin.android.R.id.title);
        ImageView close = (ImageView) view.findViewById(R.id.ic_close_dialog);
        desc.setText(description);
        title.setText(AppPreferences.getInstance().getTranslation("error_caps","ERROR"));
        // Uppercased after translation, so the button reads in capitals whatever text is stored.
        btn.setText(AppPreferences.getInstance().getTranslation("okay_caps","OKAY").toUpperCase());
        close.setOnClickListener(new DialogClickListener(this, 0));
        btn.setOnClickListener(new DialogClickListener(this, 1));

        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.a();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, with height fitted to the content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Transparent background, so the layout's own shape shows instead of the default
            // frame.
            TextTranslations.setWindowLayout(dialog, width,height).setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TypedValue typedValue = new TypedValue();
            // The TypedValue is never resolved, so its data is 0 and the status bar colour passed
            // is transparent. Integer.MIN_VALUE equals FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which a
            // window needs for that colour to apply.
            TextTranslations.addWindowFlags(dialog, Integer.MIN_VALUE).setStatusBarColor(typedValue.data);

        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
