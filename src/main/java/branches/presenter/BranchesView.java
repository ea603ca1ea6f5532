/*
 * Declares what the branches presenter and its listeners call on the screen: showing the store
 * list, an error, a store's details, a row's selected state and the map camera position.
 */
package branches.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.ixravel.solosdk.api.models.objects.Store;

import java.util.ArrayList;

import mvp.BaseView;

/**
 * View contract for the branches screen.
 */
public interface BranchesView extends BaseView {

    void showStores(ArrayList stores);

    void showError(String message);

    void showStoreDetails(Store store);

    /**
     * BranchClickListener calls this with hideCheck set to false.
     */
    void setStoreSelected(int adapterPosition, boolean hideCheck);

    void moveCamera(LatLng latLng);
}
