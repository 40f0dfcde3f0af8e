/*
 * Packs the arguments of one of sixteen composable functions into a single Function2 class, so a
 * call with a Composer and an Integer can run that composable again with the same inputs. Each
 * constructor stores up to six objects, a boolean and a changed mask in generic fields and fixes
 * branch. invoke then switches on branch, casts the fields back to that composable's parameter
 * types and calls it with the Composer and an updated mask. The constructor that fills a branch
 * and the matching case in invoke must agree on which field holds which argument, since the field
 * names do not follow parameter order.
 */
package app.device.ui;

import app.actions2.ActionViewModel;
import app.api.TextKey;
import app.appliance.config.TimeManagerPresenter;
import app.appliance.model.ApplianceType;
import app.appliance13.ApplianceModel;
import app.appliance21.OvenExpandedBottomViewState;
import app.appliance24.CookingSession;
import app.appliance24.ProvisioningState;
import app.dalvolia.RobotStateMapper;
import app.camera.snapshot.DetailViewModel;
import app.card.CardColor;
import app.care.actions.CareViewModel;
import app.carescreen.CareScreenModel;
import app.coldstorage2.BaseRemoteViewModel;
import app.connectivity2.LabelResolver;
import app.dehumidifier.DehumidifierFilterSet;
import app.device.TimeFormatter;
import app.feed12.FeedContent;
import app.feed12.FeedItem;
import app.internal.MelroZaModel;
import geojson.Place;
import app.reader.FavoriteEditViewModel;
import app.reader.ListItemSpec;
import kotlinx.coroutines.CoroutineScope;
import app.screens2.CareScreens;
import app.screens2.CheckoutScreens2;
import app.screens2.LocationScreens;
import app.screens2.RobotScreens2;
import app.screens2.TaskScreens;
import app.snackbar.SnackbarController;
import app.meltezo.TaskOrderTag;
import app.status.StatusInfo;
import app.time.codec.TimeValue;
import app.ui10.FavoritesScreens;
import app.ui10.FeedItemComposeKt;
import app.ui10.ScreenContent2;
import app.ui10.SettingsScreens;
import app.viewmapper.ViewMapperScreen;
import appliance.oven.CavityPosition;
import androidx.compose.foundation.ScrollState;
import app.ui11.AirQualityComposables;
import app.ui11.SolroNixScreenKt;
import app.ui11.DeviceScreens;
import app.ui11.LandingScreens;
import caldatia.OvenScreens;
import app.ui11.RecipeScreenKt;
import geojson.GeoShape;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import wellbeing.ListItemState;
import wellbeing.SensorType;
import wellbeing.WellbeingAirPurifier;
import wellbeing.WellbeingDehumidifier;
import wellbeing.WellbeingPurifierA5A7;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

public final class DispatchLambda implements Function2 {
    /**
     * Picks the case in invoke. The fixed-branch constructors set 0, 1, 2, 4, 5, 7, 8, 9, 10, 11,
     * 12 and 15. Branches 3, 6, 13 and 14 are reachable only through the two constructors that
     * take branch as a parameter. Any value without its own case, 15 included, runs the default
     * case.
     */
    public final int branch;
    /**
     * The six Object fields have no fixed meaning. For example, firstArg holds a LabelResolver in
     * branch 9, a dehumidifier in branch 0 and a String in branch 11, so its type is known only
     * together with branch.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * The single boolean, which every composable receives in its own parameter position.
     */
    public final boolean flag;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    /**
     * Changed mask captured at construction. Every case passes updateChangedFlags(changedBits | 1)
     * rather than this value, so the lowest bit is always set before the update.
     */
    public final int changedBits;

    /**
     * Branch 9, for showSelectLocationScreen. This is the one constructor whose parameters land in
     * firstArg to sixthArg in order, with z in flag.
     */
    public DispatchLambda(LabelResolver labelResolver, NavController navController,
                          Function1 function1, boolean z, Place place,
                          ActionViewModel actionViewModel, GeoShape geoShape, int i) {
        this.branch = 9;
        this.firstArg = labelResolver;
        this.secondArg = navController;
        this.thirdArg = function1;
        this.flag = z;
        this.fourthArg = place;
        this.fifthArg = actionViewModel;
        this.sixthArg = geoShape;
        this.changedBits = i;
    }


