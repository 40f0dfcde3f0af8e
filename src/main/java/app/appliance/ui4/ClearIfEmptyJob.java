package app.appliance.ui4;

import app.reader.FavoriteEditViewModel;

import app.reader.ListItemSpec;

import app.screens2.HomeScreenKt;

import y0.W_2;

import pA.C_2;

public final class ClearIfEmptyJob extends vA.i_2 implements DA.n_2 {
    public final boolean checkEmpty;
    public final FavoriteEditViewModel sheet;
    public final W_2 stateFlow;

    public ClearIfEmptyJob(boolean bl, FavoriteEditViewModel favoriteEditViewModel, W_2 mutableState, tA.c_2 continuation2) {
        super(2, continuation2);
        this.checkEmpty = bl;
        this.sheet = favoriteEditViewModel;
        this.stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ClearIfEmptyJob)this.n((XB.z_2)coroutineScope, (tA.c_2)continuation2)).s(C_2.a);
    }

    @Override
    public final tA.c_2 n(Object object, tA.c_2 continuation2) {
        // The fresh copy carries the same flag, view model and state holder, so a relaunch reads
        // the state value current at that time.
        return new ClearIfEmptyJob(this.checkEmpty, this.sheet, this.stateFlow, continuation2);
    }

    @Override
    public final Object s(Object object) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // Both conditions are needed: onStart runs only when checking is requested and the current
        // list snapshot has no items. A non-empty list leaves the sheet untouched.
        if (this.checkEmpty && ((ListItemSpec)this.stateFlow.getValue()).items.isEmpty()) {
            this.sheet.onStart();
        }
        return C_2.a;
    }
}
