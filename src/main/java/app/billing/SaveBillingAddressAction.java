/*
 * Coroutine body that decodes two stored keys into field lists on a CheckoutAddressViewModel and
 * writes them, with a billing header text, into the view model's state flow. invoke builds a fresh
 * instance through create and runs invokeSuspend once with Unit, and the body never suspends. If
 * either key decodes to null, an event is emitted first, and the state is then still written with
 * an empty list in that slot.
 */
package app.billing;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.api.Keys;

import app.api.TextKey;

import app.connectivity2.ResourceStrings;

import app.screens2.HomeScreenKt;

import checkout.ValueWrapper2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveBillingAddressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckoutAddressViewModel viewModel;
    public final String firstKey;
    public final String secondKey;

    public SaveBillingAddressAction(CheckoutAddressViewModel viewModel, String firstKey, String secondKey,
                                    Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        CheckoutAddressViewModel vm = viewModel;
        ArrayList primary = vm.decodeFields(firstKey);
        ArrayList alternate = vm.decodeFields(secondKey);
        // Example: if firstKey decodes to null and secondKey to a two-item list, the event is
        // emitted once, and the loop then writes an empty primary list and the two-item alternate
        // list.
        if (primary == null || alternate == null) {
            vm.emitEvent(new ValueWrapper2(ApplianceStateUpdate.INSTANCE));
        }

        MutableStateFlow holder;
        Object current;
        CheckoutAddressViewState state;
        String headerText;
        EmptyList empty;
        // Each pass re-reads the flow value, the ui state and the header text, and compareAndSet
        // succeeds only if the flow still holds the value read in that pass, so a concurrent write
        // causes a retry instead of being overwritten. The copy starts from getUiState()'s value,
        // while the comparison uses the value read from getStateFlow().
        do {
            holder = vm.getStateFlow();
            current = holder.getValue();
            state = vm.getUiState().getValue();
            TextKey headerKey = Keys.keyOf("BillingAddress_Header");
            headerText = ResourceStrings.getString2(headerKey);
            empty = EmptyList.INSTANCE;
        } while (!holder.compareAndSet(
                current,
                CheckoutAddressViewState.copy(
                        state,
                        false,
                        headerText,
                        primary == null ? empty : primary,
                        alternate == null ? empty : alternate,
                        61
                )
        ));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SaveBillingAddressAction action =
                (SaveBillingAddressAction) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object element, Continuation continuation) {
        String key1 = firstKey;
        String key2 = secondKey;
        return new SaveBillingAddressAction(viewModel, key1, key2, continuation);
    }
}
