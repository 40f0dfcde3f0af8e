/*
 * Draws one of eighteen numbered settings bodies, or a default body for any other variant, using
 * two untyped values supplied at construction. Compose calls invoke with the composer and change
 * flags. Each branch first runs the skip check, then casts first and second to the types that
 * branch expects: usually a view state plus either a view model or a label resolver. Click
 * callbacks are built inside remember groups, so the same callback object is reused across
 * recompositions until its key changes. The class holds no state beyond its three final fields,
 * and a variant paired with wrongly typed values fails with a ClassCastException when drawn.
 */
package app.settings.ui;

import adapters.ComposeBridge;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.lifecycle.ViewModel;

import app.hoodautobreeze.HoodAutoBreezeViewModel;
import app.hoodautobreeze.HoodAutoBreezeViewState;

import app.galrora.DetergentMode;
import app.galrora.TankSide;

import app.hood.autofan.HoodAutoFanSpeedViewModel;
import app.hood.autofan.HoodAutoFanSpeedViewState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.button.ButtonStyle;

import callbacks.ActionCallback;

import checkout3.CheckoutContent;
import checkout.CheckoutErrorState;
import checkout.CheckoutLoadingState;
import checkout.CheckoutUiState;

import kotlin.collections.CollectionsKt;

import app.progress.MaterialTheme;

import app.ui10.PelrovoHowToContent;
import app.ui10.ContentRendererKt;
import app.ui10.FeedItemComposeKt;
import app.ui10.TaskComposables;
import app.settings.ui.SettingsScreenBridges.TimerScreens;

import decorations.DefaultDecoration;

import theme.AppTheme;

import app.dispatch6.DispatchLambda;

import app.pelrovo.ui.PelrovoTankSettingsData;
import app.pelrovo.ui.CleanDispenserData;

import app.dispatch.HoodFilterGuideViewModel;
import app.dispatch.HoodFilterGuideViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import handlers.ActionHandler;

import app.di.lambdas.FavoriteCardHeadlineData;

import hob.fanspeed.HobFanSpeedViewModel;
import hob.fanspeed.HobFanSpeedViewState;

import app.filter3.FilterResetStep;
import app.filter3.HobFilterViewState;

import app.pelrovo.PelrovoSteps;

import java.util.Collection;
import java.util.List;

import app.api.Keys;

import app.cooking.ui.SemanticsLabelSetter;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import androidx.compose.ui.Modifier;

import app.dispatch7.OptimizedRecipeViewModel;
import app.dispatch7.OptimizedRecipeViewState;

import app.temperature2.ActionReference;
import app.temperature2.OvenTemperaturePickerViewState;
import app.temperature2.OvenTemperatureViewModel;

import dorraLio.DorraLioViewModel;
import dorraLio.DorraLioViewState;

import datepicker.ComposeUtils;

import app.brightness.ProductTier;
import products.ProductTierEntries;

import app.coroutine.HoodEvsaTecRecirculationViewModel;
import app.coroutine.HoodEvsaTecRecirculationViewState;

import references.ActionDispatcher;

import reflect.Declaration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.screens2.PagerIndicator;
import app.screens2.SettingsScreensKt;

import selection.SelectionHandler;


import shipping.ShippingMethodSelector;
import shipping2.ShippingMethodsViewState;

import settings.sound.SoundSettingsViewModel;
import settings.sound.UiState;

import app.flow3.StatusSource;

import app.mapping3.SwitchFunction1;

import app.ui9.StringFormat;

import app.listitem.BadgeContent;
import app.listitem.ItemDescription;
import app.listitem.ItemDescriptions;
import app.listitems.ListItemData;
import app.listitem.ItemTitle;

import toggles.AutoBreezeSwitchState;

import tokens.AppSpacing;
import tokens.AppTypography;

import oven.waterhardness.WaterHardnessActionFunction;

import app.ui11.AppText;
import app.ui11.PelroVoScreens;
import app.ui11.CheckoutUtils;
import app.ui11.ComposeUiKt;
import app.ui11.EmptyCardBridges.EmptyCardComposables;
import app.settings.ui.SettingsScreenBridges.RobotScreens;

