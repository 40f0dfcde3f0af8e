/*
 * Composable content bodies for three list types, chosen by kind, each drawing one tile per
 * element of items. Each body first checks the changed flags: when their low two bits equal 2 and
 * the composer is skipping, it skips to the group end and draws nothing. Kind 0 draws ListItem
 * rows whose trailing part is either a toggle or a content slot, depending on enabled. Kind 1
 * draws ShippingMethodItem rows with price, an optional date line and a click action. Any other
 * kind hands each ItemModel to renderItem with a computed enabled flag and a first-row flag.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.actions6.ActionDispatcher;

import app.appliance.ui.DispatchLambda;

import app.items.ItemModel;

import app.listitem.ContentSlot;
import app.listitem.ItemDescription;
import app.listitem.ItemTitle;
import app.listitem.ToggleItem;
import app.listitem.TrailingItem;

import app.setup.ListItem;

import app.temperature.ContentLambda;

import app.theme.AppTheme;

import app.themes.AppThemeDefaults;

import app.ui10.ContentRendererKt;
import app.ui10.ItemRendererKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import shipping2.ShippingMethodItem;

import java.util.List;

public final class CartContentLambda implements Function2 {
    /**
     * Element type depends on kind: ListItem, ShippingMethodItem or ItemModel.
     */
    public final List items;
    /**
     * Kind 0 uses it to choose a toggle or a content slot, kind 1 passes it to each tile, and the
     * last kind uses it to work out each row's enabled flag.
     */
    public final boolean enabled;
    public final Function1 onClick;
    public final int kind;

    public CartContentLambda(List items, boolean enabled, Function1 onClick, int kind) {
        this.kind = kind;
        this.items = items;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    for (ListItem item : (List<ListItem>) this.items) {
                        TrailingItem trailing;
                        if (this.enabled) {
                            // Each branch uses its own replace-group key, so switching enabled
                            // swaps the group instead of reusing the other branch's remembered
                            // slots.
                            composer.startReplaceGroup(1546169228);
                            boolean itemEnabled = item.isEnabled();
                            Function1 onClick = this.onClick;
                            composer.startReplaceGroup(-642856267);
                            // The toggle handler is rebuilt only when onClick or the item instance
                            // changes; otherwise the remembered handler is reused.
                            boolean needsUpdate = composer.changed(onClick) | composer.changedInstance(item);
                            Object remembered = composer.rememberedValue();
                            // The Empty check covers the first composition, when no value has been
                            // remembered yet.
                            if (needsUpdate || remembered == Composer.Companion.getEmpty()) {
                                remembered = new DispatchLambda(18, onClick, item);
                                composer.updateRememberedValue(remembered);
                            }
                            Function1 onToggle = (Function1) remembered;
                            composer.endReplaceGroup();
                            ToggleItem toggleItem = new ToggleItem(itemEnabled, false, onToggle, 14);
                            composer.endReplaceGroup();
                            trailing = toggleItem;
                        } else {
                            composer.startReplaceGroup(1546353616);
                            // The disabled form places a remembered composable lambda, built with
                            // the item and onClick, in the trailing slot.
                            ContentSlot contentSlot = new ContentSlot(null, ComposableLambdaKt.rememberComposableLambda(248130023, true, new ContentLambda(3, item, this.onClick), composer, 54));
                            composer.endReplaceGroup();
                            trailing = contentSlot;
                        }
                        // Every row shares this tile call; only the trailing part differs between
                        // the two branches.
                        ContentRendererKt.renderTile(null, false, null, new ItemTitle(item.getText(), ((AppTheme) AppThemeDefaults.INSTANCE.theme).getTitleColor()), null, null, null, null, null, trailing, false, null, null, composer, 0, 0, 7671);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int index = 0;
                    for (Object element : this.items) {
                        int nextIndex = index + 1;
                        // index goes negative only after passing Int.MAX_VALUE, and this check
                        // then throws before that index is used.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ShippingMethodItem shippingMethodItem = (ShippingMethodItem) element;
                        ItemTitle itemTitle = new ItemTitle(shippingMethodItem.title);
                        String price = shippingMethodItem.price;
                        // Three spaces are put in front of the price, so a price "4.99" is shown
                        // as "   4.99".
                        String paddedPrice = "   ".concat(price);
                        String dateEstimation = shippingMethodItem.dateEstimation;
                        // A blank estimate such as "" or "  " gives no description line at all.
                        ItemDescription itemDescription = StringsKt.isBlank(dateEstimation) ? null : new ItemDescription(dateEstimation);
                        // False only for the final element; with three items, indexes 0 and 1 pass
                        // true and index 2 passes false.
                        boolean notLast = index != CollectionsKt.getLastIndex(this.items);
                        composer.startReplaceGroup(-1796004965);
                        Function1 onClick = this.onClick;
                        // The click action is kept across recompositions and is rebuilt only when
                        // onClick or the shipping item changes.
                        boolean needsUpdate = composer.changed(onClick) | composer.changed(shippingMethodItem);
                        Object remembered = composer.rememberedValue();
                        if (needsUpdate || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ActionDispatcher(25, onClick, shippingMethodItem);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 clickAction = (Function0) remembered;
                        composer.endReplaceGroup();
                        ContentRendererKt.renderTile(null, this.enabled, null, itemTitle, itemDescription, paddedPrice, null, null, null, null, notLast, null, clickAction, composer, 0, 0, 3013);
                        index = nextIndex;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int index = 0;
                    for (Object element : this.items) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ItemModel itemModel = (ItemModel) element;
                        boolean enabled = this.enabled;
                        boolean itemEnabled = true;
                        // Rows stay enabled when enabled is true; when it is false, available
                        // items are disabled and unavailable items stay enabled.
                        if (!enabled && itemModel.available) {
                            itemEnabled = false;
                        }
                        // index == 0 marks only the first row.
                        ItemRendererKt.renderItem(itemModel, itemEnabled, index == 0, this.onClick, composer, 0);
                        index = nextIndex;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
