package app.camera.snapshot;

import DA.n_2;

import XB.z_2;

import androidx.lifecycle.m0_2;

import app.screens2.HomeScreenKt;

import pA.C_2;

/**
 * Two-argument coroutine body that starts the page snapshot load on the owner's view-model scope.
 */
public final class StartLoadContinuation extends vA.i_2 implements n_2 {
    public final PageViewModel owner;
    public final String pageId;

    public StartLoadContinuation(PageViewModel pageViewModel, String str, tA.c_2 continuation) {
        super(2, continuation);
        this.owner = pageViewModel;
        this.pageId = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((StartLoadContinuation) n((z_2) coroutineScope, (tA.c_2) continuation)).s(C_2.a);
        return C_2.a;
    }

    @Override
    public final tA.c_2 n(Object obj, tA.c_2 continuation) {
        // A new instance per call keeps each run's continuation separate while reusing the same
        // owner and page id.
        return new StartLoadContinuation(owner, pageId, continuation);
    }

    @Override
    public final Object s(Object obj) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown here, before any load is started.
        HomeScreenKt.throwIfFailed(obj);
        PageViewModel pageViewModel = owner;
        // The loader runs as a separate job in the view model's scope, so it is cancelled when
        // that view model is cleared and this body returns without waiting for it.
        XB.C_2.z(m0_2.f(pageViewModel), null, null, new SnapshotLoader(pageViewModel, pageId, null), 3);
        return C_2.a;
    }
}
