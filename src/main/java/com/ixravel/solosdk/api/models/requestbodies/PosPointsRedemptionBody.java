package com.ixravel.solosdk.api.models.requestbodies;

/** Request body redeeming a customer's POS loyalty points. */
public class PosPointsRedemptionBody {
    private final int points;

    public PosPointsRedemptionBody(int points) {
        this.points = points;
    }
}
