/*
 * Renders a list of tiles, one per element of items, through ContentRendererKt.renderTile, with
 * caseIndex choosing which element type the list holds and how each tile is built. Each call
 * receives the Composer and the changed flags that Compose passes to a Function2. It skips the
 * whole body when those flags and the composer allow it, and otherwise walks the list in order.
 * For every element it builds a test-tagged Modifier, a title, an optional description, badge or
 * divider, and a click Function0. That Function0 wraps onAction with the element, or with the list
 * and index, and is remembered in the composition so the same instance is reused until its keys
 * change.
 */
package app.callbacks;

import androidx.compose.ui.platform.TestTagKt;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.routine.ButtonScope2;

import androidx.compose.ui.Modifier;

import app.tasks.flow.HistoryContinuation;

import app.di.lambdas.CallbackDispatcher;

import app.elneto.MaintenanceGuideContainer;

import app.appliance23.ApplianceCategory;

import app.dispatch4.ListItemCallback;

import app.navigation.ActionDispatcher;

import app.veltedex.ChildNodeLambda;

import welvevia.WelveViaChildNode;

import app.ui10.ContentRendererKt;

import app.ui11.ComposeUiKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import collections.CollectionUtils2;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;
import theme.AppTheme;
import tokens.AppTypography;

/**
 * Holds one list and one callback; invoke casts the elements per branch, so the list must contain
 * the type its caseIndex expects or a ClassCastException is thrown during composition.
 */
