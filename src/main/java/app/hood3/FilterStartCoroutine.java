/*
 * Suspend lambda that, when enabled is true, launches a FilterRefreshCoroutine in the view model's
 * scope, and otherwise does nothing. The outer body does not wait for the refresh: invokeSuspend
 * returns Unit as soon as launchInScope returns.
 */
package app.hood3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.FilterRefreshCoroutine;
import app.dispatch.HoodFilterViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.screens2.HomeScreenKt;
import checkout.StatefulViewModel;

/**
 * 启用时启动 FilterRefreshCoroutine 刷新滤网数据
 */
public final class FilterStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;

    public final HoodFilterViewModel presenter;

    public FilterStartCoroutine(boolean enabled, HoodFilterViewModel presenter, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.presenter = presenter;
    }

    /**
     * invoke binds a copy to the given continuation via create and runs the body once; the scope
     * argument is cast but otherwise unused.
     */
    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        FilterStartCoroutine coroutine =
                (FilterStartCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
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
        // With enabled false, the body only checks the result and returns Unit.
        if (this.enabled) {
            HoodFilterViewModel viewModel = this.presenter;
            // The refresh coroutine is constructed with a null continuation; launchInScope is what
            // starts it.
            StatefulViewModel.launchInScope(viewModel, new FilterRefreshCoroutine(viewModel, null));
        }
        return Unit.INSTANCE;
    }
}
