package app.screens2;

import kotlin.ResultKt;

/**
 * The name the compiled callers give to Kotlin's result helpers (kotlin.ResultKt), merged in the
 * original build with the home screen facade: throwIfFailed / throwOnFailure rethrow the exception
 * held by a failed kotlin.Result (a coroutine's resumed value) and let any other value pass.
 * The home screen composables themselves live in HomeScreenKt.kt (compiled as HomeScreenKtKt).
 */
public final class HomeScreenKt {

    private HomeScreenKt() {
    }

    public static void throwIfFailed(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** observeEvents(viewModel, onEvent) of HomeScreenKt.kt in the compiled form (app.navigation.ComposeContentLambda kind 4). */
    public static void observeEvents(checkout.StatefulViewModel viewModel, kotlin.jvm.functions.Function1 onEvent,
            androidx.compose.runtime.Composer composer, int changed) {
        HomeScreenKtKt.observeEvents(viewModel, onEvent, composer, changed);
    }

    /** MelroZa(viewModel, appliance, connection) in the compiled form (app.feedback3.DispatchLambda). No file gives its content: it shows its title key. */
    public static void MelroZa(app.actions2.ActionViewModel viewModel, app.appliance.model.Appliance appliance,
            connection.ConnectionInfo connection, androidx.compose.runtime.Composer composer, int changed) {
        app.navigation9.PlainDestinations.showPlainDestination("MelroZa", null, composer, changed);
    }
}
