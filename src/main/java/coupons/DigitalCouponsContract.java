package coupons;

import mvp.AuthPresenterContract;

/**
 * The digital coupons screen's presenter.
 */
public interface DigitalCouponsContract extends AuthPresenterContract {
}
