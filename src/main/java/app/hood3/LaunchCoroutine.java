/*
 * Suspend lambda that launches a FilterStateLoader in the guide view model's scope every time it
 * runs, with no condition; FilterStartCoroutine, by contrast, checks a flag first. invoke makes a
 * fresh instance through create and calls invokeSuspend once with Unit.
 */
package app.hood3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.FilterStateLoader;
import app.dispatch.HoodFilterGuideViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.screens2.HomeScreenKt;
import checkout.StatefulViewModel;

/**
 * 启动协程
 * 使用 FilterStateLoader 加载滤网状态
 */
public final class LaunchCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final HoodFilterGuideViewModel presenter;

    public LaunchCoroutine(HoodFilterGuideViewModel presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        LaunchCoroutine coroutine = (LaunchCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        // Only the presenter is copied; the scope argument is ignored and the new instance is
        // bound to the supplied continuation.
        return new LaunchCoroutine(this.presenter, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        HoodFilterGuideViewModel viewModel = this.presenter;
        // The loader is given a null continuation, and this lambda returns Unit right after
        // launchInScope without waiting for it.
        StatefulViewModel.launchInScope(viewModel, new FilterStateLoader(viewModel, null));
        return Unit.INSTANCE;
    }
}
