package com.ixravel.payment.views;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixravel.order.views.OrderCompleteActivity;
import com.ixravel.summary.OrderSummaryActivity;

import preferences.AppPreferences;

/**
 * The order's confirmation: for a confirmed schedule, that the order will be placed at the picked
 * time; for a placed order, the thanks and the order's number.
 */
public final class OrderDialogFragment extends DialogFragment {
    /** The form the system recreates the shown dialog with (rotation, process restore); its arguments say which it is. */
    public OrderDialogFragment() {
    }

    public OrderDialogFragment(boolean scheduled) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("scheduled", scheduled);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppPreferences p = AppPreferences.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (requireArguments().getBoolean("scheduled")) {
            builder.setTitle(p.getTranslation("order_scheduled", "Order scheduled"))
                    .setMessage(p.getTranslation("order_scheduled_message", "Your order will be placed at the time you picked."));
        } else {
            String orderId = requireActivity() instanceof PaymentActivity ? ((PaymentActivity) requireActivity()).orderId : null;
            builder.setTitle(p.getTranslation("thank_you_for_your_order", "Thank you for your order!"));
            builder.setMessage(orderId == null ? p.getTranslation("order_placed", "Order placed")
                    : p.getTranslation("order_number", "Order number") + " #" + orderId);
        }
        // On the order summary, the placed order's OK goes on to the order-complete screen.
        return builder.setPositiveButton(p.getTranslation("ok", "OK"), !(requireActivity() instanceof OrderSummaryActivity) ? null : (d, w) -> {
            startActivity(new Intent(requireActivity(), OrderCompleteActivity.class));
            requireActivity().finish();
        }).create();
    }
}
