package app.compose.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The library composables SwitchLambda calls in their compiled form (with the Composer and the
 * changed flags), which its Kotlin, compiled with the Compose plugin, cannot call itself.
 */
public final class SwitchLambdaBridges {
    private SwitchLambdaBridges() {
    }

    /** androidx.compose.material ProvideTextStyle(style) { content() }. */
    public static void ProvideTextStyle(TextStyle style, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        androidx.compose.material.TextKt.ProvideTextStyle(style, content, composer, changed);
    }

    /** androidx.compose.runtime ReusableContentHost(active) { content() }. */
    public static void ReusableContentHost(boolean active, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        androidx.compose.runtime.ComposablesKt.ReusableContentHost(active, content, composer, changed);
    }

    /** androidx.compose.runtime.saveable rememberSaveableStateHolder(). */
    public static androidx.compose.runtime.saveable.SaveableStateHolder rememberSaveableStateHolder(Composer composer, int changed) {
        return androidx.compose.runtime.saveable.SaveableStateHolderKt.rememberSaveableStateHolder(composer, changed);
    }

    /** The active flag of a SubcomposeLayout slot (its NodeState is private to compose-ui: public getter, reached by reflection). */
    public static boolean isNodeActive(Object nodeState) {
        try {
            java.lang.reflect.Method getActive = nodeState.getClass().getMethod("getActive");
            getActive.setAccessible(true);
            return (Boolean) getActive.invoke(nodeState);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("SubcomposeLayout slot state not reachable", e);
        }
    }

    /** Scaffold's bottom bar: CompositionLocalProvider(LocalFabPlacement provides fabPlacement, content = bottomBar). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void ProvideFabPlacement(Object fabPlacement, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        androidx.compose.runtime.ProvidableCompositionLocal local = androidx.compose.material.ScaffoldKt.getLocalFabPlacement();
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(local.provides(fabPlacement), content, composer, changed);
    }

    /**
     * Material 3 AlertDialogContent's title padding (AlertDialogKt.TitlePadding): the library
     * keeps it private, so it is read through the accessor the library compiles for it.
     */
    public static androidx.compose.foundation.layout.PaddingValues alertDialogTitlePadding() {
        try {
            java.lang.reflect.Method accessor = androidx.compose.material3.AlertDialogKt.class.getMethod("access$getTitlePadding$p");
            return (androidx.compose.foundation.layout.PaddingValues) accessor.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("AlertDialog title padding not reachable", e);
        }
    }
}
