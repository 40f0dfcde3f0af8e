/*
 * Renders PercentIndicator.Content for a stored fraction converted to a whole percentage. The
 * modifier's semantics are cleared and replaced by a block remembered in the composition. When the
 * Integer changed mask allows it and the composer is skipping, the content is skipped.
 */
package app.device.ui;

import app.screens2.PercentIndicator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import prileno.di.ModuleConfigurator;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PercentIndicatorLambda implements Function2 {
    public final float percent;

    public PercentIndicatorLambda(float f) {
        this.percent = f;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;

        // Low two bits equal to 2 means bit 1 set and bit 0 clear. A mask of 2 or 6 may skip,
        // while 3 always renders.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            composer.startReplaceGroup(-25959793);
            // Cached in the composition so the same lambda instance is reused.
            Object computed = composer.rememberedValue();
            if (computed == Composer.Companion.getEmpty()) {
                computed = new ModuleConfigurator(16);
                composer.updateRememberedValue(computed);
            }
            Function1 click = (Function1) computed;
            composer.endReplaceGroup();
            Modifier modifier = androidx.compose.ui.semantics.SemanticsModifierKt.clearAndSetSemantics(companion, click);
            // Multiplying and then casting truncates toward zero, so 0.456f becomes 45 and 1.0f
            // becomes 100. Values above 1 give more than 100.
            PercentIndicator.Content((int) (this.percent * 100), 0, modifier, composer);
        }

        return Unit.INSTANCE;
    }
}
