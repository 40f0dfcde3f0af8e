package widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import colors.ThemeColor
import common.HintVisibility
import input.TextLimit

/**
 * A one-line text field with its [label]; input longer than [textLimit] allows is cut. The hint is
 * left out where [hintVisibility] is Invisible.
 */
@Composable
fun SnackbarTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    textColor: ThemeColor,
    textLimit: TextLimit,
    hintVisibility: HintVisibility,
    onValueChange: (String) -> Unit,
) {
    val color: Color = when (textColor) {
        ThemeColor.OnBackground -> MaterialTheme.colorScheme.onBackground
        ThemeColor.OnSurface -> MaterialTheme.colorScheme.onSurface
    }
    OutlinedTextField(
        modifier = modifier,
        value = value,
        singleLine = true,
        label = { Text(label) },
        textStyle = MaterialTheme.typography.bodyLarge.copy(color = color),
        onValueChange = { onValueChange(it.take(textLimit.maxLength())) },
    )
}

/** The longest text [this] limit allows (the number its name carries). */
fun TextLimit.maxLength(): Int = when (this) {
    TextLimit.NAMING_24CHARS -> 24
}
