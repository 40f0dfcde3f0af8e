package app.ui11;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Java callers name the helpers of ComposeUiKt.kt (and the drawable lookup of DrawableIds.kt) under
 * this name; each call is handed on to the Kotlin file facade, in the compiled form the callers use
 * (the changed flags first, as they pass them).
 */
public final class ComposeUiKt {
    private ComposeUiKt() {
    }

    /** ThemedContent(darkMode, content) of ComposeUiKt.kt. */
    public static void ThemedContent(int changed, Function2<? super Composer, ? super Integer, Unit> content,
            Composer composer, boolean darkMode) {
        ComposeUiKtKt.ThemedContent(darkMode, content, composer, changed, 0);
    }

    /** ThemedContent(darkMode, content) of ComposeUiKt.kt for a compiled content lambda (app.device.ui.FlagDispatchLambda). */
    public static void ThemedContent(int changed, androidx.compose.runtime.internal.ComposableLambda content,
            Composer composer, boolean darkMode) {
        ComposeUiKtKt.ThemedContent(darkMode, (Function2<? super Composer, ? super Integer, Unit>) (Object) content, composer, changed, 0);
    }

    /** LanguageScreen(viewModel, navController) of ComposeUiKt.kt. */
    public static void LanguageScreen(int changed, ActionViewModel viewModel, NavController navController,
            Composer composer) {
        ComposeUiKtKt.LanguageScreen(viewModel, navController, composer, changed);
    }

    /** The drawable resource id of a named icon (0 where the app has none). */
    public static int resolveDrawableId(String name) {
        return DrawableIdsKt.resolveDrawableId(name);
    }

    /** The drawable id of the icon named [name]. */
    public static int iconRes(String name) {
        return resolveDrawableId(name);
    }

    /** The Compose colour of the given ARGB bits, as the packed value Java callers hold. */
    public static long colorOrDefault(long argb) {
        return ColorKt.Color(argb);
    }

    /**
     * The compose screen in the compiled form app.actions.ActionRouter calls (the changed flags first). No file
     * gives its content: it shows its title key and a back button.
     */
    public static void ComposeScreen(int changed, ActionViewModel viewModel, NavController navController, Composer composer) {
        app.navigation9.PlainDestinations.showPlainDestination("ComposeScreen", navController, composer, changed);
    }
}
