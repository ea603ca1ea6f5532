package com.ixravel.solosdk.api.models.requestbodies;

/** Request body changing a customer's e-mail and mobile number. */
public class UpdateCustomerEmailMobileBody {
    private final String email;
    private final String mobile;

    public UpdateCustomerEmailMobileBody(String email, String mobile) {
        this.email = email;
        this.mobile = mobile;
    }
}
