/*
 * Draws an auto-scheduling panel by driving a Compose Composer by hand. A two-option selector
 * (auto or manual) starts at index 0 when the selection is on and 1 otherwise, and that index then
 * chooses what follows. Index 1 shows a box with the current setting plus a picker. Index 2 shows
 * a collapsible chart of the schedule. Index 0 shows a description and a rounded column with one
 * row per schedule entry. Every start/end group and start/end node call must stay paired in the
 * same order, or the composer's slot table is corrupted.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.api.Keys
import app.chart.ListItem
import app.chart.ListItems
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.formatTime
import app.graph.ChartPoint
import app.modifiers.withAction
import app.remote.MainViewModel
import app.remote.SelectionState
import app.screens2.AirQualityCalls as AirQualityComposables
import app.screens2.ScheduleRows
import app.screens2.SectionTitleCalls as SectionTitle
import theme.AppTheme
import app.ui10.ShopSelectors as ShopComposables
import app.ui11.AppText
import app.ui11.CollapsibleSection
import app.ui11.ColorUtils
import app.ui11.SettingPicker
import app.ui11.Surfaces
import kotlin.jvm.internal.Ref

class AutoSchedulingContent(
    val labelResolver: LabelResolver,
    val selection: SelectionState,
    val viewModel: MainViewModel,
    val spacing: Float
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // When the caller's flags report no change and the composer allows skipping, the whole
        // body is skipped and the previous output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modeAutoLabel = ResourceStrings.getString(
                Keys.textKey("Mode_Auto")
            )

            // Item order fixes the index meaning: 0 is the auto label and 1 is the manual label,
            // and the selector's shown value is items[index].value.
            val items = listOf(
                ListItem(29, null, modeAutoLabel, null, false),
                ListItem(
                    29, null, ResourceStrings.getString(
                        Keys.textKey("Remote_ManualMode")
                    ), null, false
                )
            )
            // The index lives in a Ref.IntRef handed to ContentLambda2, and every later branch in
            // this call reads element from that same holder.
            val currentIndex = Ref.IntRef()
            currentIndex.element = if (selection.isOn) 0 else 1
            ShopComposables.selectAppliance(
                null,
                false,
                false,
                null,
                ListItems(items),
                items[currentIndex.element].value,
                ContentLambda2(items, currentIndex, viewModel, 0),
                composer,
                32768,
                15
            )
            AirQualityComposables.pagerDivider(AppTheme.tokens.dimens.sectionSpacing(), composer, 0)

            // Wraps the manual branch in a keyed group so the layout stays consistent whether or
            // not the branch emits anything; it is closed by the endReplaceGroup after the branch.
            composer.startReplaceGroup(-792689906)
            val mode = currentIndex.element
            val emptyValue = Composer.Empty
            val baseModifier = Modifier
            if (mode == 1) {
                // Box node showing the current brightness and colour temperature
                val boxModifier = baseModifier.fillMaxWidth()
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = composer.materializeModifier(boxModifier)
                val boxFactory = ComposeUiNode.Constructor
                // Creates a new layout node on first insertion and reuses the existing one on
                // recomposition, then sets its measure policy, locals, key hash and modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // Applies the compound key hash only on insert or when it differs from the
                // remembered one, so an unchanged hash is not reapplied each recomposition.
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash)
                    composer.apply(boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(boxMaterialized, ComposeUiNode.SetModifier)
                val currentSetting = selection.currentSetting
                // Labels go in reversed pair order, so with currentSetting = (A, B) the format
                // receives [label of B, label of A].
                val settingLabels = arrayOf(
                    ResourceStrings.getString(currentSetting.second.label()),
                    ResourceStrings.getString(currentSetting.first.label())
                )
                AppText.text(
                    null,
                    labelResolver.format(Keys.textKey("ColorTemp_BrightnessLevel_WithVariables"), settingLabels),
                    null,
                    AppTheme.tokens.typography.body(),
                    AppTheme.colors(composer).textPrimary(),
                    0, 0.0f, 0.0, 3, 0, 0.0f, 0.0,
                    composer, 0, 0, 3813
                )
                // Closing the box here makes the divider and picker its siblings rather than its
                // children.
                composer.endNode()
                AirQualityComposables.pagerDivider(AppTheme.tokens.dimens.sectionSpacing(), composer, 0)
                val pickerModifier = baseModifier.fillMaxWidth()
                val pickerValue = Pair(currentSetting.first, currentSetting.second)
                composer.startReplaceGroup(-792664035)
                val viewModelChanged = composer.changed(viewModel)
                var onSettingChange = composer.rememberedValue()
                // Builds the callback only when viewModel changed or nothing is remembered yet
                // (Composer.Empty), so the picker gets the same instance across recompositions.
                if (viewModelChanged || onSettingChange === emptyValue) {
                    onSettingChange = SettingChangeLambda(0, viewModel)
                    composer.updateRememberedValue(onSettingChange)
                }
                composer.endReplaceGroup()
                SettingPicker.picker(
                    pickerModifier,
                    pickerValue,
                    false,
                    onSettingChange as (Any?) -> Unit,
                    composer,
                    6,
                    4
                )
            }
            composer.endReplaceGroup()

            val schedule = selection.schedule
            // Runs on every non-skipped pass whatever the mode, though only the index 2 chart uses
            // the points. For hour 7 the text "7:00:00" is parsed, reformatted with pattern "ha"
            // and lowercased to give the label.
            val points = schedule.map { entry ->
                val timeText = "${entry.hour}:00:00"
                val timeFormatter = viewModel.timeFormatter
                val hourLabel = timeFormatter.formatTime(timeFormatter.parse(timeText), "ha").lowercase()
                ChartPoint(hourLabel, entry.brightness, entry.brightnessLevel.colorValue(), 0)
            }

            composer.startReplaceGroup(-792645159)
            // The chart content is passed as a remembered composable lambda that captures spacing
            // and the computed points.
            if (currentIndex.element == 2) {
                val header = ResourceStrings.getString(Keys.textKey("AutoLightScheduling_Header"))
                val spacing = this.spacing
                CollapsibleSection.section(
                    null, null, false, null, null, header, 2131166229, 0L, null, null, null,
                    rememberComposableLambda(-526428709, true, ScheduleChartLambda(spacing, 0, points), composer),
                    composer, 0, 48, 1951
                )
            }
            composer.endReplaceGroup()

            // Auto mode: description, divider and section title, followed by a rounded,
            // full-width, wrap-height column of schedule rows.
            if (currentIndex.element == 0) {
                val descriptionStyle = AppTheme.tokens.typography.caption()
                val descriptionColor = AppTheme.colors(composer).textPrimary()
                AppText.text(
                    null, selection.description, null, descriptionStyle, descriptionColor,
                    0, 0.0f, 0.0, 3, 0, 0.0f, 0.0,
                    composer, 0, 0, 3813
                )
                AirQualityComposables.pagerDivider(AppTheme.tokens.dimens.sectionSpacing(), composer, 0)
                SectionTitle.title(
                    null, null, null,
                    ResourceStrings.getString(Keys.textKey("AutoLightScheduling_Header")),
                    null, false, false, false, null, null,
                    composer, 0, 1015
                )
                // Column node listing the schedule entries
                val columnModifier = Surfaces.roundedSurface(
                    baseModifier.fillMaxWidth(),
                    RoundedCornerShape(AppTheme.tokens.shapes.cornerRadius())
                ).wrapContentHeight()
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materializeModifier(columnModifier)
                val columnFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                // Keyed group around the loop, so the variable number of rows stays inside its own
                // group.
                composer.startReplaceGroup(1515262527)
                for (indexedEntry in schedule.withIndex()) {
                    val entry = indexedEntry.value
                    val entryLabels = arrayOf(
                        ResourceStrings.getString(entry.brightnessLevel.label()),
                        ResourceStrings.getString(entry.colorTemperature.label())
                    )
                    val index = indexedEntry.index
                    val timeRange = viewModel.timeRangeFor(index)
                    // The view model's time-range pair is joined with a hyphen, so a pair ("6",
                    // "9") becomes "6-9".
                    val timeRangeText = timeRange.first + "-" + timeRange.second
                    val settingText = labelResolver.format(
                        Keys.textKey("ColorTemp_BrightnessLevel_WithVariables"),
                        entryLabels
                    )
                    val entryColor = ColorUtils.toColor(entry.brightnessLevel.colorValue())
                    // Every row except the last gets a divider. With three entries, indices 0 and
                    // 1 show one and index 2 does not. An empty schedule leaves the column with no
                    // rows.
                    val showDivider = index < schedule.lastIndex
                    composer.startReplaceGroup(1515288643)
                    // Uses non-short-circuit or so both changed calls always run; each one reads
                    // and updates its own slot, and skipping one would misalign the slots on later
                    // passes.
                    val entryChanged = composer.changed(viewModel) or composer.changed(indexedEntry)
                    var onEntryAction = composer.rememberedValue()
                    // The row callback is rebuilt only when the view model or this indexed entry
                    // changed, and it captures the IndexedValue so the action knows both the entry
                    // and its position.
                    if (entryChanged || onEntryAction === emptyValue) {
                        onEntryAction = ScheduleItemLambda(0, viewModel, indexedEntry)
                        composer.updateRememberedValue(onEntryAction)
                    }
                    composer.endReplaceGroup()
                    ScheduleRows.scheduleRow(
                        baseModifier.withAction(onEntryAction as (Any?) -> Unit),
                        timeRangeText,
                        settingText,
                        entryColor,
                        showDivider,
                        composer,
                        0
                    )
                }
                composer.endReplaceGroup()
                // Closes the column node after all rows, matching the startReusableNode above.
                composer.endNode()
            }
        }
    }
}
