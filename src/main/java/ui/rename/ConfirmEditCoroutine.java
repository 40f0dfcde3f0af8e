package ui.rename;

import DA.n_2;
import XB.z_2;
import app.editor.EditorMode;
import app.favorite.Favorite;
import pA.C_2;
import app.screens2.t0_2;
import shortcut2.ShortcutEditViewModel;
import tA.c_2;
import vA.i_2;

import java.util.List;

/**
 * Coroutine body that applies the captured list and completion callback to the view model in edit
 * mode.
 */
public final class ConfirmEditCoroutine extends i_2 implements n_2 {
    public final ShortcutEditViewModel $viewModel;
    public final List $_searchQuery_delegate;
    public final Favorite $onComplete;

    public ConfirmEditCoroutine(ShortcutEditViewModel vm, List searchQueryDelegate, Favorite onComplete, c_2 continuation) {
        super(2, continuation);
        this.$viewModel = vm;
        this.$_searchQuery_delegate = searchQueryDelegate;
        this.$onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh copy bound to the given continuation is made and run with Unit, leaving this
        // instance unchanged.
        ConfirmEditCoroutine coroutine = (ConfirmEditCoroutine) n((z_2) p1, (c_2) p2);
        C_2 unit = C_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final c_2 n(Object obj, c_2 completion) {
        return new ConfirmEditCoroutine($viewModel, $_searchQuery_delegate, $onComplete, completion);
    }

    @Override
    public final Object s(Object suspendResult) {
        uA.a_2 coroutineSuspended = uA.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, so applyState is only reached on
        // success.
        t0_2.i(suspendResult);
        EditorMode editorMode = EditorMode.Edit;
        // The body never suspends; it applies the state in edit mode once and returns Unit.
        $viewModel.applyState(editorMode, $_searchQuery_delegate, $onComplete);
        return C_2.a;
    }
}
