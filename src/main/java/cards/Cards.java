package cards;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The design-system card in the compiled form that screens written out by hand call:
 * {@code Cards.card(modifier, style, disabled, content, composer, changed, defaults)}. It draws
 * {@link AppCardKt#AppCard} without a click action.
 *
 * <p>The caller's {@code changed} and {@code defaults} bits name the four parameters here
 * (modifier, style, disabled, content); they are moved to the places of AppCard's parameters,
 * where the click action stands before the content and always takes its default.
 */
public final class Cards {

    private Cards() {
    }

    public static void card(Modifier modifier, CardStyle style, boolean disabled,
            Function3 content,
            Composer composer, int changed, int defaults) {
        // Bits 1..9 hold the states of modifier, style and disabled; bits 10..12 that of content,
        // which in AppCard is the fifth parameter (bits 13..15). The click action stays uncertain.
        int appChanged = (changed & 0x3FF) | (((changed >> 10) & 0x7) << 13);
        int appDefaults = (defaults & 0x7) | 0x8;
        if (modifier == null) {
            appDefaults |= 0x1;
        }
        if (style == null) {
            appDefaults |= 0x2;
        }
        // The content is a composable lambda of the caller, run with the card's column as receiver.
        @SuppressWarnings("unchecked")
        Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> body = content;
        AppCardKt.AppCard(modifier, style, disabled, null, body, composer, appChanged, appDefaults);
    }
}
