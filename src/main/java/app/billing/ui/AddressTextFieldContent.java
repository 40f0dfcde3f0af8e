/*
 * Draws the save-address button of the checkout address screen as a composable lambda. It reads
 * the button label and loading flag from the captured view state. It passes them to
 * EmptyCardComposables.Button with emphasis style and large size, together with a remembered
 * ToggleAddressFieldAction bound to the view model. Both kinds draw the same button and differ
 * only in their group key and in which ToggleAddressFieldAction kind a click runs.
 */
package app.billing.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.billing.CheckoutAddressViewModel;
import app.billing.CheckoutAddressViewState;
import app.button.ButtonStyle;
import app.button.ButtonSize;

import app.ui11.EmptyCardComposables;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

public final class AddressTextFieldContent implements Function2 {
    /**
     * Selects the ToggleAddressFieldAction kind: 0 builds action 0, and any other value builds
     * action 1.
     */
    public final int kind;
    public final CheckoutAddressViewModel viewModel;
    public final MutableState fieldState;

    public AddressTextFieldContent(CheckoutAddressViewModel checkoutAddressViewModel, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = checkoutAddressViewModel;
        this.fieldState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                // Skips the whole button when the low two flag bits are 2 and the composer allows
                // it, keeping the button drawn last time.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    State composeState = this.fieldState;
                    String str = ((CheckoutAddressViewState) composeState.getValue()).saveAddressButtonLabel;
                    // isLoading is read twice into separate variables, and both are passed to
                    // Button in different positions.
                    boolean z = ((CheckoutAddressViewState) composeState.getValue()).isLoading;
                    ButtonStyle buttonStyle = ButtonStyle.EMPHASIS;
                    ButtonSize menuOptionKindB = ButtonSize.LARGE;
                    boolean z2 = ((CheckoutAddressViewState) composeState.getValue()).isLoading;
                    composer.startReplaceableGroup(1789496674);
                    CheckoutAddressViewModel checkoutAddressViewModel = this.viewModel;
                    // The click action is rebuilt only when the view model differs from the
                    // previous composition or the slot is still empty. With an unchanged view
                    // model, the button receives the same Function0 instance across
                    // recompositions.
                    boolean zChanged = composer.changed(checkoutAddressViewModel);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new ToggleAddressFieldAction(checkoutAddressViewModel, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 clickAction = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    // The two trailing numbers are constants passed as they are, not derived from
                    // this lambda's own flags.
                    EmptyCardComposables.INSTANCE.Button(null, str, null, false, buttonStyle, menuOptionKindB, z2, z, clickAction, composer, 221184, 13);
                }
                break;
            default:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    State composeState2 = this.fieldState;
                    String str2 = ((CheckoutAddressViewState) composeState2.getValue()).saveAddressButtonLabel;
                    boolean z3 = ((CheckoutAddressViewState) composeState2.getValue()).isLoading;
                    ButtonStyle buttonStyle2 = ButtonStyle.EMPHASIS;
                    ButtonSize menuOptionKindB2 = ButtonSize.LARGE;
                    boolean z4 = ((CheckoutAddressViewState) composeState2.getValue()).isLoading;
                    composer.startReplaceableGroup(895278872);
                    CheckoutAddressViewModel checkoutAddressViewModel2 = this.viewModel;
                    boolean zChanged2 = composer.changed(checkoutAddressViewModel2);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        // Kind 1 here, so a click runs the action's non-zero branch.
                        objRememberedValue2 = new ToggleAddressFieldAction(checkoutAddressViewModel2, 1);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 clickAction2 = (Function0) objRememberedValue2;
                    composer.endReplaceGroup();
                    EmptyCardComposables.INSTANCE.Button(null, str2, null, false, buttonStyle2, menuOptionKindB2, z4, z3, clickAction2, composer, 221184, 13);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
