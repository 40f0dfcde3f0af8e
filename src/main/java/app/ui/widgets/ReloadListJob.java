package app.ui.widgets;

import J0.s_2;

import app.screens2.HomeScreenKt;

import java.util.Collection;

import java.util.List;

import pA.C_2;

import y0.W_2;

public final class ReloadListJob extends vA.i_2 implements DA.n_2 {
    public final s_2 items;
    public final List source;
    public final W_2 state;

    public ReloadListJob(s_2 itemList, List list, W_2 mutableState, tA.c_2 continuation2) {
        super(2, continuation2);
        this.items = itemList;
        this.source = list;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ReloadListJob)this.n((XB.z_2)coroutineScope, (tA.c_2)continuation2)).s(C_2.a);
    }

    @Override
    public final tA.c_2 n(Object object, tA.c_2 continuation2) {
        return new ReloadListJob(this.items, this.source, this.state, continuation2);
    }

    @Override
    public final Object s(Object object) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        s_2 items = this.items;
        // Clearing before adding makes the list mirror the source exactly, leaving no stale or
        // duplicated entries. An empty source leaves it empty.
        items.clear();
        items.addAll((Collection)this.source);
        // Publishes the snapshot value only after the list is rebuilt, so observers never see a
        // half-filled list.
        this.state.setValue(items.r().c);
        return C_2.a;
    }
}
