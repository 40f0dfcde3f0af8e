package app.screens2

import app.analytics.TrackScreenView
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.connectivity2.LabelResolver
import app.device.DeviceInfo
import app.home2.ApplianceRoute
import app.listitem.ItemTitle
import app.listitem.ListItemRadioButton
import app.listitem.ListItemSubtitle
import app.listitem.ResourceIcon
import app.options.PresentableOption
import app.program.ProgramController
import app.sync4.DialogHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A list item that shows an option: its [title], the [subtitle] under it, an [icon] before it and
 * a radio button ([trailing]) after it; [isSelected] highlights it, a tap runs [onClick] when it is
 * [isClickable].
 */
@Composable
fun renderTile(
    modifier: Modifier = Modifier,
    isClickable: Boolean,
    title: ItemTitle,
    subtitle: ListItemSubtitle?,
    trailing: ListItemRadioButton,
    icon: ResourceIcon?,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    ListItem(
        headlineContent = { Text(text = title.text, style = title.style ?: LocalTextStyle.current) },
        modifier = modifier.clickable(enabled = isClickable, onClick = onClick),
        supportingContent = subtitle?.let { { Text(text = it.text) } },
        leadingContent = icon?.let { { Icon(painter = painterResource(it.iconRes), contentDescription = null) } },
        trailingContent = {
            RadioButton(
                selected = trailing.selected,
                onClick = if (isClickable) onClick else null,
                modifier = trailing.contentDescription?.let { text -> Modifier.semantics { contentDescription = text } } ?: Modifier,
            )
        },
        colors = if (isSelected) {
            ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        } else {
            ListItemDefaults.colors()
        },
    )
}

/** A screen of a program, as the analytics name it. */
class ProgramScreen(val name: String, val screenClass: String)

/** The texts of a program's screens. */
class ProgramLocalization(private val labelResolver: LabelResolver = LabelResolver()) {
    /** The analytics screen of [type]: its route's name. */
    fun screen(type: ApplianceRoute): ProgramScreen = ProgramScreen(type.name, type.name)

    /** The text of [key]. */
    fun text(key: String): String = labelResolver.getString(key)
}

/** A program's options, each setting with the values it offers. */
class ProgramOptions(private val options: Map<String, List<PresentableOption>> = emptyMap()) {
    /** The values [option] offers; none while the appliance is offline. */
    fun optionsFor(selectedKey: String?, isOnline: Boolean, option: Any?): List<PresentableOption> {
        if (!isOnline) return emptyList()
        val key = (option as? app.settings.SettingOption)?.key ?: selectedKey ?: return emptyList()
        return options[key].orEmpty()
    }
}

/** The appliance whose program the settings screen shows. */
class ProgramAppliance(
    val localization: ProgramLocalization = ProgramLocalization(),
    val program: ProgramOptions? = null,
    val isOnline: Boolean = false,
)

/** The program settings: whether they are locked and which setting is chosen. */
class ProgramSettings(val isLocked: Boolean = false, val selectedKey: String? = null)

/** What the program option screen shows: the appliance, its settings and the option being set. */
data class ProgramOptionsUiState(
    val appliance: ProgramAppliance? = null,
    val settings: ProgramSettings = ProgramSettings(),
    val currentOption: Any? = null,
)

private val programOptionsStates = java.util.WeakHashMap<ActionViewModel, MutableStateFlow<ProgramOptionsUiState>>()

internal fun ActionViewModel.programOptionsState(): MutableStateFlow<ProgramOptionsUiState> =
    synchronized(programOptionsStates) { programOptionsStates.getOrPut(this) { MutableStateFlow(ProgramOptionsUiState()) } }

/** The program option screen's state (nothing is shown until an appliance is set). */
val ActionViewModel.uiState: StateFlow<ProgramOptionsUiState>
    get() = programOptionsState()

/** Back from the program option screen: the option being set is closed. */
fun ActionViewModel.onNavigateBack() {
    val flow = programOptionsState()
    flow.value = flow.value.copy(currentOption = null)
}

/** Tracks the program screen [name] (of [screenClass]) being shown. */
@Composable
fun TrackScreenView(name: String, screenClass: String, isOnline: Boolean, isLocked: Boolean, deviceInfo: DeviceInfo) {
    TrackScreenView(
        AnalyticsEvent(
            "screen_view",
            mapOf(
                "screen_name" to name,
                "screen_class" to screenClass,
                "is_online" to isOnline,
                "is_locked" to isLocked,
                "device_model" to deviceInfo.model,
            ),
        ),
    )
}

/** Runs [onEvent] for each event the store sends while this screen is shown. */
@Composable
fun ActionEventsEffect(viewModel: ActionViewModel, onEvent: () -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.dispatcher.events.collect { onEvent() }
    }
}

/** The program screen's top bar actions (the program has none for an option screen). */
@Composable
fun ProgramTopBarActions(
    programController: ProgramController,
    actionViewModel: ActionViewModel,
    currentOption: Any?,
    navController: NavController,
    uiState: State<ProgramOptionsUiState>,
) {
}

/** Shows [dialog] over the screen, when there is one. */
@Composable
operator fun DialogHost.invoke(dialog: Any?) {
    if (dialog is String) {
        Text(text = dialog)
    }
}

/** The icon of drawable [iconRes] in [tint] (none where the drawable is not found). */
fun resourceIconOrNull(iconRes: Int?, tint: androidx.compose.ui.graphics.Color?): ResourceIcon? =
    iconRes?.let { ResourceIcon(it, tint) }
