/*
 * Packages one of three one-shot reactions as a single-argument suspend function; on invocation it
 * builds a copy bound to the given continuation and runs the body at once. Variant 0 reports a
 * linking timeout to an action view model when the flag is false. Variant 1 asks a pollen view
 * model's dispatcher for pollen data when the flag is true. Any other variant hands a hidden sheet
 * state to a callback when the flag is true. The body never suspends.
 */
package app.linking;

import alexa.LinkingTimedOut;

import app.actions2.ActionViewModel;

import app.bottomsheet.SheetState2;

import app.bottomsheet.SheetVisibility;

import app.consent.onboarding.PollenViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.flags.GetPollenData;

import app.screens2.HomeScreenKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CloseSheetSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    public final int variant;
    public final boolean enabled;
    public final Object receiver;

    /**
     * The receiver must be an ActionViewModel for variant 0, a PollenViewModel for variant 1 and a
     * Function1 for any other variant, or the casts in invoke and invokeSuspend throw.
     */
    public CloseSheetSuspendLambda(Object target, Continuation continuation, int i, boolean z) {
        super(1, continuation);
        this.variant = i;
        this.enabled = z;
        this.receiver = target;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.variant;
        boolean z = this.enabled;
        Object target = this.receiver;
        Continuation continuation = (Continuation) value;
        switch (i) {
            case 0: {
                CloseSheetSuspendLambda lambda = new CloseSheetSuspendLambda((ActionViewModel) target, continuation, 0, z);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CloseSheetSuspendLambda lambda = new CloseSheetSuspendLambda((PollenViewModel) target, continuation, 1, z);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                CloseSheetSuspendLambda lambda = new CloseSheetSuspendLambda((Function1) target, continuation, 2, z);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        int i = this.variant;
        boolean z = this.enabled;
        Object target = this.receiver;
        switch (i) {
            case 0: {
                // The timeout is dispatched only when the flag is false, which is the inverse of
                // the other two variants.
                if (!z) {
                    ((ActionViewModel) target).dispatch(LinkingTimedOut.instance);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (z) {
                    PollenViewModel viewModel = (PollenViewModel) target;
                    // The request carries the view model's applianceId, read at run time.
                    GetPollenData action = new GetPollenData(viewModel.applianceId);
                    viewModel.dispatcher.dispatch(action);
                }
                return Unit.INSTANCE;
            }
            default: {
                if (z) {
                    // The new state is Hidden, with its boolean set to true, before it reaches the
                    // callback.
                    SheetState2 sheetState = new SheetState2(SheetVisibility.Hidden, true);
                    ((Function1) target).invoke(sheetState);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
