/*
 * Renders three kinds of Compose content behind one two-argument function object, chosen by the
 * kind field that each constructor sets. Kind 0 lays out sensor readings as a padded column
 * holding up to two rows of equally weighted cells. It uses a shared integer cursor to pick which
 * sensors go in each row and advances it after the first row. Kind 1 measures a text with a style
 * built from a color reference and another style, constrained to a width derived from a padding
 * value, and returns the measurement. Kind 2 shows an optional title, an optional description and
 * a bullet list in a column. Every call must run inside an active composition, with the composer
 * passed as the first argument.
 */
package app.airpurifier.ui

import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import bullets.BulletList
import app.di.lambdas.CardDetailsDataAny as CardDetailsData
import app.ui11.AirQualityComposables
import app.ui11.AppText
import androidx.compose.ui.text.font.FontFamily.Resolver as FontResolver
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import app.navigation9.ModuleInitializer
import layout.Padding
import input.session.LayoutDirectionLocals
import androidx.compose.runtime.Composer
import text.SemanticsText
import text.TextStyle2
import theme.AppTheme
import tokens.AppSpacing
import tokens.Typography
import androidx.compose.ui.Modifier
import unit.Density
import wellbeing.LineStyle
import wellbeing.SensorValue
import widgets.ConstraintsFactory
import common.Spacers
import widgets.TextMeasuring

