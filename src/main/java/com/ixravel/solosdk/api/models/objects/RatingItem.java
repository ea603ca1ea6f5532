package com.ixravel.solosdk.api.models.objects;

/** A rating topic offered for an order. */
public class RatingItem {
}
