/*
 * View model that holds one observable page state, seeded with low-power mode, default insets, a
 * large top bar and fixed boolean flags.
 */
package app.ui7;

import androidx.lifecycle.ViewModel;
import app.display.mode.LowPowerMode;
import app.ui5.DefaultInsets;
import topbar.TopBarType;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ScreenViewModel extends ViewModel {
    public final MutableState uiState;

    public ScreenViewModel() {
        LowPowerMode lowPowerMode = LowPowerMode.INSTANCE;
        // With structural equality, writing a state that equals the current one does not notify
        // readers.
        this.uiState = SnapshotStateKt.mutableStateOf(new ViewContainerPageState(lowPowerMode, DefaultInsets.INSTANCE, false, false, true, TopBarType.LARGE, false, true), SnapshotStateKt.structuralEqualityPolicy());
    }
}
