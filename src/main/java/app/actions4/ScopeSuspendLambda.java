/*
 * Runs a coroutine body that applies a state update to the item loader and then launches a feed
 * update for the stored filter slug. The loader and slug are captured at construction. invoke
 * builds a fresh copy through create, bound to the given continuation, and runs its invokeSuspend
 * with Unit. The body finishes in one pass and returns Unit.
 */
package app.actions4;

import kotlin.jvm.functions.Function2;

import app.di6.DispatchingLambda;

import app.feed8.FeedUpdateContinuation;
import app.feed8.ItemLoader;

import kotlinx.coroutines.CoroutineScope;

import checkout.StatefulViewModel;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScopeSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filterSlug;
    public final ItemLoader itemLoader;

    public ScopeSuspendLambda(ItemLoader feedUpdateHandler, String filterSlug, Continuation continuation) {
        super(2, continuation);
        this.itemLoader = feedUpdateHandler;
        this.filterSlug = filterSlug;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast but not passed on; create ignores its first parameter, so
        // only the continuation reaches the new instance.
        return ((ScopeSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured loader and slug into a new instance, so each run has its own
        // continuation while sharing the same loader.
        return new ScopeSuspendLambda(this.itemLoader, this.filterSlug, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result goes through HomeScreenKt.throwIfFailed before any state is touched.
        HomeScreenKt.throwIfFailed(result);
        // The state update runs before the launch below, so the launched FeedUpdateContinuation
        // starts after this update has been applied.
        this.itemLoader.updateState((kotlin.jvm.functions.Function1) new DispatchingLambda(7));
        StatefulViewModel.launchInViewModelContext(this.itemLoader, new FeedUpdateContinuation(this.itemLoader, this.filterSlug, null));
        return Unit.INSTANCE;
    }
}
