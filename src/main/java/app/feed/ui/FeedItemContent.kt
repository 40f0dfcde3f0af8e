/*
 * Builds the content of one list item for seven kinds of lazy list, all from one Function4 class
 * whose branch field picks the kind. Each call gets a LazyItemScope, the item index, the Composer
 * and the change flags. It first decides from the flags whether the item can be skipped. If not,
 * it reads items[index], casts it to the element type for that branch and emits that row or card.
 * The fields first and second carry inputs that differ by branch, such as handlers, view models,
 * states or a modifier, and are cast on every call, so a wrong type fails with ClassCastException
 * during composition. Branches 0, 1, 3 and 5 keep their click or position callback in a remembered
 * slot and rebuild it only when its inputs change.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.feed.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import adapters.ComposeBridge.columnMeasurePolicy
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import adapters.ComposeBridge.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.feed.ui.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.actions.OpenConfigAction
import app.api.Keys
import app.assistant.AssistantButtonContent
import app.components.ExampleItem
import app.feed.ui.Gap
import app.feed.ui.FeedListRow.ListRow
import app.components.NumberBadge
import app.components.StyledText
import app.components.listItemPosition
import app.editor.EditorItem
import app.feed.components.EmptyState
import app.feed.components.FeedItemList
import app.ui11.MapUtils.SectionHeader
import app.feed10.FeedHolder
import app.ui.components.iconRes
import androidx.navigation.NavController as OpenConfigHandler
import app.remote.ui.SuggestionClickAction
import app.search.SearchSuggestion
import app.selection.SelectInstructionAction
import shortcut2.ApplianceShortcutViewState
import shortcut2.ShortcutEditViewModel
import app.feed.ui.isFavorited
import app.shortcut.ui.ItemPositionCallback
import app.shortcut.ui.ShortcutCardContent
import app.tags.TagItem
import app.connectivity2.LabelResolver
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import app.ui.card.AccentCardTone
import app.feed.ui.FeedCards.AppCard
import cards.CardStyle
import app.ui.card.PlainCardTone
import app.ui.content.ItemCardContent
import app.navigation12.VoiceProvider
import app.navigation12.VoiceProviderInstruction
import app.navigation12.VoiceSetting
import kotlin.jvm.internal.Lambda

/**
 * Holds the item list and two extra inputs for one list kind; branch is fixed at construction and
 * selects which body invoke runs. The arity 4 given to Lambda matches invoke, so the list can call
 * it with scope, index, composer and flags.
 */
