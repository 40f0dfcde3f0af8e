/*
 * Builds the home task screen and a list of labelled values with Compose, and converts Compose
 * text units, colors and packed geometry into Android pixels, spans and rectangles. HomeScreen
 * resolves a LabelResolver from the current scope and remembers it across recompositions. It
 * passes that resolver and the navigation and action callbacks to a large-title panel, and the
 * content's nested scroll events go to the remembered scroll behavior. ItemList lays out a column
 * of rows, drawing every entry but the last as a label and value, and the last with an expandable
 * label. The remaining functions are stateless text helpers: pixel sizing, foreground color spans
 * and font size spans.
 */
@file:JvmName("HomeKt")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home2

import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import appliances.SteamMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.home2.HomeBridges.AirPurifierComponentsKt
import components.LabelComponents
import app.home2.HomeBridges.TopNavBarKt
import di.lookup.ScopeLookup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import lambdas.LambdaFactory
import kotlin.math.roundToInt
import androidx.navigation.NavController
import panels.PanelDefaults
import app.home2.HomeBridges.PanelKt
import restart.ItemListRestarter
import androidx.compose.runtime.Composer
import app.api.Keys
import screens.HomeScreenRestarter
import app.about.ThemeWrapperLambda
import app.about.ThemedSurfaceLambda
import strings.StringChunker
import styles.ScreenStyle
import app.home2.HomeBridges.TaskMainScreen
import texts.ValueText
import theme.AppTheme
import tokens.AppSpacing
import tokens.AppTypography
import topbar.TopBarType
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.home2.HomeBridges.ApplianceUtilsKt

fun HomeScreen(
    navController: NavController,
    onAddAppliance: () -> Unit,
    onSignIn: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The group key marks this function's restart group, which endRestartGroup below closes; the
    // update scope registered there lets the function run again.
    composer.startRestartGroup(-253408013)
    var dirty: Int
    // Each argument owns a slot of flag bits in changed. When the caller left the first slot
    // undecided (bits 6 clear), the composer is asked whether navController differs, giving 4 for
    // changed or 2 for unchanged.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Same check for onAddAppliance in the 0x30 slot: 32 for changed, 16 for unchanged.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAddAppliance)) 32 else 16)
    }
    // Nothing to redraw when no argument changed
    if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onSignIn)) 256 else 128) else dirty) and 0x93) == 146 &&
        composer.skipping
    ) {
        // onSignIn is checked inline in the 0x180 slot (256 or 128). Masking with 0x93 gives 146
        // only when the three unchanged bits 2, 16 and 128 are set and bit 0 is clear. For
        // example, flags 2|16|128 give 146 and skip, while a changed navController gives 4|16|128,
        // which masks to 144 and recomposes.
        composer.skipToGroupEnd()
    } else {
        // The scroll behavior is created before the panel so its nested scroll connection can be
        // attached to the panel's modifier below.
        val scrollBehavior = TopNavBarKt.rememberScrollBehavior(composer)

        val scope = ScopeLookup.currentScope(composer, -1168520582, composer, 855681850)
        // The resolver is fetched from the scope only on first composition or when the scope
        // instance changes; otherwise the remembered instance is reused, so the lookup does not
        // run on every recomposition.
        val invalid = composer.changed(null) or composer.changed(scope)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = scope.get(LabelResolver::class, null, null)
            composer.updateRememberedValue(remembered)
        }
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        val labelResolver = remembered as LabelResolver
        StringChunker.applyStyle(TaskMainScreen.current.style as ScreenStyle, composer, 0)
        // The panel is tagged for tests and titled from the Home_Tasks key. One slot lambda
        // captures navController and another captures both callbacks and the resolver, each
        // created through LambdaFactory with its own key. The trailing integers are packed
        // argument flags for the panel call.
        PanelKt.panel(
            Modifier.testTag("Tasks view scaffold").nestedScroll(
                scrollBehavior.nestedScrollConnection,
                null,
            ),
            false,
            false,
            TopBarType.LARGE,
            labelResolver.getString(Keys.keyOf("Home_Tasks")),
            null,
            null,
            LambdaFactory.create(-533869374, ThemedSurfaceLambda(navController, 0), composer),
            null,
            null,
            null,
            PanelDefaults.DEFAULT,
            null,
            LambdaFactory.create(-402945259, ThemeWrapperLambda(onAddAppliance, onSignIn, labelResolver, 1), composer),
            null,
            null,
            composer,
            12586032,
            3072,
            55140,
        )
    }
    // This returns null when nothing read during this run can invalidate it, and then no restart
    // is registered.
    val updateScope = composer.endRestartGroup()
    if (updateScope != null) {
        // Recomposes this screen with the same arguments
        updateScope.updateScope(HomeScreenRestarter(navController, onAddAppliance, onSignIn, changed, 1))
    }
}

