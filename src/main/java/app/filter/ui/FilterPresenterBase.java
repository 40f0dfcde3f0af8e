/*
 * Abstract filter presenter on the UI event view model, requiring webshop and refresh actions.
 */
package app.filter.ui;

import app.uievent.UiEventViewModel;

public abstract class FilterPresenterBase extends UiEventViewModel {
    public abstract void openWebshop();
    public abstract void refreshState();
}
