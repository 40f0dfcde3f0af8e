/*
 * Composable content with two forms chosen by variant. Form 0 renders a Once tile and a Twice tile
 * for cleaning repetition, marking the one that matches the connection state's repetition; any
 * other variant renders Divide and Merge tiles for map editing. In both forms each tile's click
 * action is kept in the composition and rebuilt only when its inputs change, then handed to
 * ContentRendererKt.renderTile.
 */
package app.settings.items;

import app.actions2.ActionViewModel;

import app.api.Keys;

import cleaning.ApplianceWrapper;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.editor2.MapActionHandler;

import app.icons.AppIcons;

import app.listitem.BadgeContent;
import app.listitem.ItemDescription;
import app.listitem.ItemDescriptions;
import app.listitems.ListItemData;
import app.listitem.ItemTitle;

import app.map.ConnectionState;
import app.map.RepetitionFrequency;

import app.ui10.ContentRendererKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WheretoCleanContent implements Function2 {
    /**
     * 0 selects the repetition tiles; every other value selects the map tiles.
     */
    public final int variant;
    /**
     * Form 0 expects a ConnectionState here and an ApplianceWrapper in second; the map form
     * expects a Function0 here and a Function1 in second. A value of the wrong type fails the cast
     * in invoke.
     */
    public final Object first;
    public final ActionViewModel actionViewModel;
    public final Object second;
    /**
     * Passed to ReminderAction in form 0; in the map form it decides the Merge tile's second
     * renderTile argument.
     */
    public final int count;

    public WheretoCleanContent(LabelResolver labelResolver, Object obj, ActionViewModel actionViewModel, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.actionViewModel = actionViewModel;
        this.second = obj2;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored yet, so comparing
        // against it detects the first composition.
        Object empty = Composer.Companion.getEmpty();
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 0:
                {
                    // Once / twice cleaning choices
                    Composer composer = (Composer) obj;
                    // Skips the body and keeps the previous output when the low two bits of the
                    // changed mask equal 2 and the composer is skipping; otherwise both tiles are
                    // emitted.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String onceHeader = ResourceStrings.getString2(Keys.keyOf("Remote_WheretoClean_Once_Header"));
                        ItemTitle itemTitle = new ItemTitle(onceHeader);
                        ConnectionState connectionState = (ConnectionState) first;
                        RepetitionFrequency once = RepetitionFrequency.Once;
                        RepetitionFrequency frequency = connectionState.getRepetition();
                        ItemDescription itemDescription;
                        // Only the tile matching the current repetition gets a description; with
                        // repetition Twice, the Once tile has a null description and a false
                        // ListItemData flag.
                        if (frequency == once) {
                            String onceRoom = ResourceStrings.getString2(Keys.keyOf("WheretoClean_Room_Once"));
                            itemDescription = new ItemDescription(onceRoom);
                        } else {
                            itemDescription = null;
                        }
                        ListItemData itemStyle = new ListItemData(null, frequency == once, 6);
                        // Each remembered click action sits in its own replace group with a
                        // distinct key, so the two tiles' slots stay separate.
                        composer.startReplaceGroup(-1136942722);
                        ActionViewModel actionViewModel = this.actionViewModel;
                        boolean changed = composer.changedInstance(actionViewModel);
                        ApplianceWrapper appliance = (ApplianceWrapper) second;
                        boolean changed2 = changed | composer.changedInstance(appliance);
                        int count = this.count;
                        // Uses | instead of || so every changed check runs on each pass and
                        // records its value, even after an earlier one has reported a change.
                        boolean changed3 = changed2 | composer.changed(count) | composer.changedInstance(connectionState);
                        Object remembered = composer.rememberedValue();
                        // A new ReminderAction is built on the first composition or when the view
                        // model, appliance, count or connection state changes; otherwise the
                        // stored one is reused, so renderTile keeps getting the same instance.
                        if (changed3 || remembered == empty) {
                            // The last argument, 0 here and 1 for the Twice tile, tells the two
                            // ReminderAction instances apart.
                            ReminderAction reminderAction = new ReminderAction(actionViewModel, appliance, count, connectionState, 0);
                            composer.updateRememberedValue(reminderAction);
                            remembered = reminderAction;
                        }
                        Function0 clickAction = (Function0) remembered;
                        composer.endReplaceGroup();
                        ContentRendererKt.renderTile(null, false, null, itemTitle, ItemDescriptions.supportingContentOf(itemDescription), null, null, null, null, itemStyle, true, null, clickAction, composer, 0, 6, 2535);
                        String twiceHeader = ResourceStrings.getString2(Keys.keyOf("Remote_WheretoClean_Twice_Header"));
                        ItemTitle itemTitle2 = new ItemTitle(twiceHeader);
                        RepetitionFrequency twice = RepetitionFrequency.Twice;
                        ItemDescription itemDescription2;
                        // Mirrors the Once tile: with repetition Once, this tile gets no
                        // description and a false flag.
                        if (frequency == twice) {
                            String twiceRoom = ResourceStrings.getString2(Keys.keyOf("WheretoClean_Room_Twice"));
                            itemDescription2 = new ItemDescription(twiceRoom);
                        } else {
                            itemDescription2 = null;
                        }
                        ListItemData itemStyle2 = new ListItemData(null, frequency == twice, 6);
                        composer.startReplaceGroup(-1136915201);
                        boolean changed4 = composer.changedInstance(actionViewModel) | composer.changedInstance(appliance) | composer.changed(count) | composer.changedInstance(connectionState);
                        Object remembered2 = composer.rememberedValue();
                        if (changed4 || remembered2 == empty) {
                            composer.updateRememberedValue(remembered2 = new ReminderAction(actionViewModel, appliance, count, connectionState, 1));
                        }
                        Function0 clickAction2 = (Function0) remembered2;
                        composer.endReplaceGroup();
                        ContentRendererKt.renderTile(null, false, null, itemTitle2, ItemDescriptions.supportingContentOf(itemDescription2), null, null, null, null, itemStyle2, false, null, clickAction2, composer, 0, 0, 3559);
                    }
                    return unit;
                }
            default:
                {
                    // Divide / merge map actions
                    Composer composer2 = (Composer) obj;
                    // Same skip rule as the repetition form.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        AppIcons iconCatalog = AppIcons.INSTANCE;
                        BadgeContent divideBadge = new BadgeContent(2131165905, null);
                        String divideText = ResourceStrings.getString2(Keys.keyOf("Maps_Divide"));
                        ItemTitle itemTitle3 = new ItemTitle(divideText);
                        composer2.startReplaceGroup(-1304992816);
                        Function0 onDone = (Function0) first;
                        // The callbacks are compared with changed and the view model with
                        // changedInstance; any difference rebuilds the Divide handler.
                        boolean changed5 = composer2.changed(onDone);
                        ActionViewModel actionViewModel = this.actionViewModel;
                        boolean changed6 = changed5 | composer2.changedInstance(actionViewModel);
                        Function1 onSelect = (Function1) second;
                        boolean changed7 = changed6 | composer2.changed(onSelect);
                        Object remembered3 = composer2.rememberedValue();
                        if (changed7 || remembered3 == empty) {
                            // MapActionHandler receives the same three inputs for both tiles; 0
                            // here and 1 for Merge tell them apart.
                            remembered3 = new MapActionHandler(onDone, actionViewModel, onSelect, 0);
                            composer2.updateRememberedValue(remembered3);
                        }
                        Function0 clickAction3 = (Function0) remembered3;
                        composer2.endReplaceGroup();
                        ContentRendererKt.renderTile(null, false, null, itemTitle3, null, null, null, null, divideBadge, null, true, null, clickAction3, composer2, 0, 6, 2807);
                        BadgeContent mergeBadge = new BadgeContent(2131166417, null);
                        String mergeText = ResourceStrings.getString2(Keys.keyOf("Maps_Merge"));
                        ItemTitle itemTitle4 = new ItemTitle(mergeText);
                        // count <= 1 goes in as renderTile's second argument for Merge, where
                        // Divide passes false: a count of 0 or 1 gives true, 2 or more gives
                        // false.
                        boolean enabled = this.count <= 1;
                        composer2.startReplaceGroup(-1304966573);
                        // count is not among these checks because the handler is built without it;
                        // the Merge argument is recomputed on every pass instead.
                        boolean changed8 = composer2.changed(onDone) | composer2.changedInstance(actionViewModel) | composer2.changed(onSelect);
                        Object remembered4 = composer2.rememberedValue();
                        if (changed8 || remembered4 == empty) {
                            remembered4 = new MapActionHandler(onDone, actionViewModel, onSelect, 1);
                            composer2.updateRememberedValue(remembered4);
                        }
                        Function0 clickAction4 = (Function0) remembered4;
                        composer2.endReplaceGroup();
                        ContentRendererKt.renderTile(null, enabled, null, itemTitle4, null, null, null, null, mergeBadge, null, false, null, clickAction4, composer2, 0, 0, 3829);
                    }
                    return unit;
                }
        }
    }
}
