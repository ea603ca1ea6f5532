/*
 * Turns a tap on a branch marker's info window into the branch screen's selection. The target's
 * activity presenter is read as a BranchesPresenterImpl, and the marker's id picks the store; that
 * store becomes selectedStore and the presenter's view shows its details.
 */
package maps;

import branches.presenter.BranchesPresenterImpl;
import branches.presenter.MapReadyCallback;

import com.ixravel.solosdk.api.models.objects.Store;

import mapmodel.MapMarker;
import maplisteners.OnInfoWindowClickListener;

/** The map's callbacks of the screens; kind 15: a branch marker's window shows that branch's details. */
public final class MapCallbackWrapper implements OnInfoWindowClickListener {
    private final Object target;
    private final int kind;

    public MapCallbackWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onInfoWindowClick(MapMarker marker) {
        BranchesPresenterImpl presenter = (BranchesPresenterImpl) ((MapReadyCallback) target).activity.presenter;
        // The marker id is the store's index in presenter.stores, so "2" is the third store; an id
        // that is not a number throws NumberFormatException.
        Store store = presenter.stores.get(Integer.parseInt(marker.getId()));
        presenter.selectedStore = store;
        presenter.view.showStoreDetails(store);
    }
}
