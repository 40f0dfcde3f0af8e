/*
 * Renders one of three composables for a label and a callback, as a (Composer, Int) function: mode
 * 0 draws SteamOptionRow, mode 1 draws BooleanFeatureRow, and any other mode draws CheckoutButton.
 */
package app.settings.binding;

import kotlin.jvm.functions.Function2;

import caldatia.BooleanFeature;
import app.ui11.CheckoutUtils;
import app.ui11.SteamOptionReader;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;

public final class ScreenContent implements Function2 {

    public final String label;
    public final int mode;
    public final int flags;
    /**
     * The callback is handed unchanged to whichever composable the mode selects.
     */
    public final Function0 content;

    public ScreenContent(final int flags, final int mode, final Function0 content, final String label) {
        this.mode = mode;
        this.label = label;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The incoming changed argument is unboxed and ignored. Each branch instead passes the
        // flags saved at construction, with bit 0 set and run through updateChangedFlags.
        final int mode = this.mode;
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        switch (mode) {
            case 0:
                SteamOptionReader.SteamOptionRow(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            case 1:
                BooleanFeature.BooleanFeatureRow(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
            default:
                CheckoutUtils.CheckoutButton(this.label, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return (Object)Unit.INSTANCE;
        }
    }
}
