package app.welvevia.ui;

import DA.n_2;

import XB.z_2;

import java.util.List;

import pA.C_2;

import app.coroutines2.a_2;

import tA.c_2;

import app.screens2.t0_2;

import vA.i_2;

import app.expert.tips.ExpertTipViewState;

import app.expert.tips.ExpertTipsViewModel;

import app.ui.actions.ApplianceLambda;

public final  class ItemsLoadContinuation extends i_2 implements n_2 {
    public final   ExpertTipsViewModel scope;
   public final   List items;

    public ItemsLoadContinuation(ExpertTipsViewModel expertTipsViewModel, List list, c_2 continuation) {
        // The 2 is the arity of invoke: a scope plus a continuation.
        super(2, continuation);
        this.scope = expertTipsViewModel;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation, then runs its body once with
        // the unit value.
        ItemsLoadContinuation itemsLoadContinuation = (ItemsLoadContinuation) n((z_2) obj, (c_2) obj2);
        C_2 unit4 = C_2.a;
        itemsLoadContinuation.s(unit4);
        return unit4;
    }

    @Override
    public final c_2 n(Object obj, c_2 continuation) {
        return new ItemsLoadContinuation(this.scope, this.items, continuation);
    }

    @Override
    public final Object s(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in obj before any state is updated.
        t0_2.i(obj);
        // Sets the view state to a new ExpertTipViewState built from the captured items; kind 25
        // and the 3 are passed through unchanged.
        this.scope.updateState(new ApplianceLambda(25, new ExpertTipViewState(3, this.items)));
        return C_2.a;
    }
}
