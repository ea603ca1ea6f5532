/*
 * Inflates activity_feedback and looks up its thirteen named views once, keeping them in final
 * public fields so callers skip findViewById. The private constructor only stores the views, so
 * inflate is the way in. It fails at once with a NullPointerException naming the first id the
 * layout lacks.
 */
package com.lorenzo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.lorenzo.android.R;

/** The views of activity_feedback. */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * The inflated LinearLayout; every other field is a view found somewhere beneath it.
     */
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextInputLayout tilName;
    public final TextInputEditText etName;
    public final TextInputLayout tilEmail;
    public final TextInputEditText etEmail;
    public final TextInputLayout tilPhoneNumber;
    public final TextInputEditText etPhoneNumber;
    public final TextInputLayout tilComment;
    public final TextInputEditText etComment;
    public final LinearLayout llAddImage;
    public final TextView addImageLabel;
    public final ImageView ivImage;
    public final MaterialButton btnSend;

    /**
     * Arguments arrive in field order, so swapping two of the same type would still compile but
     * bind the wrong views.
     */
    private ActivityFeedbackBinding(LinearLayout root, Toolbar toolbar, TextInputLayout tilName, TextInputEditText etName, TextInputLayout tilEmail, TextInputEditText etEmail, TextInputLayout tilPhoneNumber, TextInputEditText etPhoneNumber, TextInputLayout tilComment, TextInputEditText etComment, LinearLayout llAddImage, TextView addImageLabel, ImageView ivImage, MaterialButton btnSend) {
        this.root = root;
        this.toolbar = toolbar;
        this.tilName = tilName;
        this.etName = etName;
        this.tilEmail = tilEmail;
        this.etEmail = etEmail;
        this.tilPhoneNumber = tilPhoneNumber;
        this.etPhoneNumber = etPhoneNumber;
        this.tilComment = tilComment;
        this.etComment = etComment;
        this.llAddImage = llAddImage;
        this.addImageLabel = addImageLabel;
        this.ivImage = ivImage;
        this.btnSend = btnSend;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_* attributes are not applied. The
        // caller attaches getRoot(), for example through setContentView.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_feedback, null, false);
        // Lookups run top to bottom, so the first id missing from the layout throws and no binding
        // is built. Each cast fails with ClassCastException if the layout declares a different
        // view class.
        return new ActivityFeedbackBinding(root,
                (Toolbar) find(root, R.id.toolbar),
                (TextInputLayout) find(root, R.id.til_name),
                (TextInputEditText) find(root, R.id.et_name),
                (TextInputLayout) find(root, R.id.til_email),
                (TextInputEditText) find(root, R.id.et_email),
                (TextInputLayout) find(root, R.id.til_phone_number),
                (TextInputEditText) find(root, R.id.et_phone_number),
                (TextInputLayout) find(root, R.id.til_comment),
                (TextInputEditText) find(root, R.id.et_comment),
                (LinearLayout) find(root, R.id.ll_add_image),
                (TextView) find(root, R.id.add_image_label),
                (ImageView) find(root, R.id.iv_image),
                (MaterialButton) find(root, R.id.btn_send));
    }

    /**
     * Returns the view with this id anywhere under root, or throws with the full resource name,
     * such as com.lorenzo.android:id/et_name. A layout mismatch shows up here rather than as a
     * later null.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