@Suppress("UNCHECKED_CAST")
class FeedItemContent(
    items: List<*>,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val branch: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Stored as Any? and cast on use: branch 4 requires an ArrayList, and every other branch
     * accepts any List. The index passed to invoke must be inside its bounds or the lookup throws.
     */
    @JvmField
    val items: Any? = items

    /**
     * Returns Unit for every branch that finishes; all visible output goes through the composer
     * passed as p3. Every branch repeats the same skip check before reading its item, so a change
     * to that check must be made in all seven.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // 0 renders config rows, 1 shortcut cards, 2 voice assistant buttons, 3 example
        // instructions, 4 feed sections, 5 search suggestions, and any other value tag rows.
        when (branch) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                // p4 carries the caller's change bits, 0x6 for the scope and 0x30 for the index; a
                // zero pair means the caller did not know, and the composer is asked below.
                val changedFlags = (p4 as Number).toInt()
                // Skip the item when neither the scope nor the index changed
                var changed = if ((changedFlags and 0x6) == 0) {
                    (if (composer.changed(scope)) 0x4 else 0x2) or changedFlags
                } else changedFlags
                // When the caller left the index bits clear, the composer compares the index
                // itself and records 0x20 for a new value or 0x10 for the same value.
                if ((changedFlags and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                // Skips only when both arguments are marked unchanged (0x2 and 0x10), bit 0x1 is
                // clear and bit 0x80 came set from the caller, and the composer allows skipping.
                // Example: caller passes 0x80, scope and index unchanged, so changed is 0x92 and
                // masked stays 0x92, which skips; with a new index it is 0xA2, which masks to 0x82
                // and recomposes.
                if ((changed and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A wrong element type here throws ClassCastException instead of rendering.
                    val config = (items as List<*>)[index] as AppConfig
                    composer.startReplaceGroup(-897385082)
                    val modifier = Modifier.padding(horizontal = 16.dp)
                    // Position comes from the index measured against the list held in first, not
                    // against items.
                    val position = listItemPosition(index, first as List<*>)
                    val title = config.name
                    composer.startReplaceGroup(-1137320226)
                    val handler = second as OpenConfigHandler
                    // changedInstance compares the handler by identity and changed compares the
                    // config by equality, so a new but equal config keeps the old action.
                    val invalid = composer.changedInstance(handler) or composer.changed(config)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty marks a slot never written, which is the case on first
                    // composition, so the action is always created once before it can be reused.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = OpenConfigAction(handler, config, false, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    ListRow(
                        modifier, position, null, false, false, null, null, title, null, null, null, null,
                        false, false, 0, false, null, null, onClick as () -> Unit, composer, 6, 0, 262012
                    )
                    composer.endReplaceGroup()
                }
                return Unit
            }
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var changed = if ((changedFlags and 0x6) == 0) {
                    (if (composer.changed(scope)) 0x4 else 0x2) or changedFlags
                } else changedFlags
                if ((changedFlags and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((changed and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val editorItem = (items as List<*>)[index] as EditorItem
                    composer.startReplaceGroup(1917295441)
                    val viewState = first as ApplianceShortcutViewState
                    // Only ordinals 0, 1 and 2 are handled; 1 uses the item card, while 0 and 2
                    // share the shortcut card.
                    val mode = viewState.viewMode.ordinal
                    val plainTone = PlainCardTone
                    val vm = second as ShortcutEditViewModel
                    val base = Modifier
                    when (mode) {
                        1 -> {
                            composer.startReplaceGroup(-2016361588)
                            // This card carries no position callback and always uses the plain
                            // tone.
                            AppCard(
                                base.padding(bottom = (AppTheme.spacing as AppSpacing).itemSpacing),
                                CardStyle(plainTone),
                                false,
                                rememberComposableLambda(
                                    897717135, true, ItemCardContent(editorItem, vm, index, 3), composer
                                ),
                                composer, 3072, 4
                            )
                            composer.endReplaceGroup()
                        }
                        0, 2 -> {
                            composer.startReplaceGroup(1918290478)
                            // True when the item has primary or alternate text and the view model
                            // does not report it favorited at this index. Example: primary text
                            // empty, alternate present, not favorited gives true; the same item
                            // once favorited gives false.
                            val showFav = (editorItem.primaryText.length > 0 || editorItem.hasAlternate()) &&
                                !vm.isFavorited(index)
                            var textToShow = editorItem.primaryText
                            val primaryNow = textToShow.length > 0
                            val secondary = editorItem.secondaryText
                            // The primary text is kept only when it is non-empty and the item is
                            // not favorited. Example: empty primary, alternate present, not
                            // favorited shows the alternate text; favorited shows the secondary
                            // text whatever the primary holds.
                            if (!primaryNow || vm.isFavorited(index)) {
                                textToShow = if (editorItem.hasAlternate() && !vm.isFavorited(index)) {
                                    editorItem.alternateText
                                } else {
                                    secondary
                                }
                            }
                            // When showFav is true the secondary text becomes the description and
                            // the icon is the active one; when it is false there is no description
                            // and the icon is the inactive one.
                            val descText = if (showFav) secondary else null
                            val icon = iconRes(if (showFav) editorItem.activeIcon else editorItem.inactiveIcon)
                            val modifier = base.padding(bottom = (AppTheme.spacing as AppSpacing).itemSpacing)
                            composer.startReplaceGroup(-2016300542)
                            // Rebuilt on a new item or view model instance, or a new index. With
                            // the index bits at 0x20 the second test is true; at 0x10 the xor
                            // gives 32, which is not above 32, so nothing is rebuilt;
                            // composer.changed(index) is asked only when the xor exceeds 32.
                            val invalid = composer.changedInstance(editorItem) or composer.changedInstance(vm) or
                                (((changed and 0x70) xor 0x30) > 32 && composer.changed(index) ||
                                    (changed and 0x30) == 32)
                            var onPositioned = composer.rememberedValue()
                            if (invalid || onPositioned === Composer.Empty) {
                                onPositioned = ItemPositionCallback(editorItem, vm, index)
                                composer.updateRememberedValue(onPositioned)
                            }
                            composer.endReplaceGroup()
                            // The accent tone goes with showFav true and the plain tone otherwise,
                            // so the card style follows the same rule as the text and icon.
                            AppCard(
                                modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit),
                                if (!showFav) CardStyle(plainTone) else CardStyle(AccentCardTone),
                                false,
                                rememberComposableLambda(
                                    -1056676154,
                                    true,
                                    ShortcutCardContent(descText, textToShow, editorItem, icon, vm, index),
                                    composer
                                ),
                                composer, 3072, 4
                            )
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Any other view mode ordinal opens and closes an empty group, then
                            // throws instead of rendering a card.
                            composer.startReplaceGroup(-2016361742)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            2 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var changed = if ((changedFlags and 0x6) == 0) {
                    (if (composer.changed(scope)) 0x4 else 0x2) or changedFlags
                } else changedFlags
                if ((changedFlags and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((changed and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val voiceSetting = (items as List<*>)[index] as VoiceSetting
                    composer.startReplaceGroup(83890364)
                    val style = CardStyle(AccentCardTone)
                    // Every card except the first gets the section spacing above it, so index 0
                    // sits flush with the top of the list.
                    AppCard(
                        Modifier
                            .padding(top = if (index != 0) (AppTheme.spacing as AppSpacing).sectionSpacing else 0.dp)
                            .testTag(
                                if (voiceSetting.provider == VoiceProvider.Google) "GoogleAssistantView open GA button"
                                else "AlexaAssistantView open Alexa button"
                            ),
                        style,
                        false,
                        rememberComposableLambda(
                            170673647,
                            true,
                            AssistantButtonContent(first as LabelResolver, voiceSetting, second as OpenConfigHandler, 17),
                            composer
                        ),
                        composer, 3072, 4
                    )
                    composer.endReplaceGroup()
                }
                return Unit
            }
            3 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var changed = if ((changedFlags and 0x6) == 0) {
                    (if (composer.changed(scope)) 0x4 else 0x2) or changedFlags
                } else changedFlags
                if ((changedFlags and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((changed and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val instruction = (items as List<*>)[index] as VoiceProviderInstruction
                    composer.startReplaceGroup(-858432450)
                    // first may be null; a null setting has no provider, so it falls to the Alexa
                    // tag as well.
                    val voiceSetting = first as VoiceSetting?
                    val modifier = Modifier.testTag(
                        if (voiceSetting?.provider == VoiceProvider.Google) "GoogleAssistantView examples column"
                        else "AlexaAssistantView examples column"
                    )
                    val title = instruction.title
                    val selectedTitle: State<*> = second as MutableState<*>
                    // Reading the state value during composition makes this item recompose when
                    // the selected title changes. It is selected only when the title equals the
                    // stored string.
                    val isSelected = title == selectedTitle.value as String?
                    composer.startReplaceGroup(-1690249652)
                    // The remembered action is keyed only on the instruction instance; the state
                    // object in second is captured when the action is built.
                    val invalid = composer.changedInstance(instruction)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = SelectInstructionAction(1, instruction, selectedTitle)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    ExampleItem(modifier, instruction, isSelected, onClick as (Any?) -> Unit, composer, 0)
                    composer.endReplaceGroup()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var changed = if ((changedFlags and 0x6) == 0) {
                    (if (composer.changed(scope)) 0x4 else 0x2) or changedFlags
                } else changedFlags
                if ((changedFlags and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((changed and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch needs an ArrayList, not just a List; any other list type throws
                    // ClassCastException here.
                    val holder = (items as ArrayList<*>)[index] as FeedHolder
                    composer.startReplaceGroup(-1545135429)
                    val feedType = holder.feedType
                    val item = first as LabelResolver
                    // Ordinals 0 and 1 give section headers, 2 gives the item list, 3 and 4 give
                    // empty states; each has its own group, so switching type replaces the whole
                    // section.
                    when (feedType.ordinal) {
                        1 -> {
                            composer.startReplaceGroup(-1545090697)
                            // The header text comes from the LabelResolver in first, looked up by
                            // a key built from this name.
                            val key = Keys.keyOf("Feed_Recent_Header")
                            SectionHeader(null, item.getString(key), null, null, composer, 0, 0b1101)
                            composer.endReplaceGroup()
                        }
                        0 -> {
                            composer.startReplaceGroup(-1544922088)
                            val key = Keys.keyOf("Feed_Older_Header")
                            SectionHeader(null, item.getString(key), null, null, composer, 0, 0b1101)
                            composer.endReplaceGroup()
                        }
                        2 -> {
                            composer.startReplaceGroup(-1544756393)
                            val feedItems = holder.feedItems
                            // A list holder with null items still opens and closes its group but
                            // draws nothing.
                            if (feedItems != null) {
                                // second is handed on uncast to its real type, so FeedItemList
                                // receives whatever callback was stored there.
                                FeedItemList(feedItems, second as (Any?) -> Unit, composer, 0)
                            }
                            composer.endReplaceGroup()
                        }
                        4 -> {
                            composer.startReplaceGroup(-1544552568)
                            // The empty states take only the key; unlike the headers, the text is
                            // not resolved through first here.
                            EmptyState(Keys.keyOf("Feed_Recent_EmptyState_Body"), composer, 0)
                            composer.endReplaceGroup()
                        }
                        3 -> {
                            composer.startReplaceGroup(-1544396855)
                            EmptyState(Keys.keyOf("Feed_Older_EmptyState_Body"), composer, 0)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(-1712411064)
                            composer.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    composer.endReplaceGroup()
                }
                return Unit
            }
            5 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var changed = if ((changedFlags and 0x6) == 0) {
                    (if (composer.changed(scope)) 0x4 else 0x2) or changedFlags
                } else changedFlags
                if ((changedFlags and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((changed and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val suggestion = (items as List<*>)[index] as SearchSuggestion
                    composer.startReplaceGroup(-1183877280)
                    val modifier = Modifier.padding(8.dp)
                    val text = suggestion.text
                    composer.startReplaceGroup(793099797)
                    val onSelect = first as Function2<Any?, Any?, Unit>
                    // onSelect and query are compared by equality and the suggestion by identity;
                    // a change in any one creates a new SuggestionClickAction.
                    val firstChanged = composer.changed(onSelect)
                    val query = second as String
                    val invalid = firstChanged or composer.changed(query) or composer.changedInstance(suggestion)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = SuggestionClickAction(onSelect, query, suggestion, 2)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    // Unlike config rows, suggestion rows pass no list position and use 8 dp
                    // padding on every side.
                    ListRow(
                        modifier, null, null, false, false, null, null, text, null, null, null, null,
                        false, false, 0, false, null, null, onClick as () -> Unit, composer, 0, 0, 262014
                    )
                    composer.endReplaceGroup()
                }
                return Unit
            }
            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                var changed = if ((changedFlags and 0x6) == 0) {
                    (if (composer.changed(scope)) 0x4 else 0x2) or changedFlags
                } else changedFlags
                if ((changedFlags and 0x30) == 0) {
                    changed = changed or if (composer.changed(index)) 0x20 else 0x10
                }
                if ((changed and 0x93) == 0x92 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val tag = (items as List<*>)[index] as TagItem
                    composer.startReplaceGroup(-1766798912)
                    val base = Modifier
                    val topArrangement = Arrangement.Top
                    val startAlignment = Alignment.Start

                    // Outer column node
                    val columnPolicy = columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts, so they describe the position of this node in the
                    // composition.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(base)
                    val factory = ComposeUiNode.Constructor
                    // Creates a layout node on first composition and reuses the existing one
                    // afterwards; every start here must be matched by one endNode below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Each property is pushed to the node only on insertion or when it differs
                    // from the value remembered last time. The four checks read consecutive
                    // remembered slots, so their order must stay the same across recompositions.
                    if (composer.inserting || composer.rememberedValue() != columnPolicy) {
                        composer.updateRememberedValue(columnPolicy)
                        composer.apply(columnPolicy, setMeasurePolicy)
                    }
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    if (composer.inserting || composer.rememberedValue() != columnLocals) {
                        composer.updateRememberedValue(columnLocals)
                        composer.apply(columnLocals, setLocals)
                    }
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    if (composer.inserting || composer.rememberedValue() != columnModifier) {
                        composer.updateRememberedValue(columnModifier)
                        composer.apply(columnModifier, setModifier)
                    }

                    // Row node holding the number and the text column
                    val itemModifier = first as Modifier
                    // The row gets the modifier passed in first with 32 dp added on both sides, so
                    // callers can size or tag every row.
                    val rowModifier = itemModifier.padding(horizontal = 32.dp)
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    // The row node is started inside the column node, so it becomes the column's
                    // child and the same update steps apply to it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != rowPolicy) {
                        composer.updateRememberedValue(rowPolicy)
                        composer.apply(rowPolicy, setMeasurePolicy)
                    }
                    if (composer.inserting || composer.rememberedValue() != rowLocals) {
                        composer.updateRememberedValue(rowLocals)
                        composer.apply(rowLocals, setLocals)
                    }
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != rowMaterialized) {
                        composer.updateRememberedValue(rowMaterialized)
                        composer.apply(rowMaterialized, setModifier)
                    }
                    val rowScope = RowScopeInstance
                    // Badges are numbered from one, so the item at index 0 shows "1" and index 4
                    // shows "5".
                    NumberBadge((index + 1).toString(), 0L, null, composer, 0, 6)
                    Gap(16.dp, composer, 0)
                    // Weight 1 with fill set makes the text column take all width left after the
                    // badge and the 16 dp gap.
                    val weighted = with(rowScope) { base.weight(1f, true) }
                    val gap = 24.dp
                    // The same 24 dp value serves as the text column's minimum height and as the
                    // gap after each tag.
                    val textColumnModifier = weighted.defaultMinSize(minHeight = gap)

                    // Inner text column node
                    val textColumnPolicy = columnMeasurePolicy(Arrangement.spacedBy(4.dp), startAlignment, composer, 0)
                    // This inner column spaces its children 4 dp apart and is created and updated
                    // the same way as the outer nodes.
                    val textColumnHash = composer.compoundKeyHash
                    val textColumnLocals = composer.currentCompositionLocalMap
                    val textColumnMaterialized = composer.materializeModifier(textColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    if (composer.inserting || composer.rememberedValue() != textColumnPolicy) {
                        composer.updateRememberedValue(textColumnPolicy)
                        composer.apply(textColumnPolicy, setMeasurePolicy)
                    }
                    if (composer.inserting || composer.rememberedValue() != textColumnLocals) {
                        composer.updateRememberedValue(textColumnLocals)
                        composer.apply(textColumnLocals, setLocals)
                    }
                    if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                        composer.updateRememberedValue(textColumnHash)
                        composer.apply(textColumnHash, setHash)
                    }
                    if (composer.inserting || composer.rememberedValue() != textColumnMaterialized) {
                        composer.updateRememberedValue(textColumnMaterialized)
                        composer.apply(textColumnMaterialized, setModifier)
                    }
                    StyledText(
                        base.testTag("tagListItemText_"), tag.text, 0,
                        (AppTheme.typography as AppTypography).body, AppTheme.colors(composer).secondaryText,
                        0, 0, 0, false, null, false, null, composer, 6, 0, 4068
                    )
                    // Closes the text column and then the row, in reverse order of their starts,
                    // leaving the outer column open for the trailing gap.
                    composer.endNode()
                    composer.endNode()

                    // No gap after the last tag
                    composer.startReplaceGroup(-1821088192)
                    // second holds the tag count. Example: with a count of 3, indices 0 and 1 get
                    // a gap and index 2 does not; with a count of 0 no index equals -1, so every
                    // item gets one.
                    if (index != ((second as MutableState<*>).value as Number).toInt() - 1) {
                        Gap(gap, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the outer column, which holds the row and the optional gap.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
