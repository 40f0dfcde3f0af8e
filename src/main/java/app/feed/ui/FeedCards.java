package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import cards.AppCardKt;
import cards.CardStyle;
import kotlin.jvm.functions.Function3;

/**
 * The design system's card (cards.AppCard) in the compiled form the feed item list calls it in
 * (modifier, style, disabled, content, then the Composer and its changed and default ints): Kotlin
 * compiled with the Compose plugin cannot make that call, Java hands it on. The card takes no
 * click of its own here (onClick left at its default).
 */
public final class FeedCards {
    private FeedCards() {
    }

    public static void AppCard(Modifier modifier, CardStyle style, boolean disabled, Function3 content,
                               Composer composer, int changed, int defaults) {
        // onClick (the fourth parameter, bit 3 of the default mask) is left at its default.
        AppCardKt.AppCard(modifier, style, disabled, null, content, composer, 0, 8);
    }
}
