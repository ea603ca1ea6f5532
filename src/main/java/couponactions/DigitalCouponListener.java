package couponactions;

/** Told about taps on a digital coupon row. */
public interface DigitalCouponListener {
}
