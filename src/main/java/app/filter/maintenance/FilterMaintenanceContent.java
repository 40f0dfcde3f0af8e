/*
 * Draws the filter maintenance screen body as a composable lambda whose kind selects one of two
 * parts. Any non-zero kind draws the filter image, a settings card, the description text and
 * dividers, then nests a second instance built with kind 0 inside a button bar. Kind 0 draws the
 * action tiles: a clean tile that navigates, shown only when the view state has a guide, and a
 * reset tile that hands the bottom-sheet state to onReset. Both click actions are cached in the
 * composition and rebuilt only when their captured inputs change.
 */
package app.filter.maintenance;

import app.bottomsheet.ModalBottomSheetState;

import buttonbar.ButtonBar;

import cards.CardStyle;

import cards.CardDefaults;

import app.clicks.NavigationClickAction;

import app.composable.ComposableLambdas;

import androidx.compose.runtime.Composer;



import app.text.StringComposables;

import filter.AppConfig;

import app.connectivity2.LabelResolver;

import kotlin.Unit;

import app.filter3.HobFilterViewState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.listitem.ItemTitle;

import androidx.compose.ui.Modifier;

import adapters.ComposeBridge;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;

import androidx.navigation.NavController;

import app.screens2.PagerIndicator;

import app.settings.ui.SettingsScreenContent;

import androidx.compose.ui.text.TextStyle;

import theme.AppTheme;

import tokens.AppSpacing;

import tokens.AppTypography;

import app.ui10.javaform.AirPurifierComponentsKt;

import app.ui10.ContentRendererKt;

import app.ui11.AppText;

public final class FilterMaintenanceContent implements Function2 {

    public final int kind;
    public final HobFilterViewState viewModel;
    public final LabelResolver resources;
    public final NavController filterState;
    public final String filterName;
    public final AppConfig clickHandler;
    public final Function1 onReset;
    /**
     * Bottom-sheet state passed unchanged to onReset when the reset tile is clicked.
     */
    public final ModalBottomSheetState resetEvent;

