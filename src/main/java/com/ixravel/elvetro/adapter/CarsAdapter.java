/*
 * Lists the customer's cars with plate, maker name and logo, and a colour swatch, keeping at most
 * one picked car by id in selectedCarId. The listener must be an ElvetroFragment: row taps toggle
 * the pick and enable its confirm button. In edit mode, the edit and delete buttons open an
 * EditCarDialog or DeleteCarDialog on its child fragment manager, each given the car and its
 * adapter position. Every pick change redraws all rows, so the check mark follows selectedCarId.
 */
package com.ixravel.elvetro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.elvetro.dialog.EditCarDialog;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;
import com.lorenzo.android.R;

import java.util.List;

import car.dialogs.DeleteCarDialog;
import elvetro.DeleteCarRequest;
import preferences.AppPreferences;
import storage.CustomerSession;
import text.StringUtils;

/**
 * The customer's cars. A tap picks a car (a second tap on it clears the pick), which enables the
 * screen's confirm button; in edit mode each row offers edit and delete instead.
 */
public class CarsAdapter extends RecyclerView.Adapter<CarsAdapter.ViewHolder> {
    public final Context context;
    public final List<CustomerCar> cars;
    public final Object listener;
    /**
     * Id of the picked car, or empty for none. It starts empty, so no row shows a check mark at
     * first.
     */
    public String selectedCarId = "";
    /**
     * editMode hides check marks and shows edit and delete, while readOnly only blocks picking.
     * Both are plain fields, so a change takes effect as rows are rebound.
     */
    public boolean editMode;
    public boolean readOnly;

    public CarsAdapter(Context context, List<CustomerCar> cars, Object listener) {
        this.context = context;
        this.cars = cars;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomerCar car = cars.get(position);
        // Cast on every bind, so a listener that is not an ElvetroFragment throws
        // ClassCastException here.
        ElvetroFragment fragment = (ElvetroFragment) listener;
        holder.plateNumber.setText(car.attributes.plateNumber);
        holder.makerName.setText(car.attributes.carMakerName);
        if (car.attributes.carMakerImageUri != null) {
            Glide.with(context).load(StringUtils.getImageUrl(car.attributes.carMakerImageUri)).into(holder.makerImage);
        }
        // A null colour clears the swatch. Any other value gets the same '#' normalising, e.g.
        // "00FF00" becomes "#00FF00", and text that is not a valid colour throws.
        holder.colorImage.setImageDrawable(car.attributes.color == null ? null
                : new ColorDrawable(Color.parseColor("#" + car.attributes.color.replace("#", ""))));
        // The mark is shown only outside edit mode, and only on the row whose car id equals
        // selectedCarId.
        holder.selectedIcon.setVisibility(!editMode && car.id.equals(selectedCarId) ? View.VISIBLE : View.INVISIBLE);
        holder.edit.setText(AppPreferences.getInstance().getTranslation("edit_caps", "EDIT"));
        holder.delete.setText(AppPreferences.getInstance().getTranslation("delete", "DELETE"));
        holder.edit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.delete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.edit.setOnClickListener(v -> {
            // getAdapterPosition is read at click time, so the dialog gets the row's current
            // position. It is NO_POSITION (-1) while the row is being removed.
            fragment.setEditCarDialog(new EditCarDialog(fragment, car, holder.getAdapterPosition()));
            fragment.getEditCarDialog().show(fragment.getChildFragmentManager(), EditCarDialog.class.toString());
        });
        holder.delete.setOnClickListener(v -> {
            DeleteCarDialog dialog = new DeleteCarDialog();
            dialog.presenter = new DeleteCarRequest(fragment, car, holder.getAdapterPosition());
            fragment.colorListDialog = dialog;
            dialog.show(fragment.getChildFragmentManager(), DeleteCarDialog.class.toString());
        });
        holder.itemView.setOnClickListener(v -> {
            // In these cases the tap changes neither the pick nor the confirm button.
            if (readOnly || fragment.getSelectionMode() || !CustomerSession.getInstance().isLoggedIn()) {
                return;
            }
            // Tapping the picked car again clears the pick: picking car "7" and tapping it again
            // leaves "" and disables confirm. Tapping another car moves the pick there.
            selectedCarId = car.id.equals(selectedCarId) ? "" : car.id;
            fragment.binding.confirm.setEnabled(!selectedCarId.isEmpty());
            // The whole list is redrawn because the row that held the old pick, wherever it is,
            // must lose its check mark.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView selectedIcon;
        final ImageView makerImage;
        final ImageView colorImage;
        final TextView plateNumber;
        final TextView makerName;
        final TextView edit;
        final TextView delete;

        ViewHolder(View view) {
            super(view);
            selectedIcon = view.findViewById(R.id.selected_icon);
            makerImage = view.findViewById(R.id.maker_image);
            colorImage = view.findViewById(R.id.color_image);
            plateNumber = view.findViewById(R.id.plate_number);
            makerName = view.findViewById(R.id.maker_name);
            edit = view.findViewById(R.id.edit);
            delete = view.findViewById(R.id.delete);
        }
    }
}
