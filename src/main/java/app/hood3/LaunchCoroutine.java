package app.hood3;

import app.continuations.Continuation;
import app.core.Unit;
import app.coroutine5.CoroutineScope2;
import app.coroutines2.CoroutineSingletons;
import app.dispatch.FilterStateLoader;
import app.dispatch.HoodFilterGuideViewModel;
import app.functions.SuspendAction;
import app.lambdas.SuspendLambdaBase;
import app.screens2.HomeScreenKt;
import checkout.StatefulViewModel;

/**
 * 启动协程
 * 使用 FilterStateLoader 加载滤网状态
 */
public final class LaunchCoroutine extends SuspendLambdaBase
        implements SuspendAction {

    public final HoodFilterGuideViewModel presenter;

    /**
     * Holds only the view model; the loading work itself runs in a separate coroutine.
     */
    public LaunchCoroutine(HoodFilterGuideViewModel presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        LaunchCoroutine coroutine = (LaunchCoroutine) create((CoroutineScope2) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        return new LaunchCoroutine(this.presenter, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before launching anything.
        HomeScreenKt.throwIfFailed(result);
        HoodFilterGuideViewModel viewModel = this.presenter;
        // Starts the loader in the view model's own scope, so this coroutine returns at once
        // without waiting for loading.
        StatefulViewModel.launchInScope(viewModel, new FilterStateLoader(viewModel, null));
        return Unit.INSTANCE;
    }
}
