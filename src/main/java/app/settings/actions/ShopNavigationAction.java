/*
 * Calls one of three screen composables again, using up to seven untyped slots, a boolean and
 * stored flags captured at construction. The constructor decides caseIndex. The ActionViewModel
 * and NavController one gives 0 and TimerScreensKt.TimerScreen. The WellbeingAirPurifier one gives
 * 1 and DeviceScreens.PurifierStatusContent. The NavController and RoutineState one gives 2, which
 * reaches the default branch and LocationScreens2.showRoutineScreen. invoke casts each slot back,
 * so a slot's type depends on which constructor filled it.
 */
package app.settings.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions2.ActionViewModel;

import androidx.navigation.NavController;

import geojson.Place;

import geojson.GeoJsonFeature;

import wellbeing.WellbeingAirPurifier;
import wellbeing.RunState2;

import app.reader.FavoriteEditViewModel;
import app.reader.ListItemSpec;

import app.screens2.LocationScreens2;

import app.routines.RoutineState;

import app.ui10.TimerScreensKt;

import app.ui11.DeviceScreens;

import scopes.ScopeHolder;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShopNavigationAction implements Function2 {
    public final int caseIndex;

    /**
     * primary, secondary and tertiary hold different things per case. Case 0: ActionViewModel,
     * NavController and title. Case 1: ActionViewModel, purifier and FavoriteEditViewModel. Case
     * 2: RoutineState, NavController and onNavigateTo.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

	/**
	 * fourth to seventh also vary by case. Case 0: backTitle, backTransitionType, power and
	 * onNavigateBack. Case 1: listItemSpec, coroutineScope, actionBarVisibility and authViewModel.
	 * Case 2: place, activity, values and onValueChange.
	 */
	public final Object fourth;
	public final Object fifth;
	public final Object sixth;
	public final Object seventh;

	/**
	 * flag holds enabled, onBackPressedDispatcher or onNavigateBack, depending on the case. flags
	 * is the last int given to each constructor.
	 */
	public final boolean flag;
	public final int flags;

	public ShopNavigationAction(ActionViewModel actionViewModel, NavController navController, boolean enabled, String title, String backTitle, RunState2 power, String backTransitionType, Function1 onNavigateBack, int flags) {
		this.caseIndex = 0;
        this.primary = actionViewModel;
        this.secondary = navController;
        this.flag = enabled;
        this.tertiary = title;
        this.fourth = backTitle;

        // power goes into sixth and backTransitionType into fifth, the same slots case 0 reads
        // them back from.
        this.sixth = power;
        this.fifth = backTransitionType;
        this.seventh = onNavigateBack;
        this.flags = flags;
	}

	public ShopNavigationAction(NavController navController, RoutineState routineState, Function1 onValueChange, Function1 onNavigateTo, Place place, GeoJsonFeature activity, boolean onNavigateBack, Function0 values, int value) {
		this.caseIndex = 2;
        this.secondary = navController;
        this.primary = routineState;
        this.seventh = onValueChange;
        this.tertiary = onNavigateTo;
        this.fourth = place;

        this.fifth = activity;
        this.flag = onNavigateBack;
        this.sixth = values;
        this.flags = value;
	}

	public ShopNavigationAction(WellbeingAirPurifier purifier, ActionViewModel actionViewModel, FavoriteEditViewModel favoriteEditViewModel, ListItemSpec listItemSpec, ScopeHolder coroutineScope, MutableState actionBarVisibility, MutableState authViewModel, boolean onBackPressedDispatcher, int content) {
		this.caseIndex = 1;
        this.secondary = purifier;
        this.primary = actionViewModel;
        this.tertiary = favoriteEditViewModel;
        this.fourth = listItemSpec;

        this.fifth = coroutineScope;
        this.sixth = actionBarVisibility;
        this.seventh = authViewModel;
        this.flag = onBackPressedDispatcher;
        this.flags = content;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (caseIndex) {
			case 0 -> {
				Composer composer = (Composer) obj;
				((Integer) obj2).intValue();

				// The second argument is cast to Integer and unboxed first, so a null or
				// non-Integer throws before the call. Bit 0 of flags is then set.
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				// The order fourth, sixth, fifth passes backTitle, then power, then
				// backTransitionType.
				TimerScreensKt.TimerScreen((ActionViewModel) primary, (NavController) secondary, flag, (String) tertiary, (String) fourth, (RunState2) sixth, (String) fifth, (Function1) seventh, composer, flags);
				return Unit.INSTANCE;
			}
			case 1 -> {
				Composer composer = (Composer) obj;
				// Case 1 checks the second argument for null with getClass instead of an Integer
				// cast.
				obj2.getClass();

				int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

				WellbeingAirPurifier purifier = (WellbeingAirPurifier) secondary;
				ActionViewModel actionViewModel = (ActionViewModel) primary;
				FavoriteEditViewModel favoriteEditViewModel = (FavoriteEditViewModel) tertiary;
				MutableState actionBarVisibility = (MutableState) seventh;
				MutableState authViewModel = (MutableState) sixth;
				// The local names swap sixth and seventh, but the call passes sixth before
				// seventh. PurifierStatusContent therefore gets the constructor's
				// actionBarVisibility argument ahead of its authViewModel argument.
				DeviceScreens.PurifierStatusContent(purifier, actionViewModel, favoriteEditViewModel, (ListItemSpec) fourth, (ScopeHolder) fifth, authViewModel, actionBarVisibility, flag, composer, flags);
				return Unit.INSTANCE;
			}
			default -> {
				Composer composer = (Composer) obj;
				((Integer) obj2).intValue();

				int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

				// seventh holds onValueChange and tertiary holds onNavigateTo, and they are passed
				// in that order.
				LocationScreens2.showRoutineScreen((NavController) secondary, (RoutineState) primary, (Function1) seventh, (Function1) tertiary, (Place) fourth, (GeoJsonFeature) fifth, flag, (Function0) sixth, composer, flags);
				return Unit.INSTANCE;
			}
		}
	}
}