    /**
     * Branch 2, for PurifierA5A7Section. The view model goes to fifthArg and the purifier to
     * firstArg, which is where case 2 reads them.
     */
    public DispatchLambda(ActionViewModel actionViewModel, LabelResolver labelResolver, WellbeingPurifierA5A7 purifierA5A7,
                          StatusInfo statusInfo, boolean z, Function1 callback,
                          Function0 clickAction, int i) {
        this.branch = 2;
        this.fifthArg = actionViewModel;
        this.secondArg = labelResolver;
        this.firstArg = purifierA5A7;
        this.fourthArg = statusInfo;
        this.flag = z;
        this.thirdArg = callback;
        this.sixthArg = clickAction;
        this.changedBits = i;
    }

    /**
     * Branch 0, for ResetFiltersSheet. The two callbacks land in thirdArg and fourthArg in the
     * order case 0 passes them. Both are cast to Function1, so swapping these assignments would
     * swap the callbacks without any cast error.
     */
    public DispatchLambda(ActionViewModel viewModel, NavController navController,
                          WellbeingDehumidifier dehumidifier, boolean z,
                          Function1 callback1, DehumidifierFilterSet filterSet,
                          Function1 callback2, int i) {
        this.branch = 0;
        this.fifthArg = viewModel;
        this.secondArg = navController;
        this.firstArg = dehumidifier;
        this.flag = z;
        this.thirdArg = callback1;
        this.sixthArg = filterSet;
        this.fourthArg = callback2;
        this.changedBits = i;
    }


    /**
     * Branch 1, for AirPurifierSection. Compared with branch 2, the LabelResolver moves to
     * firstArg and the device to secondArg, so the two branches cannot share a field layout even
     * though their parameters overlap.
     */
    public DispatchLambda(ActionViewModel actionViewModel, WellbeingAirPurifier airPurifier,
                          LabelResolver labelResolver, boolean z, StatusInfo statusInfo,
                          Function1 callback, Function0 clickAction, int i) {
        this.branch = 1;
        this.fifthArg = actionViewModel;
        this.secondArg = airPurifier;
        this.firstArg = labelResolver;
        this.flag = z;
        this.fourthArg = statusInfo;
        this.thirdArg = callback;
        this.sixthArg = clickAction;
        this.changedBits = i;
    }

    /**
     * Branch 11, for TimeSettingRow. The String label is kept in firstArg and the callback in
     * thirdArg.
     */
    public DispatchLambda(Modifier modifier, TimeValue timeValue, String str,
                          boolean z, LabelResolver labelResolver,
                          TimeFormatter timeFormatter, Function1 callback, int i) {
        this.branch = 11;
        this.fifthArg = modifier;
        this.secondArg = timeValue;
        this.firstArg = str;
        this.flag = z;
        this.fourthArg = labelResolver;
        this.sixthArg = timeFormatter;
        this.thirdArg = callback;
        this.changedBits = i;
    }

    /**
     * Branch 7, for TopBarContent. clickAction sits in fourthArg and callback in thirdArg, and
     * case 7 passes fourthArg before thirdArg to restore the parameter order.
     */
    public DispatchLambda(BaseRemoteViewModel baseRemoteViewModel, DetailViewModel detailViewModel,
                          NavController navController, boolean z,
                          Function0 clickAction, Function1 callback,
                          SnackbarController snackbarController, int i) {
        this.branch = 7;
        this.fifthArg = baseRemoteViewModel;
        this.firstArg = detailViewModel;
        this.secondArg = navController;
        this.flag = z;
        this.fourthArg = clickAction;
        this.thirdArg = callback;
        this.sixthArg = snackbarController;
        this.changedBits = i;
    }


