/*
 * Re-renders one of two composables from stored arguments when the Compose runtime calls it with a
 * Composer and a change mask. The kind fixed at construction picks the target: 0 renders
 * RemoteModeCard and any other value renders DividerComposable, both getting the same text key,
 * resolver and flag handling.
 */
package app.filter.maintenance;

import app.api.TextKey;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.connectivity2.LabelResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.screens2.RemoteModeCard;

import app.ui11.DividerComposable;

public final class ActionSlotContent implements Function2 {

    public final int kind;
    public final TextKey state;
    public final LabelResolver resources;
    /**
     * Change mask from the original call, reused with its lowest bit set each time this content is
     * drawn again.
     */
    public final int changedFlags;

    public ActionSlotContent(TextKey textKey, LabelResolver resources, int changedFlags, int kind) {
        this.kind = kind;
        this.state = textKey;
        this.resources = resources;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0: {
                TextKey textKey = this.state;
                LabelResolver resources = this.resources;
                // Setting bit 0 before updateChangedFlags marks the redrawn call as forced; with
                // changedFlags 4 the value handed in is 5 before adjustment.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RemoteModeCard.render(textKey, resources, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                TextKey textKey2 = this.state;
                LabelResolver resources2 = this.resources;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DividerComposable.render(textKey2, resources2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
