/*
 * Implements the filter presenter for one fixed product: the webshop action opens a constant
 * product link, and refreshing publishes a modified copy of the current navigation.
 */
package app.filter.ui;

import app.device.LinkOpener;
import app.uievent.NavigateTo;

public final class AirFilterPresenter extends FilterPresenterBase {
    @Override
    public final void openWebshop() {
        new LinkOpener().open(
                "https://shop.example/en/p/accessories/refrigerator-accessories/refrigerator-accessories-and-consumables/air-filters/FRPAPK2RF");
    }

    @Override
    public final void refreshState() {
        NavigateTo navigateTo = NavigateTo.copy(currentNavigation(), true, "", null, false, null, null, 44);
        // A new NavigateTo built from currentNavigation() is set on the navigation state rather
        // than the current one being changed.
        getNavigationState().setValue(navigateTo);
    }
}
