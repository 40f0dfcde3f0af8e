/*
 * Restarts RobotScreens.RobotExpandedView with a stored view model, NavController, tag,
 * ExpandedViewRouteAction and close callback when called as a Kotlin Function2 of a Composer and
 * an Integer. The changed mask is computed once from the stored flags before the branch, and the
 * incoming Integer is only unboxed.
 */
package app.cleaning.ui;

import app.actions2.ActionViewModel;

import androidx.navigation.NavController;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.screens2.RobotScreens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class RouteAction2 implements Function2 {

    /**
     * Both branches make the identical RobotExpandedView call with the same arguments, so the
     * value of index does not change what is drawn.
     */
    public final int index;
    public final ActionViewModel navigator;
    public final String tag;
    public final NavController host;
    /**
     * Passed through unchanged as one of the composable's arguments; this class never invokes it.
     */
    public final ExpandedViewRouteAction resources;
    public final Function0 onClose;
    public final int flags;

    public RouteAction2(ActionViewModel navigator,
                        NavController host,
                        String tag,
                        ExpandedViewRouteAction resources,
                        Function0 onClose,
                        int flags,
                        int index) {
        this.index = index;
        this.navigator = navigator;
        this.host = host;
        this.tag = tag;
        this.resources = resources;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {

        int index = this.index;
        Composer composer_ = (Composer) composer;
        ((Integer) ignored).intValue();

        // Sets the lowest bit of the stored mask before adapting it; for example flags 8 yields
        // updateChangedFlags(9).
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        switch (index) {

            case 0: {
                RobotScreens.RobotExpandedView(
                        this.navigator,
                        this.host,
                        this.tag,
                        this.resources,
                        this.onClose,
                        composer_,
                        changedFlags1);
                return Unit.INSTANCE;
            }

            default: {
                RobotScreens.RobotExpandedView(
                        this.navigator,
                        this.host,
                        this.tag,
                        this.resources,
                        this.onClose,
                        composer_,
                        changedFlags1);
                return Unit.INSTANCE;
            }
        }
    }
}
