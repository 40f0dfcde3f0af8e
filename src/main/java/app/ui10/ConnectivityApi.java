package app.ui10;

import androidx.compose.runtime.Composer;
import app.onboarding.ScreenState;
import java.util.Collections;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The connectivity screen in the compiled form app.callbacks.DispatchAction variant 7 calls. */
public final class ConnectivityApi {
    private ConnectivityApi() {
    }

    /** No file gives its content: it shows its title key and its state as text. */
    public static void ConnectivityScreen(ScreenState state, Function0 onPrimary, Function0 onSecondary, Function0 onBack,
            Function1 onEvent, Composer composer, int changed) {
        app.navigation9.PlainDestinations.PlainDestination("ConnectivityScreen", null,
                Collections.singletonList(String.valueOf(state)), Collections.emptyList(), composer, 0, 0);
    }
}
