package app.order;

/**
 * An activity that an API callback routes onward when its request ends.
 */
public interface ActivityRef {
}
