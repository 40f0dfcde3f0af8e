/*
 * Composable body that draws either VoiceControlKt.SettingsScreen (state 0) or
 * AuthScreensKt.SignInScreen (state 1). Both get the same view model, navigation controller and
 * five callbacks. The two constructors differ only in where onChange sits among their parameters,
 * so the parameter order a caller uses decides which screen appears. Every call builds the changed
 * bits from the stored flags rather than from changedArg.
 */
package app.about;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions2.ActionViewModel;
import app.about.AboutScreenBridges.VoiceControlKt;
import app.about.AboutScreenBridges.AuthScreensKt;

import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements Function2 {
    public final ActionViewModel settings;
    public final androidx.navigation.NavController controller;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final Function1 onChange;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * This constructor sets state 0; onChange comes third, before onAction and onDismiss.
     */
    public ScreenContentLambda(ActionViewModel actionViewModel, androidx.navigation.NavController navController, Function1 onChange, Function0 onAction, Function0 onDismiss,
                               Function0 onConfirm,
                               Function0 onCancel, int flags) {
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
        Composer composer = (Composer) composerArg;
        switch (this.state) {
            case 0:
                // Setting bit 1 before updateChangedFlags means stored flags of 4, for example, go
                // in as 5.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                final Function0 confirmAction = this.onConfirm;
                final Function0 cancelAction = this.onCancel;
                final ActionViewModel actionViewModel = this.settings;
                final androidx.navigation.NavController navController = this.controller;
                final Function1 changeAction = this.onChange;
                // The changed bits come first and the composer last, with the view model and
                // controller after the five callbacks. SignInScreen below takes the same order.
                VoiceControlKt.SettingsScreen(changed, onAction, onDismiss, confirmAction, cancelAction, changeAction, actionViewModel, navController, composer);
                return kotlin.Unit.INSTANCE;
            default:
                int flagsChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 confirm = this.onConfirm;
                Function0 cancel = this.onCancel;
                ActionViewModel viewModel = this.settings;
                androidx.navigation.NavController controller = this.controller;
                AuthScreensKt.SignInScreen(flagsChanged, onAction, onDismiss, confirm, cancel, this.onChange, viewModel, controller, composer);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This constructor sets state 1; onChange comes fifth, after onAction and onDismiss. That
     * position is all that separates it from the state 0 constructor.
     */
    public ScreenContentLambda(ActionViewModel actionViewModel, androidx.navigation.NavController navController, Function0 onAction, Function0 onDismiss, Function1 onChange,
                               Function0 onConfirm,
                               Function0 onCancel, int flags) {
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
    /**
     * These are the changed bits saved at construction; each invoke derives the screen's changed
     * value from them.
     */
    public final int flags;
}