    /**
     * Branch 12, for CookingSessionContent. Here thirdArg holds a LabelResolver rather than a
     * function.
     */
    public DispatchLambda(CookingSession cookingSession, ProvisioningState provisioningState,
                          LabelResolver labelResolver, NavController navController,
                          String str, boolean z, Function0 clickAction, int i) {
        this.branch = 12;
        this.fifthArg = cookingSession;
        this.firstArg = provisioningState;
        this.thirdArg = labelResolver;
        this.secondArg = navController;
        this.fourthArg = str;
        this.flag = z;
        this.sixthArg = clickAction;
        this.changedBits = i;
    }


    /**
     * Branch 10, for TimeSection. str1 goes to fifthArg and str2 to secondArg. Both are cast to
     * String, so mixing them up would pass the wrong text without a cast error.
     */
    public DispatchLambda(String str1, String str2, boolean z,
                          ApplianceType applianceType, TaskOrderTag taskOrderTag,
                          Function1 function1, Function1 function2, int i) {
        this.branch = 10;
        this.fifthArg = str1;
        this.secondArg = str2;
        this.flag = z;
        this.firstArg = applianceType;
        this.sixthArg = taskOrderTag;
        this.thirdArg = function1;
        this.fourthArg = function2;
        this.changedBits = i;
    }


    // Shared constructor; the branch is passed explicitly.
    public DispatchLambda(Object fifth, Object second, Object first, Object third,
                          boolean z, Object fourth, Object sixth, int i, int branch) {
        // Branch comes from the caller, so nothing here checks that it matches the argument types.
        // Fields are cast only when invoke runs, so a mismatch surfaces there as
        // ClassCastException. The fourth parameter goes to thirdArg and the sixth to fourthArg,
        // with the boolean in fifth position.
        this.branch = branch;
        this.fifthArg = fifth;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
        this.flag = z;
        this.fourthArg = fourth;
        this.sixthArg = sixth;
        this.changedBits = i;
    }


    // Shared constructor; the branch is passed explicitly.
    public DispatchLambda(Object fifth, Object second, Object first, boolean z,
                          Function function, Function0 clickAction,
                          Object sixth, int i, int branch) {
        // Differs from the previous constructor by taking the boolean fourth and typed Function
        // and Function0 parameters, which land in thirdArg and fourthArg. The different parameter
        // types and positions keep the two overloads distinct.
        this.branch = branch;
        this.fifthArg = fifth;
        this.secondArg = second;
        this.firstArg = first;
        this.flag = z;
        this.thirdArg = function;
        this.fourthArg = clickAction;
        this.sixthArg = sixth;
        this.changedBits = i;
    }


    /**
     * Branch 15 has no case of its own and is served by the default case, which calls CareScreen.
     */
    public DispatchLambda(TimeManagerPresenter timeManagerPresenter, CareViewModel careViewModel,
                          NavController navController, boolean z,
                          MelroZaModel melroZaModel, ViewMapperScreen viewMapperScreen,
                          Function1 function1, int i) {
        this.branch = 15;
        this.fifthArg = timeManagerPresenter;
        this.firstArg = careViewModel;
        this.secondArg = navController;
        this.flag = z;
        this.fourthArg = melroZaModel;
        this.sixthArg = viewMapperScreen;
        this.thirdArg = function1;
        this.changedBits = i;
    }


    /**
     * Branch 4, for RobotDetailsSection. The ListItemState goes to secondArg, the view model to
     * fifthArg and the state mapper to fourthArg.
     */
    public DispatchLambda(ListItemState listItemState, ActionViewModel actionViewModel,
                          FavoriteEditViewModel favoriteEditViewModel,
                          ListItemSpec listItemSpec, RobotStateMapper stateMapper,
                          boolean z, SnackbarController snackbarController, int i) {
        this.branch = 4;
        this.secondArg = listItemState;
        this.fifthArg = actionViewModel;
        this.firstArg = favoriteEditViewModel;
        this.thirdArg = listItemSpec;
        this.fourthArg = stateMapper;
        this.flag = z;
        this.sixthArg = snackbarController;
        this.changedBits = i;
    }


