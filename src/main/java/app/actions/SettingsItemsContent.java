/*
 * Supplies the content of several settings list entries and one top bar, chosen by kind, each
 * driven by the single onClick callback. Each branch lets Compose skip when the low two changed
 * bits are 2 and skipping is allowed. Otherwise it builds localized titles through ResourceStrings
 * and Keys and draws them with renderTile or topBar. Branches 0, 3 and the default wrap onClick in
 * a small adapter that is cached in the composition and rebuilt only when the onClick instance
 * changes, while branches 1 and 2 pass onClick straight through.
 */
package app.actions;

import app.hood.ui.InvokeWrapper0;
import app.listitem.BadgeContent;
import app.listitem.ItemTitle;
import app.listitem.LinkControl;
import app.coroutine4.IndexedAction;
import theme.AppTheme;
import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.ui10.ContentRendererKt;
import app.ui10.TopBarBridges.TopNavBarKt;
import app.layout.Dimens;
import app.dispatch4.ActionDispatcher2;
import tokens.AppTypography;

public final class SettingsItemsContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 is the licences tile, 1 the units tile, 2 the UI components top bar, 3 the terms link
     * tile, and any other value the custom title tile.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The LabelResolver argument is not stored; only kind and the callback are kept.
     */
    public SettingsItemsContent(LabelResolver labelResolver, kotlin.jvm.functions.Function0 clickAction, int i) {
        this.kind = i;
        this.onClick = clickAction;
    }

    /**
     * Fixes kind to 2, the top bar branch.
     */
    public SettingsItemsContent(kotlin.jvm.functions.Function0 clickAction) {
        this.kind = 2;
        this.onClick = clickAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                androidx.compose.ui.Modifier modifierCompanion = androidx.compose.ui.Modifier.Companion;
                // The test tag lets UI tests locate this tile independently of its localized
                // title.
                androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(modifierCompanion, "App licences button");
                ItemTitle content = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("AppLicences_Menu")));
                composer.startReplaceGroup(-1046045736);
                // Only onClick is a key, so the wrapper is rebuilt when a different callback
                // instance arrives and reused otherwise; the Empty check also creates it on first
                // composition.
                boolean changed = composer.changed(this.onClick);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = new InvokeWrapper0(2, this.onClick);
                    composer.updateRememberedValue(remembered);
                }
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) remembered;
                composer.endReplaceGroup();
                ContentRendererKt.renderTile(modifier, false, null, content, null, null, null, null, null, null, false, null, clickAction, composer, 6, 0, 4086);
                return kotlin.Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                androidx.compose.ui.Modifier modifierCompanion2 = androidx.compose.ui.Modifier.Companion;
                androidx.compose.ui.Modifier modifier2 = androidx.compose.ui.platform.TestTagKt.testTag(modifierCompanion2, "ProfileView measurement unit button");
                Dimens dimens = Dimens.INSTANCE;
                // The badge pairs a drawable resource id with the icon colour of the current
                // theme, read through the composer.
                BadgeContent badge = new BadgeContent(2131166392, adapters.ComposeBridge.boxColor(AppTheme.colors(composer).iconColor()));
                ItemTitle content2 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Units")));
                // Passed without caching, unlike branches 0, 3 and the default, so the tile gets
                // exactly the instance the caller supplied.
                kotlin.jvm.functions.Function0 clickAction2 = this.onClick;
                ContentRendererKt.renderTile(modifier2, false, null, content2, null, null, null, null, badge, null, false, null, clickAction2, composer, 6, 0, 3830);
                return kotlin.Unit.INSTANCE;
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // The string is the bar's title and onClick is passed as one of its actions; the
                // final mask marks the many omitted parameters for their defaults.
                TopNavBarKt.topBar("UI components", null, 0, null, true, 0, 0L, this.onClick, false, null, 0L, false, null, null, false, null, null, null, null, null, 0, composer, 24582, 0, 0, 2097006);
                return kotlin.Unit.INSTANCE;
            case 3:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                // Applies the theme's CTA style to the title, unlike the other tiles.
                ItemTitle content3 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("FullTAndC_CTA")), ((AppTypography) AppTheme.instance.typography).ctaStyle());
                composer.startReplaceGroup(568631361);
                // Two separately cached adapters wrap the same onClick, one for the trailing link
                // and one for the tile itself, and each is rebuilt only when onClick changes.
                boolean changed2 = composer.changed(this.onClick);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered2 = new IndexedAction(8, this.onClick);
                    composer.updateRememberedValue(remembered2);
                }
                kotlin.jvm.functions.Function0 trailingClick = (kotlin.jvm.functions.Function0) remembered2;
                composer.endReplaceGroup();
                LinkControl trailingAction = new LinkControl(trailingClick);
                composer.startReplaceGroup(568632609);
                boolean changed3 = composer.changed(this.onClick);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered3 = new IndexedAction(9, this.onClick);
                    composer.updateRememberedValue(remembered3);
                }
                kotlin.jvm.functions.Function0 clickAction3 = (kotlin.jvm.functions.Function0) remembered3;
                composer.endReplaceGroup();
                ContentRendererKt.renderTile(null, false, null, content3, null, null, null, null, null, trailingAction, false, null, clickAction3, composer, 0, 0, 3575);
                return kotlin.Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return kotlin.Unit.INSTANCE;
                }
                ItemTitle content4 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Custom_Title")));
                composer.startReplaceGroup(383367920);
                boolean changed4 = composer.changed(this.onClick);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Cached under its own group key and rebuilt only when onClick changes.
                    remembered4 = new ActionDispatcher2(20, this.onClick);
                    composer.updateRememberedValue(remembered4);
                }
                kotlin.jvm.functions.Function0 clickAction4 = (kotlin.jvm.functions.Function0) remembered4;
                composer.endReplaceGroup();
                ContentRendererKt.renderTile(null, false, null, content4, null, null, null, null, null, null, false, null, clickAction4, composer, 0, 0, 4087);
                return kotlin.Unit.INSTANCE;
        }
    }
}
