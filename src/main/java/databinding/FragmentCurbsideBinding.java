/*
 * Binds fragment_curbside to its nineteen views. bind looks up a fixed list of ids in one loop,
 * and the private constructor reads the found views back by position. inflate creates the tree,
 * optionally attaches it, and binds it, while bind alone wraps a tree inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorenzo.android.R;

/** View binding of fragment_curbside, in the form the view-binding generator gives it. */
public final class FragmentCurbsideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button addNewCar;
    @NonNull
    public final LinearLayout carColorConstraint;
    @NonNull
    public final ImageView carColorIcon;
    @NonNull
    public final TextView carColorLabel;
    @NonNull
    public final LinearLayout carLayout;
    @NonNull
    public final TextView carMakerLabel;
    @NonNull
    public final RecyclerView carsList;
    @NonNull
    public final ImageView colorImageSelected;
    @NonNull
    public final Button confirm;
    @NonNull
    public final LinearLayout empty;
    @NonNull
    public final TextView emptyCarText;
    @NonNull
    public final TextView emptyCarTextDesc;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final LinearLayout makerColorConstraint;
    @NonNull
    public final ImageView makerColorIcon;
    @NonNull
    public final ImageView makerImage;
    @NonNull
    public final TextView makerOtherText;
    @NonNull
    public final EditText phoneNumberText;
    @NonNull
    public final EditText plateNumberText;

    /**
     * views[i] holds the view for the i-th id in bind's list, so views[6] is cars_list. A view
     * added to the binding needs its id at the same index in both places, or fields get the wrong
     * views or cast failures.
     */
    private FragmentCurbsideBinding(@NonNull LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.addNewCar = (Button) views[0];
        this.carColorConstraint = (LinearLayout) views[1];
        this.carColorIcon = (ImageView) views[2];
        this.carColorLabel = (TextView) views[3];
        this.carLayout = (LinearLayout) views[4];
        this.carMakerLabel = (TextView) views[5];
        this.carsList = (RecyclerView) views[6];
        this.colorImageSelected = (ImageView) views[7];
        this.confirm = (Button) views[8];
        this.empty = (LinearLayout) views[9];
        this.emptyCarText = (TextView) views[10];
        this.emptyCarTextDesc = (TextView) views[11];
        this.footer = (LinearLayout) views[12];
        this.makerColorConstraint = (LinearLayout) views[13];
        this.makerColorIcon = (ImageView) views[14];
        this.makerImage = (ImageView) views[15];
        this.makerOtherText = (TextView) views[16];
        this.phoneNumberText = (EditText) views[17];
        this.plateNumberText = (EditText) views[18];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCurbsideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is added by hand below, and attachToParent
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_curbside, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCurbsideBinding bind(@NonNull View rootView) {
        // This order sets each view's index in the constructor; it runs alphabetically by id name.
        int[] ids = {R.id.add_new_car, R.id.car_color_constraint, R.id.car_color_icon, R.id.car_color_label, R.id.car_layout,
                R.id.car_maker_label, R.id.cars_list, R.id.color_image_selected, R.id.confirm, R.id.empty, R.id.empty_car_text,
                R.id.empty_car_text_desc, R.id.footer, R.id.maker_color_constraint, R.id.maker_color_icon, R.id.maker_image,
                R.id.maker_other_text, R.id.phone_number_text, R.id.plate_number_text};
        View[] views = new View[ids.length];
        // Stops at the first missing id. If cars_list is absent, i is 6 and the message names
        // com.lorenzo.android:id/cars_list, while later ids go unsearched.
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Every slot is non-null here. A root that is not a LinearLayout, or a view whose class
        // differs from its field, throws ClassCastException.
        return new FragmentCurbsideBinding((LinearLayout) rootView, views);
    }
}
