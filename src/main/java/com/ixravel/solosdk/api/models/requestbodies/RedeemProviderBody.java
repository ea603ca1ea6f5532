package com.ixravel.solosdk.api.models.requestbodies;

/** Request body redeeming points with a loyalty provider. */
public class RedeemProviderBody {
}
