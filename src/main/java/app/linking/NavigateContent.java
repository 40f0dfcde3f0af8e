/*
 * Replays one of two full-screen composables once Compose supplies a composer, passing a captured
 * view model, navigation controller, click callback and content lambda. The constructor with the
 * Function0 before the Function2 selects the zone-name screen. The one with the Function2 first
 * selects the link-account screen.
 */
package app.linking;

import app.actions2.ActionViewModel;

import app.ui10.LinkAccountKt;

import kotlin.Unit;

import app.ui11.MiscScreens;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NavigateContent implements Function2 {
    public final int variant;
    public final ActionViewModel controller;
    public final NavController navigator;
    public final Function0 action;
    public final Function2 content;
    public final int changed;

    public NavigateContent(ActionViewModel viewModel, NavController navController, Function0 clickAction, Function2 action, int i) {
        this.variant = 1;
        this.controller = viewModel;
        this.navigator = navController;
        this.action = clickAction;
        this.content = action;
        this.changed = i;
    }

    public NavigateContent(ActionViewModel viewModel, NavController navController, Function2 action, Function0 clickAction, int i) {
        this.variant = 0;
        this.controller = viewModel;
        this.navigator = navController;
        this.content = action;
        this.action = clickAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // ORing 1 into the stored mask before updateChangedFlags forces the replayed call; for
        // example, a stored 2 enters as 3.
        var changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ((Number) flags).intValue();
        Composer c = (Composer) composer;
        int v = this.variant;
        ActionViewModel controller2 = this.controller;
        NavController navController = this.navigator;
        switch (v) {
            case 0: {
                // Both targets take the refreshed mask first, then the click callback, the content
                // lambda, the view model, the controller and the composer. The constructor's
                // parameter order therefore only picks the variant.
                LinkAccountKt.LinkAccountScreen(changed2, this.action, this.content, controller2, navController, c);
                break;
            }
            default: {
                MiscScreens.ShowZoneNameScreen(changed2, this.action, this.content, controller2, navController, c);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
