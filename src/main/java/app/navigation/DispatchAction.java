/*
 * Packs one deferred Jetpack Compose call into an object that Compose can invoke later as a
 * two-argument function. Each instance records a classId that picks one of 29 composable targets,
 * up to three object arguments, one boolean and a changed bitmask. The constructors only fill
 * these fields. All the work happens in invoke, which takes the Composer as its first argument,
 * casts the stored objects to the types the chosen target expects, and forwards them with an
 * adjusted changed mask. Because every target shares the same fields, what first, second, third
 * and flag mean depends on classId.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import calendar.weekpicker.ShapeDayPickerItem;

import app.coldstorage.BoostMode;

import lambdas.ComposableLambda;

import app.connectivity2.LabelResolver;

import app.actions2.ActionViewModel;

import reflect.TypeResolver;

import androidx.compose.ui.Modifier;

import appliancescreens.ApplianceScreens;

import shortcut2.ShortcutEditViewModel;

import app.airpurifier.ui.Zone;

import app.internal.MelroZaModel;

import app.progress.MaterialTheme;

import carescore.CareScoreDataPoint;

import care.CareAdvisorComposables;

import sanity.model.ListSelection;

import app.navigation12.VoiceProviderInstruction;

import app.elneto.WifiAlwaysOnContainer;

import app.calletec.CalleTecTemperaturePickerViewModel;
import app.calletec.CalleTecTemperaturePickerViewState;

import routes.RouteParams;

import app.appliance24.NextRecipeViewState;

import advisor.ui.AdvisorStep;
import advisor.ui.CareAdvisorViewModel;

import java.util.List;

import app.ui7.Alignment;
import app.ui7.ViewContainerPageState;

import wellbeing.ApplianceValueItem;
import wellbeing.ListItemState;
import wellbeing.WellbeingPurifierError;

import app.favorite.Favorite;

import controls.FanSpeedItem;
import controls.SheetModel;

import kotlin.Unit;

import app.chart2.DataPointHorizontalItems;
import app.chart2.ItemSize;

import app.galririx.AirDirection;

import widgets.ActionComposables;
import app.screens2.AirDirectionComposables;
import widgets.AlignmentComposables;
import widgets.ApplianceListComposables;
import widgets.ConfirmationComposables;
import widgets.DataPointComposables;
import widgets.DayPickerComposables;
import widgets.DebugPanelComposables;
import widgets.FanSpeedComposables;
import widgets.FoodSensorComposables;
import widgets.RouteComposables;
import widgets.SheetComposables;
import widgets.TextActionComposables;
import widgets.VoiceProviderComposables;

import androidx.navigation.NavController;

import app.pelrovo.ui2.PelrovoViewModel;

import components.BoostModeComposables;
import components.ShippingComposables;
import components.ShortcutEditComposables;
import components.ThemedSectionComposables;
import components.WifiComposables;

import screens.PelrovoComposables;
import screens.LabeledTextComposables;
import screens.ListSelectionComposables;
import screens.NextRecipeComposables;
import screens.PurifierErrorComposables;
import screens.SelfCleanComposables;
import screens.ZoneCardComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The object fields are typed as Object, so type checking happens only at the casts in invoke. A
 * non-null value of the wrong type for its classId fails there with a ClassCastException, not at
 * construction.
 */
public final class DispatchAction implements Function2 {
    /**
     * Selects the branch in invoke; 0 to 27 each name a target, and any other value goes to the
     * default branch.
     */
    public final int classId;
    /**
     * Second stored argument; for classId 24 it holds the NavController, even though the dedicated
     * constructor takes the controller first.
     */
    public final Object second;
    /**
     * Leading stored argument, most often the Modifier, LabelResolver, view model or string that
     * the target takes as its first object.
     */
    public final Object first;
    /**
     * Usually the target's callback or content block, cast to Function0, Function1, Function2 or
     * ComposableLambda depending on classId.
     */
    public final Object third;
    /**
     * The only primitive argument. Its position in the forwarded call varies: it is first in cases
     * 3 and 27, second in cases such as 4 and 8, third in cases such as 1 and 2, and fourth in
     * cases such as 0, 17 and 24.
     */
    public final boolean flag;
    /**
     * The caller's Compose changed bitmask, kept as given so that every call to invoke derives its
     * flags from the same base value.
     */
    public final int changed;

