/*
 * Restart block that calls CameraPermissionGate again with every argument it captured. It forces
 * recomposition by setting the low bit of the saved changed flags. The arg and extra values pass
 * through unchanged as the gate's int parameter and its trailing flags.
 */
package app.dispatch4;

import app.actions2.ActionViewModel;
import app.setup.ScanScreen;
import app.ui11.BarcodeScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
    public final int arg;
    public final int changed;
    public final int extra;
    public final boolean flag;
    public final Modifier modifier;
    public final ActionViewModel owner;
    public final ScanScreen state;

    public ModifierContent(ActionViewModel actionViewModel, ScanScreen scanScreen, boolean z, Modifier modifier, int i, int i2, int i3) {
        this.owner = actionViewModel;
        this.state = scanScreen;
        this.flag = z;
        this.modifier = modifier;
        this.arg = i;
        this.changed = i2;
        this.extra = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flags argument is only type-checked; the saved flags are what drive this
        // call.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i2 = this.arg;
        int i3 = this.extra;
        BarcodeScreenKt.CameraPermissionGate(this.owner, this.state, this.flag, this.modifier, i2, composer, i, i3);
        return Unit.INSTANCE;
    }
}
