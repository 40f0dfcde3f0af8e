/*
 * Composable content lambda that draws one piece of text: unless Compose lets it skip, it asks
 * textProvider for the string of the captured ChecksumHelper item and hands it to
 * StyledText.render with every other argument left at a null, zero or false literal. Both variant
 * branches run the same code.
 */
package app.ui7;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui5.ChecksumHelper;
import androidx.compose.runtime.Composer;
import app.text.StyledText;
import kotlin.Unit;

public final class TextLabelContent implements Function2 {

    public final ChecksumHelper         item;

    public final int variant;
    public final Function1 textProvider;

    public TextLabelContent(Function1 textProvider, ChecksumHelper item, int variant) {
        this.variant      = variant;
        this.textProvider = textProvider;
        this.item         = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int number = ((Number) changedArg).intValue();
                // Skips only when the low two bits of the flags are 2 and the composer can skip;
                // e.g. flags 2 may skip, while flags 0 or 1 always render.
                if ((number & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // textProvider runs on every non-skipped pass and must return a String, or the
                    // cast throws ClassCastException before anything is drawn.
                    StyledText.render(
                                                                                    (String) textProvider.invoke(item),
                                                null, 0L, 0L, null, null,
                                                null, 0L, null, null, 0L, 0,
                                                false, 0, 0,
                                                null, null,
                                                composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here and renders exactly as branch 0 does.
            default: {
                Composer composer = (Composer) composerArg;
                int number = ((Number) changedArg).intValue();
                if ((number & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StyledText.render(
                                                                                    (String) textProvider.invoke(item),
                                                null, 0L, 0L, null, null,
                                                null, 0L, null, null, 0L, 0,
                                                false, 0, 0,
                                                null, null,
                                                composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
