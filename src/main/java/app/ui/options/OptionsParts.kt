package app.ui.options

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.appliance5.DishProgramAssistantViewModel
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.internal.MelroZaModel
import app.ui11.AppText
import app.viewmapper.CardModel
import app.viewmapper.CardOption
import app.viewmapper.CardSelection
import app.viewmapper.ProgramCard
import app.viewmapper.SliderCard
import app.viewmapper.ToggleCard
import app.viewmapper.ViewMapperOptionAdapter
import app.viewmapper.ViewMapperOptionRadioListGroup
import checkout.StatefulViewModel
import commands.CommandEntry
import options.ApplianceOption2
import theme.AppTheme

/** A change of the option setting [key] to [value], as the options screen sends it. */
data class OptionChange(val key: String, override val value: Any?) : CommandEntry

/** The setting an option card changes. */
internal val CardModel.optionKey: String?
    get() = when (this) {
        is ProgramCard -> key
        is ToggleCard -> key
        is CardOption -> key
        is SliderCard -> key
        is CardSelection -> key
        else -> null
    }

/** The user changed [card] to [value]: the change goes to the appliance like any other entry. */
internal fun CareViewModel.onOptionChanged(card: CardModel, value: Any) {
    val key = card.optionKey ?: return
    onOptionSelected(OptionChange(key, value))
}

/** The on/off state of an option section's switch. */
internal class OptionToggle(val isOn: State<Boolean>?)

/** An option section of a switch component always has a switch in its header. */
internal val ViewMapperOptionAdapter.hasToggle: Boolean
    get() = true

/** The switch of the option section: on as the component reports it (no state when it reports none). */
internal val ViewMapperOptionAdapter.toggle: OptionToggle?
    get() = OptionToggle((state.value as? Boolean)?.let { mutableStateOf(it) })

/** The header of an option section: the component's name and its switch, which sends the other value. */
@Composable
internal fun OptionsHeader(presentable: ViewMapperOptionAdapter, resources: MelroZaModel, viewModel: CareViewModel) {
    val item = presentable.state
    Row(verticalAlignment = Alignment.CenterVertically) {
        AppText(modifier = Modifier.weight(1f), text = ResourceStrings.getString(item.key), style = AppTheme.typography.title)
        Switch(
            checked = item.value == true,
            enabled = presentable.isEnabled,
            onCheckedChange = { checked -> viewModel.onOptionSelected(item.withValue(checked)) },
        )
    }
}

/**
 * The body of an option section, shown while [isExpanded]: a switch component has no settings
 * under its header, so the body holds the section's expanded state only.
 */
@Composable
internal fun OptionsSectionContent(
    hideLottie: Boolean,
    updateAllOverlays: Boolean,
    sharedViewModel: StatefulViewModel<*>?,
    dishProgramAssistantViewModel: DishProgramAssistantViewModel,
    isExpanded: MutableState<Boolean>,
    presentable: ViewMapperOptionAdapter,
    onPresentableOptionClick: (Any) -> Unit,
    viewModel: CareViewModel,
    languageService: LabelResolver,
) {
    AnimatedVisibility(visible = isExpanded.value) {
        Column(modifier = Modifier.fillMaxWidth()) {}
    }
}

/** An on/off option card: its title and subtitle beside a switch that sends the new state. */
@Composable
internal fun ToggleCardContent(card: ToggleCard, viewModel: CareViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimensions.screenPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            AppText(text = card.title, style = AppTheme.typography.title)
            val subtitle = card.subtitle
            if (!subtitle.isNullOrEmpty()) {
                AppText(text = subtitle, style = AppTheme.typography.body, color = AppTheme.colors.secondaryText)
            }
        }
        Switch(
            checked = card.isToggledOn,
            enabled = card.isEnabled && !card.loadingState.isLoading,
            onCheckedChange = { checked -> viewModel.onOptionChanged(card, checked) },
        )
    }
}

/** A radio list of the group's components: the one that is on is chosen; choosing one sends it turned on. */
@Composable
internal fun RadioListGroupContent(group: ViewMapperOptionRadioListGroup, languageService: LabelResolver, viewModel: CareViewModel) {
    Column(modifier = Modifier.fillMaxWidth().selectableGroup()) {
        group.items.filterIsInstance<ApplianceOption2>().forEach { option ->
            val selected = option.value == true
            Row(
                modifier = Modifier.fillMaxWidth().selectable(
                    selected = selected,
                    enabled = option.isEnabled(),
                    role = Role.RadioButton,
                    onClick = { viewModel.onOptionSelected((option as? options.PlainItem)?.withValue(true) ?: option) },
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = null, enabled = option.isEnabled())
                AppText(text = languageService.getString(option.key), style = AppTheme.typography.body)
            }
        }
    }
}
