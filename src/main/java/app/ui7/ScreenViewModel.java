package app.ui7;

import androidx.lifecycle.l0_2;
import app.display.mode.LowPowerMode;
import app.ui5.DefaultInsets;
import topbar.TopBarType;
import y0.d0_2;
import y0.d_2;

/**
 * View model whose observable state starts in low power mode with default insets and a LARGE top
 * bar.
 */
public final class ScreenViewModel extends l0_2 {
    public final d0_2 uiState;

    public ScreenViewModel() {
        LowPowerMode lowPowerMode = LowPowerMode.INSTANCE;
        // The eight-argument state is positional, so the booleans must stay in this order; the
        // state is created once when the view model is constructed.
        this.uiState = d_2.R(new ViewContainerPageState(lowPowerMode, DefaultInsets.INSTANCE, false, false, true, TopBarType.LARGE, false, true), y0.Q_2.y);
    }
}
