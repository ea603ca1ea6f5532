/*
 * Marker view type for the places screen, adding nothing to BaseView.
 */
package places.flow;

import mvp.BaseView;

public interface PlacesView extends BaseView {
}
