/*
 * A content block that renders a captured integer level when Compose calls it with a Composer and
 * a changed mask. Variant 0 draws a FilterLevel indicator whose semantics come only from a
 * remembered handler. Any other variant draws the level as plain text.
 */
package app.remote.ui;

import androidx.compose.ui.Modifier;
import app.talvarel.FormRuleHandler;
import app.screens2.FilterLevelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;

public final class FilterTextLambda implements Function2 {
    public final int variant;
    public final int $level;

    /**
     * The level comes first and the variant second; for example, (3, 1) shows the text "3".
     */
    public FilterTextLambda(int i, int i2) {
        this.variant = i2;
        this.$level = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) obj;
                // The block runs unless the mask's low two bits equal 2 and the composer is
                // skipping. For example, a mask of 6 gives 6 & 3 = 2, so when skipping,
                // skipToGroupEnd keeps the earlier output.
                if ((((Number) obj2).intValue() & 3) != 2 || !$composer.getSkipping()) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    $composer.startReplaceGroup(-1876421961);
                    // The handler is created only on first composition and is read back from the
                    // remembered slot after that, so recompositions reuse one instance.
                    Object member$iv = $composer.rememberedValue();
                    if (member$iv == Composer.Companion.getEmpty()) {
                        member$iv = new FormRuleHandler(14);
                        $composer.updateRememberedValue(member$iv);
                    }
                    Function1 handler = (Function1) member$iv;
                    $composer.endReplaceGroup();
                    // clearAndSetSemantics drops the semantics of FilterLevel's children and keeps
                    // only what the handler sets.
                    Modifier clickable = SemanticsModifierKt.clearAndSetSemantics(modifierCompanion, handler);
                    FilterLevelKt.FilterLevel(this.$level, 0, clickable, $composer);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) obj;
                // Uses the same skip rule as variant 0, but the level is shown as its decimal
                // string with no semantics override.
                if ((((Number) obj2).intValue() & 3) != 2 || !$composer2.getSkipping()) {
                    ComposeBridge.Text(String.valueOf(this.$level), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 131070);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !$composer3.getSkipping()) {
                    ComposeBridge.Text(String.valueOf(this.$level), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 0, 0, 131070);
                } else {
                    $composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
