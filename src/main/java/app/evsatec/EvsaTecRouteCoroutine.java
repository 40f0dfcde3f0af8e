/*
 * Coroutine body that reacts to a finished save in HoodFilterState. It branches on the ordinal of
 * the selected filter mode, may show a CHECK snackbar, pops or pushes a navigation route, and then
 * dispatches one state update to the view model. The captured state, view model, NavController,
 * two flags and filter id are copied by create into each new instance. invoke runs that copy's
 * invokeSuspend directly, and the body has no suspension point, so all of this happens in one
 * call.
 */
package app.evsatec;

import kotlin.jvm.functions.Function2;

import app.api.TextKey;

import Bl.ReducerDispatcher;

import app.brightness.FilterKind;
import app.brightness.FilterToggle;

import app.connectivity2.ResourceStrings;

import Br.HoodFilterState;
import Br.HoodEvsaTecViewModel;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.HomeScreenKt;

import androidx.navigation.NavController;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;

import kotlin.Unit;

import app.snackbar.SnackbarType;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Handles one-time navigation on save done for odor filter mode selection.
 */
public final class EvsaTecRouteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavController navigator;
    public final boolean fromFeed;
    public final boolean initialSetup;
    public final HoodEvsaTecViewModel viewModel;
    public final String filterId;
    public final HoodFilterState uiState;

    /**
     * Note the mapping: z becomes initialSetup and z2 becomes fromFeed, and create passes them
     * back in that same order.
     */
    public EvsaTecRouteCoroutine(HoodFilterState hoodFilterState, HoodEvsaTecViewModel hoodEvsaTecViewModel, NavController navController, boolean z, boolean z2, String str, Continuation continuation) {
        super(2, continuation);
        this.uiState = hoodFilterState;
        this.viewModel = hoodEvsaTecViewModel;
        this.navigator = navController;
        this.initialSetup = z;
        this.fromFeed = z2;
        this.filterId = str;
    }

    /**
     * Each call builds a fresh instance through create and runs it at once with Unit as the resume
     * value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EvsaTecRouteCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The scope argument is ignored; only the continuation differs between copies.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.fromFeed;
        String str = this.filterId;
        return new EvsaTecRouteCoroutine(this.uiState, this.viewModel, this.navigator, this.initialSetup, z, str, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        HoodFilterState hoodFilterState = this.uiState;
        Unit unit = Unit.INSTANCE;
        // While saveDone is false the body returns without navigating or updating state.
        if (!hoodFilterState.saveDone) {
            return unit;
        }
        int ordinal = hoodFilterState.selectedFilterMode.ordinal();
        HoodEvsaTecViewModel hoodEvsaTecViewModel = this.viewModel;
        String str = this.filterId;
        NavController navController = this.navigator;
        boolean z = this.fromFeed;
        boolean z2 = this.initialSetup;
        switch (ordinal) {
            case 0:
                // The snackbar appears only when evsaTecEnabled is set. Its text is the string for
                // FilterToggle.OFF resolved through ResourceStrings, and the 4 is forwarded to
                // showError as is.
                if (hoodEvsaTecViewModel.evsaTecEnabled) {
                    TextKey textKey = FilterToggle.OFF.toTextKey();
                    hoodEvsaTecViewModel.evsaTecRepository.getClass();
                    String string = ResourceStrings.getString2(textKey);
                    HoodEvsaTecViewModel.showError(hoodEvsaTecViewModel, string, SnackbarType.CHECK, 4);
                }
                navController.navigateUp();
                // After leaving the current screen, the hood filter view for the ODOR kind is
                // pushed only during initial setup not opened from the feed. For example, setup
                // true, feed false and id "a" push "hoodFilterViewRoute/a/" followed by the string
                // form of FilterKind.ODOR.
                if (z2 && !z) {
                    navController.navigate("hoodFilterViewRoute/" + str + "/" + FilterKind.ODOR, (NavOptions) null, (Navigator.Extras) null);
                    break;
                }
                break;

            case 1:
                // Example: id "a", setup true, feed false gives
                // "HoodEvsaTecRecirculationViewRoute/a?isEvsaTecInitialSetup=true&isFromEvsaTecFeed=false".
                navController.navigate("HoodEvsaTecRecirculationViewRoute/" + str + "?isEvsaTecInitialSetup=" + z2 + "&isFromEvsaTecFeed=" + z, (NavOptions) null, (Navigator.Extras) null);
                break;

            case 2:
                break;

            default:
                // An ordinal outside 0 to 2 throws here and skips the state update below.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Ordinals 0, 1 and 2 all reach this dispatch, including 2, which navigates nowhere; it
        // runs after any navigation.
        hoodEvsaTecViewModel.updateState(new ReducerDispatcher(9));
        return unit;
    }
}
