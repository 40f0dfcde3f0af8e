/*
 * Composable content that draws three profile tiles in order: data privacy, accessibility
 * statement and open-source licences. Each tile goes through ContentRendererKt.renderTile with a
 * test tag, a themed badge and a title looked up by key. The legal-info and licences tiles get
 * their actions from the constructor. The accessibility tile instead gets a remembered callback on
 * the view model, shown as a trailing icon. $id picks one of two bodies that differ only in that
 * callback and its group key: 0 uses EventDispatchLambda, and any other value uses
 * ViewModelLambda.
 */
package app.actions;

import androidx.compose.ui.platform.TestTagKt;

import app.actions2.ActionViewModel;
import app.api.Keys;
import app.appliance.nav.EventDispatchLambda;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.dispatch4.ViewModelLambda;
import app.ui10.ContentRendererKt;
import app.ui9.StringFormat;

import app.layout.Dimens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import adapters.ComposeBridge;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import theme.AppTheme;

import app.listitem.BadgeContent;
import tiles.ItemIcon;
import app.listitem.ItemTitle;

import androidx.compose.ui.Modifier;

public final class ProfileLinksContent implements Function2 {
    /**
     * Selects the body in invoke; only 0 is matched explicitly, and every other value runs the
     * default branch.
     */
    public final int $id;

    public final Function0 legalInfoAction;
    public final ActionViewModel viewModel;
    public final Function0 licencesAction;

