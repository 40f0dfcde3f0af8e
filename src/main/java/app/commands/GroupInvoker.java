/*
 * Saves a call to TankScreens.CleaningModeSelector as a Function2 so it can be made again with a
 * given Composer. The constructor captures the selector's eleven arguments plus two changed-flag
 * words. invoke forwards them in the same order they were captured and returns Unit. Field names
 * don't follow the types they hold; for example, engine is the CleaningMode and config is the
 * NavController.
 */
package app.commands;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;
import app.ui11.TankModeState;
import app.ui11.TankScreens;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import wellbeing.CleaningMode;

public final class GroupInvoker implements Function2 {
    public final CleaningMode engine;
    public final int count;
    public final TankModeState request;
    public final List items;
    public final boolean enabled;
    public final LabelResolver sink;
    public final ActionViewModel dispatcher;
    public final CoroutineScope store;
    public final NavController config;
    public final SnackbarController host;
    public final Function1 callback;
    /**
     * First changed-flags word; bit 0 is set on it before use.
     */
    public final int flagsA;
    /**
     * Second changed-flags word, used without setting any bit.
     */
    public final int flagsB;

    public GroupInvoker(CleaningMode cleaningMode, int count, TankModeState session, List list, boolean enabled, LabelResolver labelResolver, ActionViewModel actionViewModel, CoroutineScope actionHandler, NavController navController, SnackbarController snackbarController, Function1 function1, int flagsA, int flagsB) {
        this.engine = cleaningMode;
        this.count = count;
        this.request = session;
        this.items = list;
        this.enabled = enabled;
        this.sink = labelResolver;
        this.dispatcher = actionViewModel;
        this.store = actionHandler;
        this.config = navController;
        this.host = snackbarController;
        this.callback = function1;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Example: flagsA 6 and flagsB 0 give updateChangedFlags(7) and updateChangedFlags(0).
        // Only the first word gets bit 0 set.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flagsA | 1);
        int extraChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flagsB);
        TankModeState session = this.request;
        List list = this.items;
        LabelResolver labelResolver = this.sink;
        ActionViewModel actionViewModel = this.dispatcher;
        CoroutineScope actionHandler = this.store;
        SnackbarController snackbarController = this.host;
        Function1 function1 = this.callback;
        // count and enabled are passed as plain int and boolean, unboxed at construction, so they
        // can't be null here.
        TankScreens.CleaningModeSelector(this.engine, this.count, session, list, this.enabled, labelResolver, actionViewModel, actionHandler, this.config, snackbarController, function1, (Composer) composer, changedFlags, extraChangedFlags);
        return Unit.INSTANCE;
    }
}
