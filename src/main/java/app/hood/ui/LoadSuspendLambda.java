/*
 * Coroutine body that passes a fixed list to its owner. When run, it calls throwIfFailed on the
 * incoming result, then owner.setItems(items), and finishes with Unit.INSTANCE without suspending.
 */
package app.hood.ui;

import java.util.List;


import app.screens2.HomeScreenKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemListViewModel owner;
    public final List items;

    public LoadSuspendLambda(ItemListViewModel owner, List items, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadSuspendLambda(owner, items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        // Runs only if throwIfFailed returns normally, so if it throws, this call never sets the
        // items.
        owner.setItems(items);
        return Unit.INSTANCE;
    }
}
