package app.buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import cards.CardStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Hands the compiled-form calls of {@link ButtonBars} (an explicit Composer and the default mask)
 * to the composable {@code buttons.ButtonBar}: Kotlin compiled with the Compose plugin cannot pass
 * a Composer itself, Java can.
 */
final class ButtonBarsBridge {
    private ButtonBarsBridge() {
    }

    static void buttonBar(Modifier modifier, CardStyle params, boolean enabled,
            Function2<? super Composer, ? super Integer, ?> content, Composer composer, int defaults) {
        // Bits 0 to 2 mark modifier, params and enabled as left to their defaults, as in the
        // callee; its onClick (bit 3) is always left to its default, no click handler.
        buttons.ButtonBar.ButtonBar(
                modifier == null ? Modifier.Companion : modifier,
                params,
                enabled,
                null,
                (scope, c, changed) -> {
                    content.invoke(c, changed);
                    return Unit.INSTANCE;
                },
                composer,
                0,
                (defaults & 7) | 8);
    }
}
