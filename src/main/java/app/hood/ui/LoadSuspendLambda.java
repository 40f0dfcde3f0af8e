package app.hood.ui;

import java.util.List;

import pA.C_2;

import app.screens2.HomeScreenKt;

/**
 * A suspend block that passes the list to owner.setItems in one step, with no suspension points.
 */
public final class LoadSuspendLambda extends vA.i_2 implements DA.n_2 {
    public final ItemListViewModel owner;
    public final List items;

    public LoadSuspendLambda(ItemListViewModel owner, List items, tA.c_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.items = items;
    }

    /**
     * Builds a new instance for each run, with the same owner and items.
     */
    @Override
    public final tA.c_2 n(Object value, tA.c_2 completion) {
        return new LoadSuspendLambda(owner, items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadSuspendLambda) n((XB.z_2) scope, (tA.c_2) continuation)).s(C_2.a);
    }

    @Override
    public final Object s(Object result) {
        // Unused here, since the body never suspends.
        uA.a_2 suspended = uA.a_2.COROUTINE_SUSPENDED;
        // A failure result is rethrown before owner is changed, so the items are not set.
        HomeScreenKt.throwIfFailed(result);
        owner.setItems(items);
        return C_2.a;
    }
}
