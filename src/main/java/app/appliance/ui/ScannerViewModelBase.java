package app.appliance.ui;

import app.uievent.UiEventViewModel;

import kotlinx.coroutines.Job;

/**
 * Base for view models exposing the chill-drinks UI state and event stream.
 */
public abstract class ScannerViewModelBase extends UiEventViewModel {
    public abstract ChillDrinksViewState getUiState();
    public abstract Job getEventFlow();

    public abstract void emitState(int param);
    public abstract void emitEffect(int param);

    /** Selects the drink size at the given tab index (emitState does it). */
    public void changeSelectedDrinkSize(int index) {
        emitState(index);
    }

    /** Selects the target temperature at the given list index (emitEffect does it). */
    public void changeSelectedDrinkTemperature(int index) {
        emitEffect(index);
    }
}
