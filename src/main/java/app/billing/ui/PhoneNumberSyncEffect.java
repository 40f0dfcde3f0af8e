/*
 * Coroutine body that copies the current phone number string into the phone field of the checkout
 * address form. When run, it reads the phone number state and looks up the phone field through the
 * form helper for the current view state. If both exist, it sends a new PhoneNumberValue to the
 * view model. It has no suspension point, so each run completes within one invokeSuspend call.
 */
package app.billing.ui;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.address.AddressField;

import app.delivery.fieldvalue.SelleZaFieldUiModel;
import app.delivery.fieldvalue.PhoneNumberValue;

import app.address2.ProfileFormHelper;
import app.billing.CheckoutAddressViewModel;
import app.billing.CheckoutAddressViewState;
import app.screens2.HomeScreenKt;

import app.session2.PhoneNumber;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class PhoneNumberSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; a null holder or a null value ends the run without touching the view model.
     */
    public final MutableState phoneNumber;
    public final ProfileFormHelper viewState;
    /**
     * Holds the CheckoutAddressViewState passed to the field lookup.
     */
    public final MutableState countryState;
    public final CheckoutAddressViewModel viewModel;

    public PhoneNumberSyncEffect(MutableState mutableState, ProfileFormHelper profileFormHelper, MutableState mutableState2, CheckoutAddressViewModel checkoutAddressViewModel, Continuation continuation) {
        super(2, continuation);
        this.phoneNumber = mutableState;
        this.viewState = profileFormHelper;
        this.countryState = mutableState2;
        this.viewModel = checkoutAddressViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance with the given continuation through create, then
        // runs it with Unit as the resume value.
        return ((PhoneNumberSyncEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileFormHelper profileFormHelper = this.viewState;
        return new PhoneNumberSyncEffect(this.phoneNumber, profileFormHelper, this.countryState, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        State composeState = this.phoneNumber;
        String str = composeState != null ? (String) composeState.getValue() : null;
        Unit unit = Unit.INSTANCE;
        if (str == null) {
            return unit;
        }
        // When findField returns null, the update is skipped and Unit is returned.
        SelleZaFieldUiModel selleZaFieldUiModelFindField = this.viewState.findField(AddressField.PhoneNumber, false, (CheckoutAddressViewState) this.countryState.getValue());
        if (selleZaFieldUiModelFindField != null) {
            Object obj2 = PhoneNumberValue.Companion;
            CheckoutAddressViewModel checkoutAddressViewModel = this.viewModel;
            String taxNumber = checkoutAddressViewModel.getTaxNumber();
            // The state is read again here instead of reusing str. The pair is built from the view
            // model's getTaxNumber result and this string.
            String str2 = (String) composeState.getValue();
            PhoneNumber taxNumberInput = new PhoneNumber(taxNumber, str2);
            PhoneNumberValue phoneNumberValue = new PhoneNumberValue(taxNumberInput);
            checkoutAddressViewModel.updateFieldValue(selleZaFieldUiModelFindField, phoneNumberValue);
        }
        return unit;
    }
}
