package app.ui10

import java.nio.ByteBuffer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.connectivity2.LabelResolver
import app.screens.formatLabel
import org.koin.core.context.GlobalContext
import rvc.WellbeingRvcGeneral
import app.coldstorage.TemperatureSetting
import taskmodels.TaskItemModel
import app.task.TaskItem
import theme.AppTheme

/**
 * Wraps the whole array. Ktor 3 has no ByteBufferChannel: ByteReadChannel(array, offset, length)
 * copies the bytes into its own buffer, so later changes to content do not show through.
 */
fun wrapAsChannel(content: ByteArray): io.ktor.utils.io.ByteReadChannel = io.ktor.utils.io.ByteReadChannel(
    content, 0, content.size
)

@Composable
fun StyledText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = AppTheme.typography.body,
    color: Color = AppTheme.colors.textPrimary,
) {
    Text(
        text = text, modifier = modifier, color = color, style = style
    )
}

fun TemperatureSetting.resolveLabel(): String {
    // The resolved instance is not used; the label comes from formatLabel alone.
    val labelResolver = GlobalContext.get().get<LabelResolver>()
    return formatLabel(title)
}

fun WellbeingRvcGeneral.createItemModel(taskItem: TaskItem): TaskItemModel =
    TaskItemModel(
        applianceWrapper = this,
        taskItem = taskItem,
    )
