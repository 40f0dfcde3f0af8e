package app.about;

import DA.a_2;
import DA.k_2;
import DA.n_2;

import app.actions2.ActionViewModel;
import app.navigation12.VoiceControlKt;
import app.screens2.AuthScreensKt;

import y0.p_2;

/**
 * The constructor chosen sets state: the one taking onChange third gives 0 (the SettingsScreen
 * path), the one taking it fifth gives 1 (SignInScreen). Both keep every field, so only the
 * argument order in the call tells them apart.
 */
public final class ScreenContentLambda implements n_2 {
    public final ActionViewModel settings;
    public final S2.w_2 controller;
    public final a_2 onAction;
    public final a_2 onDismiss;
    public final k_2 onChange;
    public final a_2 onConfirm;
    public final a_2 onCancel;

    public ScreenContentLambda(ActionViewModel actionViewModel, S2.w_2 navController, k_2 onChange, a_2 onAction, a_2 onDismiss,
                               a_2 onConfirm,
                               a_2 onCancel, int flags) {
        this.state = 0;
        this.settings = actionViewModel;
        this.controller = navController;
        this.onChange = onChange;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        switch (this.state) {
            case 0:
                // The low bit of flags is set so the re-run always updates; the other bits pass
                // through.
                int changed = y0.d_2.d0(this.flags | 1);
                final a_2 confirmAction = this.onConfirm;
                final a_2 cancelAction = this.onCancel;
                final ActionViewModel actionViewModel = this.settings;
                final S2.w_2 navController = this.controller;
                final k_2 changeAction = this.onChange;
                VoiceControlKt.SettingsScreen(changed, onAction, onDismiss, confirmAction, cancelAction, changeAction, actionViewModel, navController, composer);
                return pA.C_2.a;
            default:
                int flagsChanged = y0.d_2.d0(this.flags | 1);
                a_2 confirm = this.onConfirm;
                a_2 cancel = this.onCancel;
                ActionViewModel viewModel = this.settings;
                S2.w_2 controller = this.controller;
                // The call must keep the argument order SignInScreen expects: changed mask,
                // action, dismiss, confirm, cancel, change, view model, controller and composer.
                AuthScreensKt.SignInScreen(flagsChanged, onAction, onDismiss, confirm, cancel, this.onChange, viewModel, controller, composer);
                return pA.C_2.a;
        }
    }

    public ScreenContentLambda(ActionViewModel actionViewModel, S2.w_2 navController, a_2 onAction, a_2 onDismiss, k_2 onChange,
                               a_2 onConfirm,
                               a_2 onCancel, int flags) {
        this.state = 1;
        this.settings = actionViewModel;
        this.controller = navController;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    public final int state;
    public final int flags;
}
