/*
 * Abstract contract for a freeze view model: it reads the bottom-sheet state, exposes a Job, sets
 * freeze on or off, selects a BoostMode and opens the freeze dialog.
 */
package app.boost3;

import app.coldstorage.BoostMode;

import kotlinx.coroutines.CoroutineScope;

import app.uievent.UiEventViewModel;

public abstract class FreezeViewModel extends UiEventViewModel {

    public abstract BoostBottomSheetViewState getState();

    public abstract kotlinx.coroutines.Job getStateFlow();

    public abstract void setFreezeEnabled(boolean enabled);

    public abstract void setMode(BoostMode mode);

    public abstract void showFreezeDialog();

}
