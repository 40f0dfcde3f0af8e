package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.scaffold.PanelContentType
import app.ui11.AppText
import theme.AppTheme
import topbar.ActionHandler
import topbar.BackHandlerState

// What ScreensKt's screens draw with, under the names they call.

/**
 * A screen's panel (app.ui5.FullPanel): the top bar with [title], the back action
 * [navigationIcon] and the trailing [action]; the [content] slot, or the [lazyContent] list where
 * [contentType] is [PanelContentType.Lazy]; the [bottomBar] below and the [snackbarHost] over it.
 */
@Composable
fun ScreenPanel(
    modifier: Modifier = Modifier,
    title: String?,
    navigationIcon: BackHandlerState?,
    action: ActionHandler? = null,
    snackbarHost: @Composable () -> Unit = {},
    contentType: PanelContentType = PanelContentType.Plain,
    lazyContent: LazyListScope.() -> Unit = {},
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    app.ui5.FullPanel(
        modifier = modifier,
        title = title,
        backHandlerState = navigationIcon,
        actionHandler = action,
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
        content = {
            if (contentType == PanelContentType.Lazy) LazyColumn { lazyContent() } else content()
        },
    )
}

/** An empty state: the picture [imageId] over the [headline] and the [description]. */
data class EmptyHistoryCard(val headline: String, val description: String, val imageId: Int)

/** Draws the empty state [card], centred. */
@Composable
fun EmptyCardHeader(card: EmptyHistoryCard) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painter = painterResource(card.imageId), contentDescription = null)
        AppText(
            modifier = Modifier.padding(top = AppTheme.spacing.medium),
            text = card.headline,
            style = AppTheme.typography.headline,
            color = AppTheme.colors.onBackground,
            textAlign = TextAlign.Center,
        )
        AppText(
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            text = card.description,
            style = AppTheme.typography.body,
            color = AppTheme.colors.onBackground,
            textAlign = TextAlign.Center,
        )
    }
}

/** The start of a cleaning session. */
val wellbeing.WellbeingTimeText.startTime: kotlinx.datetime.Instant get() = getStartTime()

/** The end of a cleaning session. */
val wellbeing.WellbeingTimeText.endTime: kotlinx.datetime.Instant get() = getEndTime()

/** How much a cleaning session covered. */
val wellbeing.WellbeingTimeText.amount: Double get() = getAmount()

/** The text key of the label over the history's years: the unit the sessions are counted in. */
fun wellbeing.WellbeingTimeText.headerKey(): app.api.TextKey = wellbeing.WellbeingTimeText.timeZoneText

/** The day of a session, as the phone's clock shows it ([localDateTime]). */
class SessionDate(val localDateTime: java.time.LocalDateTime)

/** A session's time span, by the [date] of its start. */
class SessionSpan(val date: SessionDate, val end: java.time.LocalDateTime)

/** The session from [start] to [end], in the phone's time zone. */
fun ClockUtil.format(start: kotlinx.datetime.Instant, end: kotlinx.datetime.Instant): SessionSpan {
    val zone = java.time.ZoneId.systemDefault()
    fun local(instant: kotlinx.datetime.Instant) = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(instant.toEpochMilliseconds()), zone)
    return SessionSpan(SessionDate(local(start)), local(end))
}

/**
 * The cleanings of one month of a year (wellbeing.WellbeingTimeText in the shape the history list
 * builds it): the [month] (1 to 12), the [amount] they covered, the month's [label] and the
 * [entries], newest first.
 */
data class WellbeingTimeText2(
    val month: Int,
    val amount: Double,
    val label: String,
    val entries: List<wellbeing.WellbeingTimeText>,
)

/**
 * The history list: for each year its header ([YearHeader]), the [yearHeaderLabel] under the
 * first, and a row per month with the month's name and what its cleanings covered.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.cleaningHistoryItems(
    yearGroupings: List<wellbeing.WellbeingRvcHistoryGrouping>,
    donenessInfo: app.connectivity2.LabelResolver,
    navController: androidx.navigation.NavController,
    applianceId: String,
    yearHeaderLabel: String,
) {
    yearGroupings.forEachIndexed { index, yearGroup ->
        item { YearHeader(yearGroup, index) }
        if (index == 0 && yearHeaderLabel.isNotEmpty()) {
            item { AppText(text = yearHeaderLabel, style = AppTheme.typography.caption, color = AppTheme.colors.onBackground) }
        }
        yearGroup.months.filterIsInstance<WellbeingTimeText2>().forEach { month ->
            item {
                androidx.compose.foundation.layout.Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.small),
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
                ) {
                    AppText(text = month.label, style = AppTheme.typography.body, color = AppTheme.colors.onBackground)
                    AppText(text = month.amount.toInt().toString(), style = AppTheme.typography.body, color = AppTheme.colors.onBackground)
                }
            }
        }
    }
}

/** A text field with its [label], its text in the theme colour [textColor]; each edit goes to [onValueChange]. */
@Composable
fun TextInputField(
    value: String,
    label: String,
    textColor: app.progress.MaterialTheme,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = when (textColor) {
        app.progress.MaterialTheme.OnSurface -> AppTheme.colors.onSurface
        app.progress.MaterialTheme.OnBackground -> AppTheme.colors.onBackground
    }
    androidx.compose.material3.OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { AppText(text = label) },
        textStyle = AppTheme.typography.body.copy(color = color),
        singleLine = true,
    )
}

/** The holiday task's information card: the task's [state] message. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HolidayInfoContent(labels: app.connectivity2.LabelResolver, state: app.fridge.holidaytask.HolidayTaskViewState) {
    AppText(
        modifier = Modifier.padding(AppTheme.spacing.medium),
        text = state.infoMessage,
        style = AppTheme.typography.body,
        color = AppTheme.colors.onSurface,
    )
}

/** The holiday task's bottom bar: for a task that exists, the button that removes it. */
@Composable
internal fun AddTaskBottomBar(
    state: app.fridge.holidaytask.HolidayTaskViewState,
    viewModel: app.fridge.holidaytask.HolidayTaskViewModel,
) {
    if (state.isNewTask) return
    androidx.compose.material3.TextButton(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        enabled = state.isDeleteButtonEnabled && !state.deleteButtonProgress,
        onClick = { viewModel.onEvent(app.comments.TaskAction.REMOVE) },
    ) {
        AppText(text = app.connectivity2.LabelResolver().getString(app.api.Keys.textKey("Delete_Button")))
    }
}

/** Shows [message] in a snackbar of [type]'s level. */
fun app.snackbar.SnackbarController.showSnackbar(type: app.snackbar.SnackbarType, message: String) =
    showSnackbar(type.level, message)
