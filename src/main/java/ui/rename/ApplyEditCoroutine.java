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
 * Coroutine body that applies the captured tracking list and callback to the view model in edit
 * mode.
 */
public final class ApplyEditCoroutine extends i_2 implements n_2 {
    public final ShortcutEditViewModel $viewModel;
    public final List $tracking;
    public final Favorite $callback;

    public ApplyEditCoroutine(ShortcutEditViewModel vm, List tracking, Favorite callback, c_2 continuation) {
        super(2, continuation);
        this.$viewModel = vm;
        this.$tracking = tracking;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh copy bound to the given continuation is made and run with Unit, so this instance
        // stays reusable.
        ApplyEditCoroutine coroutine = (ApplyEditCoroutine) n((z_2) p1, (c_2) p2);
        C_2 unit = C_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final c_2 n(Object obj, c_2 completion) {
        return new ApplyEditCoroutine($viewModel, $tracking, $callback, completion);
    }

    @Override
    public final Object s(Object suspendResult) {
        uA.a_2 coroutineSuspended = uA.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any state is touched.
        t0_2.i(suspendResult);
        EditorMode editorMode = EditorMode.Edit;
        // The body never suspends, so it finishes in one step and always returns Unit.
        $viewModel.applyState(editorMode, $tracking, $callback);
        return C_2.a;
    }
}