    /**
     * Branch 5, for FavoritesSection. Unlike branch 4, the state mapper is kept in firstArg.
     */
    public DispatchLambda(ListItemState listItemState, boolean z,
                          ActionViewModel actionViewModel, RobotStateMapper stateMapper,
                          ScrollState saveRoutine, CoroutineScope actionHandler,
                          List list, int i) {
        // thirdArg holds a ScrollState instead of a function, and sixthArg holds the List that case 5
        // passes through.
        this.branch = 5;
        this.secondArg = listItemState;
        this.flag = z;
        this.fifthArg = actionViewModel;
        this.firstArg = stateMapper;
        this.thirdArg = saveRoutine;
        this.fourthArg = actionHandler;
        this.sixthArg = list;
        this.changedBits = i;
    }


    /**
     * Branch 8, for FeedItemActions. The LabelResolver lands in sixthArg and the two callbacks in
     * thirdArg and fourthArg, in the order case 8 passes them.
     */
    public DispatchLambda(FeedContent feedContent, boolean z, FeedItem feedItem,
                          ActionViewModel actionViewModel,
                          Function1 function1, Function1 function2,
                          LabelResolver labelResolver, int i) {
        this.branch = 8;
        this.secondArg = feedContent;
        this.flag = z;
        this.firstArg = feedItem;
        this.fifthArg = actionViewModel;
        this.thirdArg = function1;
        this.fourthArg = function2;
        this.sixthArg = labelResolver;
        this.changedBits = i;
    }


