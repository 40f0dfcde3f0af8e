/*
 * Builds the Compose content for a cleaning-settings screen, choosing one of three blocks by
 * variant: a single help tile, a pair of carpet tiles, or a pair of dirt tiles. Each tile's text
 * comes from ResourceStrings via Keys, and each click handler is a SettingsToggleAction built from
 * the shared settings view model and room together with a per-tile code. The $expanded flag
 * decides which tile of a pair shows its description and layout flag, and in variant 0 it hides
 * the help tile. Callbacks are cached in the composer's remembered slots so recomposition reuses
 * them while settings and room stay the same.
 */
package app.cleaning.ui;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.actions2.ActionViewModel;

import app.api.Keys;

import app.progress.MaterialTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import tokens.AppSpacing;

import theme.AppTheme;

import cleaning.ApplianceWrapper;

import app.ui10.TileCalls.ContentRendererKt;

import floorplan.FloorplannerItem;

import app.listitem.ItemDescription;
import items.ItemLayout;
import app.listitem.ItemTitle;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import layouts.PaddingKt;

public final class CarpetSettingsContent implements Function2 {
    /**
     * $settings and $room are passed to every SettingsToggleAction this renders, and they are also
     * the values the composer compares to decide when a cached callback must be rebuilt.
     */
    public final ActionViewModel $settings;
    public final ApplianceWrapper $room;
    /**
     * When true, variant 0 renders nothing; in variants 1 and 2 it moves the description and
     * layout flag from the first tile of the pair to the second.
     */
    public final boolean $expanded;
    // Selects the block to render: 0 help tile, 1 carpet options, otherwise dirt options.
    public final int variant;

    /**
     * The labelResolver argument is accepted but not stored; variant picks the block that invoke
     * renders.
     */
    public CarpetSettingsContent(LabelResolver labelResolver, boolean expanded, ActionViewModel settings, ApplianceWrapper room, int variant) {
        this.variant = variant;
        this.$expanded = expanded;
        this.$settings = settings;
        this.$room = room;
    }

