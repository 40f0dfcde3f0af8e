/*
 * Abstract presenter for the fridge filter screens on the UI event view model, declaring reset,
 * alert, dialog and status operations; FridgeActionThunk calls startFilterReset and
 * notifyFilterChanged.
 */
package app.filter.ui;

import kotlinx.coroutines.Job;

import app.uievent.UiEventViewModel;

public abstract class FridgePresenter extends UiEventViewModel {
    public abstract void clearAlerts();
    public abstract void setResetInProgress(boolean z);
    public abstract void finishResetFilter();
    public abstract void notifyFilterChanged();
    public abstract Job startFilterReset();
    public abstract TileProvider getDialogEvent();
    public abstract Job getFilterStatus();
    public abstract Job getProgressFlow();
}
