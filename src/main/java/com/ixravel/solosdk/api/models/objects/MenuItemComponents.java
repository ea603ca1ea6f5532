package com.ixravel.solosdk.api.models.objects;

import java.util.ArrayList;

/** A component of a combo (e.g. the drink) and the items it offers. */
public class MenuItemComponents {
    public ArrayList<ComponentModifierItem> items = new ArrayList<>();
}
