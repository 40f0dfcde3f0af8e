package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The compiled-form call of LinkAccountKt.LinkAccountScreen (an explicit Composer and the changed
 * flags), which its Kotlin source cannot make: the Java navigation lambdas call the screen with
 * the changed flags first, and that form (in LinkAccountKt.kt) hands on to the composable here.
 */
public final class LinkAccountBridges {
    private LinkAccountBridges() {
    }

    /**
     * The voice-assistant link screen: [showSnackBar] is the screen's suspend (String) -> Unit
     * snackbar callback (a Function2 of the text and the continuation).
     */
    public static void LinkAccountScreen(ActionViewModel actionViewModel, NavController navController, Object showSnackBar,
                                         Function0 onAccountLink, Composer composer, int changed) {
        LinkAccountKt.LinkAccountScreen(actionViewModel, navController, (Function2) showSnackBar, onAccountLink, composer, changed);
    }
}
