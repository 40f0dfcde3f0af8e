/*
 * Renders the Pelrovo tank-fill settings screen and a styled snackbar, plus small helpers that
 * convert a picked time, parse a session JSON object and choose a relative day.
 * PelrovoSettingsScreen reads view-model state, logs a screen view and passes fill data and
 * settings to a scrollable Panel. One remembered flag drives its exit dialog. SnackbarContent
 * builds its look from the snackbar's visuals, choosing background, icon and description by log
 * level, and exposes dismiss and the optional action to accessibility services. The remaining
 * functions are plain conversions with no shared state.
 */
@file:JvmName("ScreenComposablesKt")
@file:JvmMultifileClass
package app.ui11

import app.settings.pelrovo.PelrovoScreen
import app.settings.pelrovo.ScreenInfo as ScreenViewInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.pelrovo.ui2.PelrovoViewModel
import pelrovo.TankFillContent
import pelrovo.TankFillFooter
import app.ui.theme.DefaultBackground
import calculation.AutodoseHourOption
import clock.ClockTime
import clock.TimePickerValue
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import components.AppDivider
import components.ObserveSnackbarMessages
import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.schedule.DaySelector
import app.divider.DividerOrientation
import app.coroutine.timed.SnackbarMessageFunction
import panelstyle.DefaultPanelStyle
import app.ui5.Panel
import app.animation.CustomSnackbarVisuals
import app.animation.LogLevel2
import app.ui11.Dd
import theme.AppTheme
import app.navigation.CloseAction
import app.ui.topbar.NavigationIcon
import app.analytics.AnalyticsEvent
import appliance.config.TimeUnit as TimeSpan

@Composable
fun PelrovoSettingsScreen(
    navController: NavController,
    viewModel: PelrovoViewModel,
    snackbarMessage: SnackbarMessageFunction,
) {
    // uiState is read through .value, apart from the collected state flow below. Analytics fires
    // only when a tank type is known, and the same screen name is sent as both name and class.
    val state = viewModel.uiState.value
    if (state.tankType != null) {
        val screenView = ScreenViewInfo(PelrovoScreen.PelrovoSettingsTankFill, state.tankType)
        LogAnalyticsEvent(
            AnalyticsEvent(
                4,
                "screen_view",
                mapOf(
                    "screen_name" to screenView.name,
                    "screen_class" to screenView.name,
                ),
            )
        )
    }
    // collectAsState subscribes this composable, so each new emission recomposes the content and
    // footer with fresh fill data and settings.
    val tankTypeValue = viewModel.state.collectAsState().value
    val tankFillDataIsDefault = tankTypeValue.fillDispenserData
    ObserveSnackbarMessages(viewModel) { message -> snackbarMessage.show(message) }
    // The flag is remembered so the dialog survives recomposition. The close action sets it, and
    // only the dismiss callback sets it back to false.
    val showDialogTankExit = remember { mutableStateOf(false) }
    // Back navigation pops the stack directly, without the confirmation dialog that the close
    // action shows.
    val onBackPressed: () -> Unit = navController::popBackStack
    val tankSettings = tankTypeValue.settings
    Panel(
        modifier = Modifier.semantics { isTraversalGroup = true },
        scrollable = true,
        navigationIcon = NavigationIcon(onClick = onBackPressed),
        action = CloseAction(onClick = { showDialogTankExit.value = true }),
        background = DefaultBackground,
        style = DefaultPanelStyle,
        content = { TankFillContent(tankFillDataIsDefault, tankSettings, viewModel) },
        footer = { TankFillFooter(tankFillDataIsDefault) },
    )
    // The dialog is composed only while the flag is true. Confirming calls onExitConfirmed on the
    // view model, and dismissing hides the dialog again.
    if (showDialogTankExit.value) {
        val onExit = { viewModel.onExitConfirmed() }
        val onDismiss = { showDialogTankExit.value = false }
        TankFillExitDialog(onExit, onDismiss)
    }
}

