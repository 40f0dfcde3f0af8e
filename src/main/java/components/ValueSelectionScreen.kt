package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.api.TextKey
import app.connectivity2.ResourceStrings
import app.ui11.AppText
import navigation.backNavigationIcon
import scaffold.AppScaffold
import theme.AppTheme

/**
 * A screen that picks one of [values] under [title]: one row per value (its label key is the
 * value's name), [selected] marked; picking a row hands its value to [onValueChanged], the back
 * icon runs [onNavBack].
 */
@Composable
fun <T> ValueSelectionScreen(
    title: TextKey,
    values: List<T>,
    selected: T?,
    onNavBack: () -> Unit,
    onValueChanged: (Any?) -> Unit,
) {
    AppScaffold(
        title = ResourceStrings.getString(title),
        navigationIcon = backNavigationIcon(onNavBack),
    ) {
        Column(modifier = Modifier.fillMaxWidth().selectableGroup()) {
            values.forEach { value ->
                val isSelected = value == selected
                Row(
                    modifier = Modifier.fillMaxWidth().selectable(
                        selected = isSelected,
                        role = Role.RadioButton,
                        onClick = { onValueChanged(value) },
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = isSelected, onClick = null)
                    AppText(text = ResourceStrings.getString(value.toString()), style = AppTheme.typography.body)
                }
            }
        }
    }
}
