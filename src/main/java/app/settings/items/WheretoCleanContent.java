package app.settings.items;

import app.actions2.ActionViewModel;

import app.api.Keys;

import cleaning.ApplianceWrapper;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.editor2.MapActionHandler;

import app.icons.IconCatalog;

import app.item.BadgeContent;
import app.item.ItemDescription;
import app.item.ItemStyle;
import app.item.ItemTitle;

import app.map.ConnectionState;
import app.map.RepetitionFrequency;

import app.ui10.ContentRendererKt;

import pA.C_2;

import y0.Q_2;

/**
 * Draws two tiles per variant: 0 gives once/twice cleaning choices, any other value gives
 * divide/merge map actions; first and second change type with variant.
 */
public final class WheretoCleanContent implements DA.n_2 {
    public final int variant;
    public final Object first;
    public final ActionViewModel actionViewModel;
    public final Object second;
    public final int count;

    /**
     * The label resolver is accepted but not stored.
     */
    public WheretoCleanContent(LabelResolver labelResolver, Object obj, ActionViewModel actionViewModel, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.actionViewModel = actionViewModel;
        this.second = obj2;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        C_2 unit = C_2.a;
        Q_2 empty = y0.l_2.a;
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 0:
                {
                    // Once / twice cleaning choices
                    y0.p_2 composer = (y0.p_2) obj;
                    // Bits 0..1 equal to 2 mean no input changed; if the composer may also skip,
                    // the whole group is skipped.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                        composer.N();
                    } else {
                        String onceHeader = ResourceStrings.getString2(Keys.keyOf("Remote_WheretoClean_Once_Header"));
                        ItemTitle itemTitle = new ItemTitle(onceHeader);
                        ConnectionState connectionState = (ConnectionState) first;
                        RepetitionFrequency once = RepetitionFrequency.Once;
                        RepetitionFrequency frequency = connectionState.frequency;
                        ItemDescription itemDescription;
                        // Only the tile that matches the current frequency gets a description and
                        // a selected style.
                        if (frequency == once) {
                            String onceRoom = ResourceStrings.getString2(Keys.keyOf("WheretoClean_Room_Once"));
                            itemDescription = new ItemDescription(onceRoom);
                        } else {
                            itemDescription = null;
                        }
                        ItemStyle itemStyle = new ItemStyle(null, frequency == once, 6);
                        composer.T(-1136942722);
                        ActionViewModel actionViewModel = this.actionViewModel;
                        boolean changed = composer.i(actionViewModel);
                        ApplianceWrapper appliance = (ApplianceWrapper) second;
                        boolean changed2 = changed | composer.i(appliance);
                        int count = this.count;
                        // Any change in view model, appliance, count or connection state rebuilds
                        // the click action; otherwise the remembered one is reused.
                        boolean changed3 = changed2 | composer.e(count) | composer.i(connectionState);
                        Object remembered = composer.J();
                        // The empty sentinel means nothing was remembered yet, so the action is
                        // made on first composition.
                        if (changed3 || remembered == empty) {
                            // The trailing 0 and 1 pick the once and twice actions; swapping them
                            // would swap the tile behaviour.
                            ReminderAction reminderAction = new ReminderAction(actionViewModel, appliance, count, connectionState, 0);
                            composer.d0(reminderAction);
                            remembered = reminderAction;
                        }
                        DA.a_2 clickAction = (DA.a_2) remembered;
                        // Closes the group opened by T; every T needs a matching q(false) or the
                        // slot table goes out of step.
                        composer.q(false);
                        ContentRendererKt.renderTile(null, false, null, itemTitle, itemDescription, null, null, null, null, itemStyle, true, null, clickAction, composer, 0, 6, 2535);
                        String twiceHeader = ResourceStrings.getString2(Keys.keyOf("Remote_WheretoClean_Twice_Header"));
                        ItemTitle itemTitle2 = new ItemTitle(twiceHeader);
                        RepetitionFrequency twice = RepetitionFrequency.Twice;
                        ItemDescription itemDescription2;
                        if (frequency == twice) {
                            String twiceRoom = ResourceStrings.getString2(Keys.keyOf("WheretoClean_Room_Twice"));
                            itemDescription2 = new ItemDescription(twiceRoom);
                        } else {
                            itemDescription2 = null;
                        }
                        ItemStyle itemStyle2 = new ItemStyle(null, frequency == twice, 6);
                        // Each remembered block uses its own group key so the two cached actions
                        // never collide.
                        composer.T(-1136915201);
                        boolean changed4 = composer.i(actionViewModel) | composer.i(appliance) | composer.e(count) | composer.i(connectionState);
                        Object remembered2 = composer.J();
                        if (changed4 || remembered2 == empty) {
                            composer.d0(remembered2 = new ReminderAction(actionViewModel, appliance, count, connectionState, 1));
                        }
                        DA.a_2 clickAction2 = (DA.a_2) remembered2;
                        composer.q(false);
                        ContentRendererKt.renderTile(null, false, null, itemTitle2, itemDescription2, null, null, null, null, itemStyle2, false, null, clickAction2, composer, 0, 0, 3559);
                    }
                    return unit;
                }
            default:
                {
                    // Divide / merge map actions
                    y0.p_2 composer2 = (y0.p_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                        composer2.N();
                    } else {
                        IconCatalog iconCatalog = IconCatalog.INSTANCE;
                        BadgeContent divideBadge = new BadgeContent(2131165905, null);
                        String divideText = ResourceStrings.getString2(Keys.keyOf("Maps_Divide"));
                        ItemTitle itemTitle3 = new ItemTitle(divideText);
                        composer2.T(-1304992816);
                        // In this variant first is the done callback and second the selection
                        // callback, not connection state and appliance.
                        DA.a_2 onDone = (DA.a_2) first;
                        boolean changed5 = composer2.g(onDone);
                        ActionViewModel actionViewModel = this.actionViewModel;
                        boolean changed6 = changed5 | composer2.i(actionViewModel);
                        DA.k_2 onSelect = (DA.k_2) second;
                        boolean changed7 = changed6 | composer2.g(onSelect);
                        Object remembered3 = composer2.J();
                        if (changed7 || remembered3 == empty) {
                            remembered3 = new MapActionHandler(onDone, actionViewModel, onSelect, 0);
                            composer2.d0(remembered3);
                        }
                        DA.a_2 clickAction3 = (DA.a_2) remembered3;
                        composer2.q(false);
                        ContentRendererKt.renderTile(null, false, null, itemTitle3, null, null, null, null, divideBadge, null, true, null, clickAction3, composer2, 0, 6, 2807);
                        BadgeContent mergeBadge = new BadgeContent(2131166417, null);
                        String mergeText = ResourceStrings.getString2(Keys.keyOf("Maps_Merge"));
                        ItemTitle itemTitle4 = new ItemTitle(mergeText);
                        // Merge is enabled only with count at most 1; for example count 2 disables
                        // it while divide stays enabled.
                        boolean enabled = this.count <= 1;
                        composer2.T(-1304966573);
                        boolean changed8 = composer2.g(onDone) | composer2.i(actionViewModel) | composer2.g(onSelect);
                        Object remembered4 = composer2.J();
                        // Same caching rule as divide, keyed on the same three inputs with handler
                        // kind 1.
                        if (changed8 || remembered4 == empty) {
                            remembered4 = new MapActionHandler(onDone, actionViewModel, onSelect, 1);
                            composer2.d0(remembered4);
                        }
                        DA.a_2 clickAction4 = (DA.a_2) remembered4;
                        composer2.q(false);
                        ContentRendererKt.renderTile(null, enabled, null, itemTitle4, null, null, null, null, mergeBadge, null, false, null, clickAction4, composer2, 0, 0, 3829);
                    }
                    return unit;
                }
        }
    }
}