// Composable content shared by several settings screens; the variant selects which one is drawn.
public final class SettingsScreenContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 17 pick a numbered case, and every other value,
     * negatives included, falls through to the recirculation filter list in the default branch.
     */
    public final int variant;
    /**
     * Per-variant input that each branch casts. Examples: a HobFanSpeedViewState for 0, a
     * LabelResolver for 2, 3 and 4, a ShippingMethodSelector for 11, a TankSide for 13 and a
     * CheckoutUiState for 16.
     */
    public final Object first;
    /**
     * Second per-variant input. Examples: a view model for most button and list variants, an
     * OptimizedRecipeViewState for 2, a LabelResolver for 10, 12 and 15, a MutableState for 11, a
     * possibly null PelrovoTankSettingsData for 14 and a Function0 for 16.
     */
    public final Object second;

    /**
     * Stores the arguments as given. The caller must pair variant with the types that invoke casts
     * first and second to for that branch.
     */
    public SettingsScreenContent(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * The label resolver is dropped and only first, the view model and variant are kept. Any
     * branch that needs a resolver must therefore receive it as first.
     */
    public SettingsScreenContent(LabelResolver labelResolver, Object first, ViewModel second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Keeps the status source as first and drops the label resolver, so the branch chosen by
     * variant must expect a StatusSource in first.
     */
    public SettingsScreenContent(StatusSource statusSource, LabelResolver labelResolver, Object second, int variant) {
        this.variant = variant;
        this.first = statusSource;
        this.second = second;
    }

    /**
     * The same shape for any first value (kind 16: the checkout's UI state, with the checkout
     * callback as second); the label resolver is dropped.
     */
    public SettingsScreenContent(Object first, LabelResolver labelResolver, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Compose passes the Composer as obj and the change flags as obj2, and every path returns
     * Unit. If the low two flag bits equal 2 and the composer is skipping, the body is not re-run
     * and the composer jumps to the group end, which keeps the previously emitted UI.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Only case 14 assigns this. It stays null when that case's tank data is null.
        String liquidType = null;
        // Sentinel that rememberedValue returns for a slot that has never been written. Each
        // remember block compares against it so the callback is built on first composition.
        Object emptyValue = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string2 = ResourceStrings.getString2(Keys.keyOf("Save_Button"));
                    HobFanSpeedViewState hobFanSpeedViewState = (HobFanSpeedViewState) obj4;
                    // True when the selected program already equals the applied one, meaning there
                    // is nothing new to save. It goes into the Button slot where cases 7 and 8
                    // pass their busy-or-blocked flag.
                    boolean z = hobFanSpeedViewState.selectedProgram == hobFanSpeedViewState.appliedProgram;
                    ButtonStyle buttonStyle = ButtonStyle.EMPHASIS;
                    // A new ActionDispatcher bound to saveSelectedProgram is created only on first
                    // composition or when a different view model instance arrives. Otherwise
                    // Button receives the same stored callback.
                    composer.startReplaceableGroup(-324397643);
                    HobFanSpeedViewModel hobFanSpeedViewModel = (HobFanSpeedViewModel) obj3;
                    boolean changed = composer.changed(hobFanSpeedViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == emptyValue) {
                        rememberedValue = new ActionDispatcher(0, hobFanSpeedViewModel, HobFanSpeedViewModel.class, "saveSelectedProgram", "saveSelectedProgram()Lkotlinx/coroutines/Job;", 8, 14);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // Progress fills the seventh Button argument, and the equality flag from above
                    // fills the eighth.
                    EmptyCardComposables.Button(null, string2, null, false, buttonStyle, null, hobFanSpeedViewState.progress, z, clickAction, composer, 24576, 45);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String string22 = ResourceStrings.getString2(Keys.keyOf("Button_Apply"));
                    ButtonStyle buttonStyle2 = ButtonStyle.EMPHASIS;
                    // The apply button shows apply progress and passes a constant false in the
                    // eighth slot. Unlike the save buttons, it has no extra blocking flag.
                    boolean z2 = ((OptimizedRecipeViewState) obj4).applyProgress;
                    composer2.startReplaceableGroup(2023303158);
                    OptimizedRecipeViewModel optimizedRecipeViewModel = (OptimizedRecipeViewModel) obj3;
                    boolean changed2 = composer2.changed(optimizedRecipeViewModel);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == emptyValue) {
                        // Bound to applyRecipeSettings and rebuilt only when the view model
                        // instance changes.
                        rememberedValue2 = new ActionDispatcher(0, optimizedRecipeViewModel, OptimizedRecipeViewModel.class, "applyRecipeSettings", "applyRecipeSettings()Lkotlinx/coroutines/Job;", 8, 16);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 clickAction2 = (Function0) rememberedValue2;
                    composer2.endReplaceGroup();
                    EmptyCardComposables.Button(null, string22, null, false, buttonStyle2, null, z2, false, clickAction2, composer2, 24576, 173);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Horizontal padding from the theme on both sides, with no vertical padding.
                    Modifier paddedModifier = ComposeBridge.padding$default(modifierCompanion, ((AppSpacing) AppTheme.defaults.spacing).getHorizontalPadding(), 0.0f, ((AppSpacing) AppTheme.defaults.spacing).getHorizontalPadding(), 0.0f, 0, null);
                    // On-screen order: body text, small gap, full-width header padded medium on
                    // all sides, large gap, settings list, extra-small gap, then the change
                    // summary.
                    AppText.Text(paddedModifier, ResourceStrings.getString2(Keys.keyOf("OptimizedSettings_Body")), null, ((AppTypography) AppTheme.defaults.typography).getBody(), AppTheme.colors(composer3).getTextColor(), 0, 0.0f, 0.0d, 5, 0, 0.0f, 0.0d, composer3, 0, 0, 3812);
                    PagerIndicator.Spacer(((AppSpacing) AppTheme.defaults.spacing).getSmall(), composer3, 0);
                    AppText.Text(ComposeBridge.padding$default(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), ((AppSpacing) AppTheme.defaults.spacing).getMedium(), ((AppSpacing) AppTheme.defaults.spacing).getMedium(), ((AppSpacing) AppTheme.defaults.spacing).getMedium(), ((AppSpacing) AppTheme.defaults.spacing).getMedium(), 0, null), ResourceStrings.getString2(Keys.keyOf("OptimizedSettings_Header")), null, ((AppTypography) AppTheme.defaults.typography).getHeader(), AppTheme.colors(composer3).getTextColor(), 0, 0.0f, 0.0d, 5, 0, 0.0f, 0.0d, composer3, 0, 0, 3812);
                    PagerIndicator.Spacer(((AppSpacing) AppTheme.defaults.spacing).getLarge(), composer3, 0);
                    OptimizedRecipeViewState optimizedRecipeViewState = (OptimizedRecipeViewState) obj3;
                    // A phase headline formatted with the fixed number "1" is passed only for
                    // multi-step recipes. Single-step recipes pass null in that slot.
                    RobotScreens.showSettingsList(modifierCompanion, optimizedRecipeViewState.isMultiStep ? new FavoriteCardHeadlineData(((LabelResolver) obj4).getFormattedString(Keys.keyOf("PhaseNumber_Header"), "1"), 6, null, null) : null, optimizedRecipeViewState.settingItems, null, false, false, false, false, null, MaterialTheme.OnBackground, null, false, null, composer3, 817889286, 0, 7544);
                    PagerIndicator.Spacer(((AppSpacing) AppTheme.defaults.spacing).getXSmall(), composer3, 0);
                    List list = optimizedRecipeViewState.optimizationDifferenceTexts;
                    // The what-changed section is left out when the recipe state holds no
                    // difference texts.
                    if (!((Collection) list).isEmpty()) {
                        SettingsScreensKt.WhatChangedContent((LabelResolver) obj4, list, composer3, 0);
                    }
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The semantics lambda is remembered per LabelResolver instance, so the
                    // modifier keeps the same lambda until the resolver changes.
                    composer4.startReplaceableGroup(-624723138);
                    LabelResolver labelResolver = (LabelResolver) obj4;
                    boolean changed3 = composer4.changed(labelResolver);
                    Object rememberedValue3 = composer4.rememberedValue();
                    if (changed3 || rememberedValue3 == emptyValue) {
                        rememberedValue3 = new SemanticsLabelSetter(labelResolver, 8);
                        composer4.updateRememberedValue(rememberedValue3);
                    }
                    Function1 function1 = (Function1) rememberedValue3;
                    composer4.endReplaceGroup();
                    Modifier semanticsModifier = SemanticsModifierKt.semantics(modifierCompanion, false, function1);
                    DefaultDecoration defaultDecoration = DefaultDecoration.INSTANCE;
                    // Unlike most branches, this button label comes from the resolver rather than
                    // from ResourceStrings.
                    String stringResource = labelResolver.getString(Keys.keyOf("Button_Webshop"));
                    ButtonStyle buttonStyle3 = ButtonStyle.EMPHASIS;
                    composer4.startReplaceableGroup(-624709293);
                    FilterResetStep filterResetStep = (FilterResetStep) obj3;
                    boolean changed4 = composer4.changed(filterResetStep);
                    Object rememberedValue4 = composer4.rememberedValue();
                    if (changed4 || rememberedValue4 == emptyValue) {
                        // Calls launchHobWebshop on the filter reset step. It is rebuilt only when
                        // a different step instance is supplied.
                        rememberedValue4 = new WaterHardnessActionFunction(0, filterResetStep, FilterResetStep.class, "launchHobWebshop", "launchHobWebshop()V", 0, 8);
                        composer4.updateRememberedValue(rememberedValue4);
                    }
                    Declaration declaration = (Declaration) rememberedValue4;
                    composer4.endReplaceGroup();
                    EmptyCardComposables.Button(semanticsModifier, stringResource, 2131165991, false, buttonStyle3, null, false, false, (Function0) declaration, composer4, 24576, 232);
                    // An extra-large gap follows the webshop button.
                    PagerIndicator.Spacer(((AppSpacing) AppTheme.defaults.spacing).getXLarge(), composer4, 0);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // On the next line, first is cast to LabelResolver and getClass is called, so
                    // a null or wrongly typed value throws. The visible texts come from
                    // ResourceStrings.
                    String string23 = ResourceStrings.getString2(Keys.keyOf("FilterStatus_Header"));
                    ((LabelResolver) obj4).getClass();
                    // The tile's title is the filter status text. Its badge uses a drawable
                    // resolved from the state's icon token, tinted with the theme's text colour
                    // value.
                    ContentRendererKt.renderTile(null, false, string23, new ItemTitle(ResourceStrings.getString2(((HobFilterViewState) obj3).filterStatus.getText())), null, null, null, null, new BadgeContent(ComposeUiKt.resolveDrawableId(((HobFilterViewState) obj3).filterIconToken), ComposeBridge.boxColor(AppTheme.colors(composer5).getTextColorValue())), null, false, null, null, composer5, 0, 0, 7923);
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    String string24 = ResourceStrings.getString2(Keys.keyOf("Menuitem_ApplianceSounds"));
                    String string25 = ResourceStrings.getString2(Keys.keyOf("ApplianceSounds_Body"));
                    UiState uiState = (UiState) obj4;
                    boolean z3 = uiState.soundsEnabled;
                    // The control takes soundsEnabled as its on state and the inverse of appliance
                    // unavailability. For example, an unavailable appliance passes false here
                    // while soundsEnabled is still passed through.
                    boolean z4 = !uiState.isApplianceUnavailable;
                    composer6.startReplaceableGroup(1929278352);
                    SoundSettingsViewModel soundSettingsViewModel = (SoundSettingsViewModel) obj3;
                    boolean changed5 = composer6.changed(soundSettingsViewModel);
                    Object rememberedValue5 = composer6.rememberedValue();
                    if (changed5 || rememberedValue5 == emptyValue) {
                        // The toggle handler wraps the sound view model and is rebuilt only when
                        // that instance changes.
                        rememberedValue5 = new DispatchLambda(29, soundSettingsViewModel);
                        composer6.updateRememberedValue(rememberedValue5);
                    }
                    TaskComposables.ControlCard(null, string24, string25, null, ComposeUtils.createPanel(composer6, false, z3, z4, (Function1) rememberedValue5), null, null, null, false, composer6, 0, 489);
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    HoodAutoBreezeViewState hoodAutoBreezeViewState = (HoodAutoBreezeViewState) obj4;
                    // The switch takes the inverse of unavailability next to isAutoBreezeOn. An
                    // unavailable appliance therefore still passes its current on/off value.
                    boolean z5 = !hoodAutoBreezeViewState.isApplianceUnavailable;
                    composer7.startReplaceableGroup(-1131222981);
                    HoodAutoBreezeViewModel hoodAutoBreezeViewModel = (HoodAutoBreezeViewModel) obj3;
                    boolean changed6 = composer7.changed(hoodAutoBreezeViewModel);
                    Object rememberedValue6 = composer7.rememberedValue();
                    if (changed6 || rememberedValue6 == emptyValue) {
                        // SwitchFunction1 wraps the auto-breeze view model and is rebuilt only
                        // when a different view model arrives.
                        rememberedValue6 = new SwitchFunction1(0, hoodAutoBreezeViewModel);
                        composer7.updateRememberedValue(rememberedValue6);
                    }
                    Function1 function12 = (Function1) rememberedValue6;
                    composer7.endReplaceGroup();
                    TaskComposables.ControlCard(null, hoodAutoBreezeViewState.title, hoodAutoBreezeViewState.description, null, new AutoBreezeSwitchState(hoodAutoBreezeViewState.isAutoBreezeOn, z5, function12), null, null, null, false, composer7, 0, 489);
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    String string26 = ResourceStrings.getString2(Keys.keyOf("Save_Button"));
                    HoodAutoFanSpeedViewState hoodAutoFanSpeedViewState = (HoodAutoFanSpeedViewState) obj4;
                    boolean z6 = hoodAutoFanSpeedViewState.progress;
                    // Blocking flag that is true while a save runs or while the appliance is
                    // unavailable. For example, progress false with unavailable true still gives
                    // true.
                    boolean z7 = z6 || hoodAutoFanSpeedViewState.isApplianceUnavailable;
                    ButtonStyle buttonStyle4 = ButtonStyle.EMPHASIS;
                    composer8.startReplaceableGroup(-1148405812);
                    HoodAutoFanSpeedViewModel hoodAutoFanSpeedViewModel = (HoodAutoFanSpeedViewModel) obj3;
                    boolean changed7 = composer8.changed(hoodAutoFanSpeedViewModel);
                    Object rememberedValue7 = composer8.rememberedValue();
                    if (changed7 || rememberedValue7 == emptyValue) {
                        // Bound to saveSelectedAutoFanSpeed and keyed on the view model instance.
                        rememberedValue7 = new ActionDispatcher(0, hoodAutoFanSpeedViewModel, HoodAutoFanSpeedViewModel.class, "saveSelectedAutoFanSpeed", "saveSelectedAutoFanSpeed()Lkotlinx/coroutines/Job;", 8, 28);
                        composer8.updateRememberedValue(rememberedValue7);
                    }
                    Function0 clickAction3 = (Function0) rememberedValue7;
                    composer8.endReplaceGroup();
                    EmptyCardComposables.Button(null, string26, null, false, buttonStyle4, null, z6, z7, clickAction3, composer8, 24576, 45);
                }
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    String string27 = ResourceStrings.getString2(Keys.keyOf("Save_Button"));
                    OvenTemperaturePickerViewState ovenTemperaturePickerViewState = (OvenTemperaturePickerViewState) obj4;
                    boolean z8 = ovenTemperaturePickerViewState.getProgress();
                    // True while saving, or whenever the state reports that the button is not
                    // enabled. For example, progress false with isButtonEnabled false gives true.
                    boolean z9 = z8 || !ovenTemperaturePickerViewState.isButtonEnabled;
                    ButtonStyle buttonStyle5 = ButtonStyle.EMPHASIS;
                    composer9.startReplaceableGroup(1361544191);
                    OvenTemperatureViewModel ovenTemperatureViewModel = (OvenTemperatureViewModel) obj3;
                    boolean changed8 = composer9.changed(ovenTemperatureViewModel);
                    Object rememberedValue8 = composer9.rememberedValue();
                    if (changed8 || rememberedValue8 == emptyValue) {
                        // Bound to saveSelectedOvenTemperature and kept until the view model
                        // instance changes.
                        rememberedValue8 = new ActionReference(0, ovenTemperatureViewModel, OvenTemperatureViewModel.class, "saveSelectedOvenTemperature", "saveSelectedOvenTemperature()Lkotlinx/coroutines/Job;", 8, 0);
                        composer9.updateRememberedValue(rememberedValue8);
                    }
                    Function0 clickAction4 = (Function0) rememberedValue8;
                    composer9.endReplaceGroup();
                    EmptyCardComposables.Button(null, string27, null, false, buttonStyle5, null, z8, z9, clickAction4, composer9, 24576, 45);
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    DorraLioViewState dorraLioViewState = (DorraLioViewState) obj4;
                    // Nothing is drawn when the state hides the stop button.
                    if (dorraLioViewState.isStopButtonVisible) {
                        ButtonStyle buttonStyle6 = ButtonStyle.EMPHASIS;
                        boolean z10 = dorraLioViewState.progress;
                        boolean z11 = z10 || !dorraLioViewState.isButtonEnabled;
                        composer10.startReplaceableGroup(744658509);
                        // Keyed on both the state and the view model, because the handler captures
                        // both. A new state object therefore yields a new handler carrying that
                        // state.
                        boolean changed9 = composer10.changed(dorraLioViewState);
                        DorraLioViewModel dorraLioViewModel = (DorraLioViewModel) obj3;
                        boolean changed10 = changed9 | composer10.changed(dorraLioViewModel);
                        Object rememberedValue9 = composer10.rememberedValue();
                        if (changed10 || rememberedValue9 == emptyValue) {
                            rememberedValue9 = new app.actions6.ActionDispatcher(20, dorraLioViewState, dorraLioViewModel);
                            composer10.updateRememberedValue(rememberedValue9);
                        }
                        Function0 clickAction5 = (Function0) rememberedValue9;
                        composer10.endReplaceGroup();
                        // The button text is taken from the state rather than from a resource key.
                        EmptyCardComposables.Button(null, dorraLioViewState.setOrStopButtonText, null, false, buttonStyle6, null, z10, z11, clickAction5, composer10, 24576, 45);
                    }
                }
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    DorraLioViewState dorraLioViewState2 = (DorraLioViewState) obj4;
                    // A running timer and a finished timer share one content, and only a timer
                    // that is neither running nor done shows the off content. The two branches use
                    // distinct group keys, so Compose keeps their remembered slots apart when the
                    // branch switches.
                    if (dorraLioViewState2.isTimerRunning || dorraLioViewState2.isTimerDone) {
                        composer11.startReplaceableGroup(1609940342);
                        TimerScreens.TimerRunningContent(dorraLioViewState2, (LabelResolver) obj3, composer11, 0);
                        composer11.endReplaceGroup();
                    } else {
                        composer11.startReplaceableGroup(1610024631);
                        TimerScreens.TimerOffContent(dorraLioViewState2, (LabelResolver) obj3, composer11, 0);
                        composer11.endReplaceGroup();
                    }
                    // Two extra-small gaps in a row follow whichever branch was drawn.
                    PagerIndicator.Spacer(((AppSpacing) AppTheme.defaults.spacing).getXSmall(), composer11, 0);
                    PagerIndicator.Spacer(((AppSpacing) AppTheme.defaults.spacing).getXSmall(), composer11, 0);
                }
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    // second holds the shipping view state. Reading getValue during composition
                    // subscribes this body, so writing a new value triggers recomposition.
                    MutableState composeState = (MutableState) obj3;
                    String str = ((ShippingMethodsViewState) composeState.getValue()).noMethodsLabel;
                    List list2 = ((ShippingMethodsViewState) composeState.getValue()).methods;
                    composer12.startReplaceableGroup(1157291024);
                    ShippingMethodSelector shippingMethodSelector = (ShippingMethodSelector) obj4;
                    boolean changed11 = composer12.changed(shippingMethodSelector);
                    Object rememberedValue10 = composer12.rememberedValue();
                    if (changed11 || rememberedValue10 == emptyValue) {
                        // The selection handler is remembered per ShippingMethodSelector instance.
                        rememberedValue10 = new SelectionHandler(1, shippingMethodSelector);
                        composer12.updateRememberedValue(rememberedValue10);
                    }
                    Function1 function13 = (Function1) rememberedValue10;
                    composer12.endReplaceGroup();
                    // isLoading is read from the current state value, like the label and list
                    // above.
                    FeedItemComposeKt.ShippingMethods(str, list2, function13, ((ShippingMethodsViewState) composeState.getValue()).isLoading, composer12, 0);
                }
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    // Delegates entirely to HowToSteps with the steps and the resolver.
                    PelrovoHowToContent.HowToSteps((PelrovoSteps) obj4, (LabelResolver) obj3, composer13, 0);
                }
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    // The hint is built from fixed English fragments plus the raw enum constant
                    // names of tank side and detergent mode, so this text is not localised. It
                    // uses the hint style and the secondary text colour.
                    AppText.Text(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), StringFormat.format("Scan Liquid Bottle for tank ", ((TankSide) obj4).name(), " in ", ((DetergentMode) obj3).name(), " mode"), null, ((AppTypography) AppTheme.defaults.typography).getHint(), AppTheme.colors(composer14).getSecondaryTextColor(), 0, 0.0f, 0.0d, 0, 0, 0.0f, 0.0d, composer14, 6, 0, 4068);
                }
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    // As in case 4, first is cast and getClass is called on the next line, so a
                    // null or wrongly typed value throws. The header comes from ResourceStrings.
                    String string28 = ResourceStrings.getString2(Keys.keyOf("Liquid_Header"));
                    ((LabelResolver) obj4).getClass();
                    ItemTitle itemTitle = new ItemTitle(string28);
                    PelrovoTankSettingsData pelrovoTankSettingsData = (PelrovoTankSettingsData) obj3;
                    // second may be null. In that case liquidType stays null and the tile receives
                    // an empty string instead.
                    if (pelrovoTankSettingsData != null) {
                        liquidType = pelrovoTankSettingsData.tankLiquidType;
                    }
                    ContentRendererKt.renderTile(null, false, null, itemTitle, null, liquidType == null ? "" : liquidType, null, null, null, null, false, null, null, composer15, 0, 0, 8151);
                }
                return unit;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    // Delegates entirely to ExtractDrawerContent with the dispenser data and the
                    // resolver.
                    PelroVoScreens.ExtractDrawerContent((CleanDispenserData) obj4, (LabelResolver) obj3, composer16, 0);
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    CheckoutUiState checkoutUiState = (CheckoutUiState) obj4;
                    // Loading and error states draw nothing. A content state draws the checkout
                    // button only if its product list is non-empty, and any other CheckoutUiState
                    // subtype throws NoWhenBranchMatchedException.
                    if (!(checkoutUiState instanceof CheckoutLoadingState) && !(checkoutUiState instanceof CheckoutErrorState)) {
                        if (!(checkoutUiState instanceof CheckoutContent)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        if (!((Collection) ((CheckoutContent) checkoutUiState).products).isEmpty()) {
                            // second is cast to Function0 and passed directly as the click
                            // callback, without a remember wrapper.
                            CheckoutUtils.CheckoutButton(ResourceStrings.getString2(Keys.keyOf("Checkout_Button")), (Function0) obj3, composer17, 0);
                        }
                    }
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    ProductTier.Companion.getClass();
                    // Builds one selectable tile per ProductTier entry, in list order.
                    List entries2 = ProductTierEntries.getEntries();
                    int i3 = 0;
                    for (Object obj5 : entries2) {
                        int i4 = i3 + 1;
                        // Guards against the running index wrapping past Integer.MAX_VALUE.
                        if (i3 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ProductTier productTier = (ProductTier) obj5;
                        // The selected tile is found by reference equality with the state's chosen
                        // guide. Only that tile gets its description as supporting content, and
                        // the others pass null.
                        boolean z12 = productTier == ((HoodFilterGuideViewState) obj4).selectedEvsaTecGuide;
                        ListItemData itemSelection = new ListItemData(null, z12, 6);
                        ItemTitle itemTitle2 = new ItemTitle(ResourceStrings.getString2(productTier.getTitle()));
                        ItemDescription itemDescription = new ItemDescription(ResourceStrings.getString2(productTier.getDescription()));
                        ItemDescription itemDescription2 = z12 ? itemDescription : null;
                        // True for every tile except the last. For example, with three tiers,
                        // indices 0 and 1 give true and index 2 gives false.
                        boolean z13 = i3 != CollectionsKt.getLastIndex(entries2);
                        composer18.startReplaceableGroup(1328177211);
                        HoodFilterGuideViewModel hoodFilterGuideViewModel = (HoodFilterGuideViewModel) obj3;
                        // Keyed on the view model and the tier instance, so each row's handler
                        // binds its own tier. This branch uses ActionHandler kind 5, while the
                        // default branch uses kind 7.
                        boolean changed12 = composer18.changed(hoodFilterGuideViewModel) | composer18.changedInstance(productTier);
                        Object rememberedValue11 = composer18.rememberedValue();
                        if (changed12 || rememberedValue11 == emptyValue) {
                            rememberedValue11 = new ActionHandler(5, hoodFilterGuideViewModel, productTier);
                            composer18.updateRememberedValue(rememberedValue11);
                        }
                        Function0 clickAction6 = (Function0) rememberedValue11;
                        composer18.endReplaceGroup();
                        ContentRendererKt.renderTile(null, false, null, itemTitle2, ItemDescriptions.supportingContentOf(itemDescription2), null, null, null, null, itemSelection, z13, null, clickAction6, composer18, 0, 0, 2535);
                        i3 = i4;
                    }
                }
                return unit;
            default:
                // Same tier list as case 17, but compared against the recirculation state's
                // selected filter type and dispatched to the recirculation view model.
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    ProductTier.Companion.getClass();
                    List entries3 = ProductTierEntries.getEntries();
                    int i5 = 0;
                    for (Object obj6 : entries3) {
                        int i6 = i5 + 1;
                        if (i5 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ProductTier productTier2 = (ProductTier) obj6;
                        boolean z14 = productTier2 == ((HoodEvsaTecRecirculationViewState) obj4).selectedFilterType;
                        ListItemData itemSelection2 = new ListItemData(null, z14, 6);
                        ItemTitle itemTitle3 = new ItemTitle(ResourceStrings.getString2(productTier2.getTitle()));
                        ItemDescription itemDescription3 = new ItemDescription(ResourceStrings.getString2(productTier2.getDescription()));
                        ItemDescription itemDescription4 = z14 ? itemDescription3 : null;
                        // For example, a one-entry list has index 0 equal to last index 0, so that
                        // single tile gets false.
                        boolean z15 = i5 != CollectionsKt.getLastIndex(entries3);
                        composer19.startReplaceableGroup(-1718352061);
                        HoodEvsaTecRecirculationViewModel hoodEvsaTecRecirculationViewModel = (HoodEvsaTecRecirculationViewModel) obj3;
                        // Remembered per recirculation view model and tier instance, so each
                        // tile's click targets its own tier.
                        boolean changed13 = composer19.changed(hoodEvsaTecRecirculationViewModel) | composer19.changedInstance(productTier2);
                        Object rememberedValue12 = composer19.rememberedValue();
                        if (changed13 || rememberedValue12 == emptyValue) {
                            rememberedValue12 = new ActionHandler(7, hoodEvsaTecRecirculationViewModel, productTier2);
                            composer19.updateRememberedValue(rememberedValue12);
                        }
                        Function0 clickAction7 = (Function0) rememberedValue12;
                        composer19.endReplaceGroup();
                        ContentRendererKt.renderTile(null, false, null, itemTitle3, ItemDescriptions.supportingContentOf(itemDescription4), null, null, null, null, itemSelection2, z15, null, clickAction7, composer19, 0, 0, 2535);
                        i5 = i6;
                    }
                }
                return unit;
        }
    }
}
