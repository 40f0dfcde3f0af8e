package ui.rename;

import DA.k_2;
import DA.n_2;
import XB.z_2;
import event.UiEvent;
import pA.C_2;
import app.screens2.t0_2;
import shortcut2.ApplianceShortcutViewState;
import shortcut2.ShortcutEditViewModel;
import app.shortcuts.edit.EditShortcutViewState;
import tA.c_2;
import vA.i_2;

/**
 * Coroutine that reports whether saving is allowed and, after a successful save, sends a follow-up
 * event to the view model.
 */
public final class ResetStateCoroutine extends i_2 implements n_2 {
    public final k_2 $onEdit;
    public final ApplianceShortcutViewState $viewState;
    public final ShortcutEditViewModel $viewModel;

    public ResetStateCoroutine(k_2 onEdit, ApplianceShortcutViewState viewState, ShortcutEditViewModel viewModel, c_2 continuation) {
        super(2, continuation);
        this.$onEdit = onEdit;
        this.$viewState = viewState;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh copy bound to the given continuation is made and run with Unit.
        ResetStateCoroutine coroutine = (ResetStateCoroutine) n((z_2) p1, (c_2) p2);
        C_2 unit = C_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final c_2 n(Object obj, c_2 completion) {
        return new ResetStateCoroutine(this.$onEdit, $viewState, $viewModel, completion);
    }

    @Override
    public final Object s(Object suspendResult) {
        uA.a_2 coroutineSuspended = uA.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before the callback is invoked.
        t0_2.i(suspendResult);
        ApplianceShortcutViewState state = $viewState;
        Boolean isEnabled = state.editShortcutViewState.isEditSaveButtonEnabled;
        // The save-enabled flag is reported on every run, even when no save has succeeded.
        $onEdit.invoke(isEnabled);
        EditShortcutViewState editState = state.editShortcutViewState;
        if (editState.isSavedSuccess) {
            // Event 28 is sent only when isSavedSuccess is set; otherwise the view model is not
            // notified.
            $viewModel.onEvent(new UiEvent(28));
        }
        return C_2.a;
    }
}
