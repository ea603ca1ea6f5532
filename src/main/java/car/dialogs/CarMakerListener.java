/*
 * Callback contract for the maker dialog: a chosen maker with a type string, and closing.
 */
package car.dialogs;

import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

public interface CarMakerListener {

    public void onCarMakerSelected(CarMaker make, String type);
    public void onClose();

}
