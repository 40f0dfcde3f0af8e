/*
 * Restarts RobotScreens.RemoteControlButton with fifteen stored arguments when called as a Kotlin
 * Function2 of a Composer and an Integer. The constructor captures every argument plus two changed
 * masks. invoke adapts both masks with updateChangedFlags, passes all values in the composable's
 * parameter order and returns Unit.INSTANCE.
 */
package app.cleaning.ui;

import androidx.compose.ui.Modifier;

import app.actions2.ActionViewModel;

import androidx.compose.foundation.ScrollState;

import wellbeing.Command;

import cleaning.ApplianceWrapper;

import app.screens2.RobotScreens;

import app.dalvolia.VacuumStatusHelper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class RouteContentAction implements Function2 {
    /**
     * Holds the first changed mask despite its name; invoke sets its lowest bit before adapting
     * it.
     */
    public final int requestCode;
    public final boolean animated;
    public final boolean showHeader;
    public final boolean compact;
    public final boolean showBanner;
    public final boolean showFooter;
    public final ScrollState config;
    public final CoroutineScope dispatcher;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final ApplianceWrapper route;
    public final ActionViewModel navigator;
    public final Modifier scope;
    public final String title;
    public final Command state;
    /**
     * Second changed mask, filled from the constructor's resultCode parameter and passed on
     * without the extra bit.
     */
    public final int a1Changed;
    public final VacuumStatusHelper session;

    /**
     * The parameter order here differs from RemoteControlButton's. Fields are assigned by name and
     * invoke restores the call order, so adding or moving an argument means updating both places.
     */
    public RouteContentAction(Modifier scope, ActionViewModel navigator,
                              VacuumStatusHelper session, ApplianceWrapper route,
                              String title, Command state, boolean animated,
                              ScrollState config, CoroutineScope dispatcher,
                              boolean showBanner, boolean showHeader, boolean showFooter,
                              boolean compact, Function0 onCancel,
                              Function0 onConfirm, int requestCode, int resultCode) {
        this.scope = scope;
        this.navigator = navigator;
        this.session = session;
        this.route = route;
        this.title = title;
        this.state = state;
        this.showBanner = showBanner;
        this.config = config;
        this.dispatcher = dispatcher;
        this.animated = animated;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.compact = compact;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.requestCode = requestCode;
        this.a1Changed = resultCode;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {

        Composer composer1 = (Composer) composer;
        ((Integer) ignored).getClass();

        // For example requestCode 2 becomes updateChangedFlags(3), while a1Changed is adapted with
        // no bit added.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(requestCode | 1);
        int changedFlagsVal1 = RecomposeScopeImplKt.updateChangedFlags(a1Changed);

        ActionViewModel navigator = this.navigator;
        VacuumStatusHelper session = this.session;
        ApplianceWrapper route = this.route;
        CoroutineScope dispatcher = this.dispatcher;
        Function0 cancel = this.onCancel;
        Function0 confirm = this.onConfirm;

        // The Composer and then the two masks go last, in that order, after the fifteen stored
        // values.
        RobotScreens.RemoteControlButton(
                scope, navigator, session, route, title, state, animated,
                config, dispatcher, showBanner, showHeader, showFooter,
                compact, cancel, confirm, composer1, changedFlags1, changedFlagsVal1);

        return Unit.INSTANCE;
    }
}