/**
 * The four untyped fields hold different types depending on kind, so every read casts them back to
 * the type the matching constructor stored; reading them under the wrong kind would throw
 * ClassCastException.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class AirQualityRowsLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0, 1 or 2 by the constructors and read only in invoke; any value other than 0 and 1
     * falls through to the title-and-list branch.
     */
    val kind: Int
    val items: Any?
    val listState: Any?
    val header: Any?
    val onItemClick: Any?
    val rowsPerRow: Int

    /**
     * Kind 2: items holds the card details, and the three modifiers go to the title, the
     * description and the bullet list in that order; rowsPerRow is forwarded to the bullet list.
     */
    constructor(items: CardDetailsData, listState: Modifier, header: Modifier, onItemClick: Modifier, rowsPerRow: Int) {
        kind = 2
        this.items = items
        this.listState = listState
        this.header = header
        this.onItemClick = onItemClick
        this.rowsPerRow = rowsPerRow
    }

    /**
     * Kind 0: items is the list of SensorValue entries and listState the cursor this lambda reads
     * and writes. rowsPerRow is the number of cells per row, header the pager whose page count
     * sets the bottom spacing, and onItemClick the handler passed to every cell.
     */
    constructor(items: ArrayList<*>, listState: Ref.IntRef, rowsPerRow: Int, header: PagerState, onItemClick: Function1<Any?, Any?>) {
        kind = 0
        this.items = items
        this.listState = listState
        this.rowsPerRow = rowsPerRow
        this.header = header
        this.onItemClick = onItemClick
    }

    /**
     * Kind 1: items supplies the text, listState the packed color value, header the base style,
     * and onItemClick the padding that fixes the width; rowsPerRow is passed through to the
     * measuring call.
     */
    constructor(items: SemanticsText, listState: Ref.LongRef, header: TextStyle2, rowsPerRow: Int, onItemClick: Padding) {
        kind = 1
        this.items = items
        this.listState = listState
        this.header = header
        this.rowsPerRow = rowsPerRow
        this.onItemClick = onItemClick
    }

    /**
     * Returns Unit for kinds 0 and 2 and the text measurement for kind 1; the second argument is
     * the Compose changed bitmask as a Number.
     */
    public override operator fun invoke(composerArg: Any?, changedArg: Any?): Any {
        when (this.kind) {
            0 -> {
                val row = composerArg as Composer
                // When the low two bits of the changed flags equal 2 and the composer allows
                // skipping, the whole group is skipped and the earlier output stays on screen.
                if ((((changedArg as Number).toInt()) and 3) == 2 && row.skipping) {
                    row.skipToGroupEnd()
                } else {
                    val emptyModifier = androidx.compose.ui.Modifier
                    val horizontalSpacing = 16f
                    var verticalSpacing = 8f
                    // Top padding is 8 dp and each side 16 dp, with no bottom padding; the gap
                    // below comes from the spacer at the end instead. Reassigning verticalSpacing
                    // later leaves this modifier at 8.
                    val modifier = emptyModifier.padding(start = Dp(horizontalSpacing), top = Dp(verticalSpacing), end = Dp(horizontalSpacing))
                    // The column node is emitted by hand. The sequence starts the node, then
                    // creates it on first composition or reuses it otherwise. It then pushes the
                    // measure policy, composition locals, key hash and modifier, and the endNode
                    // at the end of this branch closes it. The same sequence repeats for each row
                    // below.
                    val columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, row, 0)
                    val keyHash = row.compoundKeyHash
                    val localMap = row.currentCompositionLocalMap
                    val materialized = row.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    row.startNode()
                    if (row.inserting) {
                        row.createNode(factory)
                    } else {
                        row.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(row).set(columnPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(row).set(localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on first insertion or when it differs
                    // from the remembered slot value, so an unchanged hash causes no node update
                    // on recomposition.
                    if (row.inserting || row.rememberedValue() != keyHash) {
                        row.updateRememberedValue(keyHash)
                        row.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(row).set(materialized, setModifier)
                    val itemList = this.items as ArrayList<*>
                    // True only for a one-element list; it is passed to every cell regardless of
                    // which row that cell lands in.
                    val isSingleItem = itemList.size == 1
                    // Replace groups wrap each conditional block so the composer can tell slot
                    // contents apart when the branch taken changes between passes; each start must
                    // be matched by an endReplaceGroup in nesting order.
                    row.startReplaceGroup(1502347104)
                    if (!itemList.isEmpty()) {
                        // The shared cursor marks the first sensor not shown yet.
                        val az = this.listState as Ref.IntRef
                        val currentPair = az.element
                        val pairsPerRow = this.rowsPerRow
                        // The first row covers the cursor and the following rowsPerRow minus one
                        // entries, clamped to the last index. Example: 5 sensors, cursor 0 and
                        // rowsPerRow 2 give rawEndIdx 1, so cells 0 and 1. With 3 sensors, cursor
                        // 2 and rowsPerRow 2, rawEndIdx 3 is clamped to 2, giving one cell.
                        val rawEndIdx = currentPair + pairsPerRow - 1
                        val lastIdx = itemList.size - 1
                        val endIdx = if (rawEndIdx > lastIdx) lastIdx else rawEndIdx
                        val rowModifier = emptyModifier.fillMaxWidth(1f)
                        val rowArrangement = Arrangement.spacedBy(Dp(horizontalSpacing))
                        val rowAlignment = Alignment.Top
                        val rowPolicy = ComposeBridge.rowMeasurePolicy(rowArrangement, rowAlignment, row, 0)
                        val rowKeyHash = row.compoundKeyHash
                        val rowLocalMap = row.currentCompositionLocalMap
                        val rowMaterialized = row.materialize(rowModifier)
                        row.startNode()
                        if (row.inserting) {
                            row.createNode(factory)
                        } else {
                            row.useNode()
                        }
                        Updater<ComposeUiNode>(row).set(rowPolicy, setPolicy)
                        Updater<ComposeUiNode>(row).set(rowLocalMap, setLocals)
                        if (row.inserting || row.rememberedValue() != rowKeyHash) {
                            row.updateRememberedValue(rowKeyHash)
                            row.apply(rowKeyHash, setKeyHash)
                        }
                        Updater<ComposeUiNode>(row).set(rowMaterialized, setModifier)
                        val rowScope = RowScopeInstance
                        row.startReplaceGroup(-51146630)
                        var itemIdx = az.element
                        val empty = androidx.compose.runtime.Composer.Empty
                        val onItemClick = this.onItemClick as Function1<Any?, Any?>
                        // Inclusive loop from the cursor to endIdx; if the cursor is already past
                        // endIdx, no cells are emitted but the row node is still created.
                        if (itemIdx <= endIdx) {
                            while (true) {
                                val sensor = itemList.get(itemIdx) as SensorValue
                                val var38: Modifier = with(rowScope) { emptyModifier.weight(1f, true) }
                                row.startReplaceGroup(-51139027)
                                // The semantics block lives in its own remembered slot, so it is
                                // built on first composition and the same instance is reused
                                // afterwards; Composer.Empty marks a slot never written.
                                var var41 = row.rememberedValue()
                                if (var41 === empty) {
                                    var41 = ModuleInitializer(15)
                                    row.updateRememberedValue(var41)
                                }
                                val semanticsBlock = var41 as Function1<Any?, Any?>
                                row.endReplaceGroup()
                                // Semantics are attached without merging descendants, on top of
                                // the equal weight that gives each cell the same share of the row
                                // width.
                                val var44: Modifier = var38.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                                val amount = sensor.amount()
                                val rangeText = sensor.range()
                                val isDashed = sensor.lineStyle == LineStyle.Dashed
                                val modeLabel = sensor.modeLabel()
                                // The test tag joins a fixed row 1 prefix with the sensor name, so
                                // each cell is addressable in UI tests as long as names within a
                                // row are distinct.
                                AirQualityComposables.dataCell(
                                    var44.testTag("Air Purifier Air Quality data Row 1 text_${sensor.name}"),
                                    sensor.name,
                                    amount,
                                    rangeText,
                                    sensor.status,
                                    isDashed,
                                    onItemClick,
                                    isSingleItem,
                                    sensor.caption,
                                    modeLabel,
                                    row,
                                    0
                                )
                                // Breaking before the increment stops the loop exactly at endIdx
                                // so it never reads past it.
                                if (itemIdx == endIdx) break
                                ++itemIdx
                            }
                        }
                        row.endReplaceGroup()
                        row.endNode()
                        // Advancing the cursor here makes the second row start after the first,
                        // and anyone holding the same Ref sees the new position. Example: endIdx 1
                        // sets the cursor to 2.
                        az.element = endIdx + 1
                        // End index of the second row before clamping; with cursor 2 and
                        // rowsPerRow 2 this is 3.
                        val pairEnd = az.element + pairsPerRow - 1
                        row.startReplaceGroup(1502397964)
                        // A second row appears only when there are more sensors than cells per
                        // row, preceded by a 24 dp gap. Example: 4 sensors with rowsPerRow 3 give
                        // a second row, while 3 sensors with rowsPerRow 3 do not.
                        if (itemList.size > pairsPerRow) {
                            ComposeBridge.Spacer(emptyModifier.height(Dp(24f)), row, 0)
                            val pairRowModifier = emptyModifier.fillMaxWidth(1f)
                            val pairRowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.spacedBy(Dp(horizontalSpacing)), rowAlignment, row, 0)
                            val pairRowKeyHash = row.compoundKeyHash
                            val pairRowLocalMap = row.currentCompositionLocalMap
                            val pairRowMaterialized = row.materialize(pairRowModifier)
                            val pairRowFactory = ComposeUiNode.Constructor
                            row.startNode()
                            if (row.inserting) {
                                row.createNode(pairRowFactory)
                            } else {
                                row.useNode()
                            }
                            Updater<ComposeUiNode>(row).set(pairRowPolicy, ComposeUiNode.SetMeasurePolicy)
                            Updater<ComposeUiNode>(row).set(pairRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val pairRowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (row.inserting || row.rememberedValue() != pairRowKeyHash) {
                                row.updateRememberedValue(pairRowKeyHash)
                                row.apply(pairRowKeyHash, pairRowSetKeyHash)
                            }
                            Updater<ComposeUiNode>(row).set(pairRowMaterialized, ComposeUiNode.SetModifier)
                            // If the first row already used the last sensor, the second row holds
                            // one weighted empty cell instead. Example: 3 sensors, cursor 2 and
                            // rowsPerRow 2 put index 2 in the first row. The cursor then becomes
                            // 3, which exceeds the last index 2.
                            if (az.element > itemList.size - 1) {
                                row.startReplaceGroup(-1583961490)
                                AirQualityComposables.emptyCell(with(rowScope) { emptyModifier.weight(1f, true) }, row, 0)
                                row.endReplaceGroup()
                            } else {
                                row.startReplaceGroup(-1583817774)
                                // Clamped like the first row. Example: 4 sensors with rowsPerRow 3
                                // leave the cursor at 3 and pairEnd at 5, which is clamped to 3,
                                // so the second row shows one cell.
                                val pairEndClamped = if (pairEnd > itemList.size - 1) itemList.size - 1 else pairEnd
                                var pairIdx: Int = az.element
                                if (pairIdx <= pairEndClamped) {
                                    while (true) {
                                        val var151 = itemList.get(pairIdx) as SensorValue
                                        val var158: Modifier = with(rowScope) { emptyModifier.weight(1f, true) }
                                        row.startReplaceGroup(-51076099)
                                        var var160 = row.rememberedValue()
                                        if (var160 === empty) {
                                            var160 = ModuleInitializer(16)
                                            row.updateRememberedValue(var160)
                                        }
                                        val pairSemanticsBlock = var160 as Function1<Any?, Any?>
                                        row.endReplaceGroup()
                                        val var163: Modifier = var158.semantics(false, pairSemanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                                        val amount = var151.amount()
                                        val rangeText = var151.range()
                                        val isDashed = var151.lineStyle == LineStyle.Dashed
                                        val modeLabel = var151.modeLabel()
                                        AirQualityComposables.dataCell(
                                            var163.testTag("Air Purifier Air Quality data Row 2 text_${var151.name}"),
                                            var151.name,
                                            amount,
                                            rangeText,
                                            var151.status,
                                            isDashed,
                                            onItemClick,
                                            isSingleItem,
                                            var151.caption,
                                            modeLabel,
                                            row,
                                            0
                                        )
                                        // The cursor is not advanced past the second row, so after
                                        // this call it stays at the second row's first index.
                                        if (pairIdx == pairEndClamped) break
                                        ++pairIdx
                                    }
                                }
                                row.endReplaceGroup()
                            }
                            row.endNode()
                        }
                        row.endReplaceGroup()
                        // More than one page leaves extra room below the rows.
                        if ((this.header as PagerState).pageCount > 1) {
                            // Only the bottom spacer uses this value, so the gap below the rows
                            // grows from 8 dp to 40 dp while the top padding keeps 8 dp.
                            verticalSpacing = 40f
                        }
                        // Emitted whenever the list is non-empty; an empty list produces only the
                        // padded, empty column.
                        ComposeBridge.Spacer(emptyModifier.height(Dp(verticalSpacing)), row, 0)
                    }
                    row.endReplaceGroup()
                    // Closes the column node opened at the start of this branch, after the outer
                    // replace group has ended.
                    row.endNode()
                }
                return Unit
            }

            1 -> {
                val composed = composerArg as Composer
                (changedArg as Number).toInt()
                // This branch has no skip check and reads the changed flags without using them, so
                // it measures again on every call.
                composed.startReplaceGroup(614656920)
                val transition = (this.items as SemanticsText).text
                // The color is read from the long reference at call time, so updating that Ref
                // between calls changes the color of the next measurement.
                val color = (this.listState as Ref.LongRef).element
                val contentColor = this.header as TextStyle2
                val font = contentColor.spanStyle
                val fontWeight = font.fontWeight
                val lineHeight = contentColor.paragraph.lineHeight
                // Only the color from the Ref and the font weight, family, letter spacing, shadow
                // and line height from the base style are carried over; every other argument is a
                // fixed value.
                val mergedStyle = TextStyle2(0L, color, fontWeight, font.fontFamily, font.letterSpacing, font.shadow, 0, lineHeight, null, null, 16641881)
                val densityLocal = LayoutDirectionLocals.density
                // The width constraint is the padding value passed through Density.toPixels and
                // rounded up. Example: a result of 100.2 becomes 101.
                val width = ConstraintsFactory.create(
                    Math.ceil((composed.consume(densityLocal) as Density).toPixels((this.onItemClick as Padding).value()).toDouble()).toFloat().toInt(),
                    0,
                    13
                )
                // Density and font resolver are read from composition locals here, so the
                // measurement follows the density and fonts of the composition it runs in.
                val baseResult = TextMeasuring.measure(
                    transition,
                    mergedStyle,
                    width,
                    composed.consume(densityLocal) as Density,
                    composed.consume(LayoutDirectionLocals.fontResolver) as FontResolver,
                    null,
                    this.rowsPerRow,
                    352
                )
                composed.endReplaceGroup()
                // The replace group is closed before returning, which keeps the composer's group
                // stack balanced even though the result is not Unit.
                return baseResult
            }

            else -> {
                val fullWidth = composerArg as Composer
                // Same skip rule as kind 0: unchanged flags on a skippable pass reuse the earlier
                // output.
                if ((((changedArg as Number).toInt()) and 3) == 2 && fullWidth.skipping) {
                    fullWidth.skipToGroupEnd()
                } else {
                    // This column gets the plain Modifier with no padding, so its spacing comes
                    // only from the themed spacers below.
                    val fillModifier = androidx.compose.ui.Modifier
                    val columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, fullWidth, 0)
                    val keyHash = fullWidth.compoundKeyHash
                    val localMap = fullWidth.currentCompositionLocalMap
                    val materialized = fullWidth.materialize(fillModifier)
                    val factory = ComposeUiNode.Constructor
                    fullWidth.startNode()
                    if (fullWidth.inserting) {
                        fullWidth.createNode(factory)
                    } else {
                        fullWidth.useNode()
                    }
                    Updater<ComposeUiNode>(fullWidth).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(fullWidth).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (fullWidth.inserting || fullWidth.rememberedValue() != keyHash) {
                        fullWidth.updateRememberedValue(keyHash)
                        fullWidth.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(fullWidth).set(materialized, ComposeUiNode.SetModifier)
                    // Title and description are each optional, while the bullet list and its
                    // trailing spacer are emitted on every pass.
                    val details = this.items as CardDetailsData
                    val text = details.title
                    fullWidth.startReplaceGroup(889229402)
                    // A null title drops both the text and the large spacer after it, so the
                    // description moves up with no gap.
                    if (text != null) {
                        val titleStyle = (AppTheme.current.typography as Typography).title()
                        val titleColor = AppTheme.colors(fullWidth).primaryText()
                        AppText.text(
                            this.listState as Modifier,
                            text,
                            null,
                            titleStyle,
                            titleColor,
                            0,
                            0f,
                            0.0,
                            0,
                            0,
                            0f,
                            0.0,
                            fullWidth,
                            0,
                            0,
                            4068
                        )
                        // Large theme spacing separates the title from what follows.
                        Spacers.vertical((AppTheme.current.spacing as AppSpacing).large(), fullWidth, 0)
                    }
                    fullWidth.endReplaceGroup()
                    fullWidth.startReplaceGroup(889241178)
                    val desc = details.description
                    // A null description drops both the text and its small spacer.
                    if (desc != null) {
                        val descStyle = (AppTheme.current.typography as Typography).body()
                        val descColor = AppTheme.colors(fullWidth).secondaryText()
                        AppText.text(
                            this.header as Modifier,
                            desc,
                            null,
                            descStyle,
                            descColor,
                            0,
                            0f,
                            0.0,
                            0,
                            0,
                            0f,
                            0.0,
                            fullWidth,
                            0,
                            0,
                            4068
                        )
                        Spacers.vertical((AppTheme.current.spacing as AppSpacing).small(), fullWidth, 0)
                    }
                    fullWidth.endReplaceGroup()
                    fullWidth.startReplaceGroup(889253059)
                    val item = details.items
                    // The fourth modifier and rowsPerRow are forwarded unchanged, and the large
                    // spacer after the list keeps a consistent gap before any following content.
                    BulletList.show(this.onItemClick as Modifier, item, null, 0L, this.rowsPerRow, fullWidth, 0, 12)
                    Spacers.vertical((AppTheme.current.spacing as AppSpacing).large(), fullWidth, 0)
                    fullWidth.endReplaceGroup()
                    // Closes the column opened at the start of this branch, once all three replace
                    // groups above have been ended.
                    fullWidth.endNode()
                }
                return Unit
            }
        }
    }
}
