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
}
