package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.Keys
import app.analytics.AnalyticsEvent
import app.analytics.TrackScreenView
import app.appliance.model.ApplianceType
import app.snackbar.SnackbarController
import app.tracking.screens.ScreenEvent
import dialogs.ManageTaskDialog
import localization.Localizer
import state.TaskState
import task.TaskDetails
import viewmodel.TaskEvent
import viewmodel.TaskViewModel

/** The days a task can repeat on, by the names the routines store. */
private val WEEK_DAYS = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")

/** Whether a task of [this] appliance picks program items (washers and dishwashers). */
fun ApplianceType.hasItemOptions(): Boolean = isWasher() || isDishwasher()

/** Whether a task of [this] appliance pages through its settings (the air conditioners). */
fun ApplianceType.hasPagedOptions(): Boolean = this in listOf(
    ApplianceType.WellbeingLegacyAC, ApplianceType.WellbeingCombiAc, ApplianceType.WellbeingAzul,
    ApplianceType.WellbeingPanther, ApplianceType.WellbeingTelica, ApplianceType.WellbeingBogong,
)

/** Whether a task of [this] appliance picks a mode (the dehumidifier). */
fun ApplianceType.hasModeOptions(): Boolean = this == ApplianceType.WellbeingDehumidifier

/** Reports the screen view [event] once the screen shows. */
@Composable
fun ScreenEvent.Companion.logScreenView(event: AnalyticsEvent) {
    TrackScreenView(event)
}

/** Shows the task editor's [event]: its message (where it has one) in its snackbar type. */
fun SnackbarController.show(localizer: Localizer, event: TaskEvent) {
    val key = event.messageKey ?: return
    show(event.type, localizer.getString(key))
}

/** The week's days in order, each with whether [days] holds it. */
fun toDayList(days: List<String>): List<Pair<String, Boolean>> = WEEK_DAYS.map { it to (it in days) }

/** A section headline. */
@Composable
fun TextHeadline(modifier: Modifier = Modifier, text: String) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.titleSmall)
}

/** One chip per day of [days]; a tap hands the day's name to [onDayClick] where [enabled]. */
@Composable
fun WeekDaysSelector(
    modifier: Modifier,
    enabled: Boolean,
    compact: Boolean,
    days: List<Pair<String, Boolean>>,
    onDayClick: (String) -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(if (compact) 2.dp else 4.dp)) {
        for ((day, selected) in days) {
            FilterChip(
                selected = selected,
                enabled = enabled,
                onClick = { onDayClick(day) },
                label = { Text(day.take(if (compact) 1 else 3)) },
            )
        }
    }
}

/** A time of a task (as "HH:mm") that can be edited where [enabled]. */
@Composable
fun TimePickerRow(localizer: Localizer, time: String, enabled: Boolean, onTimeChanged: (String) -> Unit) {
    OutlinedTextField(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        value = time,
        enabled = enabled,
        singleLine = true,
        onValueChange = onTimeChanged,
    )
}

/** The program items of a care task: its action. */
@Composable
fun ItemsRow(taskDetails: TaskDetails) {
    Text(text = taskDetails.action.kind.name, modifier = Modifier.padding(vertical = 8.dp))
}

/** The room choice of a robot task: opens the room sheet. */
@Composable
fun SignInPanel(
    taskDetails: TaskDetails,
    navController: NavController,
    onRvcSelectedRoomChanged: (Any?, Any?) -> Unit,
    setCurrentSheetType: (Any?) -> Unit,
    setSheetState: (Boolean) -> Unit,
) {
    SheetOpener(taskDetails.name, "Rooms", setCurrentSheetType, setSheetState)
}

/** The settings pages of an air conditioner task: opens the settings sheet. */
@Composable
fun PagerIndicator(taskDetails: TaskDetails, setCurrentSheetType: (Any?) -> Unit, setSheetState: (Boolean) -> Unit) {
    SheetOpener(taskDetails.action.kind.name, "Settings", setCurrentSheetType, setSheetState)
}

/** The mode of a task: opens the mode sheet. */
@Composable
fun ModeSelector(taskDetails: TaskDetails, setCurrentSheetType: (Any?) -> Unit, setSheetState: (Boolean) -> Unit) {
    SheetOpener(taskDetails.action.kind.name, "Mode", setCurrentSheetType, setSheetState)
}

/** The option pages of a task: opens the options sheet. */
@Composable
fun OptionPager(taskDetails: TaskDetails, setCurrentSheetType: (Any?) -> Unit, setSheetState: (Boolean) -> Unit) {
    SheetOpener(taskDetails.action.kind.name, "Options", setCurrentSheetType, setSheetState)
}

@Composable
private fun SheetOpener(text: String, sheetType: String, setCurrentSheetType: (Any?) -> Unit, setSheetState: (Boolean) -> Unit) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable {
            setCurrentSheetType(sheetType)
            setSheetState(true)
        }.padding(vertical = 12.dp),
    )
}

/**
 * The sheet of the task editor, while [isSheetVisible]: the exit question (leave without saving,
 * or stay).
 */
@Composable
fun ManageTaskSheet(
    taskState: TaskState,
    navController: NavController,
    task: TaskDetails?,
    applianceId: String,
    setCurrentSheetType: (Any?) -> Unit,
    rooms: List<*>,
    viewModel: TaskViewModel,
    dialogType: ManageTaskDialog,
    isSheetVisible: Boolean,
    currentSheetType: Any?,
    selectedRoom: Any?,
    selectedRoomSetting: Any?,
) {
    if (!isSheetVisible) return
    when (dialogType) {
        ManageTaskDialog.EXIT_DIALOG -> Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(Localizer.text(Keys.keyOf("ExitNoSave_Header")), style = MaterialTheme.typography.titleMedium)
            Text(Localizer.text(Keys.keyOf("ExitNoSave_Body")))
            TextButton(onClick = { navController.popBackStack() }) { Text(Localizer.text(Keys.keyOf("Exit_Button"))) }
            TextButton(onClick = { setCurrentSheetType(null) }) { Text(Localizer.text(Keys.keyOf("Cancel_Button"))) }
        }
    }
}
