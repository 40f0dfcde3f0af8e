package app.coldstorage3;

import app.coldstorage.CavityType;
import kotlinx.coroutines.CoroutineScope;
import app.uievent.UiEventViewModel;

/**
 * Sheet controllers expose state and event scopes plus the input and lifecycle callbacks that the
 * lambdas above call.
 */
public abstract class CoolerController extends UiEventViewModel {

    public abstract CoroutineScope getStateFlow();

    public abstract CoroutineScope getEventFlow();

    public abstract void onToggleChanged(boolean checked);

    public abstract void setCavity(CavityType cavityType);

    public abstract void onSwitchChanged(boolean checked);

    public abstract void refresh();

    public abstract void onStart();

    public abstract TemperatureBottomSheetViewState getUiState();

    public abstract void onStop();

    /** Saves the temperature the user chose for the selected cavity. */
    public abstract kotlinx.coroutines.Job saveTemperature();

    /** Saves the use the user chose for the convertible cavity. */
    public abstract kotlinx.coroutines.Job saveConvertibleMode();

    /** Shows or hides the sheet. */
    public abstract void setEnabled(boolean enabled);

    /** Switches the convertible cavity to the refrigerator use (holiday mode on) or to the freezer use. */
    public abstract void setHolidayMode(boolean holidayMode);

    /** Lowers the chosen temperature by one step. */
    public abstract void sheetEnabled();

    /** Raises the chosen temperature by one step. */
    public abstract void sheetDisabled();
}
