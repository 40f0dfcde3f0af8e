/*
 * Composable block that makes the camera scanner fill its space, tags it for UI tests and routes
 * scan results to a handler built from the scan state and view model. The handler is remembered
 * and rebuilt only when either object changes. Flashlight icons and labels, the scan target and
 * the flags go straight through to CodeScanner.
 */
package app.dispatch4;

import app.actions2.ActionViewModel;
import app.handlers.DispatchAction;
import app.setup.ScanScreen;
import app.ui11.BarcodeScreenKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraPreviewContent implements Function2 {
    public final Modifier modifier;
    public final ScanScreen state;
    public final ActionViewModel owner;
    public final boolean enabled;
    public final int flags;

    public CameraPreviewContent(Modifier modifier, ScanScreen scanScreen, ActionViewModel actionViewModel, boolean z, int i) {
        this.modifier = modifier;
        this.state = scanScreen;
        this.owner = actionViewModel;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifierA = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.SizeKt.fillMaxSize(this.modifier, 1.0f), "Camera view");
            composer.startReplaceGroup(1078674974);
            ScanScreen scanScreen = this.state;
            ActionViewModel actionViewModel = this.owner;
            // The non-short-circuit | makes both changedInstance calls run every time. Compose
            // records each call in its slot table, so skipping one with || would misalign later
            // reads.
            z = composer.changedInstance(scanScreen) | composer.changedInstance(actionViewModel);
            Object objJ = composer.rememberedValue();
            if (z || objJ == Composer.Companion.getEmpty()) {
                objJ = new DispatchAction(scanScreen, actionViewModel);
                composer.updateRememberedValue(objJ);
            }
            composer.endReplaceGroup();
            // This block does not track enabled or flags, which come from the constructor, so new
            // values need a new instance.
            BarcodeScreenKt.CodeScanner(modifierA, (Function2) objJ, this.enabled, this.state.getScanTarget(), "flashlight_off", "flashlight_on", this.state.getFlashlightLabelTurnOn(), this.state.getFlashlightLabelTurnOff(), this.flags, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
