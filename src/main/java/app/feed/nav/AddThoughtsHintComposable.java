/*
 * Renders one of two fixed Compose contents as a restartable lambda. Variant 0, which is also the
 * shared instance, draws the thank-you form content. Variant 1 draws the add-thoughts hint text
 * from a resource key. Both variants skip drawing when the composer allows it.
 */
package app.feed.nav;

import app.api.Keys;

import app.connectivity2.LabelResolver;

import app.connectivity2.ResourceStrings;

import app.ui10.HintComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class AddThoughtsHintComposable implements Function2 {
    public static final AddThoughtsHintComposable instance = new AddThoughtsHintComposable();
    public final int variant;

    public AddThoughtsHintComposable() {
        variant = 0;
    }

    public AddThoughtsHintComposable(LabelResolver labelResolver) {
        variant = 1;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        switch (variant) {
            case 0: {
                // Nothing changed and the composer may skip: jump to the end of the group.
                if ((((Number) flags).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    FormScreens.ThankYouContent(c, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                // This is the same skip test as variant 0: flags of 6 give 6 & 3 = 2, so a
                // skipping composer jumps past the hint instead of drawing it.
                if ((((Number) flags).intValue() & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    HintComposables.HintText(ResourceStrings.of(Keys.get("Form_AddThoughts_Hint")), c, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