    /**
     * Same as the five-argument constructor, but always selects variant 0, the help tile.
     */
    public CarpetSettingsContent(boolean expanded, LabelResolver labelResolver, ActionViewModel settings, ApplianceWrapper room) {
        this.variant = 0;
        this.$expanded = expanded;
        this.$settings = settings;
        this.$room = room;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer $composer = (Composer) obj;
                    // When the low two bits of the mask equal 2 and the composer reports it is
                    // skipping, the earlier output is kept by jumping to the group end instead of
                    // rebuilding the tiles.
                    if ((((Number) obj2).intValue() & 3) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else if (!this.$expanded) {
                        // Only the top edge gets padding, taken from the current theme's top
                        // spacing; start, end and bottom stay at 0.
                        Modifier modifier = PaddingKt.padding$default(Modifier.Companion, 0.0F,
                                ((AppSpacing) AppTheme.current.spacing).getTopSpacing(), 0.0F, 0.0F, 13);
                        String str = ResourceStrings.getString2(Keys.keyOf("MenuItem_GoodToKnow"));
                        String str2 = ResourceStrings.getString2(Keys.keyOf("Maps_Multi_Help"));
                        MaterialTheme color = MaterialTheme.OnSurface;
                        // The start and end group calls must stay balanced around the remember
                        // logic, or the composer's slot table falls out of step on the next
                        // recomposition.
                        $composer.startReplaceGroup(1430278664);
                        ActionViewModel settings = this.$settings;
                        boolean settingsChanged = $composer.changed(settings);
                        ApplianceWrapper room = this.$room;
                        boolean changed = settingsChanged | $composer.changed(room);
                        Object objJ = $composer.rememberedValue();
                        // The callback is rebuilt on first composition, when the slot still holds
                        // the empty marker, or when either settings or room differs from the last
                        // pass; otherwise the same instance is reused.
                        if (changed || objJ == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            objJ = new SettingsToggleAction(settings, room, 0);
                            $composer.updateRememberedValue(objJ);
                        }
                        Function0 onClick = (Function0) objJ;
                        $composer.endReplaceGroup();
                        // The help tile uses the GoodToKnow title, the multi-map help text,
                        // OnSurface colour and the cached toggle action with code 0.
                        FloorplannerItem.render(modifier, str, str2, null, color, null, onClick, $composer, 24576, 40);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer $composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        ItemTitle title = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("VacuumCarpets_Header")));
                        boolean expanded = this.$expanded;
                        // For example, with expanded false the first tile gets the VacuumCarpets
                        // description and layout flag true, while the second tile further down
                        // gets no description and layout flag false; expanded true swaps them.
                        ItemDescription description = !expanded ? new ItemDescription(ResourceStrings.getString2(Keys.keyOf("VacuumCarpets_Desc"))) : null;
                        // The layout's boolean always follows the same rule as the description, so
                        // the tile that shows text also carries the flag.
                        ItemLayout layout = new ItemLayout(null, !expanded, 6);
                        $composer.startReplaceGroup(-665601698);
                        ActionViewModel settings = this.$settings;
                        boolean settingsChanged = $composer.changed(settings);
                        ApplianceWrapper room = this.$room;
                        boolean changed = settingsChanged | $composer.changed(room);
                        Object objJ = $composer.rememberedValue();
                        // The empty marker is read once and then shared by both remember checks in
                        // this branch.
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (changed || objJ == empty) {
                            // Code 2 ties this tile's click to the carpet-vacuum setting of the
                            // toggle action.
                            objJ = new SettingsToggleAction(settings, room, 2);
                            $composer.updateRememberedValue(objJ);
                        }
                        Function0 onClick = (Function0) objJ;
                        $composer.endReplaceGroup();
                        // The first tile of the pair passes true in the eleventh argument and the
                        // second passes false, so the two tiles differ there as well as in text.
                        ContentRendererKt.renderTile(null, false, null, title, description, null, null, null, null, layout, true, null, onClick, $composer, 0, 6, 2535);
                        ItemTitle title2 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("AvoidCarpets_Header")));
                        ItemDescription description2 = expanded ? new ItemDescription(ResourceStrings.getString2(Keys.keyOf("AvoidCarpets_Desc"))) : null;
                        ItemLayout layout2 = new ItemLayout(null, expanded, 6);
                        $composer.startReplaceGroup(-665574659);
                        // The second tile has its own replace group and remembered slot, so the
                        // change check runs again for that slot instead of reusing the earlier
                        // result.
                        boolean changed2 = $composer.changed(settings) | $composer.changed(room);
                        Object objJ2 = $composer.rememberedValue();
                        if (changed2 || objJ2 == empty) {
                            // Code 3 ties the avoid-carpets tile to its own action, so each of the
                            // two tiles triggers a distinct toggle.
                            objJ2 = new SettingsToggleAction(settings, room, 3);
                            $composer.updateRememberedValue(objJ2);
                        }
                        Function0 onClick2 = (Function0) objJ2;
                        $composer.endReplaceGroup();
                        ContentRendererKt.renderTile(null, false, null, title2, description2, null, null, null, null, layout2, false, null, onClick2, $composer, 0, 0,
                                3559);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        // The default variant repeats the carpet layout for dirt handling, with
                        // titles for vacuuming once and twice.
                        ItemTitle title = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Dirt_VacOnce")));
                        boolean expanded = this.$expanded;
                        ItemDescription description = !expanded ? new ItemDescription(ResourceStrings.getString2(Keys.keyOf("Dirt_VacOnce_Desc"))) : null;
                        ItemLayout layout = new ItemLayout(null, !expanded, 6);
                        $composer.startReplaceGroup(-518465602);
                        ActionViewModel settings = this.$settings;
                        boolean settingsChanged = $composer.changed(settings);
                        ApplianceWrapper room = this.$room;
                        boolean changed = settingsChanged | $composer.changed(room);
                        Object objJ = $composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (changed || objJ == empty) {
                            // Code 4 is the vacuum-once action; the twice tile below uses code 5,
                            // with the same rebuild rules.
                            objJ = new SettingsToggleAction(settings, room, 4);
                            $composer.updateRememberedValue(objJ);
                        }
                        Function0 onClick = (Function0) objJ;
                        $composer.endReplaceGroup();
                        ContentRendererKt.renderTile(null, false, null, title, description, null, null, null, null, layout, true, null, onClick, $composer, 0, 6, 2535);
                        ItemTitle title2 = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Dirt_VacTwice")));
                        ItemDescription description2 = expanded ? new ItemDescription(ResourceStrings.getString2(Keys.keyOf("Dirt_VacTwice_Desc"))) : null;
                        ItemLayout layout2 = new ItemLayout(null, expanded, 6);
                        $composer.startReplaceGroup(-518438371);
                        boolean changed2 = $composer.changed(settings) | $composer.changed(room);
                        Object objJ2 = $composer.rememberedValue();
                        if (changed2 || objJ2 == empty) {
                            objJ2 = new SettingsToggleAction(settings, room, 5);
                            $composer.updateRememberedValue(objJ2);
                        }
                        Function0 onClick2 = (Function0) objJ2;
                        $composer.endReplaceGroup();
                        ContentRendererKt.renderTile(null, false, null, title2, description2, null, null, null, null, layout2, false, null, onClick2, $composer, 0, 0,
                                3559);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
