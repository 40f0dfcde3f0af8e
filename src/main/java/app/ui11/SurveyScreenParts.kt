package app.ui11

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.feedback6.SurveyState
import app.feedback6.SurveyThumb
import app.feedback6.SurveyViewModel
import app.meltezo.RoutineDto
import app.task.TaskItem
import app.tasks.model.TaskSettingPreview
import labels.Labels

/** Offers the survey's first choices when its screen starts (the survey screen's start job). */
suspend fun SchedulerNotUsedJob(viewModel: SurveyViewModel) {
    viewModel.onScreenShown()
}

/** The colours of a panel in one display mode: its [content] colour on its [background], and its [gradient]. */
class ModeColors(val content: Color, val background: Color, val gradient: Brush)

/** What a panel's close button does: runs [onClick]. */
class ActionHandler(val onClick: () -> Unit)

/** Sizes of the survey and task cards. */
object Dimens {
    val radius: Radii = Radii()

    /** Corner radii: a card's corners are 8 dp, as theme.ThemeShapes gives. */
    class Radii(val card: Dp = 8.dp)
}

/** The survey's header part of the panel: the survey itself, as [FeedbackScreen] draws it. */
@Composable
fun ToolbarComposable(resolver: LabelResolver, state: SurveyState, viewModel: SurveyViewModel) {
    FeedbackScreen(viewModel, state, resolver)
}

/** The panel's submit button: the label keyed "Submit_Button"; it offers the survey's choices again until the survey has them. */
@Composable
fun SubmitButtonComposable(resolver: LabelResolver, state: SurveyState, viewModel: SurveyViewModel) {
    Button(
        onClick = { viewModel.onScreenShown() },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(resolver.getString("Submit_Button"))
    }
}

/** A row's text part. */
class RowText(val text: String)

/** A row's switch, [checked] or not, reporting changes to [onCheckedChange]. */
class RowSwitch(val checked: Boolean, val onCheckedChange: (Boolean) -> Unit)

/** A list row: [headline] text filling the row, [trailing] switch at its end. */
@Composable
fun ListRow(headline: RowText, trailing: RowSwitch? = null) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(headline.text, modifier = Modifier.weight(1f))
        if (trailing != null) {
            Switch(checked = trailing.checked, onCheckedChange = trailing.onCheckedChange)
        }
    }
}

/** The survey's items from [selected] on, each a clickable row of its emoji and text that reports itself to [onClick]. */
@Composable
fun ScreenComposables2Items(selected: Int, onClick: (Any?) -> Unit, modifier: Modifier, items: List<SurveyThumb>) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items.drop(selected).forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(item.emoji)
                Text(item.text)
            }
        }
    }
}

/**
 * A text field labelled by [label] holding [value]; [showConfirmation] marks it as confirmed.
 * Edits go to [onValueChange], focus changes to [onFocusChange].
 */
@Composable
fun TextField(
    modifier: Modifier,
    label: TextKey,
    value: String,
    showConfirmation: Boolean,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth().onFocusChanged { onFocusChange(it.isFocused) },
        label = { Text(Labels.text(label)) },
        isError = false,
        readOnly = showConfirmation,
    )
}

/** The icon name of a task: its icon resource's name, empty when it has none. */
val TaskItem.iconName: String
    get() = iconResName.orEmpty()

/** The name shown under a task card's title: the name of the task's appliance. */
val TaskItem.name: String
    get() = applianceName.orEmpty()

/** The stored routine of a task. */
val TaskItem.task: RoutineDto
    get() = taskEntity

/** The settings a task card lists: the task's setting previews. */
val TaskItem.settingPreviews: List<TaskSettingPreview>
    get() = settingsPreview.filterIsInstance<TaskSettingPreview>()

/** The accessibility text of a setting's icon: the setting's own text. */
val TaskSettingPreview.iconDescription: String
    get() = text

/** An error code carried by a [CodedException]. */
enum class ErrorCode {
    UNKNOWN,
}

/** An exception that carries an [ErrorCode]. */
class CodedException(val code: ErrorCode, message: String) : Exception(message)

/** The operating system a telemetry event came from. */
data class Os(val name: String, val version: String, val versionMajor: String)
