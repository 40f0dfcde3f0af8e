package app.hood3;

import app.continuations.Continuation;
import app.core.Unit;
import app.coroutine5.CoroutineScope2;
import app.coroutines2.CoroutineSingletons;
import app.dispatch.FilterRefreshCoroutine;
import app.dispatch.HoodFilterViewModel;
import app.functions.SuspendAction;
import app.lambdas.SuspendLambdaBase;
import app.screens2.HomeScreenKt;
import checkout.StatefulViewModel;

/**
 * 启用时启动 FilterRefreshCoroutine 刷新滤网数据
 */
public final class FilterStartCoroutine extends SuspendLambdaBase implements SuspendAction {

    public final boolean enabled;

    public final HoodFilterViewModel presenter;

    /**
     * enabled is fixed when the coroutine is built; toggling it later needs a new instance.
     */
    public FilterStartCoroutine(boolean enabled, HoodFilterViewModel presenter, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        FilterStartCoroutine coroutine =
                (FilterStartCoroutine) create((CoroutineScope2) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        return new FilterStartCoroutine(this.enabled, this.presenter, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        // Launches nothing when disabled.
        if (this.enabled) {
            HoodFilterViewModel viewModel = this.presenter;
            // The refresh runs in the view model's scope, independent of this coroutine's
            // lifetime.
            StatefulViewModel.launchInScope(viewModel, new FilterRefreshCoroutine(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
