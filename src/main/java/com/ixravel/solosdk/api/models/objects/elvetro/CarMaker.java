package com.ixravel.solosdk.api.models.objects.elvetro;

/** A car maker the customer can pick for a curbside (Elvetro) car. */
public class CarMaker {
}
