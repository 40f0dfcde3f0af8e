/*
 * Composable content with two variants chosen by the constructor. The two-argument constructor
 * sets state 0, which shows ActionButtons with the done and edit callbacks. The three-argument
 * constructor sets state 1, which renders two tiles labelled with the ChangeWaterHardness_CTA and
 * Feed_AddSalt_Header strings and wired to onDone and onEdit. Both variants skip all drawing when
 * Compose reports the inputs unchanged and the composer can skip.
 */
package app.about;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.TestTagKt;

import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.screens2.LazyFactory;
import tokens.AppSpacing;
import theme.AppTheme;
import app.listitem.ItemTitle;
import app.ui10.ContentRendererKt;

import androidx.compose.runtime.Composer;

public final class ListItemLambda implements Function2 {
    public final int state;
    public final Function0 onDone;
    public final Function0 onEdit;

    public ListItemLambda(Function0 onDone, Function0 onEdit) {
        this.state = 0;
        this.onDone = onDone;
        this.onEdit = onEdit;
    }

    public ListItemLambda(LabelResolver labelResolver, Function0 onDone, Function0 onEdit) {
        this.state = 1;
        this.onDone = onDone;
        this.onEdit = onEdit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.state) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The low two bits equal to 2 mean no input change was reported, and with a
                    // skipping composer the group is skipped. For example, changed 6 gives 2 and
                    // skips, while changed 1 or 3 draws.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        final Function0 editAction = this.onEdit;
                        // onDone goes first and the edit callback second, with a fixed true flag.
                        // The values 0x180 and 0 are constant masks passed on every call.
                        LazyFactory.ActionButtons(onDone, editAction, true, composer, 0x180, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                        // The first tile's test tag is the tagListItemText_ prefix joined to the
                        // resolved CTA text, and the same text becomes its title. The tile gets
                        // the true flag and runs onDone.
                        ContentRendererKt.renderTile(TestTagKt.testTag(companion,
                                "tagListItemText_" + ResourceStrings.getString2(Keys.keyOf("ChangeWaterHardness_CTA"))), false, null,
                                new ItemTitle(ResourceStrings.getString2(Keys.keyOf("ChangeWaterHardness_CTA"))), null, null, null, null, null,
                                null, true, null, this.onDone, composer, 0, 6, 0xbf6);
                        // The second tile is given only a bottom value, the theme's item spacing.
                        // The mask 7 marks the first three padding values as defaulted. The tile
                        // is tagged and titled from Feed_AddSalt_Header, passes false where the
                        // first tile passes true, and runs onEdit.
                        ContentRendererKt.renderTile(TestTagKt.testTag(adapters.ComposeBridge.padding$default(companion, 0.0F,
                                0.0F, 0.0F, ((AppSpacing) AppTheme.defaults.spacing).getItemSpacing(), 7, null),
                                "tagListItemText_" + ResourceStrings.getString2(Keys.keyOf("Feed_AddSalt_Header"))), false, null,
                                new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Feed_AddSalt_Header"))), null, null, null, null, null, null,
                                false, null, this.onEdit, composer, 0, 0, 0xff6);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
