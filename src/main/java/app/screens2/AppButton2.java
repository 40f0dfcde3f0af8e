package app.screens2;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import java.util.Collections;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import warranty.WarrantyDetailsViewModel;

/**
 * The warranty button that app.callbacks.DispatchAction variant 22 calls under the name AppButton,
 * in its compiled form. AppButton is in the build and this button takes the left-out warranty view
 * model, so it stands beside it under the suffix 2.
 */
public final class AppButton2 {
    private AppButton2() {
    }

    /** A button with text; no file gives what a click does, so the click hands text to onClick. */
    @SuppressWarnings("unchecked")
    public static void WarrantyButton(String text, NavController navController, SnackbarHostState snackbarHostState,
            WarrantyDetailsViewModel viewModel, Function1 onClick, Composer composer, int changed) {
        Function0<Unit> click = () -> {
            onClick.invoke(text);
            return Unit.INSTANCE;
        };
        app.navigation9.PlainDestinations.PlainDestination("WarrantyButton", null, Collections.emptyList(),
                Collections.singletonList(new Pair<>(text != null ? text : "WarrantyButton", click)), composer, 0, 0);
    }
}
