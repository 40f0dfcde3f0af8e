/*
 * Click handler that starts the address submit coroutine through the view model's background
 * launcher. Kind 0 passes true to AddressSubmitCoroutine, and any other kind passes false.
 */
package app.billing.ui;

import kotlin.jvm.functions.Function0;

import app.billing.AddressSubmitCoroutine;
import app.billing.CheckoutAddressViewModel;

import checkout.StatefulViewModel;

import kotlin.Unit;

public final class ToggleAddressFieldAction implements Function0 {
    public final int kind;
    public final CheckoutAddressViewModel viewModel;

    public ToggleAddressFieldAction(CheckoutAddressViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CheckoutAddressViewModel checkoutAddressViewModel = this.viewModel;
                // getClass throws NullPointerException here if the view model is null, before
                // anything is launched.
                checkoutAddressViewModel.getClass();
                StatefulViewModel.launchOnBackground(checkoutAddressViewModel, new AddressSubmitCoroutine(checkoutAddressViewModel, true, null));
                break;
            default:
                CheckoutAddressViewModel checkoutAddressViewModel2 = this.viewModel;
                checkoutAddressViewModel2.getClass();
                StatefulViewModel.launchOnBackground(checkoutAddressViewModel2, new AddressSubmitCoroutine(checkoutAddressViewModel2, false, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
