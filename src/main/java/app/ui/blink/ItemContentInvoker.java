/*
 * Compose restart callback that redraws a zone card. Invoking it with a composer calls
 * ZoneComposables.ZoneCard again with every captured display argument, refreshed changed flags and
 * the unchanged defaults mask, then returns Unit. The second argument is ignored.
 */
package app.ui.blink;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import zones.ApplianceZone;

import app.ui11.ZoneComposables;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemContentInvoker implements Function2 {
    public final Modifier modifier;
    public final ApplianceZone item;
    public final boolean enabled;
    public final Color shape;
    public final boolean selected;
    public final boolean expanded;
    public final boolean visible;
    public final boolean dimmed;
    public final int flags;
    public final boolean highlighted;
    public final int defaults;

    /**
     * Parameter order differs from field order: highlighted comes ninth, right before flags and
     * defaults, matching the order in which ZoneCard receives them.
     */
    public ItemContentInvoker(Modifier modifier, ApplianceZone item, boolean enabled, Color shape, boolean selected, boolean expanded, boolean visible, boolean dimmed, boolean highlighted, int flags, int defaults) {
        this.modifier = modifier;
        this.item = item;
        this.enabled = enabled;
        this.shape = shape;
        this.selected = selected;
        this.expanded = expanded;
        this.visible = visible;
        this.dimmed = dimmed;
        this.highlighted = highlighted;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 is set before updateChangedFlags so the redraw is forced rather than skipped.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean z = this.highlighted;
        // defaults is handed over without any adjustment, unlike flags.
        int defaults = this.defaults;
        ZoneComposables.ZoneCard(this.modifier, this.item, this.enabled, this.shape, this.selected, this.expanded, this.visible, this.dimmed, z, composer, flags1, defaults);
        return Unit.INSTANCE;
    }
}
