package app.dispatch4;

import app.actions2.ActionViewModel;
import app.handlers.DispatchAction;
import app.setup.ScanScreen;
import app.ui11.BarcodeScreenKt;

/**
 * Builds the scanner view; the modifier is stretched to full size (fraction 1.0) and given the
 * "Camera view" label.
 */
public final class CameraPreviewContent implements DA.n_2 {
    public final L0.r_2 modifier;
    public final ScanScreen state;
    public final ActionViewModel owner;
    public final boolean enabled;
    public final int flags;

    public CameraPreviewContent(L0.r_2 modifier, ScanScreen scanScreen, ActionViewModel actionViewModel, boolean z, int i) {
        this.modifier = modifier;
        this.state = scanScreen;
        this.owner = actionViewModel;
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        y0.p_2 composer = (y0.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
            composer.N();
        } else {
            L0.r_2 modifierA = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.e(this.modifier, 1.0f), "Camera view");
            composer.T(1078674974);
            ScanScreen scanScreen = this.state;
            ActionViewModel actionViewModel = this.owner;
            // Both state and owner are checked, so a change in either one replaces the cached
            // scan-result handler.
            z = composer.i(scanScreen) | composer.i(actionViewModel);
            Object objJ = composer.J();
            // The sentinel marks an empty slot on first composition, so the handler is always
            // created at least once.
            if (z || objJ == y0.l_2.a) {
                objJ = new DispatchAction(scanScreen, actionViewModel);
                composer.d0(objJ);
            }
            composer.q(false);
            // flags is forwarded to CodeScanner as its own parameter; it is separate from the
            // changed flags, which are passed as 0.
            BarcodeScreenKt.CodeScanner(modifierA, (DA.n_2) objJ, this.enabled, this.state.target, this.state.instructions, this.state.errorMessage, this.state.titleKey, this.state.hintKey, this.flags, composer, 0);
        }
        return pA.C_2.a;
    }
}
