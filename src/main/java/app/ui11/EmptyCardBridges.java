package app.ui11;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.button.ButtonSize;
import app.button.ButtonStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * EmptyCardComposables' button in the static form that Java screens call it in
 * (EmptyCardComposables.Button(...)). EmptyCardComposables is a Kotlin object, so its composables
 * are members of its INSTANCE; the nested class stands under the object's name and hands each call
 * on to the compiled form (its parameters, the Composer, the changed int and the default bitmask).
 */
public final class EmptyCardBridges {
    private EmptyCardBridges() {
    }

    /** app.ui11.EmptyCardComposables. */
    public static final class EmptyCardComposables {
        private EmptyCardComposables() {
        }

        public static void Button(Modifier modifier, String text, Integer iconRes, boolean showNotificationBadge,
                ButtonStyle style, ButtonSize size, boolean isLoading, boolean isDisabled, Function0<Unit> onClick,
                Composer composer, int changed, int defaults) {
            app.ui11.EmptyCardComposables.INSTANCE.Button(modifier, text, iconRes, showNotificationBadge, style, size,
                    isLoading, isDisabled, onClick, composer, changed, defaults);
        }
    }
}