@Composable
fun SnackbarContent(snackbarData: SnackbarData) {
    // Visuals that are not CustomSnackbarVisuals become null here. That yields the default
    // background, no dismiss action and a row with no children.
    val customSnackbarVisuals = snackbarData.visuals as? CustomSnackbarVisuals
    val tankTypeValueNullable = customSnackbarVisuals?.type
    val bgColor = if (tankTypeValueNullable == LogLevel2.SUCCESS) {
        AppTheme.colors.success
    } else {
        AppTheme.colors.snackbarBackground
    }
    // Keying on the snackbar data and visuals gives each new snackbar a fresh lambda bound to its
    // own data instead of a stale one.
    val actionHandler = remember(
        snackbarData,
        customSnackbarVisuals
    ) { { snackbarData.dismiss() } }
    // mergeDescendants lets accessibility read the icon, message and action as one node. The clip
    // before background gives the rounded corners, so the background itself is drawn as a plain
    // rectangle.
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) {
                if (customSnackbarVisuals != null) {
                    dismiss {
                        actionHandler()
                        true
                    }
                }
            }
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .clip(RoundedCornerShape(AppTheme.tokens.shapes.cornerRadius))
            .background(bgColor, RectangleShape)
            .padding(
                horizontal = AppTheme.tokens.dimens.horizontalPadding,
                vertical = AppTheme.tokens.dimens.verticalPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (customSnackbarVisuals != null) {
            // This when covers all four LogLevel2 values, so a new level needs both an icon here
            // and a description below.
            val icon = when (customSnackbarVisuals.type) {
                LogLevel2.SUCCESS -> 2131165977
                LogLevel2.ERROR -> 2131165754
                LogLevel2.WARNING -> 2131166229
                // The app's info icon, as app.listitem.InfoIcon draws it.
                LogLevel2.INFO -> 2131165991
            }
            Box(Modifier.padding(end = AppTheme.tokens.dimens.itemSpacing)) {
                Image(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.tokens.dimens.horizontalPadding)
                        .size(AppTheme.tokens.dimens.iconSize),
                    painter = painterResource(icon),
                    contentDescription = when (customSnackbarVisuals.type) {
                        // Success, error and warning descriptions are a string resource followed
                        // by a colon and a space, and the merged node reads that text before the
                        // message.
                        LogLevel2.SUCCESS -> stringResource(com.ixretra.oneapp.android.R.string.hidden_text_empty) + ": "
                        LogLevel2.ERROR -> stringResource(com.ixretra.oneapp.android.R.string.hidden_text_empty) + ": "
                        LogLevel2.WARNING -> stringResource(com.ixretra.oneapp.android.R.string.hidden_text_empty) + ": "
                        // An information reads as its message alone.
                        LogLevel2.INFO -> ""
                    },
                    colorFilter = ColorFilter.tint(AppTheme.colors.onSnackbar),
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the message all the width left over, which keeps the action
                // label at the end of the row.
                Text(
                    text = customSnackbarVisuals.message,
                    modifier = Modifier.weight(1f),
                    style = AppTheme.tokens.typography.body,
                    color = AppTheme.colors.onSnackbar,
                )
                val nullableString = customSnackbarVisuals.actionLabel
                if (nullableString != null) {
                    // IntrinsicSize.Min sizes this row to its tallest child, so the vertical
                    // divider stretches to the label's height.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        AppDivider(
                            modifier = Modifier.padding(AppTheme.tokens.dimens.itemSpacing),
                            orientation = DividerOrientation.Vertical,
                            color = AppTheme.colors.divider,
                        )
                        // clearAndSetSemantics replaces the subtree's semantics with the raw label
                        // and a Button role, so screen readers hear the label as given rather than
                        // the uppercased text.
                        val actionModifier = Modifier
                            .clearAndSetSemantics {
                                contentDescription = nullableString
                                role = Role.Button
                            }
                            .heightIn(min = AppTheme.tokens.dimens.minButtonHeight)
                        // It uses the same keying as the dismiss handler. performAction completes
                        // the snackbar with an action-performed result for whoever showed it.
                        val onActionClick = remember(
                            snackbarData,
                            customSnackbarVisuals
                        ) { { snackbarData.performAction() } }
                        Box(
                            actionModifier
                                .clickable(onClick = onActionClick)
                                .padding(
                                    horizontal = AppTheme.tokens.dimens.horizontalPadding,
                                    vertical = AppTheme.tokens.dimens.smallVerticalPadding,
                                )
                        ) {
                            Text(
                                modifier = Modifier.clearAndSetSemantics {
                                    contentDescription = nullableString
                                },
                                text = nullableString.uppercase(),
                                style = AppTheme.tokens.typography.button,
                                color = AppTheme.colors.onSnackbar,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Turns a picked time into a ClockTime relative to pageIndex, working in seconds and applying a
 * twelve-hour shift for afternoon values.
 */
fun resolveHourTime(
    hourOption: AutodoseHourOption,
    pageIndex: Int,
    targetDate: TimePickerValue,
): ClockTime {
    // The shift applies only when this value equals "pm" ignoring case. Null or any other value
    // leaves the seconds unshifted.
    val timeFormat = targetDate.differenceBetweenTime
    // Afternoon values of a 12-hour clock are shifted by twelve hours
    val diffHrs = if (
        timeFormat != null
        && timeFormat.equals("pm", true)
    ) {
        // For example, if HOUR.seconds() is 3600 and toSecondsOfDay gives 3600, diffHrs becomes
        // 3600 + 43200 = 46800.
        toSecondsOfDay(targetDate) + (TimeSpan.HOUR.seconds().toInt() * 12)
    } else {
        toSecondsOfDay(targetDate)
    }
    // pageIndex minus diffHrs goes to the hour option's conversion with second and minute units,
    // and that result is then turned into a ClockTime.
    return resolveDateTimeToHour(
        hourOption.convertDateToTextAppearanceStyle(
            pageIndex - diffHrs,
            TimeSpan.SECOND,
            TimeSpan.MINUTE
        )
    )
}

/**
 * Builds a Dd from three optional fields of a JSON object, turning the listed runtime failures
 * into JsonParseException.
 */
fun parseBrowserSessionJson(jsonParser: JsonObject): Dd {
    return try {
        val str = "session"
        // get returns null for a missing key, so each absent field becomes null in Dd. A session
        // that is present must be a JSON object, or asJsonObject throws IllegalStateException.
        val keepDiscarded = jsonParser.get(str)?.let { com.datadog.android.rum.model.ViewEvent.DdSession.fromJsonObject(it.asJsonObject) }
        val keep2Discarded = jsonParser.get("browser_sdk_version")?.asString
        val keep3Discarded = jsonParser.get("discarded")?.asBoolean
        Dd(keepDiscarded, keep2Discarded, keep3Discarded)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    }
}

/**
 * Chooses TODAY or TOMORROW for a date-time by comparing it with the current moment.
 */
fun resolveRelativeDay(dateTimeValue: DateTimeValue): DaySelector {
    val plusDays = currentMoment()
    // Only dayOfYear is compared, so any date whose day of year differs from today's, earlier or
    // later, gives TOMORROW. For example, the fifth of January in another year still matches the
    // fifth of January and gives null.
    val dateTimeValuePelrovo = (
        if (dateTimeValue.value.dayOfYear
                == toDateTimeValue(plusDays).value.dayOfYear
        ) {
            null
        } else {
            DaySelector.TOMORROW
        }
    ) as DaySelector?
    return if (dateTimeValuePelrovo != null) {
        dateTimeValuePelrovo
    } else {
        DaySelector.TODAY
    }
}
