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
}