/**
 * Draws one full-width row per entry inside a column. The last row reads items.last(), so the list
 * needs at least one entry.
 */
fun ItemList(
    items: List<SteamMode>,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-118278910)
    // Only the items slot is tracked: it becomes 4 when the list differs and 2 when it does not.
    // The body is skipped only when the low two bits read exactly 2 (unchanged, not forced) and
    // the composer allows skipping.
    if (((if ((changed and 6) == 0) (if (composer.changedInstance(items)) 4 else 2) or changed else changed) and 3) != 2 ||
        !composer.skipping
    ) {
        val modifier = Modifier
        // The column is padded at the bottom by the theme's section spacing.
        val columnModifier =
            modifier.padding(bottom = Dp((AppTheme.defaults.spacing as AppSpacing).sectionSpacing()))
        val columnPolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocalMap = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(columnModifier)
        val columnFactory = ComposeUiNode.Constructor
        // A node is created only while new content is being inserted; on recomposition the
        // existing node is reused and its properties are updated below.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setColumnHash = ComposeUiNode.SetCompositeKeyHash
        // The compound key hash is written to the node only when it is new or differs from the
        // remembered value, which avoids a redundant update on each pass.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            composer.updateRememberedValue(columnHash)
            composer.apply(columnHash, setColumnHash)
        }
        Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
        composer.startReplaceGroup(1989361164)
        // Every item but the last one is drawn as a plain row
        val lastIndex = items.size - 1
        // For 3 items lastIndex is 2, so the loop draws indices 0 and 1 and the code after the
        // loop draws index 2. For a single item lastIndex is 0 and the loop draws nothing.
        var index = 0
        var rowAlignment: Alignment.Vertical
        var textAlignment: Alignment.Vertical
        while (true) {
            // Both alignments are assigned before the exit test, so they are set when the last row
            // uses them after the loop.
            textAlignment = Alignment.CenterVertically
            rowAlignment = Alignment.Top
            if (index >= lastIndex) {
                break
            }
            val rowModifier = modifier.fillMaxWidth(1.0f)
            val rowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 0)
            val rowHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            val rowFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setRowHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composer.updateRememberedValue(rowHash)
            composer.apply(rowHash, setRowHash)
            }
            Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
            // The label sits in a fixed 80 dp column with item spacing at its end, so values line
            // up across rows.
            val actual = items[index].label
            AirPurifierComponentsKt.labelText(
                actual,
                null,
                modifier.width(80.dp).padding(end = Dp((AppTheme.defaults.spacing as AppSpacing).itemSpacing())),
                null,
                0L,
                null,
                null,
                composer,
                48,
                120,
            )
            // The value text takes the remaining width, centred vertically in the row, using the
            // theme's secondary text color and body style.
            val actual11 = ResourceStrings.textOf(items[index].value)
            val valueModifier = modifier.fillMaxWidth(1.0f).then(VerticalAlignElement(textAlignment))
            val valueStyle = (AppTheme.defaults.typography as AppTypography).bodyStyle()
            ComposeBridge.Text(
                actual11,
                valueModifier,
                AppTheme.colors(composer).secondaryText().value.toLong(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                valueStyle,
                composer,
                0,
                0,
                65528,
            )
            // This closes the row's node; each startReusableNode needs a matching endNode.
            composer.endNode()
            index++
        }
        composer.endReplaceGroup()
        val lastRowModifier = modifier.fillMaxWidth(1.0f)
        val lastRowPolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 0)
        val lastRowHash = composer.compoundKeyHash
        val lastRowLocalMap = composer.currentCompositionLocalMap
        val lastRowMaterialized = composer.materialize(lastRowModifier)
        val lastRowFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(lastRowFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(lastRowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(lastRowLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setLastRowHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != lastRowHash) {
            composer.updateRememberedValue(lastRowHash)
            composer.apply(lastRowHash, setLastRowHash)
        }
        Updater<ComposeUiNode>(composer).set(lastRowMaterialized, ComposeUiNode.SetModifier)
        // The last row shows the label as both the title and the text of the expandable label.
        val actual = (items.last() as SteamMode).label
        val title = (items.last() as SteamMode).label
        // Lines are unlimited only when the settings report the expanded state.
        val maxLines = if (ApplianceUtilsKt.settings().isExpanded) Int.MAX_VALUE else 0
        LabelComponents.expandableText(
            maxLines,
            modifier.width(80.dp).padding(end = Dp((AppTheme.defaults.spacing as AppSpacing).itemSpacing())),
            title,
            null,
            null,
            actual,
            null,
            null,
            composer,
            0,
            216,
        )
        val actual12 = ResourceStrings.textOf((items.last() as SteamMode).value)
        // The last value is shown with the same vertical centring as the values in the other rows.
        ValueText.show(0, 0, VerticalAlignElement(textAlignment), actual12, composer)
        // The first endNode closes the last row and the second closes the column opened before the
        // loop.
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val updateScope = composer.endRestartGroup()
    if (updateScope != null) {
        // This runs ItemList again with the same list and flags when its scope is invalidated.
        updateScope.updateScope(ItemListRestarter(items, changed, 3))
    }
}

/**
 * Unpacks offset and size from their packed Long forms, and the rectangle runs from the offset to
 * the offset plus the size. For example, offset (10, 20) and size (30, 40) give left 10, top 20,
 * right 40 and bottom 60.
 */
fun toRect(
    offset: Long,
    size: Long,
): Rect =
    Rect(
        Offset(offset).x,
        Offset(offset).y,
        Offset(offset).x + Size(size).width,
        Offset(offset).y + Size(size).height,
    )

fun toPixels(
    value: Long,
    fontScale: Float,
    density: Density,
): Float {
    // Only sp and em values produce a number; any other unit type returns NaN.
    val type = TextUnit(value).type
    val ratio: Float
    if (type == TextUnitType.Sp) {
        // At a density font scale of 1.05 or less, an sp value converts straight to pixels through
        // the density.
        if (!(density.fontScale > 1.05)) {
            return with(density) { TextUnit(value).toPx() }
        }
        // Above that threshold, the value is divided by fontScale expressed in sp and the ratio is
        // then multiplied by fontScale.
        val scaled = with(density) { fontScale.toSp() }
        ratio = TextUnit(value).value / scaled.value
    } else {
        if (type != TextUnitType.Em) {
            return Float.NaN
        }
        // An em value is used directly as the ratio, so 1.5 em with a fontScale of 16 gives 24.
        ratio = TextUnit(value).value
    }
    return ratio * fontScale
}

fun Spannable.setForegroundColor(
    color: Long,
    start: Int,
    end: Int,
) = run {
    if (color != 16L) {
        val foregroundSpan = ForegroundColorSpan(Color(color.toULong()).toArgb())
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of start..end from taking
        // the color.
        this.setSpan(
            foregroundSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

fun Spannable.setFontSize(
    fontSizeSp: Long,
    density: Density,
    start: Int,
    end: Int,
) {
    // An sp size becomes an absolute span in whole pixels (false means the size is in pixels, not
    // dip). An em size becomes a relative multiplier, so 1.5 em makes the range 1.5 times its
    // surrounding size. Any other unit adds no span.
    val type = TextUnit(fontSizeSp).type
    if (type == TextUnitType.Sp) {
        setSpan(
            AbsoluteSizeSpan(with(density) { TextUnit(fontSizeSp).toPx() }.roundToInt(), false),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    } else if (type == TextUnitType.Em) {
        setSpan(
            RelativeSizeSpan(TextUnit(fontSizeSp).value),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}
