/*
 * Re-invokes one of two composables with the modifier, ChecksumHelper item and click callback
 * captured at construction: SettingsScreens.showSelectionPanel for variant 0 and
 * SettingsScreens2.show for any other variant. Both paths pass the same flags, derived from the
 * captured changed value rather than from the caller's.
 */
package app.ui7;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui5.ChecksumHelper;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.screens2.SettingsScreens;
import app.ui7.settings2.SettingsScreens2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShapeScreenWrapper implements Function2 {

    public final ChecksumHelper                   item;
    public final Function1         onClick;

    public final int variant;
    public final int changed;
    public final Modifier modifier;

    public ShapeScreenWrapper(Modifier modifier, ChecksumHelper item, Function1 onClick, int changed, int variant) {
        this.variant          = variant;
        this.modifier         = modifier;
        this.item             = item;
        this.onClick          = onClick;
        this.changed          = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // The caller's changed int, cast on the next line, is unboxed and discarded, but the cast
        // still throws if it is not an Integer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0: {
                // The captured flags get their lowest bit set before updateChangedFlags, e.g. a
                // captured 6 becomes 7; a value that is already odd is unchanged by the OR.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = this.modifier;
                ChecksumHelper item = this.item;
                Function1 onClick = this.onClick;
                SettingsScreens.showSelectionPanel(modifier, item, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Covers every variant except 0, negatives included.
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier = this.modifier;
                ChecksumHelper item = this.item;
                Function1 onClick = this.onClick;
                SettingsScreens2.show(modifier, item, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
