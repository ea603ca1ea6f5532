/*
 * Screen contract that adds a loading indicator to the base view.
 */
package otp;

import mvp.BaseView;

public interface OtpView extends BaseView{
    void showLoadingDialog();
}