    public FilterMaintenanceContent(HobFilterViewState state, LabelResolver resources, NavController filterState, String filterName, AppConfig analyticsManager, Function1 onReset, ModalBottomSheetState sheetState, int kind) {
        this.kind = kind;
        this.viewModel = state;
        this.resources = resources;
        this.filterState = filterState;
        this.filterName = filterName;
        this.clickHandler = analyticsManager;
        this.onReset = onReset;
        this.resetEvent = sheetState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // The body is skipped only when the low two bits of the mask equal 2 and the
                // composer allows skipping; a mask of 6 (6 & 3 = 2) skips, a mask of 7 (7 & 3 = 3)
                // redraws the tiles.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replace group opened here is closed after the if, so it stays balanced
                    // whether or not the guide tile is drawn.
                    composer.startReplaceGroup(282406613);
                    if (this.viewModel.getHasGuide()) {
                        ItemTitle itemTitle = new ItemTitle(StringComposables.resolve(this.resources, "FilterMaintenance_Clean_CTA"));
                        composer.startReplaceGroup(282414695);
                        NavController navController = this.filterState;
                        // changedInstance compares the NavController by identity while changed
                        // compares the name and AppConfig by equality; OR-ing all three means a
                        // change in any one rebuilds the action.
                        boolean navChanged = composer.changedInstance(navController);
                        String name = this.filterName;
                        boolean nameChanged = navChanged | composer.changed(name);
                        AppConfig analyticsManager = this.clickHandler;
                        boolean anyChanged = nameChanged | composer.changed(analyticsManager);
                        Object cachedAction = composer.rememberedValue();
                        Object emptyValue = Composer.Companion.getEmpty();
                        // The action is also built on first composition, when the slot still holds
                        // Composer.Empty; otherwise the same NavigationClickAction is reused,
                        // giving the tile a stable click lambda.
                        if (anyChanged || cachedAction == emptyValue) {
                            cachedAction = new NavigationClickAction(navController, name, analyticsManager, 23);
                            composer.updateRememberedValue(cachedAction);
                        }
                        Function0 clickAction = (Function0) cachedAction;
                        composer.endReplaceGroup();
                        ContentRendererKt.renderTile(null, false, null, itemTitle, null, null, null, null, null, null, true, null, clickAction, composer, 0, 6, 3063);
                    }
                    composer.endReplaceGroup();
                    ItemTitle itemTitle2 = new ItemTitle(StringComposables.resolve(this.resources, "ResetFilters_Singular_CTA"));
                    composer.startReplaceGroup(282426303);
                    Function1 function1 = this.onReset;
                    boolean resetChanged = composer.changed(function1);
                    // The reset action is keyed on both onReset and the sheet state, so replacing
                    // either yields a new ResetFilterCallback; its remembered slot is separate
                    // from the clean tile's because each sits in its own replace group.
                    boolean anyResetChanged = resetChanged | composer.changed(this.resetEvent);
                    Object cachedResetAction = composer.rememberedValue();
                    if (anyResetChanged || cachedResetAction == Composer.Companion.getEmpty()) {
                        cachedResetAction = new ResetFilterCallback(function1, this.resetEvent, 0);
                        composer.updateRememberedValue(cachedResetAction);
                    }
                    Function0 clickAction2 = (Function0) cachedResetAction;
                    composer.endReplaceGroup();
                    ContentRendererKt.renderTile(null, false, null, itemTitle2, null, null, null, null, null, null, false, null, clickAction2, composer, 0, 0, 4087);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                // Same skip rule as the tiles branch.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Fraction 1.0f makes the image span the full available width.
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    HobFilterViewState hobFilterViewState = this.viewModel;
                    AirPurifierComponentsKt.TokenImage(hobFilterViewState.getFilterImageToken(), null, fillWidth, null, 0L, null, null, composer, 432, 120);
                    ButtonBar.Bar(null, new CardStyle(CardDefaults.INSTANCE, null, 6), false, ComposableLambdas.rememberLambda(-1670895432, new SettingsScreenContent(4, this.resources, hobFilterViewState), composer), composer, 3072, 5);
                    AppSpacing spacing = (AppSpacing) AppTheme.defaults.spacing;
                    float verticalPadding = spacing.getVerticalPadding();
                    // Start, top and end padding come from theme spacing, the bottom value is
                    // marked by mask 8 to take its default, and the test tag lets UI tests find
                    // this text node by that string.
                    Modifier descriptionModifier = TestTagKt.testTag(ComposeBridge.padding$default(Modifier.Companion, spacing.getHorizontalPadding(), verticalPadding, spacing.getHorizontalPadding(), 0.0f, 8, null), "2-in-1 Filter Description in hob");
                    TextStyle textStyle = ((AppTypography) AppTheme.defaults.typography).body();
                    long textColor = AppTheme.colors(composer).secondaryTextColor();
                    AppText.text(descriptionModifier, hobFilterViewState.getFilterBodyDescription(), null, textStyle, textColor, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0d, composer, 0, 0, 4068);
                    // Section spacing separates the description from the action bar, and is
                    // repeated below the bar at the end.
                    PagerIndicator.divider(spacing.getSectionSpacing(), composer, 0);
                    CardDefaults cardDefaults = CardDefaults.INSTANCE;
                    CardStyle buttonParams = new CardStyle(cardDefaults, null, 6);
                    String name = this.filterName;
                    ModalBottomSheetState modalBottomSheetState = this.resetEvent;
                    // The inner content reuses every captured value but with kind 0, so the tiles
                    // branch runs inside this button bar; rememberLambda keeps that lambda stable
                    // under its own key.
                    ButtonBar.Bar(null, buttonParams, false, ComposableLambdas.rememberLambda(1428792609, new FilterMaintenanceContent(hobFilterViewState, this.resources, this.filterState, name, this.clickHandler, this.onReset, modalBottomSheetState, 0), composer), composer, 3072, 5);
                    PagerIndicator.divider(spacing.getSectionSpacing(), composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
