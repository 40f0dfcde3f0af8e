package widgets

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import components.AppButton

/** The design system's button ([AppButton]) with [label] in [style]; an [elevation] button is raised by a small shadow. */
@Composable
fun ButtonDefault(
    modifier: Modifier = Modifier,
    label: String,
    style: ButtonStyle = ButtonStyle.EMPHASIS,
    elevation: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    AppButton(
        modifier = if (elevation) modifier.shadow(2.dp, RoundedCornerShape(50)) else modifier,
        text = label,
        style = style,
        enabled = enabled,
        onClick = onClick,
    )
}