    public ProfileLinksContent(LabelResolver labelResolver, Function0 legalInfoAction, ActionViewModel viewModel, Function0 licencesAction, int i) {
        this.$id = i;
        this.legalInfoAction = legalInfoAction;
        this.viewModel = viewModel;
        this.licencesAction = licencesAction;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        ActionViewModel viewModel = this.viewModel;
        Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        // Following the Compose convention, invoke receives the Composer first and the change
        // flags second.
        Composer $composer = (Composer) value;
        switch (this.$id) {
            default:
                // Skips the whole body when the low two bits of the flags equal 2 and the composer
                // allows skipping, keeping what was drawn last time. For example, changed = 6
                // gives 6 & 3 = 2, so the body is skipped; changed = 7 gives 3, so the tiles are
                // drawn again.
                if ((((Number) changed).intValue() & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    // UI tests locating these tiles must use these exact tag strings.
                    Modifier privacyModifier = TestTagKt.testTag(companion, "ProfileView data privacy button");
                    Dimens dimens = Dimens.INSTANCE;
                    // The badge pairs a fixed numeric resource id with the current theme colour,
                    // which is read afresh on each composition so theme changes reach the badge.
                    BadgeContent privacyBadge = new BadgeContent(2131165773, ComposeBridge.boxColor(AppTheme.colors($composer).getValue()));
                    // Titles are looked up by string key at composition time rather than held in
                    // fields.
                    String privacyTitle = ResourceStrings.getString2(Keys.keyOf("Profile_LegalInfo_Title"));
                    // legalInfoAction fills the slot just before the composer; licencesAction
                    // fills the same slot for the last tile, and null fills it for the
                    // accessibility tile.
                    ContentRendererKt.renderTile(
                        privacyModifier,
                        false, null,
                        new ItemTitle(privacyTitle),
                        null, null, null,
                        null,
                        privacyBadge,
                        null, true, null,
                        legalInfoAction,
                        $composer, 6, 6, 2806);

                    Modifier accessibilityModifier = TestTagKt.testTag(companion, "ProfileView accessibility statement button");
                    BadgeContent accessibilityBadge = new BadgeContent(2131165610, ComposeBridge.boxColor(AppTheme.colors($composer).getValue()));
                    $composer.startReplaceGroup(1223530780);
                    // The callback is rebuilt only when the view model differs from the one seen
                    // last time, or when the slot still holds the empty sentinel because nothing
                    // was remembered yet. Otherwise the same instance is reused, so
                    // rememberTrailingIcon receives a stable function across recompositions.
                    boolean viewModelChanged = $composer.changed(viewModel);
                    Object callback = $composer.rememberedValue();
                    if (viewModelChanged || callback == empty) {
                        callback = new ViewModelLambda(viewModel, 22);
                        $composer.updateRememberedValue(callback);
                    }
                    // The accessibility tile is the only one with a trailing icon. Its callback is
                    // reached through that icon, while its action slot below is null.
                    ItemIcon trailingIcon = StringFormat.rememberTrailingIcon($composer, false, (Function0) callback);
                    String accessibilityTitle = ResourceStrings.getString2(Keys.keyOf("AccessibilityStatement_Title"));
                    ContentRendererKt.renderTile(
                        accessibilityModifier,
                        false, null,
                        new ItemTitle(accessibilityTitle),
                        null, null, null,
                        null,
                        accessibilityBadge,
                        trailingIcon,
                        true, null, null, $composer, 6, 6, 6390);

                    // The licences tile passes false where the other two pass true, and 0 where
                    // they pass 6, so its rendering options differ from theirs.
                    Modifier licencesModifier = TestTagKt.testTag(companion, "ProfileView open source license button");
                    BadgeContent licencesBadge = new BadgeContent(2131166511, ComposeBridge.boxColor(AppTheme.colors($composer).getValue()));
                    String licencesTitle = ResourceStrings.getString2(Keys.keyOf("Profile_OpenSourceLicences"));
                    ContentRendererKt.renderTile(
                        licencesModifier,
                        false, null,
                        new ItemTitle(licencesTitle),
                        null, null, null,
                        null,
                        licencesBadge,
                        null, false, null,
                        licencesAction,
                        $composer, 6, 0, 3830);

                }
                // Returns Unit whether the body was skipped or drawn.
                return unit;
            // Draws the same three tiles as the default branch; only the remembered accessibility
            // callback and its group key differ.
            case 0:
                if ((((Number) changed).intValue() & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    Modifier privacyModifier = TestTagKt.testTag(companion, "ProfileView data privacy button");
                    Dimens dimens = Dimens.INSTANCE;
                    BadgeContent privacyBadge = new BadgeContent(2131165773, ComposeBridge.boxColor(AppTheme.colors($composer).getValue()));
                    String privacyTitle = ResourceStrings.getString2(Keys.keyOf("Profile_LegalInfo_Title"));
                    ContentRendererKt.renderTile(
                        privacyModifier,
                        false, null,
                        new ItemTitle(privacyTitle),
                        null, null, null,
                        null,
                        privacyBadge,
                        null, true, null,
                        legalInfoAction,
                        $composer, 6, 6, 2806);

                    Modifier accessibilityModifier = TestTagKt.testTag(companion, "ProfileView accessibility statement button");
                    BadgeContent accessibilityBadge = new BadgeContent(2131165610, ComposeBridge.boxColor(AppTheme.colors($composer).getValue()));
                    $composer.startReplaceGroup(1848274177);
                    boolean viewModelChanged = $composer.changed(viewModel);
                    Object callback = $composer.rememberedValue();
                    if (viewModelChanged || callback == empty) {
                        // Uses the same remember pattern as the default branch, but builds an
                        // EventDispatchLambda with argument 4 instead of a ViewModelLambda.
                        callback = new EventDispatchLambda(viewModel, 4);
                        $composer.updateRememberedValue(callback);
                    }
                    ItemIcon trailingIcon = StringFormat.rememberTrailingIcon($composer, false, (Function0) callback);
                    String accessibilityTitle = ResourceStrings.getString2(Keys.keyOf("AccessibilityStatement_Title"));
                    ContentRendererKt.renderTile(
                        accessibilityModifier,
                        false, null,
                        new ItemTitle(accessibilityTitle),
                        null, null, null,
                        null,
                        accessibilityBadge,
                        trailingIcon,
                        true, null, null, $composer, 6, 6, 6390);

                    Modifier licencesModifier = TestTagKt.testTag(companion, "ProfileView open source license button");
                    BadgeContent licencesBadge = new BadgeContent(2131166511, ComposeBridge.boxColor(AppTheme.colors($composer).getValue()));
                    String licencesTitle = ResourceStrings.getString2(Keys.keyOf("Profile_OpenSourceLicences"));
                    ContentRendererKt.renderTile(
                        licencesModifier,
                        false, null,
                        new ItemTitle(licencesTitle),
                        null, null, null,
                        null,
                        licencesBadge,
                        null, false, null,
                        licencesAction,
                        $composer, 6, 0, 3830);

                }
                return unit;
        }
    }
}
