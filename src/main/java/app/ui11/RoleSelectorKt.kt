package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.airpurifier.ui.Zone
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.getString2
import app.ui.choice.TextChoiceItem as ListItem
import app.ui.choice.TextChoiceItems as ListItems
import app.optimistic.ApplianceRepository
import app.ui.cards.DropdownSelector
import componentvalue.OptionKey
import extensions.findComponent
import org.koin.compose.koinInject

/**
 * Stateful role selector component that manages its own state
 */
@Composable
fun RoleSelector(
    modifier: Modifier,
    enabled: Boolean,
    selectedType: Zone,
    onValueChange: (Zone) -> Unit,
) {
    val labelResolver = koinInject<LabelResolver>()
    // Seeded from selectedType once; later changes to selectedType are ignored while this stays in
    // composition.
    val selectedValue1 = remember { mutableStateOf(selectedType) }
    val selectedText = labelResolver.getString2(selectedValue1.value.labelKey)

    // When disabled, the selector is announced as its current value plus a disabled hint
    val selectorModifier = if (enabled) modifier else {
        val disabledText = labelResolver.getString2(Keys.textKey("rolevalue_Disabled"))
        // Replaces the semantics of the whole dropdown so it is read as one label, for example
        // "Kitchen, Disabled".
        modifier.clearAndSetSemantics { contentDescription = "$selectedText, $disabledText" }
    }

    DropdownSelector(
        modifier = selectorModifier,
        enabled = enabled,
        items = ListItems(
            Zone.entries.map { roleType ->
                ListItem(
                    id = roleType.name,
                    text = labelResolver.getString2(roleType.labelKey)
                )
            }
        ),
        selectedId = selectedValue1.value.name,
        onItemSelected = { id ->
            selectedValue1.value = Zone.valueOf(id)
            onValueChange(selectedValue1.value)
        }
    )
}

/**
 * Returns the current value of the named component, or null if there is none
 */
fun ApplianceRepository.findComponentValue(componentName: OptionKey): Any? {
    // Null both when no component has this name and when the component has no current value.
    return findComponent(components, componentName)?.value?.currentValue
}

/**
 * Returns the current value of the named component as [T], or null if there is none
 */
@Suppress("UNCHECKED_CAST")
fun <T> ApplianceRepository.findComponentValueFallback(componentName: OptionKey): T? {
    // The cast is unchecked, so a value of the wrong type fails only where the caller uses it as
    // T, not here.
    return findComponent(components, componentName)?.value?.currentValue as T?
}
