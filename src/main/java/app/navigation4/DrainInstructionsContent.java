/*
 * Renders the drain instructions screen in Jetpack Compose, with one class serving as both the
 * screen body and the list inside it. The four-argument constructor makes variant 1. It draws the
 * title image, subtitle, body text and a ButtonBar. The bar's content is a new instance built with
 * the three-argument constructor, so it is variant 0 and shares the same drainInfo, navigator and
 * device. Variant 0 walks drainInfo.items and renders one tile each. Each tile's click is a
 * remembered NavigationActionLambda variant 0 that navigates to the detail route for that item's
 * index.
 */
package app.navigation4;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.api.Keys;
import app.capabilities2.WellbeingAc;
import app.screens2.CharCaseUtil;
import app.ui10.javaform.AirPurifierComponentsKt;
import app.ui10.ContentRendererKt;
import app.ui11.AppText;

import buttonbar.ButtonBar;
import cards.CardStyle;
import cards.CardDefaults;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import tokens.AppSpacing;
import tokens.AppTypography;

import drain.DrainInfo;
import drain.DrainItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.navigation.NavController;
import androidx.compose.ui.Modifier;
import adapters.ComposeBridge;

import androidx.compose.runtime.Composer;

import app.resources.ResourceProvider;
import app.connectivity2.ResourceStrings;

import androidx.compose.ui.text.TextStyle;

import theme.AppTheme;

import app.listitem.ItemTitle;

import androidx.compose.ui.Modifier;

/**
 * Variant 1 draws the drain instructions: header, subtitle, body text and
 * a button bar whose content is variant 0, one tile per drain item.
 */
public final class DrainInstructionsContent implements Function2 {
    /**
     * Fixed by the constructor: 0 draws only the item tiles, any other value draws the full
     * screen.
     */
    public final int variant;
    public final DrainInfo drainInfo;
    public final NavController navigator;
    public final WellbeingAc device;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p0;
                // Reads the low two bits of the caller's change flags. When they equal 2 and the
                // composer allows skipping, nothing is redrawn and the previous output is kept.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List list = this.drainInfo.items;
                    // Counts the position by hand because the tile's arrow flag and its click
                    // action both need it.
                    int idx = 0;
                    for (Object obj : list) {
                        int idx2 = idx + 1;
                        // A negative count can only come from int wrap-around after
                        // Integer.MAX_VALUE items, so it throws instead of passing a bad index on.
                        if (idx < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        DrainItem item = (DrainItem) obj;
                        ItemTitle title = new ItemTitle(item.title);
                        boolean hasArrow = CharCaseUtil.boundedIndex(idx, list).get();
                        // Each tile's remembered click action lives in its own replace group,
                        // which must be closed by the endReplaceGroup below before the tile is
                        // rendered.
                        composer.startReplaceGroup(-1416741032);
                        NavController navigator = this.navigator;
                        boolean navigatorChanged = composer.changed(navigator);
                        WellbeingAc device = this.device;
                        // Uses the non-short-circuit | so every changed() call runs. Each one
                        // records its argument in the composer's slot table, so skipping one would
                        // misalign later reads.
                        boolean changed = navigatorChanged | composer.changed(device) | composer.changed(idx);
                        Object value = composer.rememberedValue();
                        // A new click action is built only on first composition (the Empty
                        // sentinel) or when navigator, device or index changed. Otherwise the tile
                        // gets the same instance back.
                        if (changed || value == Composer.Companion.getEmpty()) {
                            // Variant 0 of NavigationActionLambda appends this index to the detail
                            // route, so tapping the third item (idx 2) opens the route ending in
                            // 2.
                            value = new NavigationActionLambda(navigator, device, idx, 0);
                            composer.updateRememberedValue(value);
                        }
                        Function0 clickAction = (Function0) value;
                        composer.endReplaceGroup();
                        ContentRendererKt.renderTile(null, false, null, title, null, null, null, null, null, null, hasArrow, null, clickAction, composer, 0, 0, 3063);
                        idx = idx2;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    DrainInfo drainInfo = this.drainInfo;
                    String title = drainInfo.title;
                    Modifier modifier = Modifier.Companion;
                    AirPurifierComponentsKt.TokenImage(title, "", SizeKt.fillMaxWidth(modifier, 1.0F), null, 0L, null, null, composer, 432, 120);
                    // Passes spacing S in the top slot of the first padding call, then
                    // horizontalSpacing in the start and end slots of the second.
                    Modifier subtitleModifier = ComposeBridge.padding$default(ComposeBridge.padding$default(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, ((AppSpacing) AppTheme.defaults.spacing).S(), 0.0F, 0.0F, 13, null), ((AppSpacing) AppTheme.defaults.spacing).horizontalSpacing(), 0.0F, ((AppSpacing) AppTheme.defaults.spacing).horizontalSpacing(), 0.0F, 10, null);
                    TextStyle bodyStyle = ((AppTypography) AppTheme.defaults.typography).bodyStyle();
                    AppText.text(subtitleModifier, drainInfo.subtitle, null, bodyStyle, 0L, 0, 0.0F, 0.0, 0, 0, 0.0F, 0.0, composer, 0, 0, 4084);
                    // The body text is built with the same modifier chain as the subtitle. It
                    // takes its text from the DrainInstructions_Body resource key and its color
                    // from the theme instead of a text style.
                    AppText.text(ComposeBridge.padding$default(ComposeBridge.padding$default(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F, ((AppSpacing) AppTheme.defaults.spacing).S(), 0.0F, 0.0F, 13, null), ((AppSpacing) AppTheme.defaults.spacing).horizontalSpacing(), 0.0F, ((AppSpacing) AppTheme.defaults.spacing).horizontalSpacing(), 0.0F, 10, null),
                            ResourceStrings.getString2(Keys.INSTANCE.keyOf("DrainInstructions_Body")), null, null, AppTheme.colors(composer).getTextColor(), 0, 0.0F, 0.0,
                            0, 0, 0.0F, 0.0, composer, 0, 0, 4076);
                    // rememberComposableLambda keeps one lambda identity across recompositions.
                    // The nested instance gets the same drainInfo, navigator and device, so its
                    // tiles navigate for the same appliance.
                    ButtonBar.Bar(ComposeBridge.padding$default(modifier, 0.0F, ((AppSpacing) AppTheme.defaults.spacing).U(), 0.0F, 0.0F, 13, null), new CardStyle(CardDefaults.INSTANCE, null, 6), false,
                            ComposableLambdaKt.rememberComposableLambda(-1881608565, true, new DrainInstructionsContent(drainInfo, this.navigator, this.device), composer, 54), composer, 3072, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 0, the tile list used as the ButtonBar content.
     */
    public DrainInstructionsContent(DrainInfo drainInfo, NavController navController, WellbeingAc wellbeingAc) {
        this.variant = 0;
        this.drainInfo = drainInfo;
        this.navigator = navController;
        this.device = wellbeingAc;
    }

    /**
     * Builds variant 1, the full screen.
     */
    public DrainInstructionsContent(DrainInfo drainInfo, ResourceProvider resourceProvider, NavController navController, WellbeingAc wellbeingAc) {
        this.variant = 1;
        this.drainInfo = drainInfo;
        this.navigator = navController;
        this.device = wellbeingAc;
    }
}
