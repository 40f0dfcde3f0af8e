/*
 * Holds the arguments of one composable call so the Compose runtime can call it again when its
 * scope is recomposed. Each constructor stores up to six values in the shared slots owner, state,
 * extra, handler, action and enabled, plus the caller's changed flags, and either fixes kind or
 * takes it from the caller. invoke reads kind and casts the slots back to the parameter types of
 * the matching composable, so the constructor used and the case it lands in together decide which
 * slot holds which value. Kinds 0 to 16 each have their own case, and every other value falls to
 * the hood filter guide content.
 */
package app.country.select;

import androidx.compose.foundation.pager.PagerState;
import app.actions2.ActionViewModel;

import acs.AcsType;

import care.history.HistoryUiState;

import app.appliance.model.Appliance;
import app.appliance.model.ApplianceType;

import app.automation.ControlEvent;

import app.color.ColorValue;

import app.connectivity2.LogTag;

import app.controls.ControlState;
import app.brightness.OnOffState;

import app.favorite.Favorite;

import app.feedback6.UserFeedbackTextInputData;

import app.guide.GuideConfig;

import app.dispatch.HoodFilterGuideViewModel;
import app.dispatch.HoodFilterGuideViewState;

import app.button.ButtonVariant;
import wellbeing.ListItemState;
import app.model.MapsHintState;
import app.timer.TimerState;

import app.navigation4.ScreenType;

import app.screens2.AirQualityComposables;
import app.screens2.ApplianceScreens4;
import app.screens2.ArrayUtilsKt;
import app.screens2.CheckoutScreens2;
import app.screens2.ControlScreens;
import app.screens2.DialogScreens;
import app.screens2.LocationScreens;
import app.screens2.RoutineScreensKt;
import app.screens2.ScreenHelpers;
import app.screens2.ShoppingScreensKt;

import sheet.ShoppingList;
import app.shopping.ShoppingSection;

import app.snackbar.SnackbarController;

import app.api.TextKey;

import app.ui10.FavoriteScreens;
import app.ui10.FeedbackScreens;
import app.ui10.ListItemScreens;
import app.ui10.SettingsScreens;

import app.ui11.ComposeUtilsKt;
import app.ui11.HoodFilterGuideScreens;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

/**
 * Restart lambda that re-invokes one of several composables, chosen by {@code kind},
 * with the arguments captured at construction.
 */
public final class ComposeCallBridge implements Function2 {
    /**
     * Branch selector for invoke: values 0 to 16 pick a named case, and any other value, negative
     * ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * The six slots from here on have no fixed meaning, and each case decides which parameter each
     * one feeds. For example, owner is a Modifier in cases 2 to 6 but a LogTag in case 15.
     */
    public final Object owner;
    public final Object state;
    public final Object extra;
    public final boolean enabled;
    public final Object handler;
    public final Object action;
    public final int changed; // composer changed flags

