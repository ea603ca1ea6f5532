package coupons;

/**
 * The digital coupons screen's presenter.
 */
public interface DigitalCouponsContract {
}
