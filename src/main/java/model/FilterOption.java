package model;

/** One filter of the subscription plans (a plan category's name) and whether it is on. */
public final class FilterOption {
    public String name;
    public boolean selected;
}
