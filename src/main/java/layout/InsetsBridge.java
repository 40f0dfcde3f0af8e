package layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

/** The composable inset getters in their compiled form, for callers that hold a Composer. */
public final class InsetsBridge {
    private InsetsBridge() {
    }

    /** The status bars' insets of the composition's window. */
    public static WindowInsets statusBars(Composer composer) {
        return WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer, 0);
    }
}
