/*
 * Builds Jetpack Compose screens and controls for appliance filter guides, schedule date and time
 * pickers and an expanded air purifier remote panel, and parses a viewport from Gson JSON. The
 * filter screen picks a list of filter steps from the appliance type, filter type and requested
 * action, then shows one step per page of a horizontal pager using the step view defined here.
 * Schedule and picker composables keep local remembered state seeded once from their inputs and
 * report edits only through callbacks. The purifier panel turns device values and visibility or
 * interaction states into cards and sliders, and sends every user change back through its
 * `onUpdate…` callbacks.
 */
package app.ui11
import app.device.TimeFormatter
import app.connectivity2.LabelResolver

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import org.koin.compose.koinInject
import java.util.ArrayList
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import theme.AppTheme
import app.api.TextKey
import app.dalvolia.model.FilterStep
import app.progress.MaterialTheme as BackgroundType
import wellbeing.EnableState as InteractionState
import wellbeing.AirWarmerLevel as HeatingLevel
import wellbeing.Visibility as VisibilityState
import app.api.textKey
import app.text.resolveText
import app.filter.FilterAction
import app.filter.FilterType
import app.appliance.model.ApplianceType
import app.di.lambdas.DateTimePickerData
import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import widgets.TokenImage
import app.components.ToggleSwitch as AppSwitch
import app.actions2.ActionViewModel as ChangeFilterViewModel
import app.dehumidifier.FilterGuideFactory
import app.dehumidifier.FilterGuide2 as FilterGuide
import topbar.TitleMode
import app.ui11.targetHumidityOptions
object ApplianceScreens2 {
    /**
     * Renders one filter step: an optional image, then a header or a spacer, then the step lines,
     * then the caller's footer. The pager state is only used to size the gap above the footer, so
     * one instance is created per pager page.
     */
    @JvmStatic
    @Composable
    fun changeFilterView(
        pagerState: PagerState,
        filterStep: FilterStep,
        filterType: FilterType,
        action: FilterAction,
        scrollableFooter: @Composable () -> Unit,
    ) {
        // The scroll modifier sits on the outer column, so the image, the step text and the footer
        // all scroll together when a step is taller than the screen.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .verticalScroll(scrollState),
        ) {
            // The image sits in its own centred column, which keeps its 24dp top padding even when
            // the step has no image.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val image = filterStep.image
                // A null image draws nothing, and the text column follows directly under the
                // padded empty column.
                image?.let {
                    // Content description is null, and the height is capped at 280dp, so a tall
                    // image cannot push the steps off the first screen.
                    TokenImage(
                        it,
                        null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .heightIn(max = 280.dp)
                            .wrapContentSize()
                            .testTag("ChangeFilterView Filter steps image"),
                    )
                }
            }
            Column(modifier = Modifier.wrapContentHeight()) {
                val header = filterStep.header
                // Without a header, a fixed 32dp spacer takes its place so the first step line
                // keeps roughly the same vertical position.
                if (header != null) {
                    // The header text is also set as the content description, so screen readers
                    // read exactly what is shown.
                    AppText(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .testTag("ChangeFilterView steps header")
                            .semantics { contentDescription = header },
                        text = header,
                        style = AppTheme.typography.header,
                        color = AppTheme.colors.textPrimary,
                    )
                } else {
                    Spacer(modifier = Modifier.height(32.dp))
                }
                // Each string in `steps` becomes its own row with 16dp top padding; an empty list
                // shows no rows, leaving only the header or spacer.
                filterStep.steps.forEachIndexed { index, step ->
                    Row(modifier = Modifier.padding(top = 16.dp)) {
                        // Numbered badges are drawn only for pre-filter cleaning; for example the
                        // first step, index 0, gets the badge "1" and the third gets "3". Every
                        // other filter type and action shows the plain text with no badge.
                        if (filterType == FilterType.PreFilter && action == FilterAction.CLEAN) {
                            StepNumberBadge(
                                text = (index + 1).toString(),
                                modifier = Modifier.padding(end = 16.dp),
                            )
                        }
                        AppText(
                            text = step,
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.textSecondary,
                        )
                    }
                }
            }
            // The gap above the footer is 40dp when the pager has more than one page and 8dp for a
            // single page.
            Spacer(modifier = Modifier.height(if (pagerState.pageCount > 1) 40.dp else 8.dp))
            // The footer is invoked inside the scrolling column, so on long steps it scrolls into
            // view rather than staying pinned.
            scrollableFooter.invoke()
        }
    }

    /**
     * Draws a rounded, clickable box showing one line of text; the date and time fields of
     * `dateTimePicker` are built from it.
     */
    @JvmStatic
    @Composable
    fun pickerBox(
        modifier: Modifier,
        backgroundType: BackgroundType,
        text: String,
        onClick: () -> Unit,
    ) {
        // Both background types resolve to the same field background colour, so this `when` only
        // has to cover the two cases and the choice has no visible effect.
        val backgroundColor = when (backgroundType) {
            BackgroundType.OnBackground -> AppTheme.colors.fieldBackground
            BackgroundType.OnSurface -> AppTheme.colors.fieldBackground
        }
        // Clipping comes before `background` and `clickable`, so both the fill and the click
        // ripple follow the rounded corners given by the medium corner token.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(DesignTokens.corners.medium))
                .background(backgroundColor)
                .clickable { onClick() },
        ) {
            // The text fills the box and is centred inside it.
            StyledText(
                modifier = Modifier
                    .matchParentSize()
                    .wrapContentHeight(Alignment.CenterVertically)
                    .fillMaxWidth()
                    .wrapContentWidth(Alignment.CenterHorizontally),
                text = text,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
        }
    }

    /**
     * Shows a settings card for a start and end date and time. The default window runs from now to
     * seven days later in system local time, not all day. Edits go out through `onStartChange` and
     * `onEndChange`.
     */
    @JvmStatic
    @Composable
    fun scheduleSettings(
        modifier: Modifier,
        stringResolver: LabelResolver = koinInject(),
        dateTimeFormatter: TimeFormatter = koinInject(),
        scheduleData: DateTimePickerData = Clock.System.now().let { now ->
            DateTimePickerData(
                toSystemLocalDateTime(now),
                toSystemLocalDateTime(now + 7.toDuration(DurationUnit.DAYS)),
                false,
            )
        },
        isEditable: Boolean = false,
        onStartChange: (LocalDateTime) -> Unit = {},
        onEndChange: (LocalDateTime) -> Unit = {},
    ) {
        // All-day is forced to false when the view is not editable, whatever
        // `scheduleData.isAllDay` says. Like the other `remember` calls here, it has no keys, so
        // it is seeded only on the first composition and ignores later changes to `scheduleData`.
        val isAllDay = remember {
            mutableStateOf(if (isEditable) scheduleData.isAllDay else false)
        }
        // Start and end are held as local mutable state, so the content composable can update the
        // shown values without the caller passing new data back in.
        val startState = remember {
            mutableStateOf(scheduleData.start)
        }
        val endState = remember {
            mutableStateOf(scheduleData.end)
        }
        // Editable schedules get bottom padding under each picker row. Read-only ones get a bare
        // modifier, which is fixed for the life of this composition.
        val pickerModifier = remember {
            if (isEditable) {
                Modifier.padding(bottom = AppTheme.dimensions.paddingDefault)
            } else {
                Modifier
            }
        }

        // The remembered state holders themselves, not their values, are passed down, so the
        // content composable reads and writes the same state objects.
        SettingsCard(modifier = modifier) {
            ScheduleSettingsContent(
                isEditable = isEditable,
                stringResolver = stringResolver,
                onEndChange = onEndChange,
                onStartChange = onStartChange,
                dateTimeFormatter = dateTimeFormatter,
                pickerModifier = pickerModifier,
                isAllDay = isAllDay,
                start = startState,
                end = endState,
            )
        }
    }

    /**
     * Lays out a title and a date box, plus a time box unless `isAllDay` is set. Taps open
     * platform date or time dialogs, whose results go to `onTimeChange`. `tag` only feeds the test
     * tags, so two pickers on one screen can be told apart in tests.
     */
    @JvmStatic
    @Composable
    fun dateTimePicker(
        modifier: Modifier,
        backgroundType: BackgroundType = BackgroundType.OnBackground,
        dateTimeFormatter: TimeFormatter,
        title: String,
        start: LocalDateTime,
        end: LocalDateTime? = null,
        isAllDay: Boolean,
        tag: String,
        onTimeChange: (LocalDateTime, Boolean) -> Unit,
    ) {
        // The Android context is captured during composition because the click lambdas that open
        // dialogs run outside it.
        val context = LocalContext.current
        // The start value is first rendered with the fixed "HH:mm:ss" pattern through
        // `DurationFactory`, then passed to the formatter's `formatTime` to produce the shown
        // time.
        val dateTimeTime =
            dateTimeFormatter.formatTime(DurationFactory.format(dateTimeFormatter, start, "HH:mm:ss"))
        // The date uses the formatter's localized medium date style; the null third argument is
        // passed straight through.
        val dateTimeDate = dateTimeFormatter.formatLocalizedDate(start, DateStyle.MEDIUM, null)

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title takes weight 1 and at least 52dp, and is cut to one ellipsized line so
            // long titles cannot squeeze the boxes.
            StyledText(
                modifier = Modifier
                    .defaultMinSize(minWidth = 52.dp)
                    .weight(1f, fill = true),
                text = title,
                style = AppTheme.typography.label,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The weights keep the total width of the boxes the same in both modes: all-day gives
            // the date box 4.0, otherwise the date gets 2.5 and the time 1.5, which also add up to
            // 4.0. The date dialog receives `end` and the all-day flag as well as `start`.
            pickerBox(
                modifier = Modifier
                    .testTag("date time picker date box picker_$tag")
                    .height(40.dp)
                    .weight(if (isAllDay) 4.0f else 2.5f, fill = true),
                backgroundType = backgroundType,
                text = dateTimeDate,
                onClick = { showDatePickerDialog(context, start, end, onTimeChange, isAllDay) },
            )
            // The time box and its gap are left out entirely in all-day mode, so only the date can
            // be changed then.
            if (!isAllDay) {
                // The 12 or 24 hour choice comes from the device's system setting at composition
                // time and is handed to the time dialog.
                val is24 = DateFormat.is24HourFormat(context)
                HorizontalSpace(AppTheme.dimensions.gapSmall)
                pickerBox(
                    modifier = Modifier
                        .testTag("date time picker time box picker_$tag")
                        .height(40.dp)
                        .weight(1.5f, fill = true),
                    backgroundType = backgroundType,
                    text = dateTimeTime,
                    onClick = { showTimePickerDialog(context, start, is24, onTimeChange) },
                )
            }
        }
    }

    /**
     * Full screen that walks the user through filter steps in a pager, with an inline title and a
     * back button. The step list and the title depend on the appliance type, the filter type, the
     * action and whether an appliance is selected. `action` defaults to CHANGE.
     */
    @JvmStatic
    @Composable
    fun changeFilterScreen(
        viewModel: ChangeFilterViewModel,
        navController: NavController,
        applianceType: ApplianceType,
        filterType: FilterType,
        action: FilterAction = FilterAction.CHANGE,
    ) {
        // The session repository and the guide factory come from Koin, while the label resolver is
        // built directly and handed to the pager footer.
        val sessionRepository: SessionRepository = koinInject()
        val filterGuideFactory: FilterGuideFactory = koinInject()
        val labelResolver = LabelResolver()
        // The selected appliance is read from the view model's store as Compose state, so a change
        // in selection recomposes the screen and rebuilds the steps; it is null when nothing is
        // selected.
        val appliance = viewModel.applianceStore.state.asStateFlow().collectAsState().value
            .coreState.applianceListState.selectedAppliance()

        sessionRepository.brandProvider.currentBrand()
        // Factory labels format the reminder body with the appliance name in the Muju steps below.
        val factoryLabels = filterGuideFactory.labels
        // The hard-coded replace guide is used only when no appliance is selected: when one is
        // present, every action branch below overwrites `filterSteps`.
        val replaceGuide = when {
            // Fuji always gets the humidity filter steps, while Verbier gets them only for the
            // humidity filter type. Every other type falls to the later branches.
            applianceType == ApplianceType.WellbeingFuji ||
                (applianceType == ApplianceType.WellbeingVerbier && filterType == FilterType.Humidity) ->
                FilterGuide(
                    replaceSteps = ArrayList<FilterStep>().apply {
                        // Four humidity steps, each with a resolved title, an image token and a
                        // body split into lines by `StepBodyParser`. The fourth step uses the
                        // clean-humidity-filter text keys.
                        addAll(
                            listOf(
                                FilterStep(
                                    header = resolveText(textKey("ChangeHumidityFilter_Step1_Title")),
                                    image = "AP_Verbier_DetachWaterTank",
                                    steps = StepBodyParser.toLines(resolveText(textKey("ChangeHumidityFilter_Step1_Body"))),
                                ),
                                FilterStep(
                                    header = resolveText(textKey("ChangeHumidityFilter_Step2_Title")),
                                    image = "AP_Verbier_RemoveHumidityFilter",
                                    steps = StepBodyParser.toLines(resolveText(textKey("ChangeHumidityFilter_Step2_Body"))),
                                ),
                                FilterStep(
                                    header = resolveText(textKey("ChangeHumidityFilter_Step3_Title")),
                                    image = "AP_Verbier_DetachWheel",
                                    steps = StepBodyParser.toLines(resolveText(textKey("ChangeHumidityFilter_Step3_Body"))),
                                ),
                                FilterStep(
                                    header = resolveText(textKey("CleanHumidityFilter_Step4_Title")),
                                    image = "AP_Verbier_CleanHumidityFilter",
                                    steps = StepBodyParser.toLines(resolveText(textKey("CleanHumidityFilter_Step4_Body"))),
                                ),
                            ),
                        )
                    },
                )

            // Muju gets three replacement steps and a final reset step. That step's second line
            // formats the reminder body with the selected appliance's name, or the type's default
            // name when none is selected.
            applianceType == ApplianceType.WellbeingMuju ->
                FilterGuide(
                    replaceSteps = ArrayList<FilterStep>().apply {
                        addAll(
                            listOf(
                                FilterStep(
                                    header = resolveText(textKey("ChangeFilter_Muju_Step1_Header")),
                                    image = "AP_Muju_RemoveTop",
                                    steps = StepBodyParser.toLines(resolveText(textKey("ChangeFilter_Muju_Step1_Body"))),
                                ),
                                FilterStep(
                                    header = resolveText(textKey("ChangeFilter_Muju_Step2_Header")),
                                    image = "AP_Muju_ReplaceFilter",
                                    steps = StepBodyParser.toLines(resolveText(textKey("ChangeFilter_Muju_Step2_Body"))),
                                ),
                                FilterStep(
                                    header = resolveText(textKey("ChangeFilter_Muju_Step3_Header")),
                                    image = "AP_Muju_Reassemble",
                                    steps = StepBodyParser.toLines(resolveText(textKey("ChangeFilter_Muju_Step3_Body"))),
                                ),
                                FilterStep(
                                    header = resolveText(textKey("ResetExpirationDate_Header")),
                                    image = "AP_Muju_ResetFilter",
                                    steps = listOf(
                                        resolveText(textKey("ResetFilter_Muju_Appliance")),
                                        factoryLabels.format(
                                            textKey("FilterReminder_Body"),
                                            appliance?.name ?: applianceType.defaultName(),
                                        ),
                                    ),
                                ),
                            ),
                        )
                    },
                )

            else -> FilterGuide()
        }

        // `filterSteps` starts from the replace guide and is reassigned below whenever an
        // appliance is present.
        var filterSteps: List<FilterStep>? = replaceGuide.replaceSteps
        // The CTA text is used as the title only when there is at most one page. It is an empty
        // string when no appliance is selected and for the CHANGE action.
        val ctaText = if (appliance != null) {
            when (action) {
                // Reset shows a single Muju step with the reset image and the reminder text for
                // the appliance name. Other appliance types get a default guide's reset steps.
                FilterAction.RESET -> {
                    // This branches on the selected appliance's own type, not on the
                    // `applianceType` parameter used for the replace guide.
                    val resetGuide = when (appliance.type) {
                        ApplianceType.WellbeingMuju -> FilterGuide(
                            resetSteps = ArrayList<FilterStep>().apply {
                                add(
                                    FilterStep(
                                        image = "AP_Muju_ResetFilter",
                                        steps = listOf(
                                            resolveText(textKey("ResetFilter_Muju_Appliance")),
                                            factoryLabels.format(textKey("FilterReminder_Body"), appliance.name),
                                        ),
                                    ),
                                )
                            },
                        )

                        else -> FilterGuide()
                    }
                    filterSteps = resetGuide.resetSteps
                    resolveText(textKey("ResetFilters_Singular_CTA"))
                }

                // Cleaning asks the factory for a guide for this appliance, the current brand and
                // the filter type, and takes both its steps and its CTA text from it.
                FilterAction.CLEAN -> {
                    val cleanGuide = filterGuideFactory.guideFor(
                        appliance,
                        sessionRepository.brandProvider.currentBrand(),
                        filterType,
                        null,
                    )
                    filterSteps = cleanGuide.cleanSteps
                    cleanGuide.cleanCta
                }

                // Changing takes the factory guide's change steps and leaves the CTA text empty.
                FilterAction.CHANGE -> {
                    filterSteps = filterGuideFactory.guideFor(
                        appliance,
                        sessionRepository.brandProvider.currentBrand(),
                        filterType,
                        null,
                    ).changeSteps
                    ""
                }
            }
        } else {
            ""
        }

        // A null step list counts as zero pages, and the pager then renders no content.
        val size = filterSteps?.size ?: 0
        // The page count is given as a lambda over `size`, so the pager reads the count computed
        // in this composition.
        val pagerState = rememberPagerState(pageCount = { size })
        // With several steps the title shows the position, for example "2 of 4" on the second of
        // four pages. With zero or one step it shows the CTA text instead.
        val title = if (size > 1) "${pagerState.currentPage + 1} of ${pagerState.pageCount}" else ctaText

        // The top bar shows the title inline with no divider, no actions and no bottom bar, and
        // the back button pops the navigation back stack.
        AppScaffold(
            showDivider = false,
            titleMode = TitleMode.INLINE,
            title = title,
            navigationAction = NavigationAction(
                onClick = navController::popBackStack,
                testTag = "TopNavBar back button",
            ),
            colors = DefaultTopBarColors,
            actions = {},
            bottomBar = null,
            content = {
                HorizontalPager(state = pagerState) { page ->
                    filterSteps?.getOrNull(page)?.let { step ->
                        changeFilterView(pagerState, step, filterType, action) {
                            // `getOrNull` skips a page whose index has no step. Each page gets the
                            // footer, which shares the pager state, the label resolver and the nav
                            // controller.
                            ChangeFilterFooter(pagerState, labelResolver, navController)
                        }
                    }
                }
            },
        )
    }

    /**
     * Draws a label from the "AllDay_Toggle" key with a switch at the far end of the row. The
     * switch's checked state comes from `isEditable`, and each toggle passes its new value to
     * `onScheduleChange`.
     */
    @JvmStatic
    @Composable
    fun allDayToggle(
        stringResolver: LabelResolver,
        isEditable: Boolean,
        onScheduleChange: (Boolean) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = AppTheme.dimensions.paddingDefault)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StyledText(
                text = stringResolver.resolve(textKey("AllDay_Toggle")),
                style = AppTheme.typography.label,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The switch keeps no state of its own here, so it shows a new position only when the
            // caller recomposes with a different `isEditable`.
            AppSwitch(
                modifier = Modifier.testTag("date time picker all day toggle"),
                checked = isEditable,
                onCheckedChange = { onScheduleChange(it) },
            )
        }
    }

    /**
     * Builds the purifier remote panel from device values: work mode selector, target humidity
     * card, heating card, fan speed card, UI light and pet mode toggles, and the quiet fan card.
     * Each section shows only when its visibility state is `Visible`. Every user change is
     * forwarded with `purifier` to the matching callback.
     */
    @JvmStatic
    @Composable
    fun airPurifierExpandedView(
        modifier: Modifier,
        purifier: ApplianceValueItem,
        workMode: FanMode,
        fanSpeed: Int,
        isUiLightOn: Boolean?,
        minFanSpeed: Int,
        maxFanSpeed: Int,
        targetHumidity: Int?,
        isHumidificationOn: Boolean?,
        humidityInteractionState: InteractionState,
        humidityVisibilityState: VisibilityState,
        isHeatingOn: Boolean?,
        heatingLevel: HeatingLevel?,
        heatingVisibilityState: VisibilityState,
        fanSpeedInteractionState: InteractionState,
        uiLightVisibilityState: VisibilityState,
        uiLightInteractionState: InteractionState,
        quietFan: QuietFanMode,
        quietFanVisibilityState: VisibilityState,
        quietFanDescription: TextKey?,
        quietFanButtonsDataVisibilityState: VisibilityState,
        petModeVisibilityState: VisibilityState,
        isPetModeOn: Boolean?,
        backgroundType: BackgroundType,
        onUpdateWorkMode: (ApplianceValueItem, FanMode) -> Unit,
        onUpdatePetMode: (ApplianceValueItem, Boolean) -> Unit,
        onUpdateTargetHumidity: (ApplianceValueItem, Int) -> Unit,
        onUpdateHumidification: (ApplianceValueItem, Boolean) -> Unit,
        onUpdateHeatingOn: (ApplianceValueItem, Boolean) -> Unit,
        onUpdateTemperatureTarget: (ApplianceValueItem, Int) -> Unit,
        onUpdateFanSpeed: (ApplianceValueItem, Int) -> Unit,
        onUpdateUILight: (ApplianceValueItem, Boolean) -> Unit,
        onUpdateQuietFan: (ApplianceValueItem, QuietFanMode) -> Unit,
    ) {
        // These selections are remembered without keys, so they are taken from the inputs only on
        // first composition and are then changed by local taps.
        var selectedHeatingLevel by remember { mutableStateOf(heatingLevel?.value?.toString()) }
        var heatingChecked by remember { mutableStateOf(isHeatingOn == true) }
        // When quiet fan is Off or NotSet, the selected option falls back to On. This keeps a real
        // mode key ready for when the toggle is switched on; otherwise the current mode's name is
        // used.
        var quietFanKey by remember {
            mutableStateOf(
                if (quietFan == QuietFanMode.Off || quietFan == QuietFanMode.NotSet) QuietFanMode.On.name else quietFan.name,
            )
        }
        var quietFanOn by remember { mutableStateOf(quietFan != QuietFanMode.Off) }
        // A fresh label resolver is built here and used for the fan, light, pet and quiet fan
        // texts.
        val labelResolver = LabelResolver()

        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SubHeader(title = resolveText(textKey("Remote_Controls_Subheader")))

            // Any work mode other than Manual is shown as Auto, since the selector offers only
            // those two options keyed by enum name.
            val selectedWorkMode = if (workMode == FanMode.Manual) workMode else FanMode.Auto
            val workModeOptions = SegmentOptions(
                listOf(FanMode.Auto, FanMode.Manual).map {
                    SegmentItem(key = it.name, label = resolveText(it.label))
                },
            )
            // Disabled means not enabled, and a slider is made read-only when it is either
            // disabled or explicitly Readonly.
            val isHumidityEnabled = humidityInteractionState != InteractionState.Disabled
            val isHumidityReadonly = humidityInteractionState == InteractionState.Readonly
            // The selected key is turned back into a `FanMode` with `valueOf`, which works because
            // every key came from a `FanMode` name.
            SegmentedSelector(
                modifier = Modifier.padding(top = 12.dp),
                options = workModeOptions,
                selectedKey = selectedWorkMode.name,
                onSelect = { key -> onUpdateWorkMode(purifier, FanMode.valueOf(key)) },
            )

            if (humidityVisibilityState == VisibilityState.Visible) {
                // The humidity options must be non-empty, because `first()` and `last()` throw on
                // an empty list. They are taken as sorted, with the first as the minimum and the
                // last as the maximum.
                val humidityValues = purifier.targetHumidityOptions.values
                val humidityMin = humidityValues.first().toInt()
                val humidityMax = humidityValues.last().toInt()
                // A null target humidity starts the slider at 0. The step argument is the number
                // of values between the ends: options 30, 40, 50, 60, 70 give min 30, max 70 and 5
                // − 2 = 3.
                val humidityRange = SliderRange(
                    targetHumidity?.toFloat() ?: 0.0f,
                    humidityMin.toFloat(),
                    humidityMax.toFloat(),
                    humidityValues.size - 2,
                )
                // The slider value is rounded to the nearest whole percent before it is sent, for
                // example 44.6 becomes 45.
                val humiditySlider = SliderData(
                    range = humidityRange,
                    isReadOnly = !isHumidityEnabled || isHumidityReadonly,
                    isEnabled = isHumidityEnabled,
                    unit = resolveText(textKey("AirDimension_Hum_unit")),
                    onValueChange = { value -> onUpdateTargetHumidity(purifier, value.roundToInt()) },
                )
                // `isHumidificationOn` must be non-null whenever humidity is visible, because `!!`
                // throws NullPointerException otherwise.
                ControlCard(
                    modifier = Modifier.padding(top = 16.dp),
                    title = resolveText(textKey("TargetHumidity_Title")),
                    backgroundType = backgroundType,
                    toggle = ToggleData(
                        checked = isHumidificationOn!!,
                        enabled = humidityInteractionState != InteractionState.Disabled,
                        onCheckedChange = { checked -> onUpdateHumidification(purifier, checked) },
                    ),
                    slider = humiditySlider,
                )
            }

            if (heatingVisibilityState == VisibilityState.Visible) {
                // The three warmer levels are paired with fixed icon resource ids. Keys are each
                // level's numeric value as a string, so a selection maps back to an integer
                // target.
                val heatingLevels = listOf(
                    HeatingLevel.AirWarmer1 to 2131166181,
                    HeatingLevel.AirWarmer2 to 2131166182,
                    HeatingLevel.AirWarmer3 to 2131166183,
                )
                val heatingItems = IconOptions(
                    heatingLevels.map { (level, icon) ->
                        IconItem(iconRes = icon, key = level.value.toString(), label = resolveText(level.label))
                    },
                )
                // Selecting a level stores its key locally so the highlight updates at once, then
                // sends the key parsed with `toInt` as the temperature target.
                val heatingOptions = OptionsData(
                    options = heatingItems,
                    selectedKey = selectedHeatingLevel,
                    onSelect = { key ->
                        selectedHeatingLevel = key
                        onUpdateTemperatureTarget(purifier, key.toInt())
                    },
                    descriptions = heatingLevels.associate { (level, _) ->
                        level.value.toString() to resolveText(level.description)
                    },
                )
                // The heating switch is always enabled, and shows on only when `isHeatingOn` is
                // exactly true, so null counts as off.
                ControlCard(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .testTag("AirPurifierExpandedView heating toggle"),
                    title = resolveText(textKey("AirWarmer_Header")),
                    backgroundType = backgroundType,
                    toggle = ToggleData(
                        checked = isHeatingOn == true,
                        enabled = true,
                        onCheckedChange = { checked ->
                            heatingChecked = checked
                            onUpdateHeatingOn(purifier, checked)
                        },
                    ),
                    options = heatingOptions,
                )
            }

            var currentFanSpeed = fanSpeed
            // In Auto mode the fan card shows the smart-mode description. Other modes ask
            // `FanMode.descriptionFor` with the heating flag, where null counts as false.
            val fanSpeedDescription = if (workMode == FanMode.Auto) {
                textKey("Remote_SmartMode_Description")
            } else {
                FanMode.descriptionFor(workMode, isHeatingOn ?: false)
            }
            val isFanEnabled = fanSpeedInteractionState != InteractionState.Disabled
            val isFanReadonly = fanSpeedInteractionState == InteractionState.Readonly
            // In Auto mode no slider is built, so the fan card shows only its title and
            // description.
            val fanSlider = if (workMode == FanMode.Auto) {
                null
            } else {
                // The step argument counts the speeds strictly between min and max; for example
                // min 1 and max 9 give 9 − 1 − 1 = 7. The value is rounded to an integer before
                // `onUpdateFanSpeed`.
                SliderData(
                    range = SliderRange(
                        currentFanSpeed.toFloat(),
                        minFanSpeed.toFloat(),
                        maxFanSpeed.toFloat(),
                        maxFanSpeed - minFanSpeed - 1,
                    ),
                    isReadOnly = !isFanEnabled || isFanReadonly,
                    isEnabled = isFanEnabled,
                    onValueChange = { value ->
                        currentFanSpeed = value.roundToInt()
                        onUpdateFanSpeed(purifier, currentFanSpeed)
                    },
                )
            }
            SliderCard(
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.paddingDefault)
                    .testTag("Air purifier fan speed"),
                title = resolveText(textKey("Remote_FanSpeed_NoPlaceholder")),
                description = labelResolver.resolve(fanSpeedDescription),
                slider = fanSlider,
            )

            var uiLightOn = isUiLightOn
            // The UI light and pet mode rows use `AnimatedVisibility`, so they animate in and out
            // when their visibility changes, unlike the other sections, which appear and disappear
            // at once.
            AnimatedVisibility(visible = uiLightVisibilityState == VisibilityState.Visible) {
                UiLightToggle(
                    workMode = workMode,
                    labelResolver = labelResolver,
                    interactionState = uiLightInteractionState,
                    isOn = uiLightOn,
                    backgroundType = backgroundType,
                    onCheckedChange = { checked ->
                        uiLightOn = checked
                        onUpdateUILight(purifier, checked)
                    },
                )
            }
            // The pet mode toggle gets the nullable `isPetModeOn` as it is and forwards each new
            // checked value.
            AnimatedVisibility(visible = petModeVisibilityState == VisibilityState.Visible) {
                PetModeToggle(
                    labelResolver = labelResolver,
                    isOn = isPetModeOn,
                    onCheckedChange = { checked -> onUpdatePetMode(purifier, checked) },
                )
            }

            // Only On and WhenDark are offered as options, each keyed by enum name, so `valueOf`
            // on a selected key always finds a mode.
            if (quietFanVisibilityState == VisibilityState.Visible) {
                val quietFanModes = listOf(
                    QuietFanMode.On to 2131166623,
                    QuietFanMode.WhenDark to 2131166470,
                )
                val quietFanItems = IconOptions(
                    quietFanModes.map { (mode, icon) ->
                        IconItem(iconRes = icon, key = mode.name, label = labelResolver.resolve(mode.label))
                    },
                )
                // Picking an option stores its key and sends that mode right away, even while the
                // toggle itself is off.
                val quietFanOptions = OptionsData(
                    options = quietFanItems,
                    selectedKey = quietFanKey,
                    onSelect = { key ->
                        quietFanKey = key
                        onUpdateQuietFan(purifier, QuietFanMode.valueOf(key))
                    },
                    descriptions = quietFanModes.associate { (mode, _) ->
                        mode.name to labelResolver.resolve(mode.description)
                    },
                )
                // The switch shows on for every mode except Off and NotSet. Turning it on sends
                // the remembered option, defaulting to On, and turning it off sends Off. The
                // option buttons appear only when their own visibility state is `Visible`.
                ControlCard(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .testTag("VerbierExpandedView quiet fan toggle"),
                    title = labelResolver.resolve(textKey("Remote_QuietFan_Title")),
                    subtitle = quietFanDescription?.let { labelResolver.resolve(it) },
                    backgroundType = backgroundType,
                    toggle = ToggleData(
                        checked = quietFan != QuietFanMode.Off && quietFan != QuietFanMode.NotSet,
                        enabled = true,
                        onCheckedChange = { checked ->
                            quietFanOn = checked
                            onUpdateQuietFan(
                                purifier,
                                if (checked) QuietFanMode.valueOf(quietFanKey) else QuietFanMode.Off,
                            )
                        },
                    ),
                    options = if (quietFanButtonsDataVisibilityState == VisibilityState.Visible) quietFanOptions else null,
                )
            }
        }
    }

    /**
     * Reads the numeric `width` and `height` members into a `Viewport`. A missing member makes
     * `get` return null, so `asNumber` throws NullPointerException.
     */
    @JvmStatic
    fun parseViewport(
        jsonObject: JsonObject,
    ): Viewport {
        // Three exception types are caught: NullPointerException, IllegalStateException and
        // NumberFormatException. Each one is rethrown as a Gson `JsonParseException` with the same
        // message and the cause kept. Any other exception passes through unchanged.
        try {
            val width = jsonObject.get("width").asNumber
            val height = jsonObject.get("height").asNumber
            return Viewport(
                width,
                height,
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Viewport", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Viewport", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Viewport", e)
        }
    }
}
