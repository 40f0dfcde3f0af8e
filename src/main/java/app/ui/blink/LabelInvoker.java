/*
 * Compose restart callback that redraws a zone section. With a composer as first argument it calls
 * ZoneComposables.ZoneSection again with the captured item, colour filter, label and five
 * booleans, then returns Unit. No defaults mask is carried, unlike the zone card callback.
 */
package app.ui.blink;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.ColorFilter;

import zones.ApplianceZone;

import app.ui11.ZoneComposables;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelInvoker implements Function2 {
    public final ApplianceZone item;
    public final ColorFilter state;
    public final boolean selected;
    public final boolean enabled;
    public final boolean expanded;
    public final String label;
    public final boolean visible;
    public final boolean dimmed;
    public final int flags;

    public LabelInvoker(ApplianceZone $item, ColorFilter $state, boolean $selected, boolean $enabled, boolean $expanded, String $label, boolean $visible, boolean $dimmed, int $flags) {
        this.item = $item;
        this.state = $state;
        this.selected = $selected;
        this.enabled = $enabled;
        this.expanded = $expanded;
        this.label = $label;
        this.visible = $visible;
        this.dimmed = $dimmed;
        this.flags = $flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Bit 0 is set before updateChangedFlags so the redraw recomposes instead of skipping; the
        // second invoke argument is never read.
        int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ZoneComposables.ZoneSection(this.item, this.state, this.selected, this.enabled, this.expanded, this.label, this.visible, this.dimmed, composer, flags1);
        return Unit.INSTANCE;
    }
}
