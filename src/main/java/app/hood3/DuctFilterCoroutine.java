/*
 * Suspend lambda that shows a CHECK snackbar with the text from snackbarKey(true). It does so only
 * when the captured command reports a completed filter reset and the view model's current state is
 * for the DUCT product tier. It never suspends: invoke builds a fresh copy through create and runs
 * invokeSuspend once with Unit.
 */
package app.hood3;

import app.api.TextKey;
import app.brightness.ProductTier;
import core.TextResolver;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.ApplianceCommand;
import app.dispatch.HoodFilterViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.snackbar.SnackbarType;
import app.screens2.HomeScreenKt;

/**
 * 滤网提示协程
 * 当滤网重置完成且产品层级为 DUCT 时，显示成功 Snackbar
 */
public final class DuctFilterCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final ApplianceCommand state;

    public final HoodFilterViewModel presenter;

    public DuctFilterCoroutine(ApplianceCommand state, HoodFilterViewModel presenter,
                        Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        DuctFilterCoroutine coroutine = (DuctFilterCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    /**
     * Copies the captured state and presenter into a new instance bound to the given continuation;
     * the scope argument is not used.
     */
    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        return new DuctFilterCoroutine(this.state, this.presenter, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result goes through HomeScreenKt.throwIfFailed before any condition is
        // checked.
        HomeScreenKt.throwIfFailed(result);
        // The reset flag is read from the ApplianceCommand captured at construction, while the
        // tier is read from the view model's live state. Both must hold for the snackbar to
        // appear.
        if (this.state.isFilterResetCompleted) {
            ApplianceCommand currentState = (ApplianceCommand) this.presenter.getState();
            if (currentState.productTier == ProductTier.DUCT) {
                HoodFilterViewModel viewModel = this.presenter;
                TextKey textKey = viewModel.snackbarKey(true);
                viewModel.strings.getClass();
                // The text is resolved from the TextKey at the moment of showing, and the snackbar
                // is always of type CHECK here.
                HoodFilterViewModel.showSnackbar(
                        viewModel, TextResolver.resolve(textKey), SnackbarType.CHECK, false, 4);
            }
        }
        return Unit.INSTANCE;
    }
}
