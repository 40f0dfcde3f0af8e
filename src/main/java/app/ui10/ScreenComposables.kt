/*
 * Builds the cleaning-history and power-level screens as Compose composables written directly
 * against the Composer API. Every composable opens a restart group and folds per-argument change
 * states into a dirty mask. When every argument is unchanged it skips; otherwise it emits layout
 * nodes and child calls. At the end it registers a restart object so the runtime can rerun it with
 * the same arguments. HistoryScreen leads to DetailsContent, which shows ChartsContent (title,
 * TotalAreaSection, AreaChart, MonthSelector) above the history list, while ChartsContent keeps
 * the selected bar and period in two remembered states shared with its callbacks. WattsScreen
 * resolves a view model, handles its one-shot message and navigation events and hosts the
 * power-level content, and three plain helpers merge food-probe items and convert string lists to
 * and from JSON arrays.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class)
package app.ui10

import org.koin.java.KoinJavaComponent
import kotlin.collections.collectionSizeOrDefault
import kotlin.collections.mapCapacity
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.EmptyCoroutineContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import actions.ClearIndexAction
import actions.SelectIndexAction
import actions.TripleArgRestart
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions2.ActionViewModel as ApplianceSource
import app.care.debugmenu.AppState
import callbacks.Callback0
import callbacks.Callback1
import chart.ChartPoint
import app.chart.GraphRange as ChartRange
import cleaning.ChartData
import cleaning.ChartEntry
import wellbeing.ChartPeriod
import cleaning.CleaningHistory
import cleaning.AltaRo
import cleaning.RobotCleaner
import components.AreaChart
import components.Durations
import components.InfoCards
import components.Spacing
import dates.DateLabelFormatter
import details.DetailsRestart
import details.HistoryScreenContent
import duration.DurationValue
import duration.TimeUnitValue
import foodprobe.FoodProbeItemsProvider
import formatting.AreaFormatter
import app.device.DurationFormatter
import formatting.DurationFormatting
import app.device.DurationStyle
import forwarding.ForwardingAction
import groups.GroupHelpers
import historylist.HistoryListContent
import app.references.PopBackStackReference as PopBackReference
import historyrestart.HistoryRestart
import infocards.InfoItem
import infocards.InfoItems
import app.values.LabelPosition
import app.connectivity2.LabelResolver
import labels.Labels
import lifetime.LifetimeRestart
import listops.ListOps
import messages.MessageLevel
import androidx.navigation.NavController as NavigationController
import periods.PeriodSelectAction
import app.power.PowerLevelPickerViewModel as PowerLevelPickerController
import app.power.PowerLevelPickerViewModel
import app.power.PowerLevelPickerViewState
import powerlevel.PowerLevelScreenContent
import units.DurationUnitType as TimePrecision
import probe.AssistedFoodProbeProgram
import programs.CookingProgram
import app.references.PopBackStackReference
import androidx.compose.runtime.Composer as RuntimeComposer
import scaffold.ScreenScaffoldScreen as ScreenScaffold
import sections.SectionKind
import sections.SectionStyle
import sections.Sections
import selectorrestart.SelectorRestart
import selectors.SelectorOption
import selectors.SelectorOptions
import selectors.SelectorSize
import shortcuts.StateShortcuts
import app.snackbar.SnackbarController
import snackbarhost.SnackbarHosts
import snackbarui.SnackbarHostContent
import sorting.ChartEntryComparator
import app.api.TextKey
import app.text.TextKeys
import theme.AppTheme
import time.DateSpan
import kotlinx.datetime.toKotlinInstant
import time.Instants
import kotlinx.datetime.LocalDate as LocalDateValue
import time.TimeZoneValue
import titles.TitleRestart
import tokens.Dimensions
import tokens.ShapeTokens
import tokens.Typography
import tones.InfoTone
import topbar.TopBarStyle
import androidx.compose.ui.Alignment as Alignments
import androidx.compose.ui.composed as ComposedModifier
import androidx.compose.ui.Modifier as EmptyModifier
import app.uievent.NavigateTo
import app.uievent.ShowMessage
import wattsrestart.WattsSectionRestart
import wattsscreen.WattsScreenRestart
import widgets.Analytics
import widgets.PowerLevelDialog
import widgets.PowerLevelPicker
import widgets.TextViews
import widgets.ViewModels

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Collections

import org.json.JSONArray

object ScreenComposables {

    /**
     * Draws the area-cleaned card: a title, the total or selected area, a 275 dp area chart and a
     * week/year selector. Bars are built fresh from history on each composition. The selected
     * index (-1 means none) and the period (0 means week, anything else means year) live in
     * remembered state, so a tap or a period change recomposes this function.
     */
    @JvmStatic
    fun ChartsContent(
        history: CleaningHistory?,
        areaUnit: String,
        labelResolver: LabelResolver,
        composer: Composer,
        changed: Int
    ) {
        // This group must be closed by endRestartGroup near the end on every path; the skip branch
        // and the compose branch both fall through to it.
        composer.startRestartGroup(-1362814922)
        // Bits of `dirty` record which arguments changed since the last composition
        var dirty: Int
        // Each argument has a three-bit slot in changed, starting at bit 1: history is bits 1-3,
        // areaUnit bits 4-6 and labelResolver bits 7-9. Within a slot, 1 shifted in means
        // unchanged, 2 means changed and 0 means unknown. Only unknown slots are compared here,
        // with changedInstance for objects and changed for the string.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(history)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(areaUnit)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(labelResolver)) 256 else 128)
        }
        // Skips only when bit 0 is clear and every slot reports unchanged. For example, history
        // unchanged (2), areaUnit unchanged (16) and labelResolver unchanged (128) give 146, which
        // survives the 0x93 mask, so the whole card is reused.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The card fills the width, is clipped to the theme's card corner radius and is then
            // painted with the surface colour, so the colour stays inside the rounded shape.
            val background = ((modifier.fillMaxWidth(1.0f)).clip(RoundedCornerShape(Dp((AppTheme.TOKENS.shapes as ShapeTokens).cardCorner())))).background(AppTheme.colors(composer).surfaceColor(), RectangleShape)
            // The token read sits in its own replace group, with the same key as the one
            // DetailsContent uses around the same read.
            composer.startReplaceGroup(52788847)
            val sectionSpacing = (AppTheme.TOKENS.dimensions as Dimensions).sectionSpacing()
            composer.endReplaceGroup()
            val paddedModifier = background.padding(vertical = Dp(sectionSpacing))
            // The column measure policy stacks children top to bottom and aligns them at the start
            // edge.
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(paddedModifier)
            val factory = ComposeUiNode.Constructor
            // Opens the column node: it is created on first insertion and reused otherwise. The
            // measure policy, the composition locals, the key hash and the modifier are then
            // written into it before any child is emitted. The matching endNode comes after
            // MonthSelector.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids a node update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(902908573)
            // On first composition rememberedValue returns Composer.Empty, so a state starting at
            // -1 (no bar selected) is created and stored. Later compositions get the same state
            // object back.
            val rememberedIndex = composer.rememberedValue()
            val empty = Composer.Empty
            val policy = structuralEqualityPolicy<Any?>()
            val selectedIndex = (if (rememberedIndex == empty) mutableStateOf<Any?>(-1, policy).also { composer.updateRememberedValue(it) } else rememberedIndex) as MutableState<Any?>
            composer.endReplaceGroup()
            composer.startReplaceGroup(902910628)
            val rememberedPeriod = composer.rememberedValue()
            // The period state starts at 0, which selects the seven-day view below.
            val selectedPeriod = (if (rememberedPeriod == empty) mutableStateOf<Any?>(0, policy).also { composer.updateRememberedValue(it) } else rememberedPeriod) as MutableState<Any?>
            composer.endReplaceGroup()
            val chartData: ChartData?
            if ((selectedPeriod.value as Number).toInt() == 0) {
                // Without a history there is no chart data, and the chart, title and area text
                // fall back to their empty forms.
                if (history != null) {
                    val sessions = history.sessions
                    // The date formatter is fetched from the Koin root scope on every composition
                    // of this branch.
                    val dateFormatter = KoinJavaComponent.getKoin().scopeRegistry.rootScope
                        .get<DateLabelFormatter>(DateLabelFormatter::class, null, null) as DateLabelFormatter
                    // The current instant is read from the UTC system clock once and used both for
                    // the seven-day filter and for the bar dates.
                    val now = Instants.fromEpochMillis(java.time.Clock.systemUTC().instant().toKotlinInstant().epochMillis())
                    val entries = ArrayList<ChartEntry>()
                    // Sessions of the last seven days, summed per day
                    val recent = ArrayList<Any?>()
                    for (item in sessions as Iterable<*>) {
                        // A session counts when its start plus seven days is after now. A session
                        // that started exactly seven days ago gives a sum equal to now, so it is
                        // excluded.
                        if ((item as AltaRo).startInstant().plus(Durations.of(7, TimeUnitValue.DAYS)).compareTo(now) > 0) {
                            recent.add(item)
                        }
                    }
                    val byDay = LinkedHashMap<Any?, Any?>()
                    for (item in recent) {
                        val session = item as AltaRo
                        // Sessions are grouped by the calendar date of their start in the
                        // session's own time zone. The LinkedHashMap keeps the days in first-seen
                        // order.
                        val day = DateTimeConversions.toLocalDateTime(session.startInstant(), session.timeZone()).date()
                        var group = byDay[day]
                        if (group == null) {
                            group = ArrayList<Any?>()
                            byDay[day] = group
                        }
                        (group as MutableList<Any?>).add(item)
                    }
                    val totals = LinkedHashMap<Any?, Any?>(mapCapacity(byDay.size))
                    for (entry in byDay.entries) {
                        val key = entry.key
                        val day = entry.key as LocalDateValue
                        val label = dateFormatter.format(entry.key as LocalDateValue, ChartPeriod.Week)
                        // Areas are summed as Int and only turned into a float for the ChartEntry;
                        // each day's label comes from the formatter in week mode.
                        var area = 0
                        for (session in entry.value as Iterable<AltaRo>) {
                            area = session.area() + area
                        }
                        totals[key] = ChartEntry(day, label, area.toFloat())
                    }
                    val merged = ArrayList<ChartEntry>(totals.size)
                    for (entry in totals.entries) {
                        merged.add(entry.value as ChartEntry)
                    }
                    // The per-day entries are sorted with ChartEntryComparator before the bars are
                    // matched; the number passed to it is not interpreted here.
                    val sorted = merged.sortedWith(ChartEntryComparator(25))
                    // One bar per day, days without sessions get -1
                    for (daysAgo in 6 downTo 0) {
                        val instant = now.minus(Durations.of(daysAgo, TimeUnitValue.DAYS))
                        val day = DateTimeConversions.toLocalDateTime(instant, TimeZoneValue.CURRENT).date()
                        val label = dateFormatter.format(day, ChartPeriod.Week)
                        val iterator = (sorted as Iterable<*>).iterator()
                        var match: Any? = null
                        // Linear search for the first sorted entry with this date; running out of
                        // entries leaves match as null so a placeholder is added.
                        do {
                            if (!iterator.hasNext()) {
                                match = null
                                break
                            }
                            match = iterator.next()
                        } while ((match as ChartEntry).date != day)
                        val existing = match as ChartEntry?
                        if (existing == null) {
                            entries.add(ChartEntry(day, label, -1.0f))
                        } else {
                            entries.add(existing)
                        }
                    }
                    // The maximum and the total are computed over the filled list, placeholders
                    // included.
                    chartData = ChartData(ChartStats.maxValue(entries), ChartStats.total(entries), entries)
                } else {
                    chartData = null
                }
            } else if (history != null) {
                // Year mode follows the same shape as week mode: filter the sessions, group them,
                // sum the areas, then fill one slot per period.
                val sessions = history.sessions
                val dateFormatter = KoinJavaComponent.getKoin().scopeRegistry.rootScope
                    .get<DateLabelFormatter>(DateLabelFormatter::class, null, null) as DateLabelFormatter
                val now = Instants.fromEpochMillis(java.time.Clock.systemUTC().instant().toKotlinInstant().epochMillis())
                val entries = ArrayList<ChartEntry>()
                // Sessions of the last year, summed per month
                val recent = ArrayList<Any?>()
                for (item in sessions as Iterable<*>) {
                    val sessionLimit = (item as AltaRo).startInstant().plus(Durations.of(365, TimeUnitValue.DAYS))
                    // The window is 365 days. Here the clock is read again for each session
                    // instead of using the now value taken above.
                    if (sessionLimit.compareTo(Instants.fromEpochMillis(java.time.Clock.systemUTC().instant().toKotlinInstant().epochMillis())) > 0) {
                        recent.add(item)
                    }
                }
                val byMonth = LinkedHashMap<Any?, Any?>()
                for (item in recent) {
                    val session = item as AltaRo
                    val day = DateTimeConversions.toLocalDateTime(session.startInstant(), session.timeZone()).date()
                    val localDate = day.value
                    // Grouping key is the (year, month) pair of the session's local start date, so
                    // every session in the same month lands in one bucket.
                    val yearMonth = Pair(localDate.year, localDate.monthValue)
                    var group = byMonth[yearMonth]
                    if (group == null) {
                        group = ArrayList<Any?>()
                        byMonth[yearMonth] = group
                    }
                    (group as MutableList<Any?>).add(item)
                }
                val totals = LinkedHashMap<Any?, Any?>(mapCapacity(byMonth.size))
                for (entry in byMonth.entries) {
                    val key = entry.key
                    // Each bucket is turned into a ChartEntry dated the first day of its month, so
                    // it can be matched against the month starts built below.
                    val monthStart = LocalDateValue(
                        ((entry.key as Pair<*, *>).first as Number).toInt(),
                        ((entry.key as Pair<*, *>).second as Number).toInt(),
                        1
                    )
                    val label = dateFormatter.format(monthStart, ChartPeriod.Year)
                    var area = 0
                    for (session in entry.value as Iterable<AltaRo>) {
                        area += session.area()
                    }
                    totals[key] = ChartEntry(monthStart, label, area.toFloat())
                }
                val merged = ArrayList<ChartEntry>(totals.size)
                for (entry in totals.entries) {
                    merged.add(entry.value as ChartEntry)
                }
                val sorted = merged.sortedWith(ChartEntryComparator(24))
                // One bar per month, months without sessions get -1
                for (monthsAgo in 11 downTo 0) {
                    // The current month is derived from now in the current time zone on each of
                    // the twelve iterations.
                    val nowDateTime = DateTimeConversions.toLocalDateTime(now, TimeZoneValue.CURRENT)
                    val localDateTime = nowDateTime.value
                    // Each slot's date is the first of the current month, shifted back by a
                    // DateSpan built from monthsAgo. With monthsAgo running from 11 down to 0, the
                    // current month is the last of the twelve entries.
                    val monthStart = DateMath.minusPeriod(
                        LocalDateValue(localDateTime.year, localDateTime.monthValue, 1),
                        DateSpan(monthsAgo, 0, 5, 0)
                    )
                    val label = dateFormatter.format(monthStart, ChartPeriod.Year)
                    val iterator = (sorted as Iterable<*>).iterator()
                    var match: Any? = null
                    do {
                        if (!iterator.hasNext()) {
                            match = null
                            break
                        }
                        match = iterator.next()
                    } while ((match as ChartEntry).date != monthStart)
                    val existing = match as ChartEntry?
                    if (existing == null) {
                        entries.add(ChartEntry(monthStart, label, -1.0f))
                    } else {
                        entries.add(existing)
                    }
                }
                chartData = ChartData(ChartStats.maxValue(entries), ChartStats.total(entries), entries)
            } else {
                chartData = null
            }
            // Period and index are read once here for the title logic; the later steps read the
            // state values again.
            val period = (selectedPeriod.value as Number).toInt()
            val index = (selectedIndex.value as Number).toInt()
            val selectedEntry: ChartEntry?
            if (chartData != null) {
                val items = chartData.entries
                // getOrNull returns null for the initial index -1 and for any index past the list,
                // so selectedEntry is null whenever nothing valid is selected.
                selectedEntry = items.getOrNull((selectedIndex.value as Number).toInt()) as ChartEntry?
            } else {
                selectedEntry = null
            }
            // Chart title: the selected day or month, else the period summary
            val title: String
            // In week mode with a bar selected, the title is that day written as weekday name,
            // month name and day number. Otherwise it is the this-week summary text.
            if (period == 0) {
                if (index != -1 && selectedEntry != null) {
                    // The pattern is built on every composition and uses the default locale of the
                    // JVM.
                    val formatter = DateTimeFormatter.ofPattern("EEEE, MMMM d")
                    val day = selectedEntry.date
                    val localDate = day.value
                    title = LocalDate.of(localDate.year, localDate.monthValue, localDate.dayOfMonth).format(formatter)
                } else {
                    title = Labels.resolve(TextKeys.of("Surface_AreaCleanedThisWeek"))
                }
            } else if (index != -1 && selectedEntry != null) {
                // In year mode with a selection, the selected month's year and month number feed
                // the title.
                val month = selectedEntry.date
                val year = month.value.year.toString()
                val monthValue = month.value.monthValue
                // Maps month numbers 1-12 to their month-name text keys; any other value throws.
                val monthKey: TextKey = when (monthValue) {
                    1 -> TextKeys.of("MonthNominative_01_Placeholder")
                    2 -> TextKeys.of("MonthNominative_02_Placeholder")
                    3 -> TextKeys.of("MonthNominative_03_Placeholder")
                    4 -> TextKeys.of("MonthNominative_04_Placeholder")
                    5 -> TextKeys.of("MonthNominative_05_Placeholder")
                    6 -> TextKeys.of("MonthNominative_06_Placeholder")
                    7 -> TextKeys.of("MonthNominative_07_Placeholder")
                    8 -> TextKeys.of("MonthNominative_08_Placeholder")
                    9 -> TextKeys.of("MonthNominative_09_Placeholder")
                    10 -> TextKeys.of("MonthNominative_10_Placeholder")
                    11 -> TextKeys.of("MonthNominative_11_Placeholder")
                    12 -> TextKeys.of("MonthNominative_12_Placeholder")
                    else -> throw IllegalStateException("Unknown month: $monthValue")
                }
                // The month key is formatted with the year as its argument through the passed
                // labelResolver.
                title = labelResolver.format(monthKey, year)
            } else {
                // With no month selected, year mode shows the last-twelve-months text.
                title = Labels.resolve(TextKeys.of("AirDimension_Last12Months"))
            }
            ChartsTitleText(title, composer, 0)
            Spacing.gap((AppTheme.TOKENS.dimensions as Dimensions).titleSpacing(), composer, 0)
            // selectedArea is the whole-number value of the selected bar. It is 0 when there is no
            // data, no valid selection or a -1 placeholder.
            val selectedArea: Int
            if (chartData != null) {
                val items = chartData.entries
                val entry = items.getOrNull((selectedIndex.value as Number).toInt()) as ChartEntry?
                if (entry != null) {
                    val value = entry.value
                    // Placeholder bars hold -1, so tapping an empty day or month shows 0 rather
                    // than a negative area.
                    if (!(value < 0.0f)) {
                        selectedArea = value.toInt()
                    } else {
                        selectedArea = 0
                    }
                } else {
                    selectedArea = 0
                }
            } else {
                selectedArea = 0
            }
            val currentIndex = (selectedIndex.value as Number).toInt()
            val totalArea = if (chartData != null) chartData.total else 0
            // With a bar selected the selected area is shown, otherwise the chart total. For
            // example, tapping the 5 m² day above shows "5", while with no selection the text
            // comes from chartData.total.
            val areaText = if (currentIndex != -1) selectedArea.toString() else totalArea.toString()
            // Moves labelResolver's slot from bits 7-9 down to bits 1-3, where TotalAreaSection
            // keeps its first argument.
            val resolverFlags = dirty shr 6 and 0xe
            // areaUnit's slot is shifted from bits 4-6 up to bits 7-9, TotalAreaSection's third
            // argument. The area text slot is left at 0, so the callee compares it itself.
            TotalAreaSection(labelResolver, areaText, areaUnit, composer, dirty shl 3 and 0x380 or resolverFlags)
            // The chart range follows the period state: day bars for period 0, twelve-month bars
            // otherwise.
            val range = if ((selectedPeriod.value as Number).toInt() == 0) ChartRange.DAYS else ChartRange.TWELVE_MONTHS
            val points: ArrayList<ChartPoint>?
            if (chartData != null) {
                val items = chartData.entries
                // Each entry becomes a ChartPoint with its label and value, placeholders (-1)
                // included, and with null as the third argument.
                points = ArrayList((items as Iterable<*>).collectionSizeOrDefault(10))
                for (entry in items as Iterable<ChartEntry>) {
                    points.add(ChartPoint(entry.label, entry.value, null))
                }
            } else {
                points = null
            }
            // Without data the chart still gets a list, just an empty one.
            val chartPoints: List<*> = if (points == null) emptyList<Any?>() else points
            val chartSize = modifier.fillMaxWidth(1.0f).height(275.dp)
            val chartTop = (AppTheme.TOKENS.dimensions as Dimensions).sectionSpacing()
            val chartModifier = androidx.compose.foundation.layout.a_2.q(
                chartSize,
                (AppTheme.TOKENS.dimensions as Dimensions).chartStartPadding(),
                chartTop,
                (AppTheme.TOKENS.dimensions as Dimensions).horizontalPadding(),
                0.0f,
                8
            )
            // maxValue is null without data, which lets AreaChart.draw see that no scale is
            // available.
            val maxValue: Float? = if (chartData != null) chartData.maxValue else null
            val chartIndex = (selectedIndex.value as Number).toInt()
            composer.startReplaceGroup(902963974)
            // The select action wraps the selectedIndex state and is created only on first
            // composition. Because the state object never changes, the stored action stays valid.
            var rememberedSelect = composer.rememberedValue()
            if (rememberedSelect == empty) {
                rememberedSelect = SelectIndexAction(28, selectedIndex)
                composer.updateRememberedValue(rememberedSelect)
            }
            val onSelectIndex = rememberedSelect as Callback1
            composer.endReplaceGroup()
            composer.startReplaceGroup(902967216)
            var rememberedClear = composer.rememberedValue()
            if (rememberedClear == empty) {
                // The clear action is built once around the same selectedIndex state, so selecting
                // and clearing act on one shared value.
                rememberedClear = ClearIndexAction(13, selectedIndex)
                composer.updateRememberedValue(rememberedClear)
            }
            val onClearIndex = rememberedClear as Callback0
            composer.endReplaceGroup()
            // The chart receives the current index so it can show the selection, plus the two
            // remembered callbacks that write to selectedIndex.
            AreaChart.draw(chartModifier, chartPoints, maxValue, range, chartIndex, 0L, false, null, onSelectIndex, onClearIndex, composer, 905969664, 224)
            val periodIndex = (selectedPeriod.value as Number).toInt()
            composer.startReplaceGroup(902973066)
            var rememberedPeriodAction = composer.rememberedValue()
            if (rememberedPeriodAction == empty) {
                // The period action gets both states, the index and the period, and like the chart
                // actions it is created only once.
                rememberedPeriodAction = PeriodSelectAction(selectedIndex, selectedPeriod, 8)
                composer.updateRememberedValue(rememberedPeriodAction)
            }
            val onPeriodSelected = rememberedPeriodAction as Callback1
            composer.endReplaceGroup()
            // The resolver's slot is passed on as the first argument's slot. 0x180 marks the third
            // argument, the remembered callback, as static, and the index slot is left for
            // MonthSelector to compare.
            MonthSelector(labelResolver, periodIndex, onPeriodSelected, composer, resolverFlags or 0x180)
            // Closes the column node opened above. It must pair with startReusableNode, or the
            // node tree would be left unbalanced.
            composer.endNode()
        }
        // endRestartGroup returns a scope only when this call read state that can invalidate it.
        // The scope then gets a restart object holding the original arguments and changed value.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(TripleArgRestart(changed, 9, history, areaUnit, labelResolver))
        }
    }

    /**
     * Shows the chart title with horizontal padding and the title text style.
     */
    @JvmStatic
    fun ChartsTitleText(text: String, composer: Composer, changed: Int) {
        composer.startRestartGroup(16355264)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // One argument, so only bit 0 and bit 1 of the text slot matter: 2 means the text is
        // unchanged and nothing is forced.
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shifting by three moves the text's slot from bits 1-3 to bits 4-6, the slot of
            // TextViews.text's second argument, which is the text.
            TextViews.text(
                Modifier.padding(horizontal = Dp((AppTheme.TOKENS.dimensions as Dimensions).horizontalPadding())),
                text, null, (AppTheme.TOKENS.typography as Typography).titleStyle(), 0L, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
                composer, dirty shl 3 and 0x70, 0, 4084
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(TitleRestart(text, changed, 5))
        }
    }

    /**
     * Shows the lifetime block: a header, two info cards for total area and total cleaning time, a
     * body text and a bottom inset. When history is null both card values are empty strings.
     */
    @JvmStatic
    fun LifetimeSection(history: CleaningHistory?, labelResolver: LabelResolver, composer: Composer, changed: Int) {
        composer.startRestartGroup(-917062855)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(history)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // labelResolver's slot is filled in place, and the result is tested against 18: history
        // unchanged (2) plus labelResolver unchanged (16), with bit 0 clear.
        if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(labelResolver)) 32 else 16) else dirty) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fullWidth = modifier.fillMaxWidth(1.0f)
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fullWidth)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            // The materialized modifier and the SetModifier key are handed to
            // StateShortcuts.setModifierAndGetText together with the header key, and its result is
            // used as the header text.
            TextViews.text(
                null, StateShortcuts.setModifierAndGetText(composer, materialized, ComposeUiNode.SetModifier, "rvc_cleaning_lifetime_header"), null,
                (AppTheme.TOKENS.typography as Typography).headerStyle(), AppTheme.colors(composer).secondaryTextColor(),
                0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4069
            )
            Spacing.gap((AppTheme.TOKENS.dimensions as Dimensions).headerSpacing(), composer, 0)
            val tone = InfoTone.OnBackground
            val labelPosition = LabelPosition.BOTTOM
            val areaHeader = Labels.resolve(TextKeys.of("RVC_Area_Header"))
            // durationText stays null without history, and that null later becomes an empty card
            // value.
            var durationText: String? = null
            val areaText: String?
            if (history != null) {
                val areaFormatter = KoinJavaComponent.getKoin().scopeRegistry.rootScope
                    .get<AreaFormatter>(AreaFormatter::class, null, null) as AreaFormatter
                // Area text is the formatted area, then a space, then the resolved unit label.
                // Both come from the AreaFormatter in the Koin root scope.
                areaText = areaFormatter.format(history.area) + " " + Labels.resolve(areaFormatter.unitKey())
            } else {
                areaText = null
            }
            val areaValue = if (areaText == null) "" else areaText
            val areaItem = InfoItem(areaValue, areaHeader, null, null, false, null, null, 124)
            val durationHeader = Labels.resolve(TextKeys.of("RVC_Time_History_Header"))
            if (history != null) {
                val durationFormatter = KoinJavaComponent.getKoin().scopeRegistry.rootScope
                    .get<DurationFormatter>(DurationFormatter::class, null, null) as DurationFormatter
                val duration = history.duration
                val seconds: Long
                // A missing duration counts as zero seconds, so the card shows a formatted zero
                // instead of going blank.
                if (duration != null) {
                    val unit = TimeUnitValue.SECONDS
                    seconds = DurationValue.inWholeUnits(duration.rawValue, unit)
                } else {
                    seconds = 0L
                }
                // The duration is formatted in whole seconds with the abbreviated style.
                durationText = DurationFormatting.format(durationFormatter, seconds, TimePrecision.SECOND, null, DurationStyle.Abbreviated, 12)
            }
            val durationValue = if (durationText == null) "" else durationText
            val items = listOf(areaItem, InfoItem(durationValue, durationHeader, null, null, false, null, null, 124))
            // The two cards are shown in order, area then time, with labels at the bottom and the
            // on-background tone.
            InfoCards.show(null, false, labelPosition, tone, InfoItems(items), false, null, composer, 3456, 99)
            TextViews.text(
                androidx.compose.foundation.layout.a_2.q(
                    modifier.fillMaxWidth(1.0f), 0.0f,
                    (AppTheme.TOKENS.dimensions as Dimensions).bodyTopPadding(), 0.0f, 0.0f, 13
                ),
                Labels.resolve(TextKeys.of("rvc_cleaning_lifetime_body")), null,
                (AppTheme.TOKENS.typography as Typography).bodyStyle(), AppTheme.colors(composer).secondaryTextColor(),
                0, 0.0f, 0.0, 3, 0, 0.0f, 0.0, composer, 0, 0, 3812
            )
            // Adds the bottom inset and then closes the column node opened for this section.
            Spacing.bottomInset(0, composer)
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(LifetimeRestart(history, labelResolver, changed, 15))
        }
    }

    /**
     * Lays out the history details: the charts card, a spacer and a section whose body is
     * HistoryListContent for this appliance. The first three arguments pass straight through to
     * ChartsContent.
     */
    @JvmStatic
    fun DetailsContent(
        history: CleaningHistory?,
        areaUnit: String,
        labelResolver: LabelResolver,
        navController: NavigationController,
        applianceId: String,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(746157314)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(history)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(areaUnit)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(labelResolver)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(navController)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(applianceId)) 16384 else 8192)
        }
        // Five argument slots; 9362 is 2 + 16 + 128 + 1024 + 8192, meaning every argument is
        // unchanged and nothing is forced.
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fullWidth = modifier.fillMaxWidth(1.0f)
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(fullWidth)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // 0x3fe keeps bits 1-9, the three slots ChartsContent shares with this function, and
            // drops bit 0. The navigation arguments' bits never reach it.
            ChartsContent(history, areaUnit, labelResolver, composer, dirty and 0x3fe)
            composer.startReplaceGroup(52788847)
            val spacing = (AppTheme.TOKENS.dimensions as Dimensions).sectionSpacing()
            composer.endReplaceGroup()
            // Reads the same section-spacing token ChartsContent reads, inside a group with the
            // same key, and uses it for the spacer's width.
            adapters.ComposeBridge.Spacer(modifier.width(spacing), composer, 0)
            // The section body is a remembered composable lambda. HistoryListContent holds the
            // resolver, the navController and the appliance id it needs.
            Sections.section(
                null, SectionStyle(SectionKind.DEFAULT, null, 6), false,
                composableLambda(composer, 1353936169, true, HistoryListContent(labelResolver, navController, applianceId, 0)),
                composer, 3072, 5
            )
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DetailsRestart(changed, 25, history, areaUnit, labelResolver, navController, applianceId))
        }
    }

    /**
     * Shows the power-level picker under the Watts header, and the power-level dialog while the
     * view state says it is visible. Picker changes are forwarded to onPickerValueChanged through
     * a remembered wrapper.
     */
    @JvmStatic
    fun WattsSection(
        viewState: PowerLevelPickerViewState,
        onDismissClicked: Callback0,
        onPickerValueChanged: Callback1,
        labelResolver: LabelResolver?,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(2045979968)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(viewState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDismissClicked)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onPickerValueChanged)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // labelResolver's slot is set to unchanged (0x400) without a comparison whenever the
            // caller left it unknown.
            dirty = dirty or 0x400
        }
        var resolver = labelResolver
        if ((dirty and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The defaults group supplies labelResolver. When bit 0 of changed is set and the
            // defaults are still valid, the group is skipped and the passed value kept.
            composer.startDefaults()
            val empty = Composer.Empty
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
            } else {
                // Default resolver comes from the dependency scope
                composer.startReplaceableGroup(-1168520582)
                val dependencyScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
                composer.startReplaceableGroup(855681850)
                // The resolver is re-read from the Koin scope only when that scope instance
                // changes or on first composition; otherwise the remembered instance is reused.
                val scopeChanged = composer.changed(null) or composer.changed(dependencyScope)
                var remembered = composer.rememberedValue()
                if (scopeChanged || remembered == empty) {
                    remembered = dependencyScope.get<LabelResolver>(LabelResolver::class, null, null)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                resolver = remembered as LabelResolver
            }
            // Clears bits 10-12, the labelResolver slot, before the mask is used for the child
            // calls.
            val flags = dirty and 0x1c00.inv()
            composer.endDefaults()
            val headerKey = TextKeys.of("Watts_Header")
            val header = Labels.resolve(headerKey)
            composer.startReplaceGroup(-1079312245)
            // The forwarding wrapper is rebuilt only when onPickerValueChanged is reported changed
            // (256 in its slot), so the picker gets a stable callback otherwise.
            val callbackChanged = (flags and 0x380) == 256
            var rememberedChange = composer.rememberedValue()
            if (callbackChanged || rememberedChange == empty) {
                rememberedChange = ForwardingAction(29, onPickerValueChanged)
                composer.updateRememberedValue(rememberedChange)
            }
            val onValueChanged = rememberedChange as Callback1
            composer.endReplaceGroup()
            PowerLevelPicker.show(viewState, header, onValueChanged, composer, flags and 0xe)
            // The dialog is composed only while isDialogVisible is true; otherwise it leaves the
            // composition entirely.
            if (viewState.isDialogVisible) {
                PowerLevelDialog.show(viewState.value, onDismissClicked, composer, flags and 0x70)
            }
        }
        // Captures the resolver as it stands, passed or looked up, so a restart reuses it instead
        // of looking it up again.
        val finalResolver = resolver
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(WattsSectionRestart(viewState, onDismissClicked, onPickerValueChanged, finalResolver, changed, 11))
        }
    }

    /**
     * Hosts the power-level screen in a scaffold. It resolves PowerLevelPickerViewModel from the
     * current ViewModelStoreOwner, turns the view model's pending message and navigation events
     * into a snackbar and a navigation call, and passes view state and controller to the content
     * lambdas.
     */
    @JvmStatic
    fun WattsScreen(navController: NavigationController, labelResolver: LabelResolver?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-943250852)
        val dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Every path assigns resolver, either from the argument or from the Koin lookup, because
        // the restart object at the end needs it.
        val resolver: LabelResolver?
        if (((if ((changed and 0x30) == 0) dirty or 0x10 else dirty) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            resolver = labelResolver
        } else {
            composer.startDefaults()
            val empty = Composer.Empty
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolver = labelResolver
            } else {
                composer.startReplaceableGroup(-1168520582)
                val dependencyScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
                composer.startReplaceableGroup(855681850)
                val scopeChanged = composer.changed(null) or composer.changed(dependencyScope)
                var remembered = composer.rememberedValue()
                if (scopeChanged || remembered == empty) {
                    remembered = dependencyScope.get<LabelResolver>(LabelResolver::class, null, null)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                resolver = remembered as LabelResolver
            }
            composer.endDefaults()
            composer.startReplaceableGroup(1729797275)
            // A ViewModelStoreOwner is required, and composing without one throws
            // IllegalStateException.
            val owner = adapters.ComposeBridge.currentViewModelStoreOwner(composer, 6)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            // Default creation extras are used only when the owner provides them; otherwise
            // CreationExtras.Empty is passed.
            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val viewModel = ViewModels.resolve(PowerLevelPickerViewModel::class, owner, null, extras, composer)
            composer.endReplaceGroup()
            val controller = viewModel as PowerLevelPickerController
            val viewState = controller.viewState()
            val snackbar = SnackbarHosts.current(composer)
            // Show a pending message once, then mark it consumed
            if (controller.messageEvent().isPending) {
                if (controller.messageEvent().isWarning) {
                    SnackbarController.show(snackbar, MessageLevel.WARNING, controller.messageEvent().message, null, null, null, 60)
                } else {
                    SnackbarController.show(snackbar, MessageLevel.INFO, controller.messageEvent().message, null, null, null, 60)
                }
                // Writing the event back with needsProcessing false means the next recomposition
                // no longer sees it as pending, so the snackbar appears once per event.
                val consumedMessage = controller.messageEvent().copy(needsProcessing = false)
                controller.messageState.value = consumedMessage
            }
            // Follow a pending navigation once; an empty route goes back
            if (controller.navigationEvent().isPending) {
                // An empty route pops the back stack, and any other route is navigated to. The
                // event is then marked consumed just like the message.
                if (controller.navigationEvent().route.length == 0) {
                    navController.popBackStack()
                } else {
                    navController.navigate(controller.navigationEvent().route)
                }
                val consumedNavigation = controller.navigationEvent().copy(needsProcessing = false)
                controller.navigationState.value = consumedNavigation
            }
            // The title is built from the PowerLevel_Header key through GroupHelpers.groupText
            // with the resolved resolver.
            val title = GroupHelpers.groupText(-1351571991, resolver, "PowerLevel_Header", composer)
            val navChanged = composer.changedInstance(navController)
            var rememberedBack = composer.rememberedValue()
            // The back action is a reference to navController.popBackStack, rebuilt only when the
            // navController instance changes.
            if (navChanged || rememberedBack == empty) {
                val reference = PopBackStackReference(0, navController, NavigationController::class.java, "popBackStack", "popBackStack()Z", 8, 26)
                composer.updateRememberedValue(reference)
                rememberedBack = reference
            }
            // The scaffold gets the title, the back navigation, a snackbar host lambda and two
            // PowerLevelScreenContent lambdas built from the same view state and controller.
            ScreenScaffold.screen(
                null, false, false, null, title,
                GroupHelpers.backNavigation(composer, false, rememberedBack as Callback0, null, 6),
                null, null, null,
                composableLambda(composer, -826882133, true, SnackbarHostContent(snackbar, 9)),
                null, null,
                composableLambda(composer, -1492950693, true, PowerLevelScreenContent(resolver, viewState, controller)),
                composableLambda(composer, 2050467450, true, PowerLevelScreenContent(viewState, controller)),
                null, null, composer, 805306368, 3456, 52687
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(WattsScreenRestart(navController, resolver, changed, 5))
        }
    }

    /**
     * Shows the cleaning-history screen for one appliance. It collects the app state from the
     * ActionViewModel's store and looks the appliance up by id. Only a RobotCleaner gets content;
     * for any other result the function returns with nothing emitted.
     */
    @JvmStatic
    fun HistoryScreen(changed: Int, applianceSource: ApplianceSource, navController: NavigationController, applianceId: String, composer: Composer) {
        composer.startRestartGroup(-1456759940)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(applianceSource)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(navController)) 32 else 16)
        }
        // The three argument slots are filled in place, and 146 means all three are unchanged with
        // bit 0 clear.
        if (((if ((changed and 0x180) == 0) dirty or (if (composer.changed(applianceId)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-2090038442)
            var rememberedResolver = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedResolver == empty) {
                // A LabelResolver is constructed once per call site and kept in composition,
                // instead of being taken from Koin as the Watts screens do.
                rememberedResolver = LabelResolver()
                composer.updateRememberedValue(rememberedResolver)
            }
            val labelResolver = rememberedResolver as LabelResolver
            composer.endReplaceGroup()
            val stateFlow = applianceSource.store.state
            val flow = stateFlow.asStateFlow()
            val defaultDispatcher = Dispatchers.Default
            // collectAsState subscribes to the store's state flow, so each new AppState recomposes
            // this screen and repeats the id lookup.
            val appliance = (adapters.ComposeBridge.collectAsState(flow, EmptyCoroutineContext, composer, 0, 0).value as AppState)
                .applianceState.registry.findById(applianceId)
            val cleaner: RobotCleaner?
            if (appliance is RobotCleaner) {
                cleaner = appliance
            } else {
                cleaner = null
            }
            // The early return still ends the restart group and registers a restart. Without that
            // the group started above would stay open and the screen could not recompose once the
            // appliance appears.
            if (cleaner == null) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(HistoryRestart(applianceSource, navController, applianceId, changed, 23))
                }
                return
            }
            val history = cleaner.cleaningHistory()
            val unitLabel: String?
            if (history?.sessions?.let { ListOps.elementOrNull(it) as AltaRo? } != null) {
                val unitKey = AltaRo.areaUnitLabel()
                unitLabel = Labels.resolve(unitKey)
            } else {
                unitLabel = null
            }
            val areaUnit = if (unitLabel == null) "" else unitLabel
            // A screen-view analytics event for the history view is sent on every composition of
            // this branch.
            Analytics.trackScreen(StateShortcuts.screenEvent("screen_view", null, 6, "HistoryView.Main"), composer, 0)
            val topBarStyle = TopBarStyle.Default
            val title = GroupHelpers.groupText(-2090012557, labelResolver, "Remote_History_Title", composer)
            val navChanged = composer.changedInstance(navController)
            var rememberedBack = composer.rememberedValue()
            // As in WattsScreen, the popBackStack reference is rebuilt only when the navController
            // instance changes.
            if (navChanged || rememberedBack == empty) {
                val reference = PopBackReference(0, navController, NavigationController::class.java, "popBackStack", "popBackStack()Z", 8, 5)
                composer.updateRememberedValue(reference)
                rememberedBack = reference
            }
            // The scaffold body is a remembered lambda that builds HistoryScreenContent from the
            // history, unit, resolver and navigation arguments.
            ScreenScaffold.screen(
                null, false, false, null, title,
                GroupHelpers.backNavigation(composer, false, rememberedBack as Callback0, null, 6),
                null, null, null, null, topBarStyle, null, null,
                composableLambda(composer, -1279322598, true, HistoryScreenContent(history, areaUnit, labelResolver, navController, applianceId, 22)),
                null, null, composer, 0, 3072, 56271
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(HistoryRestart(applianceSource, navController, applianceId, changed, 24))
        }
    }

    /**
     * Shows the two-option segmented selector under the chart. Option id "0" carries the
     * Remote_Month_Header text and id "1" the AirDimension_Months text.
     */
    @JvmStatic
    fun MonthSelector(labelResolver: LabelResolver, selectedIndex: Int, onSelected: Callback1, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1325426579)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(labelResolver)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(selectedIndex)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onSelected)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val topPadding = (AppTheme.TOKENS.dimensions as Dimensions).selectorTopPadding()
            val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                modifier,
                (AppTheme.TOKENS.dimensions as Dimensions).horizontalPadding(),
                topPadding,
                (AppTheme.TOKENS.dimensions as Dimensions).horizontalPadding(),
                0.0f,
                8
            )
            val size = SelectorSize.SMALL
            val weekLabel = Labels.resolve(TextKeys.of("Remote_Month_Header"))
            // Option ids are the period numbers as strings, which lets selectedIndex.toString()
            // pick the matching option directly.
            val weekOption = SelectorOption(28, "0", weekLabel, null, false)
            val options = arrayOfNulls<SelectorOption>(2)
            options[0] = weekOption
            val monthsLabel = Labels.resolve(TextKeys.of("AirDimension_Months"))
            options[1] = SelectorOption(28, "1", monthsLabel, null, false)
            val optionList = listOf(*options)
            val selectorOptions = SelectorOptions(optionList)
            // Any index other than 0 or 1 gives an id that matches neither option.
            val selectedId = selectedIndex.toString()
            composer.startReplaceGroup(1770904078)
            // The forwarding wrapper around onSelected is rebuilt only when that callback's slot
            // reports it changed (256); otherwise the stored one is reused.
            val callbackChanged = (dirty and 0x380) == 256
            var rememberedSelect = composer.rememberedValue()
            if (callbackChanged || rememberedSelect == Composer.Empty) {
                rememberedSelect = ForwardingAction(16, onSelected)
                composer.updateRememberedValue(rememberedSelect)
            }
            val onOptionSelected = rememberedSelect as Callback1
            composer.endReplaceGroup()
            // Shows the two options with the small selector size, the padded modifier and the
            // remembered callback.
            SegmentedSelectors.show(paddedModifier, false, false, size, selectorOptions, selectedId, onOptionSelected, composer, 35840, 6)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(SelectorRestart(labelResolver, selectedIndex, onSelected, changed, 6))
        }
    }

    /**
     * Shows the total-area label with the value and its unit in a row beneath it, inside a
     * horizontally padded column. A null unit is passed straight to the text call.
     */
    @JvmStatic
    fun TotalAreaSection(labelResolver: LabelResolver, area: String, unit: String?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1952933597)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(labelResolver)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(area)) 32 else 16)
        }
        // The unit slot is filled in place, then all three slots are tested as in the other
        // functions, with 146 meaning unchanged.
        val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changed(unit)) 256 else 128) else dirty
        if ((flags and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val paddedModifier = modifier.padding(horizontal = Dp((AppTheme.TOKENS.dimensions as Dimensions).horizontalPadding()))
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // Same node sequence as the other columns: create or reuse, then set the policy, the
            // locals and the key hash. Here the modifier is applied through setModifierAndGetText
            // below.
            val materialized = composer.materialize(paddedModifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            TextViews.text(
                null, StateShortcuts.setModifierAndGetText(composer, materialized, setModifier, "RVC_History_TotalArea_Header"), null,
                (AppTheme.TOKENS.typography as Typography).labelStyle(), AppTheme.colors(composer).secondaryTextColor(),
                0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4069
            )
            // Value and unit side by side
            val centerVertically = Alignment.CenterVertically
            // The row keeps the value and the unit on one line, vertically centred, and reuses the
            // column's node factory and setter keys.
            val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            // flags and 0x70 passes the area's own slot (bits 4-6) as the text slot of
            // TextViews.text, which sits at the same position.
            TextViews.text(
                null, area, null, (AppTheme.TOKENS.typography as Typography).valueStyle(), 0L,
                0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, flags and 0x70, 0, 4085
            )
            Spacing.gap((AppTheme.TOKENS.dimensions as Dimensions).valueUnitSpacing(), composer, 0)
            // Shifting right by three moves the unit's slot from bits 7-9 into bits 4-6, the text
            // slot of TextViews.text.
            TextViews.text(
                null, unit, null, (AppTheme.TOKENS.typography as Typography).labelStyle(), AppTheme.colors(composer).secondaryTextColor(),
                0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, flags shr 3 and 0x70, 0, 4069
            )
            // Two endNode calls close the inner row first and then the outer column, in reverse
            // order of opening.
            composer.endNode()
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(TripleArgRestart(changed, 8, labelResolver, area, unit))
        }
    }

    /**
     * Returns the food-probe items for a program. A null programId gives an empty list. Items come
     * from the FoodProbeItemsProvider in the Koin root scope and are merged with the preset items
     * when the assisted program wraps a CookingProgram.
     */
    @JvmStatic
    fun combineFoodProbeItems(programId: String?, assistedFoodProbeProgram: AssistedFoodProbeProgram): List<*> {
        if (programId == null) {
            return emptyList<Any?>()
        }
        val program = assistedFoodProbeProgram.program
        val cookingProgram: CookingProgram?
        if (program is CookingProgram) {
            cookingProgram = program
        } else {
            cookingProgram = null
        }
        // presetItems is read only from a CookingProgram; for any other program type it stays null
        // and the provider's items are returned unchanged.
        val presetItems = if (cookingProgram != null) cookingProgram.presetItems() else null
        val items = (KoinJavaComponent.getKoin().scopeRegistry.rootScope
            .get<FoodProbeItemsProvider>(FoodProbeItemsProvider::class, null, null) as FoodProbeItemsProvider)
            .items(programId, assistedFoodProbeProgram, null, false)
        // With presets, a list copy of the presets and a set copy of the provider items go through
        // ListOps.combine, and the result is copied into a list.
        return if (presetItems != null) {
            ListOps.copyToList(ListOps.combine(ListOps.copyToList(presetItems) as Iterable<*>, ListOps.copyToSet(items as Iterable<*>) as Iterable<*>))
        } else {
            items
        }
    }

    /**
     * Turns a JSON array into a read-only list of strings. A null array gives null, and an empty
     * array gives an empty list.
     */
    @JvmStatic
    fun jsonArrayToList(array: JSONArray?): List<String>? {
        if (array == null) {
            return null
        }
        val list: MutableList<String> = ArrayList()
        val length = array.length()
        for (index in 0 until length) {
            // optString with a null fallback returns null for a missing index, and those entries
            // are skipped. Order is otherwise preserved.
            val value = array.optString(index, null)
            if (value != null) {
                list.add(value)
            }
        }
        // Callers get a read-only view over the new list, so adding or removing elements throws.
        return Collections.unmodifiableList(list)
    }

    /**
     * Turns a list of nullable strings into a JSON array. A null list gives null. Null and empty
     * strings are dropped and the order is kept, so ["a", "", null, "b"] becomes ["a","b"].
     */
    @JvmStatic
    fun listToJsonArray(list: List<String?>?): JSONArray? {
        if (list == null) {
            return null
        }
        val array = JSONArray()
        val nonEmpty = ArrayList<Any?>()
        // The first pass collects the entries that are neither null nor empty; the second pass
        // below appends them to the array in the same order.
        for (item in list as Iterable<*>) {
            val text = item as String?
            if (!text.isNullOrEmpty()) {
                nonEmpty.add(item)
            }
        }
        val iterator = nonEmpty.iterator()
        while (iterator.hasNext()) {
            array.put(iterator.next() as String)
        }
        return array
    }

    /**
     * The month picker under the name app.welvevia.ui.KindedLambda (kind 6) calls it by: the same
     * as [MonthSelector].
     */
    @JvmStatic
    fun LabelItem(labelResolver: LabelResolver, selectedIndex: Int, onSelected: Callback1, composer: Composer, changed: Int) =
        MonthSelector(labelResolver, selectedIndex, onSelected, composer, changed)
}
