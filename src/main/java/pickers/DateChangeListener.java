package pickers;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.ixravel.payment.views.PaymentActivity;

import java.util.Date;

/** A scroll of the date and time picker; kind 1: the checkout keeps the picked time. */
public final class DateChangeListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public final Object target;
    public final int kind;

    public DateChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDateChanged(String displayed, Date date) {
        if (kind == 1) {
            PaymentActivity.saveScheduledDate((PaymentActivity) target);
        }
    }
}
