/*
 * Runs one of four UI actions, chosen by variant, over loosely typed fields that each branch casts
 * to the types its constructor stored. Variant 0 can dispatch account details and then navigates
 * to an account route. Variant 1 opens a date picker, variant 2 reports a selected map feature and
 * then closes the sheet or goes back, and any higher variant expands a bottom sheet or opens the
 * add-location route. A field holding the wrong type for the chosen branch throws
 * ClassCastException.
 */
package app.cleaning.ui;

import android.app.DatePickerDialog;
import android.content.Context;

import java.time.LocalDateTime;
import java.util.Collection;

import app.account.AccountInfo;
import app.actions2.ActionViewModel;
import app.ui9.StringFormat;
import app.appliance.ApplianceState;
import app.bottomsheet.ModalBottomSheetState;
import app.bottomsheet.SheetState;
import app.core.Callback;
import kotlin.Unit;
import app.di.lambdas.DateSelectionListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.hood.ui.ActionLambda3;
import androidx.navigation.NavController;
import app.places.MapFeatureUpdated;
import app.places.PlacesState;
import app.routine2.RoutineSelectedEvent;
import app.screens2.LocationScreens;
import kotlinx.datetime.ConvertersKt;
import app.ui11.NullableUtils;
import app.ui11.ZoneComposables;
import app.util.IntMath;
import app.wellbeing.SetAccountDetails;
import geojson.GeoFeature;
import wellbeing.ListItemState;

/**
 * host, item, callback and navigator hold different types per variant, so a constructor and the
 * variant it sets must agree.
 */
public final class RouteLauncher implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Object callback;
    public final boolean forceExpanded;
    public final Object host;
    public final Object item;
    public final Object navigator;

    /**
     * Variant 0: host is the view model, item the list item, callback the account and navigator
     * the controller.
     */
    public RouteLauncher(boolean z, ActionViewModel actionViewModel, ListItemState listItemState, AccountInfo accountInfo, NavController navController) {
        this.variant = 0;
        this.forceExpanded = z;
        this.host = actionViewModel;
        this.item = listItemState;
        this.callback = accountInfo;
        this.navigator = navController;
    }

    /**
     * Variant 1: host is the Context, item the initial date, callback the earliest allowed date or
     * null, and navigator the action for the chosen date.
     */
    public RouteLauncher(Context context, kotlinx.datetime.LocalDateTime dateTimeValue, kotlinx.datetime.LocalDateTime dateTimeValue2, Function2 suspendAction, boolean z) {
        this.variant = 1;
        this.host = context;
        this.item = dateTimeValue;
        this.callback = dateTimeValue2;
        this.navigator = suspendAction;
        this.forceExpanded = z;
    }

    /**
     * Used for variants 2 and above, where host and item are a view model and feature or a places
     * state and sheet function.
     */
    public RouteLauncher(Object obj, Object obj2, boolean z, Callback callbackFunction, NavController navController, int i) {
        this.variant = i;
        this.host = obj;
        this.item = obj2;
        this.forceExpanded = z;
        this.callback = callbackFunction;
        this.navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ListItemState listItemState = (ListItemState) this.item;
                boolean z = this.forceExpanded;
                String str = listItemState.getId();
                AccountInfo accountInfo = (AccountInfo) this.callback;
                // Account details are dispatched only when forceExpanded is true; navigation below
                // happens either way.
                if (z) {
                    String str2 = accountInfo.key;
                    // The "" fallback covers only the dispatched details. The navigation path
                    // still receives accountInfo.key as is, null included.
                    if (str2 == null) {
                        str2 = "";
                    }
                    ApplianceState applianceState = new ApplianceState(18);
                    SetAccountDetails setAccountDetails = new SetAccountDetails(str, str2, applianceState);
                    ((ActionViewModel) this.host).dispatch(setAccountDetails);
                }
                // detailed picks the route prefix. The prefix with a slash, the key, a slash and
                // the item id go to StringFormat.format, and its result is the navigation target.
                String route = accountInfo.detailed ? "zalbeLioDetailedViewRoute" : "rvcSaveFirstMapViewRoute";
                ((NavController) this.navigator).navigate(StringFormat.format(IntMath.concat(route, "/"), accountInfo.key, "/", str));
                return Unit.INSTANCE;
            case 1:
                // The listener gets the initial date and an ActionLambda3 wrapping the navigator
                // function and forceExpanded, so the picked date reaches that function.
                DateSelectionListener dateSelectionListener = new DateSelectionListener((kotlinx.datetime.LocalDateTime) this.item, new ActionLambda3((Function2) this.navigator, this.forceExpanded, 4), 0);
                kotlinx.datetime.LocalDateTime dateTimeValue = (kotlinx.datetime.LocalDateTime) this.item;
                LocalDateTime localDateTime = ConvertersKt.toJavaLocalDateTime(dateTimeValue);
                int year = localDateTime.getYear();
                LocalDateTime localDateTime2 = ConvertersKt.toJavaLocalDateTime(dateTimeValue);
                // DatePickerDialog counts months from 0 while getMonthValue counts from 1, so
                // March gives 3 and is passed as 2.
                DatePickerDialog datePickerDialog = new DatePickerDialog((Context) this.host, 2131886522, dateSelectionListener, year, localDateTime2.getMonthValue() - 1, localDateTime2.getDayOfMonth());
                kotlinx.datetime.LocalDateTime dateTimeValue2 = (kotlinx.datetime.LocalDateTime) this.callback;
                // With no earliest date, the picker keeps its default lower bound.
                if (dateTimeValue2 != null) {
                    datePickerDialog.getDatePicker().setMinDate(NullableUtils.wrap(dateTimeValue2).toMillis());
                }
                datePickerDialog.show();
                return Unit.INSTANCE;
            case 2:
                GeoFeature geoFeature = (GeoFeature) this.item;
                MapFeatureUpdated placeSelectedEvent = new MapFeatureUpdated(geoFeature);
                ActionViewModel actionViewModel = (ActionViewModel) this.host;
                // Both events carry the same feature and are dispatched before the sheet is hidden
                // or the screen goes back.
                actionViewModel.dispatch(placeSelectedEvent);
                actionViewModel.dispatch(new RoutineSelectedEvent(geoFeature, null, null));
                // The callback function, controller and forceExpanded are passed through, so
                // hideSheetOrGoBack decides which of the two happens.
                LocationScreens.hideSheetOrGoBack((Function1) this.callback, (NavController) this.navigator, this.forceExpanded);
                return Unit.INSTANCE;
            default:
                PlacesState placesState = (PlacesState) this.host;
                // With places present, the sheet function receives a new Expanded
                // ModalBottomSheetState built with forceExpanded, and then the callback runs. With
                // none, the add-location route opens instead.
                if (!((Collection) placesState.items).isEmpty()) {
                    SheetState sheetState = SheetState.Expanded;
                    ModalBottomSheetState modalBottomSheetStateProvider = new ModalBottomSheetState(sheetState, this.forceExpanded);
                    ((Function1) this.item).invoke(modalBottomSheetStateProvider);
                    ((Function0) this.callback).invoke();
                } else {
                    // The null and 6 are passed to NavigateToRoute unchanged.
                    ZoneComposables.NavigateToRoute((NavController) this.navigator, "ADD_LOCATION_VIEW_ROUTE", null, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