    /**
     * Fixes classId to 24, the openScreen branch, and stores the route in first and the
     * NavController in second, matching the casts in case 24.
     */
    public DispatchAction(NavController navController, String route, RouteParams params, boolean flag, int changed) {
        this.classId = 24;
        this.second = navController;
        this.first = route;
        this.third = params;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * The four general constructors differ only in where the boolean sits in the parameter list,
     * and each one assigns the same six fields. Which object lands in first, second and third is
     * decided solely by argument order.
     */
    public DispatchAction(Object first, Object second, Object third, boolean flag, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Boolean in third position; otherwise identical in effect to the other general constructors.
     */
    public DispatchAction(Object first, Object second, boolean flag, Object third, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Boolean in second position; first, second and third are taken in the order given.
     */
    public DispatchAction(Object first, boolean flag, Object second, Object third, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Here third is typed as Function0, but it is stored as Object and case 17 and others cast
     * it to whatever their composable expects.
     */
    public DispatchAction(boolean flag, Object first, Object second, Function0 third, int changed, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * p0 must be the Composer; p1 is not read. The mask forwarded to every target is changed | 1
     * passed through updateChangedFlags. For example, a stored changed of 6 becomes 7 before that
     * call, so the lowest bit is always set in the value handed over. Every branch returns
     * Unit.INSTANCE.
     */
    @Override // functions.SuspendAction
    public final Object invoke(Object p0, Object p1) {
        // Each branch returns directly, so no case falls through into the next.
        switch (this.classId) {
            case 0:
                // Here the object fields are forwarded in plain first, second, third order with
                // flag last; later cases reorder them to suit their targets.
                CareAdvisorComposables.CareAdvisorStep((CareAdvisorViewModel) this.first, (NavController) this.second, (AdvisorStep) this.third, this.flag, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                TextActionComposables.show((String) this.first, (String) this.second, this.flag, (Function0) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                DayPickerComposables.dayPicker((Modifier) this.first, (ShapeDayPickerItem) this.second, this.flag, (Function1) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // flag leads, and the two Function0 callbacks come from second and third, so first
                // must hold the LabelResolver.
                ConfirmationComposables.ConfirmationButtons(this.flag, (LabelResolver) this.first, (Function0) this.second, (Function0) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                FanSpeedComposables.FanSpeedRow((Modifier) this.first, this.flag, (FanSpeedItem) this.second, (Function0) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                SheetComposables.showSheet((Modifier) this.first, this.flag, (SheetModel) this.second, (Function0) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                AirDirectionComposables.AirDirectionSelector((Modifier) this.first, this.flag, (AirDirection) this.second, (Function0) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                PurifierErrorComposables.PurifierError((LabelResolver) this.first, (WellbeingPurifierError) this.second, this.flag, (ApplianceValueItem) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ZoneCardComposables.ZoneCard((Modifier) this.first, this.flag, (Zone) this.second, (Function1) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ActionComposables.ActionButton((ActionViewModel) this.first, (Function0) this.second, this.flag, (Modifier) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                // The cast to a raw List does not check element types, so a list with the wrong
                // elements gets past here and fails only where the target reads it.
                ApplianceListComposables.ApplianceList((List) this.first, this.flag, (NavController) this.second, (ListItemState) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                VoiceProviderComposables.VoiceProviderInstructions((Modifier) this.first, (VoiceProviderInstruction) this.second, this.flag, (Function1) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                AlignmentComposables.AlignmentOptions((Modifier) this.first, (Alignment) this.second, this.flag, (Function1) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                // second and third are both Function1 callbacks, so swapping them at construction
                // passes both casts unnoticed.
                DebugPanelComposables.debugPanel((ViewContainerPageState) this.first, this.flag, (Function1) this.second, (Function1) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                // third is a ComposableLambda content block here, not a plain callback.
                ThemedSectionComposables.ThemedSection((Modifier) this.first, this.flag, (MaterialTheme) this.second, (ComposableLambda) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ShortcutEditComposables.ShortcutEditor((ShortcutEditViewModel) this.first, this.flag, (Favorite) this.second, (List) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                BoostModeComposables.BoostModeSelector((ActionViewModel) this.first, (BoostMode) this.second, this.flag, (Function1) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                // first and third are both String casts, so swapping the two texts at construction
                // is not caught here.
                LabeledTextComposables.LabeledText((String) this.first, (Modifier) this.second, (String) this.third, this.flag, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                ListSelectionComposables.ListSelectionRow((LabelResolver) this.first, (Modifier) this.second, (ListSelection) this.third, this.flag, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                FoodSensorComposables.TemperaturePicker((CalleTecTemperaturePickerViewState) this.first, (CalleTecTemperaturePickerViewModel) this.second, (LabelResolver) this.third, this.flag, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                // third is itself a Function2, which may be another DispatchAction.
                NextRecipeComposables.NextRecipe((LabelResolver) this.first, (NextRecipeViewState) this.second, this.flag, (Function2) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                TypeResolver.render((Modifier) this.first, (CareScoreDataPoint) this.second, (ItemSize) this.third, this.flag, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                ApplianceScreens.SmallCommandButtons((List) this.first, this.flag, (MelroZaModel) this.second, (Function1) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                DataPointComposables.drawDataPoints((Modifier) this.first, this.flag, (MaterialTheme) this.second, (DataPointHorizontalItems) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                // The only case that passes second as the leading argument, matching the dedicated
                // constructor that stores the NavController there.
                RouteComposables.openScreen((NavController) this.second, (String) this.first, (RouteParams) this.third, this.flag, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                WifiComposables.WifiOnSection((LabelResolver) this.first, (WifiAlwaysOnContainer) this.second, this.flag, (Function1) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                // third, a callback, is passed before flag, and second carries the raw List.
                ShippingComposables.ShippingMethods((String) this.first, (List) this.second, (Function1) this.third, this.flag, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                // flag is the first parameter here, ahead of all three object fields.
                SelfCleanComposables.showSelfCleanSection(this.flag, (String) this.first, (LabelResolver) this.second, (Function0) this.third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every classId outside 0 to 27, including 28, lands on PelrovoScreen, so an
            // unexpected id renders this screen and requires first, second and third to match its
            // types.
            default:
                PelrovoComposables.PelrovoScreen((LabelResolver) this.first, (NavController) this.second, (PelrovoViewModel) this.third, this.flag, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
