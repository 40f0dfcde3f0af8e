/*
 * Renders one of three Compose layouts, picked by kind, and uses the stored padding value as a
 * size in dp. Kind 0 draws a percentage progress chart from the items. Kind 1 emits a column node
 * holding one list row per popup menu item. Any other kind emits one row node per image-resource
 * entry, each with an optional icon, its text and a divider. Every branch opens and closes its
 * replace groups and layout nodes in matching pairs. Every branch also skips itself when the
 * composer reports that nothing needs redrawing.
 */
package app.ui.actions

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import adapters.ComposeBridge
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.materialize
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import datepicker.ComposeUtils
import app.appliance.task.ConstantProvider
import app.chart.GraphRange
import app.common.IconViews
import app.widgets.Dividers
import app.components.ProgressCharts
import theme.AppTheme as DesignSystem
import app.drawing.ComposeNodeInfo
import app.ui11.ImageResources2 as ImageResources
import app.formatting.ValueLabelFormatter
import app.divider.DividerOrientation
import app.listitem.ListItemPosition
import popup.PopupMenuItem
import app.progress.MaterialTheme as ColorRole
import app.screen.ClickAction
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import app.widgets.IconNames
import app.widgets.IconPainters
import app.widgets.ListRows

/** Kind-dispatched content lambda with padding and items. */
@OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)
class ContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke; values other than 0 and 1 reach the else branch.
     */
    @JvmField val kind: Int
    /**
     * Used as a dp size that differs by branch: the chart height, the column width or the divider
     * height.
     */
    @JvmField val padding: Float
    /**
     * Holds the branch's elements, cast per branch to ArrayList, PopupMenuItem or ImageResources.
     */
    @JvmField val items: List<*>

    /**
     * Lets the caller choose the kind. The items must be an ArrayList, which the branches for
     * kinds 0 and 1 cast to.
     */
    constructor(padding: Float, kind: Int, items: ArrayList<*>) {
        this.kind = kind
        this.padding = padding
        this.items = items
    }

    /**
     * Fixes kind at 2, so this constructor always leads to the else branch, the only branch that
     * does not need an ArrayList.
     */
    constructor(items: List<*>, padding: Float) {
        kind = 2
        this.items = items
        this.padding = padding
    }

    /**
     * Skip test: with changed = 6, changed and 3 is 2. If the composer is also skipping, the group
     * is skipped rather than emitted again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // Full width, height equal to padding dp, and vertical padding taken from the
                    // theme's spacing tokens.
                    val modifier = Modifier.fillMaxWidth(1.0f).height(Dp(padding)).padding(Dp(0f), Dp((DesignSystem.current.spacing as AppSpacing).verticalPadding()))
                    val range = GraphRange.DAYS
                    // The formatter and the click handler are remembered inside this group. They
                    // are created once and reused on every recomposition after that.
                    composer.startReplaceGroup(1515232825)
                    var formatter = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty means this slot has not stored a value yet, so the formatter
                    // is created only on the first composition.
                    if (formatter === empty) {
                        formatter = ValueLabelFormatter(6)
                        composer.updateRememberedValue(formatter)
                    }
                    // The click handler lives in its own group. It gets the same create-once check
                    // against Composer.Empty.
                    var onClick = ComposeUtils.rememberInNextGroup(1515235033, composer, false)
                    if (onClick === empty) {
                        onClick = ConstantProvider(12)
                        composer.updateRememberedValue(onClick)
                    }
                    // Closes the group opened for the remembered values, before the chart emits
                    // its own groups.
                    composer.endReplaceGroup()
                    // The chart receives the items, a maximum of 100, the DAYS range and a percent
                    // unit, plus the remembered formatter and click handler.
                    ProgressCharts.progressChart(modifier, items as ArrayList<*>, 100.0f, range, -1, 0L, true, "%", formatter as (Float) -> String, onClick as () -> Unit, composer, 0 shl 6 or 920153472, 32)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // The column is padding dp wide, sized to its content's height, and given 16
                    // dp of horizontal padding.
                    val sized = Modifier.width(Dp(padding)).wrapContentHeight(Alignment.Top)
                    val padded = sized.padding(Dp(16f), Dp(0f))
                    val shadow = AppTheme.shadow
                    val decorated = padded.drawBehind(ComposeNodeInfo(3, shadow))
                    // Emits the column layout node by hand. It is created when inserting and
                    // reused otherwise, then set up with a measure policy, composition locals, a
                    // key hash and a modifier before its children are added.
                    val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(decorated)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only when the node is new or the remembered hash
                    // differs, which avoids repeating the same update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) { composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash) }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(865840239)
                    val menuItems = items as ArrayList<*>
                    menuItems.forEachIndexed { index, element ->
                        val item = element as PopupMenuItem
                        val title = item.title
                        // Example with three items: TOP, MIDDLE, BOTTOM. A single item gets TOP,
                        // because index 0 is tested before the last index.
                        val position = if (index == 0) ListItemPosition.TOP else if (index == menuItems.lastIndex) ListItemPosition.BOTTOM else ListItemPosition.MIDDLE
                        val color = ColorRole.OnBackground
                        val onItemClick = item.onClick
                        // Each row shows the item's title, leading and trailing content, its list
                        // position and the OnBackground color, and uses the item's own click
                        // handler.
                        ListRows.listRow(null, title, "", false, 0, item.leading, item.trailing, false, false, null, position, color, onItemClick, composer, 0 shl 3 or 384, 48, 921)
                    }
                    // The replace group must close before endNode, so it stays nested inside the
                    // node it belongs to.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                    // Each entry emits its own row node, so the entries end up as sibling rows
                    // rather than children of one row.
                    items.forEachIndexed { index, element ->
                        val entry = element as ImageResources
                        val alignment = Alignment.CenterVertically
                        val base = Modifier
                        val measurePolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, alignment, composer, 0 shr 3 or 48)
                        val keyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(base)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(factory) else composer.useNode()
                        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != keyHash) { composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash) }
                        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        val iconName = entry.iconName
                        composer.startReplaceGroup(-428357318)
                        val empty = Composer.Empty
                        // The icon and its spacer are only shown when the entry names an icon.
                        if (iconName != null) {
                            // The icon semantics are rebuilt whenever the entry instance changes.
                            // Otherwise the remembered lambda is reused.
                            composer.startReplaceGroup(1489436017)
                            val iconChanged = composer.changedInstance(entry)
                            var iconSemantics = composer.rememberedValue()
                            if (iconChanged || iconSemantics === empty) {
                                // Built with 0 here and with 1 for the text below, so the two
                                // remembered semantics lambdas stay separate.
                                iconSemantics = ClickAction(entry, 0)
                                composer.updateRememberedValue(iconSemantics)
                            }
                            composer.endReplaceGroup()
                            val iconModifier = base.semantics(false, iconSemantics as SemanticsPropertyReceiver.() -> Unit)
                            // The icon's size and the gap after it both come from the theme's
                            // spacing tokens.
                            val iconSize = (DesignSystem.current.spacing as AppSpacing).iconSize().toInt()
                            val painter = IconPainters.painterFor(IconNames.fromName(iconName), composer, 0)
                            val tint = DesignSystem.colors(composer).textPrimary()
                            // The icon is tinted with the primary text color in SrcIn mode, so the
                            // text color replaces the icon's own color.
                            IconViews.icon(iconModifier, iconSize, painter, null, ColorFilter.tint(tint, BlendMode.SrcIn), composer, 0, 8)
                            ComposeBridge.Spacer(base.width(Dp((DesignSystem.current.spacing as AppSpacing).iconGap())), composer, 0)
                        }
                        // The group closes outside the if, so it is balanced whether or not an
                        // icon was shown.
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-428337367)
                        // The text gets its own semantics group, keyed on the entry instance in
                        // the same way as the icon's.
                        val textChanged = composer.changedInstance(entry)
                        var textSemantics = composer.rememberedValue()
                        if (textChanged || textSemantics === empty) {
                            textSemantics = ClickAction(entry, 1)
                            composer.updateRememberedValue(textSemantics)
                        }
                        composer.endReplaceGroup()
                        val textModifier = base.semantics(false, textSemantics as SemanticsPropertyReceiver.() -> Unit)
                        val textStyle = (DesignSystem.current.typography as AppTypography).body()
                        // The primary text color is passed to Text as a raw Long value.
                        val textColor = DesignSystem.colors(composer).textPrimary().value.toLong()
                        ComposeBridge.Text(entry.text, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528)
                        composer.startReplaceGroup(-428328196)
                        // A vertical divider, padding dp tall, follows every entry except the
                        // last; three entries get two dividers.
                        if (index != items.lastIndex) {
                            Dividers.divider(base.padding(start = Dp((DesignSystem.current.spacing as AppSpacing).dividerStartPadding())).height(Dp(padding)), DividerOrientation.Vertical, null, 0L, composer, 48, 12)
                        }
                        composer.endReplaceGroup()
                        // Closes the row node for this entry before the next entry starts its own
                        // node.
                        composer.endNode()
                    }
                }
            }
        }
    }
}
