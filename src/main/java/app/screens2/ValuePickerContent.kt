package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.api.TextKey
import app.connectivity2.LabelResolver
import theme.AppTheme

/**
 * Body of the value picker (showValuePicker): an optional explanatory text ([inputText]), an
 * optional custom view, then one selectable row a value with a radio mark on [selectedValue].
 * Choosing a row hands its value to [onValueSelected]. A value that is a text key is shown as its
 * text; any other value by its own string form.
 */
@Composable
fun <T> ValuePickerContent(
    inputText: TextKey?,
    customView: (@Composable BoxScope.() -> Unit)?,
    values: List<T>,
    selectedValue: T?,
    labelResolver: LabelResolver,
    onValueSelected: (T?) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        if (inputText != null) {
            Text(
                text = labelResolver.getString(inputText),
                modifier = Modifier.padding(horizontal = AppTheme.spacing.horizontalPadding, vertical = 8.dp),
            )
        }
        if (customView != null) {
            Box(Modifier.fillMaxWidth(), content = customView)
        }
        LazyColumn(Modifier.fillMaxWidth()) {
            items(values) { value ->
                val selected = value == selectedValue
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = selected, role = Role.RadioButton) { onValueSelected(value) }
                        .padding(horizontal = AppTheme.spacing.horizontalPadding, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = null)
                    Text(
                        text = if (value is TextKey) labelResolver.getString(value) else value.toString(),
                        modifier = Modifier.padding(start = 16.dp),
                    )
                }
            }
        }
    }
}
