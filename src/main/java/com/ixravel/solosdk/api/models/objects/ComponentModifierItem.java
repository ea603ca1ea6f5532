package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One item a combo component offers, with its own modifier groups. */
public class ComponentModifierItem {
    public String id;
    public Translated name;
    public String image;
    public double price;
    public boolean selected;
    @SerializedName("modifier-groups")
    public ArrayList<ModifierGroup> modifierGroups = new ArrayList<>();
}
