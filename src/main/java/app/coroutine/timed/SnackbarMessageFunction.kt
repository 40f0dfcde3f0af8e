/*
 * Handles a snackbar message callback, using kind to pick which helper shows the message with the
 * held scope and host state. It also extends FunctionReferenceImpl with arity 1, passing a name
 * and a JVM-style signature that the companion works out from the same kind. The object therefore
 * describes itself as a reference to a named function, while invoke does the actual dispatch.
 */
package app.coroutine.timed

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope as ActionHandler
import app.navigation12.NavigationSnackbars as NavigationScreens
import app.navigation9.ShortSnackbarJobAlt
import app.taste.TasteSnackbarCoroutine
import app.ui11.showSnackbarMessage
import app.ui11.LaunchStateSet
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.launch

class SnackbarMessageFunction(val scope: ActionHandler, val snackbarHostState: SnackbarHostState, val kind: Int) :
    FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, referenceName(kind), referenceSignature(kind), 0),
    Function1<String, Any?> {

    override fun invoke(p1: String) {
        val message = p1
        when (kind) {
            // Even kinds up to 10 show an info snackbar and odd kinds up to 11 show an error
            // snackbar, both through the same helper object.
            0, 2, 4, 6, 8, 10 -> NavigationScreens.showInfoSnackbar(scope, message, snackbarHostState)
            1, 3, 5, 7, 9, 11 -> NavigationScreens.showErrorSnackbar(scope, message, snackbarHostState)
            // Kinds 12, 15 and 17 start a new coroutine here themselves; the other kinds hand the
            // scope to a helper.
            12 -> scope.launch { TasteSnackbarCoroutine(snackbarHostState, message) }
            13, 14, 16, 18, 19 -> LaunchStateSet(scope, snackbarHostState, message)
            15, 17 -> scope.launch { ShortSnackbarJobAlt(snackbarHostState, message) }
            // Kinds 20 to 23 and every other kind, including negatives and kinds above 23, take
            // the same path.
            20, 21, 22, 23 -> showSnackbarMessage(scope, snackbarHostState, message)
            else -> showSnackbarMessage(scope, snackbarHostState, message)
        }
    }

    // Name and signature of the local snackbar function each kind refers to.
    private companion object {
        /**
         * These groups differ from invoke's groups. Kinds 12 to 23, except 15 and 17, report
         * showSnackbar, and every unlisted kind, including the even info kinds, reports
         * showInfoSnackbar.
         */
        fun referenceName(kind: Int): String = when (kind) {
            1, 3, 5, 7, 9, 11 -> "showErrorSnackbar"
            12, 13, 14, 16, 18, 19, 20, 21, 22, 23 -> "showSnackbar"
            15, 17 -> "showSnackbarError"
            else -> "showInfoSnackbar"
        }

        /**
         * Each signature gives an owner name and the parameter types CoroutineScope,
         * SnackbarHostState and String with a void return. The else branch covers the info kinds
         * and any unlisted kind.
         */
        fun referenceSignature(kind: Int): String = when (kind) {
            1, 3, 5, 7, 9, 11 ->
                "wellbeingNavigation\$showErrorSnackbar(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material/SnackbarHostState;Ljava/lang/String;)V"
            12 ->
                "tasteNavigation\$showSnackbar(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material/SnackbarHostState;Ljava/lang/String;)V"
            13, 14, 16, 18, 19 ->
                "SecureNavigation\$showSnackbar(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material/SnackbarHostState;Ljava/lang/String;)V"
            15, 17 ->
                "SecureNavigation\$showSnackbarError(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material/SnackbarHostState;Ljava/lang/String;)V"
            20, 21, 22, 23 ->
                "careNavigation\$showSnackbar(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material/SnackbarHostState;Ljava/lang/String;)V"
            else ->
                "wellbeingNavigation\$showInfoSnackbar(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/material/SnackbarHostState;Ljava/lang/String;)V"
        }
    }
}
