package app.about;

import DA.a_2;
import DA.n_2;

import androidx.compose.ui.platform.TestTagKt;

import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.screens2.LazyFactory;
import app.spacing.AppSpacing;
import app.theme.AppTheme;
import app.tiles.ItemTitle;
import app.ui10.ContentRendererKt;

import y0.p_2;

/**
 * The two-argument constructor gives state 0 with action buttons; the three-argument one gives
 * state 1 with two tiles. The LabelResolver is not kept.
 */
public final class ListItemLambda implements n_2 {
    public final int state;
    public final a_2 onDone;
    public final a_2 onEdit;

    public ListItemLambda(a_2 onDone, a_2 onEdit) {
        this.state = 0;
        this.onDone = onDone;
        this.onEdit = onEdit;
    }

    public ListItemLambda(LabelResolver labelResolver, a_2 onDone, a_2 onEdit) {
        this.state = 1;
        this.onDone = onDone;
        this.onEdit = onEdit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.state) {
            case 0:
                {
                    p_2 composer = (p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.N();
                    } else {
                        final a_2 editAction = this.onEdit;
                        // 0x180 is passed unchanged as the changed mask for these arguments.
                        LazyFactory.ActionButtons(onDone, editAction, true, composer, 0x180, 0);
                    }
                    return pA.C_2.a;
                }
            default:
                {
                    p_2 composer = (p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.N();
                    } else {
                        L0.o_2 companion = L0.o_2.a;
                        // The test tag is built from the same resolved text that is shown, so the
                        // tag follows the text if the string changes.
                        ContentRendererKt.renderTile(TestTagKt.testTag(companion,
                                "tagListItemText_" + ResourceStrings.getString2(Keys.keyOf("ChangeWaterHardness_CTA"))), false, null,
                                new ItemTitle(ResourceStrings.getString2(Keys.keyOf("ChangeWaterHardness_CTA"))), null, null, null, null, null,
                                null, true, null, this.onDone, composer, 0, 6, 0xbf6);
                        // Only the second tile gets bottom padding of the theme item spacing; the
                        // flag 7 leaves the other three edges at their defaults.
                        ContentRendererKt.renderTile(TestTagKt.testTag(androidx.compose.foundation.layout.a_2.q(companion, 0.0F,
                                0.0F, 0.0F, ((AppSpacing) AppTheme.defaults.spacing).getItemSpacing(), 7),
                                "tagListItemText_" + ResourceStrings.getString2(Keys.keyOf("Feed_AddSalt_Header"))), false, null,
                                new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Feed_AddSalt_Header"))), null, null, null, null, null, null,
                                false, null, this.onEdit, composer, 0, 0, 0xff6);
                    }
                    return pA.C_2.a;
                }
        }
    }
}
