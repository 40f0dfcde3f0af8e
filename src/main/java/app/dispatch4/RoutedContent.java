/*
 * Restart block for three scan-screen composables: kind 0 redraws ProvisioningScreen, kind 1
 * redraws ProvisioningContent, and any other kind redraws ScreenContainer. Each is called with the
 * captured state, the view model and forced changed flags.
 */
package app.dispatch4;

import app.actions2.ActionViewModel;
import app.setup.ScanScreen;
import app.ui11.BarcodeScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RoutedContent implements Function2 {
    public final int changed;
    public final int kind;
    public final ScanScreen state;
    public final ActionViewModel owner;

    /**
     * Mind the argument order: the third int is the changed flags and the fourth is the kind.
     */
    public RoutedContent(ScanScreen scanScreen, ActionViewModel actionViewModel, int i, int i2) {
        this.kind = i2;
        this.state = scanScreen;
        this.owner = actionViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Setting bit 0 before updateChangedFlags asks Compose to recompose the target
                // instead of skipping it.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BarcodeScreenKt.ProvisioningScreen(this.state, this.owner, composer, i2);
                return Unit.INSTANCE;
            case 1:
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BarcodeScreenKt.ProvisioningContent(this.state, this.owner, composer, i3);
                return Unit.INSTANCE;
            default:
                int i4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BarcodeScreenKt.ScreenContainer(this.state, this.owner, composer, i4);
                return Unit.INSTANCE;
        }
    }
}