    /**
     * Fixed kind 15. The slot layout here matches the argument order of showShareLocationButton in
     * case 15.
     */
    public ComposeCallBridge(LogTag owner, NavController state, Function1 extra, boolean enabled, ActionViewModel handler, Function0 action, int changed) {
        this.kind = 15;
        this.owner = owner;
        this.state = state;
        this.extra = extra;
        this.enabled = enabled;
        this.handler = handler;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Fixed kind 3. Here extra holds the ControlState and handler the Function2 callback, the reverse
     * of what the field names suggest.
     */
    public ComposeCallBridge(Modifier owner, ScreenType state, boolean enabled, ControlState extra, Function2 handler, Function0 action, int changed) {
        this.kind = 3;
        this.owner = owner;
        this.state = state;
        this.enabled = enabled;
        this.extra = extra;
        this.handler = handler;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Fixed kind 4. Here handler holds the OnOffState and extra holds the Function1, as case 4
     * expects.
     */
    public ComposeCallBridge(Modifier owner, ScreenType state, boolean enabled, OnOffState handler, Function0 action, Function1 extra, int changed) {
        this.kind = 4;
        this.owner = owner;
        this.state = state;
        this.enabled = enabled;
        this.handler = handler;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Fixed kind 2. Here action holds the OnOffState and handler the AcsType, matching the casts
     * in case 2.
     */
    public ComposeCallBridge(Modifier owner, ScreenType state, boolean enabled, OnOffState action, AcsType handler, Function1 extra, int changed) {
        this.kind = 2;
        this.owner = owner;
        this.state = state;
        this.enabled = enabled;
        this.action = action;
        this.handler = handler;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Caller-chosen kind with a Modifier owner and a Function0 action. This shape fits cases such
     * as 6 and 9, where owner is cast to Modifier and action to Function0.
     */
    public ComposeCallBridge(Modifier owner, Object state, boolean enabled, Object extra, Function0 action, Object handler, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.enabled = enabled;
        this.extra = extra;
        this.action = action;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Fixed kind 5, with state carrying the ButtonVariant and extra and handler the two strings in
     * the order ActionButtonRow takes them.
     */
    public ComposeCallBridge(Modifier owner, boolean enabled, ButtonVariant state, String extra, String handler, Function0 action, int changed) {
        this.kind = 5;
        this.owner = owner;
        this.enabled = enabled;
        this.state = state;
        this.extra = extra;
        this.handler = handler;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Fixed kind 13. Here state holds a Function2 and action holds the Favorite.
     */
    public ComposeCallBridge(ShoppingList owner, boolean enabled, Function2 state, Favorite action, List handler, Function1 extra, int changed) {
        this.kind = 13;
        this.owner = owner;
        this.enabled = enabled;
        this.state = state;
        this.action = action;
        this.handler = handler;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Generic constructor whose kind comes from the caller. Handler takes a kotlin.Function, so it only
     * fits a case that accepts that type in the handler field, such as the default branch.
     */
    public ComposeCallBridge(Object owner, Object state, Object action, Object extra, kotlin.Function handler, boolean enabled, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.action = action;
        this.extra = extra;
        this.handler = handler;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Generic constructor whose kind comes from the caller, with action typed as Function0. This is
     * the shape of cases 1, 6 and 12.
     */
    public ComposeCallBridge(Object owner, Object state, Object extra, Object handler, boolean enabled, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.extra = extra;
        this.handler = handler;
        this.enabled = enabled;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Caller-chosen kind with every slot untyped, so whether a given kind works depends only on
     * the casts in its case. For example, kind 8 needs owner Modifier, state TextKey, action
     * UserFeedbackTextInputData, and extra and handler Function1.
     */
    public ComposeCallBridge(Object owner, Object state, Object action, boolean enabled, Object extra, Object handler, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.action = action;
        this.enabled = enabled;
        this.extra = extra;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Caller-chosen kind with enabled first, the layout of cases 0 and 11, whose composables also
     * take the flag as their first argument.
     */
    public ComposeCallBridge(boolean enabled, Object owner, Object state, Object action, Object extra, Object handler, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.owner = owner;
        this.state = state;
        this.action = action;
        this.extra = extra;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Fixed kind 16. The three strings go to owner, state and extra, and the two Function0 values
     * go to action then handler, the order ConfirmationDialog receives them in.
     */
    public ComposeCallBridge(boolean enabled, String owner, String state, String extra, Function0 action, Function0 handler, int changed) {
        this.kind = 16;
        this.enabled = enabled;
        this.owner = owner;
        this.state = state;
        this.extra = extra;
        this.action = action;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Fixed kind 7. Handler holds the List and extra the Function1.
     */
    public ComposeCallBridge(boolean enabled, TimerState owner, String state, List handler, Function0 action, Function1 extra, int changed) {
        this.kind = 7;
        this.enabled = enabled;
        this.owner = owner;
        this.state = state;
        this.handler = handler;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Called by the runtime with the Composer and a boxed int. That int is unboxed but not used,
     * because the flags passed on are rebuilt from the captured changed value.
     */
    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer c = (Composer) composerObj;
        ((Integer) flagsObj).intValue();
        // Setting bit 0 with changed | 1 marks the restarted call as forced, so the composable
        // does not treat its arguments as unchanged. updateChangedFlags then adapts the captured
        // bits for this call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Each case casts slots without checks, so a kind paired with a constructor whose slot
        // types differ fails with ClassCastException here. For example, kind 3 built by the
        // ControlState constructor casts extra to ControlState and handler to Function2, and both
        // casts succeed.
        switch (this.kind) {
            case 0 ->
                AirQualityComposables.HistoryContent(enabled, (HistoryUiState) owner, (SnackbarController) state, (Function0) action, (Function1) extra, (Function1) handler, c, flags);
            case 1 ->
                ApplianceScreens4.ApplianceContent((ActionViewModel) owner, (NavController) state, (Function2) extra, (Appliance) handler, enabled, (Function0) action, c, flags);
            case 2 ->
                ArrayUtilsKt.EcoSilentSection((Modifier) owner, (ScreenType) state, enabled, (OnOffState) action, (AcsType) handler, (Function1) extra, c, flags);
            case 3 ->
                ControlScreens.ControlSection((Modifier) owner, (ScreenType) state, enabled, (ControlState) extra, (Function2) handler, (Function0) action, c, flags);
            case 4 ->
                CheckoutScreens2.SelfCleanSection((Modifier) owner, (ScreenType) state, enabled, (OnOffState) handler, (Function0) action, (Function1) extra, c, flags);
            case 5 ->
                SettingsScreens.ActionButtonRow((Modifier) owner, enabled, (ButtonVariant) state, (String) extra, (String) handler, (Function0) action, c, flags);
            case 6 ->
                ListItemScreens.ListItemRow((Modifier) owner, (ListItemState) state, enabled, (String) extra, (Function0) action, (Function0) handler, c, flags);
            case 7 ->
                ListItemScreens.TimerItemRow(enabled, (TimerState) owner, (String) state, (List) handler, (Function0) action, (Function1) extra, c, flags);
            case 8 ->
                FeedbackScreens.FeedbackTextInput((Modifier) owner, (TextKey) state, (UserFeedbackTextInputData) action, enabled, (Function1) extra, (Function1) handler, c, flags);
            case 9 ->
                ComposeUtilsKt.SliderComponent((Modifier) owner, (ColorValue) state, enabled, (Function1) extra, (Function0) action, (String) handler, c, flags);
            case 10 ->
                ShoppingScreensKt.NavigationScaffold((ShoppingSection) owner, (String) state, (Integer) action, (NavController) extra, (Function2) handler, enabled, c, flags);
            case 11 ->
                ScreenHelpers.showUpdateMapsHint(enabled, (List) owner, (LogTag) state, (MapsHintState) action, (ActionViewModel) extra, (NavController) handler, c, flags);
            case 12 ->
                SettingsScreens.FavoritesSection((Modifier) owner, (String) state, (String) extra, (String) handler, enabled, (Function0) action, c, flags);
            case 13 ->
                FavoriteScreens.FavoritesList((ShoppingList) owner, enabled, (Function2) state, (Favorite) action, (List) handler, (Function1) extra, c, flags);
            case 14 ->
                RoutineScreensKt.RoutineContent((ControlEvent) owner, (ApplianceType) state, (NavController) action, (Function1) extra, (Function1) handler, enabled, c, flags);
            case 15 ->
                LocationScreens.showShareLocationButton((LogTag) owner, (NavController) state, (Function1) extra, enabled, (ActionViewModel) handler, (Function0) action, c, flags);
            case 16 ->
                DialogScreens.ConfirmationDialog(enabled, (String) owner, (String) state, (String) extra, (Function0) action, (Function0) handler, c, flags);
            // Reached for any kind other than 0 to 16. No constructor that fixes a kind produces
            // such a value, so only the caller-chosen ones can land here.
            default ->
                HoodFilterGuideScreens.HoodFilterGuideContent((HoodFilterGuideViewModel) owner, (HoodFilterGuideViewState) state, (GuideConfig) action, enabled, (LogTag) extra, (PagerState) handler, c, flags);
        }
        // Every branch ends here, so the caller always gets Unit back.
        return Unit.INSTANCE;
    }
}
