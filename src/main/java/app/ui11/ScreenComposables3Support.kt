package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.actions2.ActionViewModel
import app.alerts.ComponentLookup
import app.alerts.ReportComponent
import app.api.Keys
import app.api.TextKey
import app.appliance13.ApplianceModel
import app.connectivity2.LabelResolver
import app.screens2.AppAlertDialog
import app.setup.ScreenState
import app.setup2.ApplianceState
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import care.scheduler.preset.ScheduleEditViewModel
import componentvalue.EcpApplianceComponent
import presets.PresetDetailState
import topbar.BackHandlerState
import topbar.TopBarType

/** The store's current state (what [FlowViewModel.state] holds now). */
fun FlowViewModel.asState(): State = state.value

/** Confirms the setup step shown: starts the view model's refresh of the setup data. */
operator fun ActionViewModel.invoke() {
    launchRequest()
}

/** Starts the schedule editor from its initial state. */
operator fun ScheduleEditViewModel.invoke() {
    resetState()
}

/** The key the settings of the components on screen are looked up by: the program they name. */
fun ComponentLookup.lookupKey(components: List<ReportComponent>): String? = findProgramName(components)

/** The settings of an appliance, looked up by program. */
class ApplianceSettings(private val properties: Map<*, *>) {
    /**
     * The setting components under [key]: the components of that entry where it holds a map of
     * them, else every component among the appliance's properties; keyed by component name.
     */
    fun byKey(key: String?): Map<String, EcpApplianceComponent> {
        val scoped = key?.let { properties[it] } as? Map<*, *> ?: properties
        val result = LinkedHashMap<String, EcpApplianceComponent>()
        for (value in scoped.values) {
            if (value is EcpApplianceComponent) result[value.name] = value
        }
        return result
    }
}

/** The appliance's settings, read from its properties. */
fun ApplianceModel.settings(): ApplianceSettings = ApplianceSettings(properties ?: emptyMap<Any?, Any?>())

/** The step's header: its title. */
val ScreenState.header: TextKey get() = title

/** The step's title key. */
val ScreenState.titleKey: TextKey get() = title

/** The developer-info dialog's body key (placeholder: the name of the key). */
val ScreenState.subtitleKey: TextKey get() = Keys.keyOf("subtitleKey")

/** The developer-info dialog's hint key (placeholder: the name of the key). */
val ScreenState.hintKey: TextKey get() = Keys.keyOf("hintKey")

/** The developer-info dialog's confirm label key (placeholder: the name of the key). */
val ScreenState.actionKey: TextKey get() = Keys.keyOf("actionKey")

/** The step's progress: the network list step shows no progress bar ([ScreenState.progressState], NetworkScreenContent.kt). */
fun ScreenState.progressState(): Any? = progressState

/** The network list step's title. */
@Composable
fun SetupScreenHeader(labelResolver: LabelResolver, screenState: ScreenState, viewModel: ActionViewModel) {
    Text(labelResolver.text(screenState.title))
}

/** The networks the appliance found, one line each (its name, as found). */
@Composable
fun SetupScreenBody(labelResolver: LabelResolver, screenState: ScreenState, provisioningState: ApplianceState) {
    Column {
        for (network in screenState.networks) {
            val name = when (network) {
                is app.setup.ApplianceNetwork -> network.ssid
                is app.setup.ApplianceNetwork2 -> network.ssid
                null -> continue
                else -> network.toString()
            }
            Text(name)
        }
    }
}

/**
 * The app's alert dialog: [title] over [body]; [confirmText] runs [onConfirm], the secondary
 * button, labelled [hint], runs [onSecondary] (no secondary button where the hint is empty),
 * dismissing runs [onDismiss].
 */
@Composable
fun SetupAlertDialog(
    showDialog: Boolean,
    title: String,
    body: String,
    hint: String,
    onDismiss: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    onSecondary: () -> Unit,
) {
    AppAlertDialog(
        showAlert = showDialog,
        title = title,
        message = body,
        negativeButtonLabel = hint.ifEmpty { null },
        onClickNegativeAction = onSecondary,
        positiveButtonLabel = confirmText,
        onClickPositiveAction = onConfirm,
        onDismissRequest = onDismiss,
    )
}

/** [app.ui5.FullPanel] with a [title] bar of [topBarType] whose back entry is [navigationContent]. */
@Composable
fun SchedulePanel(
    topBarType: TopBarType,
    title: String?,
    navigationContent: BackHandlerState?,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    app.ui5.FullPanel(
        topBarType = topBarType,
        title = title,
        backHandlerState = navigationContent,
        bottomBar = bottomBar,
        content = content,
    )
}

/** The schedule editor's bottom bar: the preset's cost. */
@Composable
fun PlanContent(viewModel: ScheduleEditViewModel, state: PresetDetailState) {
    if (state.costText.isNotEmpty()) {
        Text(state.costText)
    }
}

/** The schedule editor's settings: the preset's description, place and items. */
@Composable
fun PlanSettings(state: PresetDetailState) {
    Column {
        if (state.description.isNotEmpty()) Text(state.description)
        if (state.locationText.isNotEmpty()) Text(state.locationText)
        for (item in state.items) {
            if (item != null) Text(item.toString())
        }
    }
}
