package slider;

/**
 * Told the image of the menu item whose picture was tapped.
 */
public interface ImageCallback {
    void logoView(String image);
}
