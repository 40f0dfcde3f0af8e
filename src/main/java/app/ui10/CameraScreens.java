package app.ui10;

import androidx.compose.runtime.Composer;
import app.appliance21.OvenExpandedCameraSnapshotViewState;
import app.connectivity2.LabelResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The oven's expanded camera view in the compiled form app.callbacks.DispatchAction variant 24 calls. */
public final class CameraScreens {
    private CameraScreens() {
    }

    /** No file gives its content: it shows its title key and the snapshot state as text. */
    public static void ExpandedCameraContent(LabelResolver labelResolver, OvenExpandedCameraSnapshotViewState viewState,
            Function0 onClose, Function0 onRefresh, Function1 onEvent, Composer composer, int changed) {
        app.navigation9.PlainDestinations.PlainDestination("ExpandedCameraContent", null,
                java.util.Collections.singletonList(String.valueOf(viewState)), java.util.Collections.emptyList(), composer, 0, 0);
    }
}
