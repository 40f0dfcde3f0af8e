package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation4.ScreenType

/** The mode row of an air conditioner action: the [mode] set; a tap opens the mode sheet where [enabled]. */
@Composable
fun ModeRouter(modifier: Modifier, enabled: Boolean, mode: Any?, openSheet: () -> Unit) {
    RouterRow(modifier, enabled, mode, openSheet)
}

/** The step row of an air conditioner action: the [step] set; a tap opens the step sheet where [enabled]. */
@Composable
fun StepRouter(modifier: Modifier, enabled: Boolean, step: Any?, openSheet: () -> Unit) {
    RouterRow(modifier, enabled, step, openSheet)
}

@Composable
private fun RouterRow(modifier: Modifier, enabled: Boolean, value: Any?, openSheet: () -> Unit) {
    Text(
        text = value?.toString().orEmpty(),
        style = MaterialTheme.typography.bodyLarge,
        modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = openSheet).padding(vertical = 12.dp),
    )
}

/**
 * The options of an air conditioner action (the temperatures of [groupOptions]), the one of
 * [selectedMode] chosen; a choice goes to [updateActionProperties] where the unit may be
 * controlled ([hasConsents]) and is not on standby; a long press on an option asks for its
 * information ([onInfoClick]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SoundOptionsCard(
    modifier: Modifier,
    screenType: ScreenType,
    hasConsents: Boolean,
    hasRequestedConsents: Boolean,
    groupOptions: List<Int>,
    selectedMode: Any?,
    isStandby: Boolean,
    onInfoClick: (Any?) -> Unit,
    updateActionProperties: (Any?) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row {
            for (option in groupOptions) {
                FilterChip(
                    modifier = Modifier.combinedClickable(enabled = hasConsents && !isStandby, onLongClick = { onInfoClick(option) }, onClick = { updateActionProperties(option) }),
                    selected = option == selectedMode,
                    enabled = hasConsents && !isStandby,
                    onClick = { updateActionProperties(option) },
                    label = { Text(option.toString()) },
                )
            }
        }
    }
}
