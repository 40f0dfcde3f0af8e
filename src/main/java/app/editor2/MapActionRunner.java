/*
 * A no-argument click callback with two modes chosen by its constructor. Kind 0 wraps a string and
 * a kind-0 MapLoadingSetter in an ExpandedViewCommand and dispatches it to an ActionViewModel.
 * Kind 1 reads the current text from a MutableState and passes it, with the other captured values,
 * to ComposeScreens.validateEmailField. The fields are typed Object and are shared by both modes,
 * so each field's real type depends on kind, and the casts in invoke must match the constructor
 * that filled it.
 */
package app.editor2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import app.map.cleaning.ExpandedViewCommand;
import kotlinx.coroutines.CoroutineScope;
import app.screens2.ComposeScreens;
import app.snackbar.SnackbarController;

import android.view.View;

import kotlin.Unit;

import androidx.navigation.NavController;

import androidx.compose.runtime.MutableState;

public final class MapActionRunner implements Function0 {
    public final int kind;

    /**
     * This holds a Function0 for kind 1 and a SnackbarController for kind 0.
     */
    public final Object action;

    public final ActionViewModel scope;

    public final MutableState loading;

    /**
     * This holds a Function1 for kind 1 and a CoroutineScope for kind 0.
     */
    public final Object payload;

    /**
     * This holds a MutableState of text for kind 1 and a NavController for kind 0.
     */
    public final Object stateValue;

    public final Object view;

    public final LabelResolver resources;


    public MapActionRunner(MutableState mutableState, View view, LabelResolver resources2, ActionViewModel actionViewModel,
                           Function1 function1, Function0 clickAction, MutableState mutableState2) {

        // Kind 1: view holds a View, payload a Function1, action a Function0 and stateValue the
        // MutableState holding the email text.
        this.kind = 1;

        this.loading = mutableState;
        this.view = view;
        this.resources = resources2;
        this.scope = actionViewModel;
        this.payload = function1;
        this.action = clickAction;
        this.stateValue = mutableState2;
    }

    /**
     * Kind 0: view holds the string, payload the CoroutineScope, action the SnackbarController and
     * stateValue the NavController, and all of them go to the MapLoadingSetter built in invoke.
     */
    public MapActionRunner(ActionViewModel scope2, String str, CoroutineScope actionHandler, MutableState loading2,
                           SnackbarController snackbarController, LabelResolver resources2, NavController state2) {

        this.kind = 0;

        this.scope = scope2;
        this.view = str;
        this.payload = actionHandler;
        this.loading = loading2;
        this.action = snackbarController;
        this.resources = resources2;
        this.stateValue = state2;
    }


    @Override // functions.ClickAction
    public final Object invoke() {

        // Only the constructor taking a View sets a kind other than 0, so the default branch
        // serves that constructor.
        switch (this.kind) {
            case 0:

                CoroutineScope actionHandler = (CoroutineScope) this.payload;
                MutableState mutableState = this.loading;
                LabelResolver resources2 = this.resources;

                NavController state = (NavController) this.stateValue;

                SnackbarController snackbarController = (SnackbarController) this.action;

                // Kind 0 of MapLoadingSetter stores its first flag in loading, launches
                // ResetCoroutine on a true second flag, and shows the save-failed warning when
                // both flags are false.
                MapLoadingSetter dialogLauncher =
                        new MapLoadingSetter(actionHandler, mutableState, snackbarController, resources2, state, 0);

                String str = (String) this.view;

                ExpandedViewCommand action =
                        new ExpandedViewCommand(str, dialogLauncher);


                ActionViewModel actionViewModel = this.scope;
                // Dispatching hands the command to the view model; the loading and navigation
                // effects happen only once the view model calls the setter back.
                actionViewModel.dispatch(action);

                return Unit.INSTANCE;


            default:


                // The text is read at click time, so the value validated is the latest one typed,
                // not the one present when the runner was built.
                String str2 = (String) ((MutableState) this.stateValue).getValue();
                ActionViewModel actionViewModel2 = this.scope;
                Function1 function1 = (Function1) this.payload;
                Function0 clickAction = (Function0) this.action;

                ComposeScreens.validateEmailField(
                        this.loading, str2, (View) this.view, this.resources, actionViewModel2, function1, clickAction);


                return Unit.INSTANCE;
        }
    }
}
