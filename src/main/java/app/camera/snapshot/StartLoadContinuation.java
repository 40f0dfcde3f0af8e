/*
 * A coroutine body that starts the page load. When it runs, it launches a second coroutine in the
 * owning PageViewModel's scope, and that coroutine calls SnapshotLoader with the stored page id.
 * invoke builds a fresh copy through create, bound to the given continuation, and runs it, so each
 * call works on its own instance with the same owner and pageId.
 */
package app.camera.snapshot;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import app.screens2.HomeScreenKt;

import kotlin.Unit;

public final class StartLoadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PageViewModel owner;
    public final String pageId;

    public StartLoadContinuation(PageViewModel pageViewModel, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = pageViewModel;
        this.pageId = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((StartLoadContinuation) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        // Whatever invokeSuspend returns is dropped; callers always get Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies both captured values, so the new instance behaves exactly like this one.
        return new StartLoadContinuation(owner, pageId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        PageViewModel pageViewModel = owner;
        // The load belongs to viewModelScope, not to this coroutine, so it keeps running after
        // this body returns and ends with the view model's scope. The returned Job is not kept.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(pageViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new SnapshotLoader(pageViewModel).invoke(pageId, (kotlin.coroutines.Continuation) cont));
        return Unit.INSTANCE;
    }
}
