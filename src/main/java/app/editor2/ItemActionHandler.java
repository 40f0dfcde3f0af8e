/*
 * Sends one of three item actions for the item identified by title, chosen by kind. Kind 0 starts
 * spot cleaning with a LoadSequence callback. Kind 1 renames using the current text in titleState.
 * Kind 2 sets the floor material read from titleState. The meaning and type of titleState's value
 * therefore depend on kind. In kind 0, LoadSequence writes Booleans into it, while kinds 1 and 2
 * cast its value to String or FloorMaterial when invoke runs.
 */
package app.editor2;

import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import app.map.cleaning.FloorMaterial;
import app.map.cleaning.SetFloorMaterialAction;
import app.map.cleaning.StartSpotCleaningAction;
import app.map.cleaning.RenameMapAction;
import app.navigation.NavigationController;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemActionHandler implements Function0 {
    public final int kind;
    public final ActionViewModel scope;
    /**
     * For kind 1 it must hold a String, and for kind 2 a FloorMaterial, or the cast in invoke
     * fails. For kind 0 it is passed to LoadSequence as the flag that receives the first callback
     * Boolean.
     */
    public final MutableState titleState;
    public final LabelResolver context;
    public final String title;
    public final CoroutineScope source;
    /**
     * Passed to both result callbacks. In kind 0 it becomes the state LoadSequence hands to
     * ConnectivityApi.
     */
    public final MutableState flagState;
    public final SnackbarController snackbars;
    public final NavigationController session;

    public ItemActionHandler(ActionViewModel actionViewModel, String str, MutableState mutableState, CoroutineScope actionHandler, MutableState mutableState2, SnackbarController snackbarController, LabelResolver labelResolver, NavigationController navController, int i10) {
        this.kind = i10;
        this.scope = actionViewModel;
        this.title = str;
        this.titleState = mutableState;
        this.source = actionHandler;
        this.flagState = mutableState2;
        this.snackbars = snackbarController;
        this.context = labelResolver;
        this.session = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // LoadSequence takes its two state holders in the order (flag, state), so
                // titleState becomes its flag and flagState becomes its state.
                this.scope.dispatch(new StartSpotCleaningAction(this.title, new LoadSequence(this.source, this.titleState, this.flagState, this.snackbars, this.context, this.session)));
                return Unit.INSTANCE;
            case 1:
                // The title is read once, when invoke runs. Edits made after dispatch do not reach
                // the action already sent.
                this.scope.dispatch(new RenameMapAction(this.title, (String) this.titleState.getValue(), new MapLoadingSetter(this.source, this.flagState, this.snackbars, this.context, this.session, 1)));
                return Unit.INSTANCE;
            // Covers every kind other than 0 and 1. The state's value is cast to FloorMaterial, so
            // a holder with any other type of value throws ClassCastException here.
            default:
                this.scope.dispatch(new SetFloorMaterialAction(this.title, (FloorMaterial) this.titleState.getValue(), new MapLoadingSetter(this.source, this.flagState, this.snackbars, this.context, this.session, 2)));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds kind 0, the spot-cleaning path. It takes the coroutine scope before the two
     * state holders, an order different from the first constructor, so callers must match this
     * order when they pick an overload.
     */
    public ItemActionHandler(ActionViewModel actionViewModel, String str, CoroutineScope actionHandler, MutableState mutableState, MutableState mutableState2, SnackbarController snackbarController, LabelResolver labelResolver, NavigationController navController) {
        this.kind = 0;
        this.scope = actionViewModel;
        this.title = str;
        this.source = actionHandler;
        this.titleState = mutableState;
        this.flagState = mutableState2;
        this.snackbars = snackbarController;
        this.context = labelResolver;
        this.session = navController;
    }
}
