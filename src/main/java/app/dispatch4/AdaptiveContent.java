/*
 * Composable content for the scan screen, with two layouts chosen by kind. Kind 0, set by the
 * three-argument constructor, shows the camera-denied message with a settings button, and its
 * click handler is remembered across recompositions. Kind 1, set by the two-argument constructor,
 * picks one of two screen layouts from the device orientation. Both kinds skip their work when
 * Compose reports unchanged inputs.
 */
package app.dispatch4;

import android.content.res.Configuration;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.actions2.ActionViewModel;
import app.appliance.nav.EventDispatchLambda;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.setup.ScanScreen;
import app.ui11.BarcodeScreenKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdaptiveContent implements Function2 {
    public final ActionViewModel callback;
    public final int kind;
    public final ScanScreen state;

    public AdaptiveContent(ScanScreen scanScreen, ActionViewModel actionViewModel) {
        this.kind = 1;
        this.state = scanScreen;
        this.callback = actionViewModel;
    }

    public AdaptiveContent(LabelResolver labelResolver, ScanScreen scanScreen, ActionViewModel actionViewModel) {
        this.kind = 0;
        this.state = scanScreen;
        this.callback = actionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits equal 2, no parameter changed, so if the composer is
                // skipping the whole group is reused.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Both strings are resolved on each composition, so changes to the state's
                    // string resources show up without extra keys.
                    String strResolve2 = ResourceStrings.getString2(this.state.getCameraDeniedMessage());
                    String strResolve22 = ResourceStrings.getString2(this.state.getGoToSettingsButton());
                    composer.startReplaceGroup(1078664428);
                    ActionViewModel callback = this.callback;
                    boolean zI = composer.changedInstance(callback);
                    Object objJ = composer.rememberedValue();
                    // The handler is rebuilt only when the view model instance changes or nothing
                    // is stored yet. Otherwise the stored handler is reused, so TextWithButton
                    // gets a stable lambda.
                    if (zI || objJ == Composer.Companion.getEmpty()) {
                        objJ = new EventDispatchLambda(callback, 18);
                        composer.updateRememberedValue(objJ);
                    }
                    composer.endReplaceGroup();
                    // The button label is passed first and the message second, to match
                    // TextWithButton's parameter order.
                    BarcodeScreenKt.TextWithButton(strResolve22, strResolve2, (Function0) objJ, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else if (composer2.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).orientation == 2) {
                    // Each branch has its own group key, so Compose drops the other branch's slots
                    // when the orientation flips.
                    composer2.startReplaceGroup(2133168669);
                    BarcodeScreenKt.ProvisioningContent(this.state, this.callback, composer2, 0);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(2133260894);
                    BarcodeScreenKt.ScreenContainer(this.state, this.callback, composer2, 0);
                    composer2.endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