public final class ListItemsLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector for invoke: 0 to 5 pick the MaintenanceGuideContainer, WelveViaChildNode,
     * ApplianceCategory, ProvisioningNetwork, ButtonScope2 and HistoryContinuation lists, and any
     * other value falls to the entries.ListEntry list.
     */
    public final int caseIndex;
    /**
     * Read in iteration order on every composition; each branch casts the elements to its own
     * type.
     */
    public final List items;
    /**
     * Captured by each remembered click action; when Composer.changed reports a new value, every
     * tile rebuilds its click action.
     */
    public final kotlin.jvm.functions.Function1 onAction;

    /**
     * Lets the caller pick any branch directly.
     */
    public ListItemsLambda(int i, kotlin.jvm.functions.Function1 function1, List list) {
        this.caseIndex = i;
        this.items = list;
        this.onAction = function1;
    }

    /**
     * Always selects the category branch (case 2); that branch looks up titles through
     * ResourceStrings, and this constructor does not store the resolver it receives.
     */
    public ListItemsLambda(List list, LabelResolver labelResolver, kotlin.jvm.functions.Function1 function1) {
        this.caseIndex = 2;
        this.items = list;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch ends in break, so each path reaches the single Unit return.
        switch (this.caseIndex) {
            case 0:
                Composer $composer = (Composer) obj;
                int $changed = ((Number) obj2).intValue();
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // may skip, nothing is emitted and skipToGroupEnd advances past this group;
                // otherwise every item is drawn again.
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    List list = this.items;
                    Iterable iterable = list;
                    ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
                    int index = 0;
                    for (Object element : iterable) {
                        int nextIndex = index + 1;
                        // The counter is only negative after it wraps past Integer.MAX_VALUE
                        // elements, and then throwIndexOverflow throws; the throw null after it
                        // only satisfies Java's flow rules.
                        if (index >= 0) {
                            MaintenanceGuideContainer item = (MaintenanceGuideContainer) element;
                            // Tag is the fixed prefix plus the title, e.g. a title of "Filter"
                            // gives "tagListItemText_Filter"; two items with the same title get
                            // the same tag.
                            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "tagListItemText_" + item.title);
                            app.listitem.ItemTitle itemTitle = new app.listitem.ItemTitle(item.title);
                            // Divider under every tile but the last: with 3 items, indices 0 and 1
                            // get one and index 2 does not.
                            boolean showDivider = index != list.size() - 1;
                            // The replace group brackets the remembered click action so its slot
                            // stays tied to this item's position across recompositions.
                            $composer.startReplaceGroup(1733315428);
                            kotlin.jvm.functions.Function1 onAction = this.onAction;
                            // Both checks always run because | does not short-circuit, so the
                            // composer sees the same sequence of calls on every pass.
                            boolean invalid = $composer.changed(onAction) | $composer.changedInstance(item);
                            Object clickAction = $composer.rememberedValue();
                            // A new click action is built only when onAction or the item changed,
                            // or on first composition when the slot is still empty; otherwise
                            // renderTile receives the same remembered instance.
                            if (invalid || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                clickAction = new ActionDispatcher(2, onAction, item);
                                $composer.updateRememberedValue(clickAction);
                            }
                            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickAction;
                            $composer.endReplaceGroup();
                            // Only the modifier, title, divider flag and click are set here; the
                            // other object slots are passed as null and the second argument as
                            // false.
                            ContentRendererKt.renderTile(modifier, false, null, itemTitle, null, null, null, null, null, null, showDivider, null, onClick, $composer, 0, 0, 3062);
                            arrayList.add(Unit.INSTANCE);
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    break;
                } else {
                    $composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer $composer2 = (Composer) obj;
                int $changed2 = ((Number) obj2).intValue();
                if (($changed2 & 3) != 2 || !$composer2.getSkipping()) {
                    List list2 = this.items;
                    int index = 0;
                    for (Object element : list2) {
                        int nextIndex = index + 1;
                        if (index >= 0) {
                            WelveViaChildNode item5 = (WelveViaChildNode) element;
                            // The title falls back to localizedName when localizedTitle is null;
                            // if both are null, the title holds null.
                            app.listitem.ItemTitle itemTitle2 = new app.listitem.ItemTitle(item5.localizedTitle != null ? item5.localizedTitle : item5.localizedName);
                            // The description and trailing badge are only built when their
                            // localized text exists; otherwise null is passed in their renderTile
                            // slots.
                            app.ui10.SupportingContent itemDescription = item5.localizedDescription != null ? new app.listitem.SupportingText(item5.localizedDescription, new app.listitem.SupportingStyle()) : null;
                            app.listitem.TrailingLabel itemBadge = item5.localizedBadge != null ? new app.listitem.TrailingLabel(item5.localizedBadge, null) : null;
                            // The test tag is the node's raw name, with no prefix.
                            Modifier taggedModifier = TestTagKt.testTag(Modifier.Companion, item5.name);
                            $composer2.startReplaceGroup(2137372718);
                            Object modifierAction = $composer2.rememberedValue();
                            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                            // The semantics block has no keys: it is created once, on first
                            // composition, and reused for as long as this slot lives.
                            if (modifierAction == empty) {
                                modifierAction = new handlers.ActionLambda(13);
                                $composer2.updateRememberedValue(modifierAction);
                            }
                            kotlin.jvm.functions.Function1 modifierBlock = (kotlin.jvm.functions.Function1) modifierAction;
                            $composer2.endReplaceGroup();
                            // Applies semantics with mergeDescendants false, using the remembered
                            // block on top of the tagged modifier.
                            Modifier modifier2 = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(taggedModifier, false, modifierBlock);
                            // getLastIndex is size - 1, so this follows the same last-item rule as
                            // case 0.
                            boolean showDivider = index != CollectionsKt.getLastIndex(list2);
                            $composer2.startReplaceGroup(2137381828);
                            kotlin.jvm.functions.Function1 onAction = this.onAction;
                            // changedInstance compares by identity, so a replaced node object
                            // yields a fresh click action even if its fields are equal.
                            boolean invalid = $composer2.changed(onAction) | $composer2.changedInstance(item5);
                            Object clickAction = $composer2.rememberedValue();
                            if (invalid || clickAction == empty) {
                                clickAction = new ChildNodeLambda(onAction, item5, 1);
                                $composer2.updateRememberedValue(clickAction);
                            }
                            kotlin.jvm.functions.Function0 onClick2 = (kotlin.jvm.functions.Function0) clickAction;
                            $composer2.endReplaceGroup();
                            ContentRendererKt.renderTile(modifier2, false, null, itemTitle2, itemDescription, null, itemBadge, null, null, null, showDivider, null, onClick2, $composer2, 0, 0, 2982);
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    break;
                } else {
                    $composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer $composer3 = (Composer) obj;
                int $changed3 = ((Number) obj2).intValue();
                if (($changed3 & 3) != 2 || !$composer3.getSkipping()) {
                    List list3 = this.items;
                    // The loop is indexed, with size read once before it starts.
                    int size = list3.size();
                    for (int it = 0; it < size; it++) {
                        // Every tile in this branch gets the same fixed tag string.
                        Modifier modifier3 = TestTagKt.testTag(Modifier.Companion, "CategorySelectorScreen category list item");
                        // Title text is the translationKey looked up through ResourceStrings,
                        // styled with the app typography's text style.
                        app.listitem.ItemTitle itemTitle3 = new app.listitem.ItemTitle(ResourceStrings.getString2(((ApplianceCategory) list3.get(it)).translationKey), ((AppTypography) theme.AppTheme.AppThemeDefaults.typography).textStyle());
                        // A null imageToken means no drawable id, and so no badge for that
                        // category.
                        Integer imageDrawable = ((ApplianceCategory) list3.get(it)).imageToken != null ? ComposeUiKt.resolveDrawableId(((ApplianceCategory) list3.get(it)).imageToken) : null;
                        // The theme colour is read only when a drawable exists, so this group
                        // keeps that conditional composable call separate from the rest of the
                        // item.
                        $composer3.startReplaceGroup(-153315652);
                        app.listitem.BadgeContent badgeContent = imageDrawable == null ? null : new app.listitem.BadgeContent(imageDrawable.intValue(), adapters.ComposeBridge.boxColor(theme.AppTheme.colors($composer3).iconColor()));
                        $composer3.endReplaceGroup();
                        // Same last-item rule written as it < size - 1: with 4 categories, indices
                        // 0 to 2 get a divider.
                        boolean showDivider = it < list3.size() - 1;
                        $composer3.startReplaceGroup(-1658288997);
                        kotlin.jvm.functions.Function1 onAction = this.onAction;
                        // Keyed on onAction, the list instance and the index, because the action
                        // is built from those rather than from the element.
                        boolean invalid = $composer3.changed(onAction) | $composer3.changedInstance(list3) | $composer3.changed(it);
                        Object clickAction = $composer3.rememberedValue();
                        if (invalid || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            clickAction = new ListItemCallback(it, 0, onAction, list3);
                            $composer3.updateRememberedValue(clickAction);
                        }
                        kotlin.jvm.functions.Function0 onClick3 = (kotlin.jvm.functions.Function0) clickAction;
                        $composer3.endReplaceGroup();
                        // The badge goes in the ninth argument, the same slot cases 4 and 5 use;
                        // case 3 passes its badge one slot later.
                        ContentRendererKt.renderTile(modifier3, false, null, itemTitle3, null, null, null, null, badgeContent, null, showDivider, null, onClick3, $composer3, 6, 0, 2806);
                    }
                    break;
                } else {
                    $composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer $composer4 = (Composer) obj;
                int $changed4 = ((Number) obj2).intValue();
                if (($changed4 & 3) != 2 || !$composer4.getSkipping()) {
                    List list4 = this.items;
                    int size = list4.size();
                    for (int it2 = 0; it2 < size; it2++) {
                        Modifier modifier4 = TestTagKt.testTag(Modifier.Companion, "Provisioning network list item");
                        // The title is the network's name as given, with no resource lookup.
                        app.listitem.ItemTitle itemTitle4 = new app.listitem.ItemTitle(((provisioning.ProvisioningNetwork) list4.get(it2)).name, ((AppTypography) theme.AppTheme.AppThemeDefaults.typography).textStyle());
                        // Unlike categories, every network gets a badge; iconName is resolved on
                        // each composition without a null check and is tinted with the theme icon
                        // colour.
                        app.listitem.BadgeContent badgeContent2 = new app.listitem.BadgeContent(ComposeUiKt.resolveDrawableId(((provisioning.ProvisioningNetwork) list4.get(it2)).iconName), adapters.ComposeBridge.boxColor(theme.AppTheme.colors($composer4).iconColor()));
                        boolean showDivider = it2 < list4.size() - 1;
                        $composer4.startReplaceGroup(-1083475266);
                        kotlin.jvm.functions.Function1 onAction = this.onAction;
                        // Keyed like the category branch: onAction, the list instance and the
                        // index.
                        boolean invalid = $composer4.changed(onAction) | $composer4.changedInstance(list4) | $composer4.changed(it2);
                        Object clickAction = $composer4.rememberedValue();
                        if (invalid || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            clickAction = new ListItemCallback(it2, 1, onAction, list4);
                            $composer4.updateRememberedValue(clickAction);
                        }
                        kotlin.jvm.functions.Function0 onClick5 = (kotlin.jvm.functions.Function0) clickAction;
                        $composer4.endReplaceGroup();
                        ContentRendererKt.renderTile(modifier4, false, null, itemTitle4, null, null, null, null, null, badgeContent2, showDivider, null, onClick5, $composer4, 6, 0, 2550);
                    }
                    break;
                } else {
                    $composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer $composer5 = (Composer) obj;
                int $changed5 = ((Number) obj2).intValue();
                if (($changed5 & 3) != 2 || !$composer5.getSkipping()) {
                    List list5 = this.items;
                    int index = 0;
                    for (Object element : list5) {
                        int nextIndex = index + 1;
                        if (index >= 0) {
                            ButtonScope2 item13 = (ButtonScope2) element;
                            // The tag is the prefix plus the id, e.g. id 7 gives
                            // "TaskApplianceItem7"; the history branch uses the same prefix.
                            Modifier modifier5 = TestTagKt.testTag(Modifier.Companion, "TaskApplianceItem" + item13.id);
                            boolean showDivider = index != CollectionsKt.getLastIndex(list5);
                            // This badge has no tint colour, unlike the category and network
                            // badges.
                            app.listitem.BadgeContent badgeContent3 = new app.listitem.BadgeContent(ComposeUiKt.resolveDrawableId(item13.iconName), null);
                            app.listitem.ItemTitle itemTitle5 = new app.listitem.ItemTitle(item13.title);
                            // Only this branch passes a computed value as renderTile's second
                            // argument; every other branch passes false.
                            boolean notDisabled = !item13.disabled;
                            $composer5.startReplaceGroup(304315647);
                            kotlin.jvm.functions.Function1 onAction = this.onAction;
                            boolean invalid = $composer5.changed(onAction) | $composer5.changedInstance(item13);
                            Object clickAction = $composer5.rememberedValue();
                            if (invalid || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                clickAction = new CallbackDispatcher(18, (Object) onAction, (Object) item13);
                                $composer5.updateRememberedValue(clickAction);
                            }
                            kotlin.jvm.functions.Function0 onClick7 = (kotlin.jvm.functions.Function0) clickAction;
                            $composer5.endReplaceGroup();
                            ContentRendererKt.renderTile(modifier5, notDisabled, null, itemTitle5, null, null, null, null, badgeContent3, null, showDivider, null, onClick7, $composer5, 0, 0, 2804);
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    break;
                } else {
                    $composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer $composer6 = (Composer) obj;
                int $changed6 = ((Number) obj2).intValue();
                if (($changed6 & 3) != 2 || !$composer6.getSkipping()) {
                    List list6 = this.items;
                    int index = 0;
                    for (Object element : list6) {
                        int nextIndex = index + 1;
                        if (index >= 0) {
                            // Built like the ButtonScope2 branch, except that the second
                            // renderTile argument stays false and a different dispatcher kind is
                            // used.
                            HistoryContinuation item17 = (HistoryContinuation) element;
                            Modifier modifier6 = TestTagKt.testTag(Modifier.Companion, "TaskApplianceItem" + item17.id);
                            boolean showDivider = index != CollectionsKt.getLastIndex(list6);
                            app.listitem.BadgeContent badgeContent4 = new app.listitem.BadgeContent(ComposeUiKt.resolveDrawableId(item17.iconName), null);
                            app.listitem.ItemTitle itemTitle6 = new app.listitem.ItemTitle(item17.title);
                            $composer6.startReplaceGroup(1966253333);
                            kotlin.jvm.functions.Function1 onAction = this.onAction;
                            boolean invalid = $composer6.changed(onAction) | $composer6.changedInstance(item17);
                            Object clickAction = $composer6.rememberedValue();
                            if (invalid || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                clickAction = new CallbackDispatcher(20, (Object) onAction, (Object) item17);
                                $composer6.updateRememberedValue(clickAction);
                            }
                            kotlin.jvm.functions.Function0 onClick9 = (kotlin.jvm.functions.Function0) clickAction;
                            $composer6.endReplaceGroup();
                            ContentRendererKt.renderTile(modifier6, false, null, itemTitle6, null, null, null, null, badgeContent4, null, showDivider, null, onClick9, $composer6, 0, 0, 2804);
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    break;
                } else {
                    $composer6.skipToGroupEnd();
                    break;
                }
            default:
                Composer $composer7 = (Composer) obj;
                int $changed7 = ((Number) obj2).intValue();
                if (($changed7 & 3) != 2 || !$composer7.getSkipping()) {
                    int index = 0;
                    // Any caseIndex outside 0 to 5 lands here, so the elements must be
                    // entries.ListEntry.
                    for (Object element : this.items) {
                        int nextIndex = index + 1;
                        if (index >= 0) {
                            entries.ListEntry listItemEntry = (entries.ListEntry) element;
                            app.listitem.ItemTitle itemTitle7 = new app.listitem.ItemTitle(listItemEntry.label);
                            // True only for index 0; it is passed in the argument where the other
                            // branches give their divider flag, so with 3 entries only the first
                            // gets it.
                            boolean isFirst = index == 0;
                            $composer7.startReplaceGroup(627790149);
                            kotlin.jvm.functions.Function1 onAction = this.onAction;
                            boolean invalid = $composer7.changed(onAction) | $composer7.changedInstance(listItemEntry);
                            Object clickAction = $composer7.rememberedValue();
                            if (invalid || clickAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                clickAction = new app.actions6.EntryActionDispatcher(27, onAction, listItemEntry);
                                $composer7.updateRememberedValue(clickAction);
                            }
                            kotlin.jvm.functions.Function0 onClick11 = (kotlin.jvm.functions.Function0) clickAction;
                            $composer7.endReplaceGroup();
                            // A null modifier is passed, so these tiles carry no test tag.
                            ContentRendererKt.renderTile(null, false, null, itemTitle7, null, null, null, null, null, null, isFirst, null, onClick11, $composer7, 0, 0, 3063);
                            index = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                    break;
                } else {
                    $composer7.skipToGroupEnd();
                    break;
                }
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
