/*
 * Restart block that calls one of two label composables again with the arguments it captured: kind
 * 0 redraws showLabel and kind 1 redraws ProvisioningBody. The two constructors store their int
 * arguments in different fields, so intValue and changed mean different things for each kind.
 */
package app.dispatch4;

import app.ui.provisioning.ProvisioningScreen;
import app.ui11.UiHelpersKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final int changed;
    public final int intValue;
    public final int kind;
    public final Modifier modifier;
    public final String text;

    public LabelContent(int i, String str, Modifier modifier, int i2) {
        this.kind = 0;
        this.intValue = i;
        this.text = str;
        this.modifier = modifier;
        this.changed = i2;
    }

    public LabelContent(String str, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.text = str;
        this.modifier = modifier;
        this.intValue = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0:
                changed.intValue();
                // Setting the low bit marks the call as forced, so showLabel recomposes instead of
                // skipping.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UiHelpersKt.showLabel(this.intValue, this.text, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                changed.getClass();
                // For kind 1, intValue holds the caller's changed flags and changed holds the
                // extra flags passed last to ProvisioningBody. Example: an instance built with
                // (text, modifier, 6, 1) passes updateChangedFlags(7) and then 1.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.intValue | 1);
                ProvisioningScreen.Companion.ProvisioningBody(this.text, this.modifier, composer, changedFlags2, this.changed);
                return Unit.INSTANCE;
        }
    }
}
