package app.resource;

/**
 * Base of the tagged text values (app.value.*): each reports its tag.
 */
public abstract class AndroidUtils {
    public abstract String getTag();
}
