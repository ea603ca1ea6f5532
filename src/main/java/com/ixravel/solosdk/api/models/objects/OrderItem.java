package com.ixravel.solosdk.api.models.objects;

/** An item line of a placed order. */
public class OrderItem {
}
