package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.meltezo.Command
import app.meltezo.RoutineDto
import app.meltezo.TaskOrderTag
import app.meltezo.TaskRef
import app.ui10.HardnessFormat
import app.ui5.NavBarCloseButton
import kotlinx.datetime.LocalDateTime

/**
 * A full panel with a [closeButton] in its top bar (drawn in [style]), [content] and a
 * [bottomBar]; the close button also takes the system back.
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    closeButton: NavBarCloseButton,
    style: Any? = null,
    content: @Composable () -> Unit,
    bottomBar: (@Composable () -> Unit)? = null,
) {
    Ui5FullPanel(
        modifier = modifier,
        onClose = closeButton.onClick,
        bottomBar = bottomBar,
        content = content,
    )
}

/**
 * A copy of this routine under the names the ECP search builds it with: [startEnabled] and
 * [endEnabled] are its start and end flags, [timeBoundary] its time reference, [startTask] its
 * command and [stepSize] its order tag.
 */
fun RoutineDto.copy(
    startEnabled: Boolean?,
    endEnabled: Boolean?,
    timeBoundary: TaskRef?,
    startTask: Command?,
    stepSize: TaskOrderTag?,
): RoutineDto = copy(
    hasStart = startEnabled,
    hasEnd = endEnabled,
    taskRef = timeBoundary,
    command = startTask,
    orderTag = stepSize,
)

/** The one-time cron expression ("seconds minutes hours day month ? year") of [time]. */
fun HardnessFormat.toDto(time: LocalDateTime): String =
    "0 ${time.minute} ${time.hour} ${time.dayOfMonth} ${time.monthNumber} ? ${time.year}"
