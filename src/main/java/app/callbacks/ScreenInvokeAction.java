/*
 * Function2 that, invoked with a Composer and an Integer, calls ApplianceScreens3.ApplianceScreen
 * again with the nine values captured at construction. The captured change mask gets its lowest
 * bit set and goes through updateChangedFlags before the call, and the separate extra int follows
 * it as the final argument. No field changes after construction, so one instance can be invoked
 * repeatedly and passes the same values each time.
 */
package app.callbacks;

import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;

import androidx.navigation.NavController;

import app.meatball.ViewModelLoader;

import app.reader.FavoriteEditViewModel;

import app.screens2.ApplianceScreens3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenInvokeAction implements Function2 {

    public final LabelResolver host;
    public final TrackingDispatcher navController;
    public final ViewModelLoader viewModel;
    public final NavController store;
    public final Function1 onBack;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final FavoriteEditViewModel scope;
    /**
     * flags is adjusted on each call; extra is forwarded untouched after the adjusted mask.
     */
    public final int flags;
    public final int extra;

    public ScreenInvokeAction(LabelResolver host, TrackingDispatcher navController, ViewModelLoader viewModel,
            NavController store, Function1 onBack, Function0 onClick, Function0 onDismiss, Function1 onConfirm,
            FavoriteEditViewModel scope, int flags, int extra) {
        this.host = host;
        this.navController = navController;
        this.viewModel = viewModel;
        this.store = store;
        this.onBack = onBack;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.scope = scope;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer; p2 is cast to Integer only to check its type, and its value is
        // not used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ViewModelLoader viewModel = this.viewModel;
        FavoriteEditViewModel scope = this.scope;
        int extra = this.extra;
        // Argument order follows field declaration order, host first and scope last, then the
        // composer, the adjusted mask and extra.
        ApplianceScreens3.ApplianceScreen(host, navController, viewModel, store, onBack, onClick, onDismiss, onConfirm, scope, composer, changed, extra);
        return Unit.INSTANCE;
    }
}