    // Each branch forwards the captured arguments to one composable, with updated changed flags.
    @Override
    public final Object invoke(Object p0, Object p1) {
        // In every case the Integer argument is only dereferenced and its value dropped, so a null
        // second argument throws NullPointerException. A first argument that is not a Composer
        // throws ClassCastException.
        switch (branch) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Worked example: with changedBits 6 (binary 110) the argument becomes 7 (111),
                // and 7 stays 7, since OR with 1 only sets the lowest bit. The updated mask, not
                // changedBits, is what the composable receives.
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                FavoritesScreens.ResetFiltersSheet(
                        (ActionViewModel) fifthArg, (NavController) secondArg,
                        (WellbeingDehumidifier) firstArg, flag,
                        (Function1) thirdArg, (DehumidifierFilterSet) sixthArg,
                        (Function1) fourthArg,
                        composer, updated);
                break;
            }
            case 1: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DeviceScreens.AirPurifierSection((ActionViewModel) fifthArg,
                        (WellbeingAirPurifier) secondArg, (LabelResolver) firstArg, flag,
                        (StatusInfo) fourthArg, (Function1) thirdArg,
                        (Function0) sixthArg, composer, updated);
                break;
            }
            case 2: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                OvenScreens.PurifierA5A7Section(
                        (ActionViewModel) fifthArg, (LabelResolver) secondArg,
                        (WellbeingPurifierA5A7) firstArg, (StatusInfo) fourthArg, flag,
                        (Function1) thirdArg, (Function0) sixthArg, composer, updated);
                break;
            }
            case 3: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Branch 3 reads secondArg as an Integer and three fields as TextKey. These must
                // have been stored with those types through a branch-taking constructor, since no
                // fixed constructor sets branch 3.
                AirQualityComposables.showSensorValue(
                        (SensorType) fifthArg, (Integer) secondArg, (TextKey) firstArg,
                        (CardColor) thirdArg, flag, (TextKey) fourthArg,
                        (TextKey) sixthArg,
                        composer, updated);
                break;
            }
            case 4: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                RobotScreens2.RobotDetailsSection(
                        (ListItemState) secondArg, (ActionViewModel) fifthArg,
                        (FavoriteEditViewModel) firstArg, (ListItemSpec) thirdArg,
                        (RobotStateMapper) fourthArg, flag, (SnackbarController) sixthArg,
                        composer, updated);
                break;
            }
            case 5: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                RobotScreens2.FavoritesSection(
                        (ListItemState) secondArg, flag, (ActionViewModel) fifthArg,
                        (RobotStateMapper) firstArg,
                        (ScrollState) thirdArg, (CoroutineScope) fourthArg,
                        (List) sixthArg, composer, updated);
                break;
            }
            case 6: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Three fields are cast to Function0. A constructor filling branch 6 must
                // therefore place the three callbacks in thirdArg, fourthArg and sixthArg in the
                // order CavityPositionCard takes them, since a swap compiles and casts without
                // error.
                CheckoutScreens2.CavityPositionCard(
                        (LabelResolver) fifthArg, (CavityPosition) secondArg,
                        (OvenExpandedBottomViewState) firstArg, flag,
                        (Function0) thirdArg, (Function0) fourthArg,
                        (Function0) sixthArg,
                        composer, updated);
                break;
            }
            case 7: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ScreenContent2.TopBarContent(
                        (BaseRemoteViewModel) fifthArg, (DetailViewModel) firstArg,
                        (NavController) secondArg, flag,
                        (Function0) fourthArg, (Function1) thirdArg,
                        (SnackbarController) sixthArg,
                        composer, updated);
                break;
            }
            case 8: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                FeedItemComposeKt.FeedItemActions(
                        (FeedContent) secondArg, flag, (FeedItem) firstArg,
                        (ActionViewModel) fifthArg, (Function1) thirdArg,
                        (Function1) fourthArg, (LabelResolver) sixthArg,
                        composer, updated);
                break;
            }
            case 9: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                LocationScreens.showSelectLocationScreen(
                        (LabelResolver) firstArg, (NavController) secondArg,
                        (Function1) thirdArg, flag, (Place) fourthArg,
                        (ActionViewModel) fifthArg, (GeoShape) sixthArg,
                        composer, updated);
                break;
            }
            case 10: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                TaskScreens.TimeSection(
                        (String) fifthArg, (String) secondArg, flag,
                        (ApplianceType) firstArg, (TaskOrderTag) sixthArg,
                        (Function1) thirdArg, (Function1) fourthArg,
                        composer, updated);
                break;
            }
            case 11: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                SettingsScreens.TimeSettingRow(
                        (Modifier) fifthArg, (TimeValue) secondArg,
                        (String) firstArg, flag,
                        (LabelResolver) fourthArg, (TimeFormatter) sixthArg,
                        (Function1) thirdArg,
                        composer, updated);
                break;
            }
            case 12: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                RecipeScreenKt.CookingSessionContent(
                        (CookingSession) fifthArg,
                        (ProvisioningState) firstArg, (LabelResolver) thirdArg,
                        (NavController) secondArg, (String) fourthArg, flag,
                        (Function0) sixthArg,
                        composer, updated);
                break;
            }
            case 13: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // SolroNixScreen takes a Function1 from thirdArg and a Function0 from fourthArg,
                // matching the Function and Function0 parameters of the second branch-taking
                // constructor.
                SolroNixScreenKt.SolroNixScreen(
                        (CareScreenModel) fifthArg, (Modifier) secondArg,
                        (ApplianceModel) firstArg, flag,
                        (Function1) thirdArg, (Function0) fourthArg,
                        (LabelResolver) sixthArg,
                        composer, updated);
                break;
            }
            case 14: {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Three Function0 values come from thirdArg, fourthArg and sixthArg, with the flag
                // passed between the first and second of them.
                LandingScreens.LandingSection(
                        (Modifier) fifthArg, (LabelResolver) secondArg,
                        (String) firstArg, (Function0) thirdArg, flag,
                        (Function0) fourthArg, (Function0) sixthArg,
                        composer, updated);
                break;
            }
            // Runs for branch 15, which the CareScreen constructor sets, and for any branch value
            // outside 0 to 14, casting the fields to CareScreen's parameter types.
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                CareScreens.CareScreen(
                        (TimeManagerPresenter) fifthArg, (CareViewModel) firstArg,
                        (NavController) secondArg, flag,
                        (MelroZaModel) fourthArg, (ViewMapperScreen) sixthArg,
                        (Function1) thirdArg,
                        composer, updated);
                break;
            }
        }
        // Each case ends in break, so exactly one composable runs per invoke before Unit is
        // returned.
        return Unit.INSTANCE;
    }
}
