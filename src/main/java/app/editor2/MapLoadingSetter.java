/*
 * A two-argument callback taking two Booleans, handed to an ExpandedViewCommand by
 * MapActionRunner. Every kind first stores the first Boolean in the loading state. Then, if the
 * second is true, it launches a navigation job on the main dispatcher; if both are false, it
 * launches a warning-snackbar job on the same scope; if only the first is true, it does nothing
 * more. Kind chooses the job pair: 0 pairs ResetCoroutine with ShowSaveFailedWarningJob, 1
 * ClearSelectionRetryJob with ShowSaveFailedJob, 2 ClearSelectionAltJob with
 * ShowSaveFailedRetryJob, and any other value ClearSelectionFinalJob with ShowSaveFailedAltJob.
 */
package app.editor2;

import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;
import app.coroutine5.CloudFactory;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;

import kotlinx.coroutines.CoroutineDispatcher;

import app.navigation.NavigationController;

import androidx.navigation.NavController;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class MapLoadingSetter implements Function2 {

    /**
     * Values 0, 1 and 2 have their own branches; every other int, including negatives, falls to
     * the default pair.
     */
    public final int kind;

    public final NavController controller;

    public final CoroutineScope scope;

    public final SnackbarController snackbarHost;

    public final MutableState loading;

    public final LabelResolver resources;


    public MapLoadingSetter(CoroutineScope actionHandler, MutableState mutableState, SnackbarController snackbarHost3,
                            LabelResolver resources2, NavController state2, int kind) {

        this.kind = kind;

        this.scope = actionHandler;
        this.loading = mutableState;
        this.snackbarHost = snackbarHost3;
        this.resources = resources2;
        this.controller = state2;
    }


    @Override
    public final Object invoke(Object object, Object param) {

        Unit unit = Unit.INSTANCE;

        NavController state = this.controller;

        SnackbarController snackbarhost = this.snackbarHost;
        LabelResolver resources2 = this.resources;


        CoroutineScope actionHandler = this.scope;
        MutableState mutableState = this.loading;


        int i = this.kind;

        // Both arguments must be non-null Booleans; anything else fails the cast or the unboxing
        // before loading is touched.
        Boolean bool = (Boolean) object;
        switch (i) {
            case 0:


                boolean booleanValue = bool;

                boolean booleanValue2 = ((Boolean) param).booleanValue();
                // loading mirrors the first flag before any job is launched, so it is already
                // updated when a snackbar or navigation job starts.
                mutableState.setValue(bool);

                Unit unit2 = Unit.INSTANCE;
                // Worked cases: (false, true) sets loading false and navigates; (true, false) sets
                // loading true and launches nothing; (false, false) sets loading false and shows
                // the warning.
                if (booleanValue || booleanValue2) {
                    if (booleanValue2) {
                        CoroutineDispatcher alexaAccountKey = Dispatchers.getDefault();

                        // Runs on the main dispatcher; the last argument, 2, marks the unset
                        // start argument as defaulted.
                        CloudFactory.launch(actionHandler, Dispatchers.getMain(), null,
                                new ResetCoroutine((NavigationController) state, null), 2);
                    }
                } else {

                    // Here the context argument is null and the mask is 3, whereas the navigation
                    // launch above passes the main dispatcher with mask 2.
                    CloudFactory.launch(actionHandler, null, null,
                            new ShowSaveFailedWarningJob(snackbarhost, resources2, null), 3);
                }
                return unit2;


            // Same flow as kind 0, except that navigation uses ClearSelectionRetryJob and failure
            // uses ShowSaveFailedJob.
            case 1:


                boolean booleanValue3 = bool;

                boolean booleanValue4 = ((Boolean) param).booleanValue();
                mutableState.setValue(bool);

                Unit unit3 = Unit.INSTANCE;
                if (booleanValue3 || booleanValue4) {
                    if (booleanValue4) {
                        CoroutineDispatcher alexaAccountKey2 = Dispatchers.getDefault();

                        CloudFactory.launch(actionHandler, Dispatchers.getMain(), null,
                                new ClearSelectionRetryJob(state, null), 2);
                    }
                } else {

                    CloudFactory.launch(actionHandler, null, null,
                            new ShowSaveFailedJob(snackbarhost, resources2, null), 3);
                }
                return unit3;


            // Same flow again, with ClearSelectionAltJob for navigation and ShowSaveFailedRetryJob
            // for failure.
            case 2:


                boolean booleanValue5 = bool;

                boolean booleanValue6 = ((Boolean) param).booleanValue();
                mutableState.setValue(bool);

                Unit unit4 = Unit.INSTANCE;
                if (booleanValue5 || booleanValue6) {
                    if (booleanValue6) {
                        CoroutineDispatcher alexaAccountKey3 = Dispatchers.getDefault();

                        CloudFactory.launch(actionHandler, Dispatchers.getMain(), null,
                                new ClearSelectionAltJob(state, null), 2);
                    }
                } else {

                    CloudFactory.launch(actionHandler, null, null,
                            new ShowSaveFailedRetryJob(snackbarhost, resources2, null), 3);
                }
                return unit4;


            // Every kind other than 0, 1 or 2 lands here, using ClearSelectionFinalJob and
            // ShowSaveFailedAltJob.
            default:


                boolean booleanValue7 = bool;

                boolean booleanValue8 = ((Boolean) param).booleanValue();
                mutableState.setValue(bool);

                Unit unit5 = Unit.INSTANCE;
                if (booleanValue7 || booleanValue8) {
                    if (booleanValue8) {
                        CoroutineDispatcher alexaAccountKey4 = Dispatchers.getDefault();

                        CloudFactory.launch(actionHandler, Dispatchers.getMain(), null,
                                new ClearSelectionFinalJob(state, null), 2);
                    }
                } else {

                    CloudFactory.launch(actionHandler, null, null,
                            new ShowSaveFailedAltJob(snackbarhost, resources2, null), 3);
                }
                return unit5;
        }
    }
}
