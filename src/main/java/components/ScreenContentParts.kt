package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.progress.MaterialTheme as ColorRole
import devicedetails.DeviceDetailsMode
import panels.PanelState
import rowaccessories.ExpandToggle
import rowaccessories.StepperInput
import selectors.SelectorOptions
import selectors.SelectorSize
import tasks.TaskViewModel

/** A selector of [options]; choosing one hands its position on (nothing while not [enabled]). */
@Composable
fun OptionSelector(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: SelectorSize = SelectorSize.SMALL,
    options: SelectorOptions,
    selected: String,
    onSelect: (Any?) -> Unit,
) {
    app.ui10.SegmentedSelectorRow(modifier, options, selected) { if (enabled) onSelect(it) }
}

/** The predefined task's fields: the chosen option. */
@Composable
fun PredefinedTaskFields(viewModel: TaskViewModel) {
    val option by viewModel.selectedOption.collectAsState()
    Text(option?.toString().orEmpty(), Modifier.padding(16.dp))
}

/** The custom task's fields: its text. */
@Composable
fun CustomTaskFields(viewModel: TaskViewModel) {
    val text by viewModel.customText.collectAsState()
    OutlinedTextField(text, viewModel::setCustomText, Modifier.padding(16.dp))
}

/** The device details: a loader while loading, else the status and each section's label and value (clickable). */
@Composable
fun DeviceDetailsContent(
    isLoading: Boolean,
    sections: List<Pair<String, String>>,
    status: String?,
    mode: DeviceDetailsMode,
    isConnected: Boolean,
    onAction: (Any?) -> Unit,
    onSubmit: (Any?) -> Unit,
) {
    if (isLoading) {
        CircularProgressIndicator()
        return
    }
    Column {
        status?.let { Text(it, color = if (isConnected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error) }
        sections.forEach { (label, value) ->
            Row(Modifier.clickable { if (mode == DeviceDetailsMode.EDIT) onSubmit(value) else onAction(label) }.padding(8.dp)) {
                Text(label, Modifier.weight(1f))
                Text(value)
            }
        }
    }
}

/** A header's text, with its [accent] line below. */
@Composable
fun HeaderText(text: String, accent: String?, modifier: Modifier = Modifier, weight: FontWeight? = null) {
    Column(modifier) {
        Text(text, style = MaterialTheme.typography.headlineSmall, fontWeight = weight)
        accent?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/** The banner of an appliance that is offline. */
@Composable
fun OfflineBanner() {
    Text(
        localization.localizedString("Error_Connecting_Header"),
        Modifier.padding(8.dp),
        color = MaterialTheme.colorScheme.error,
    )
}

/** The product categories as tabs; [selected] is marked, a click selects a category. */
@Composable
fun ProductCategoryTabs(onSelected: (String) -> Unit, selected: String, categories: List<*>) {
    Row {
        categories.forEach { category ->
            val name = category.toString()
            Text(
                name,
                Modifier.clickable { onSelected(name) }.padding(8.dp),
                fontWeight = if (name == selected) FontWeight.Bold else null,
            )
        }
    }
}

/** The products, each clickable. */
@Composable
fun ProductGrid(products: List<*>, onClick: (Any?) -> Unit) {
    Column {
        products.forEach { product -> Text(product.toString(), Modifier.clickable { onClick(product) }.padding(8.dp)) }
    }
}

/** The products list's message when it has nothing to show. */
@Composable
fun ProductsEmptyState(text: String) {
    Text(text, Modifier.padding(16.dp))
}

/** The products list while it loads. */
@Composable
fun ProductsLoading() {
    CircularProgressIndicator(Modifier.padding(16.dp))
}

/** The purchase bar: the price, a toggle and the purchase button (a loader while busy). */
@Composable
fun PurchaseBar(modifier: Modifier?, isBusy: Boolean, isToggled: Boolean, pricing: String?, onToggle: () -> Unit, onPurchase: (Any?) -> Unit) {
    Row(modifier ?: Modifier) {
        pricing?.let { Text(it, Modifier.weight(1f)) }
        androidx.compose.material3.Switch(isToggled, { onToggle() })
        if (isBusy) CircularProgressIndicator() else AppButton(text = pricing, onClick = { onPurchase(null) })
    }
}

/** A setting's row: title, subtitle, the selected value, its expand toggle and its stepper. */
@Composable
fun SettingRow(title: String, subtitle: String?, titleColor: ColorRole, trailing: ExpandToggle, stepper: StepperInput, selectedValue: String?) {
    val color = if (titleColor == ColorRole.OnSurface) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onBackground
    Column(Modifier.padding(vertical = 8.dp)) {
        Row(Modifier.clickable(enabled = trailing.isEnabled) { trailing.onExpandedChange(!trailing.isExpanded) }) {
            Text(title, Modifier.weight(1f), color = color)
            Text(if (trailing.isExpanded) "-" else "+")
        }
        subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        selectedValue?.let { Text(it) }
        Row {
            val value = stepper.value.toIntOrNull() ?: 0
            Text("<", Modifier.clickable(enabled = !stepper.isLocked) { stepper.onValueChange(value - 1) }.padding(8.dp))
            Text(stepper.value, Modifier.padding(8.dp))
            Text(">", Modifier.clickable(enabled = !stepper.isLocked) { stepper.onValueChange(value + 1) }.padding(8.dp))
        }
    }
}

/** A sheet of the panel [state] around [content]. */
@Composable
fun SheetLayout(state: PanelState, content: ComposableLambda) {
    Column(state.modifier) { content.invoke(currentComposer, 0) }
}
