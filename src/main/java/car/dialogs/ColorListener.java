/*
 * Callback contract for the color dialog: a chosen color string, and closing.
 */
package car.dialogs;

public interface ColorListener {

    public void onColorSelected(String col);
    public void onClose();

}
