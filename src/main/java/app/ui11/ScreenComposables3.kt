/*
 * Builds two screens and a component filter. The appliance screen observes the schedule edit view
 * model and asks it once to load when first composed. It shows the model's title, plan settings
 * and plan bar, and pops back on navigation. The setup screen lays out a header and body from the
 * given screen state and keeps a remembered flag that opens a dialog; each dialog action flips the
 * flag back, and confirming first invokes the action view model. The filter turns one group of an
 * appliance's settings into report components over several ordered passes.
 */
@file:JvmName("ScreenComposables3")
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.alerts.BooleanComponent
import app.alerts.ComponentLookup
import app.alerts.ReportComponent
import app.alerts.StringComponent
import app.appliance13.ApplianceModel
import app.connectivity2.LabelResolver
import app.connectivity2.getString2
import componentvalue.EcpApplianceComponent as SettingField
import app.ui11.SetupAlertDialog as AlertDialog
import app.setup.ScreenState as SetupScreenState
import app.care.debugmenu.AppState
import app.navigation.createEntry
import app.ui11.SchedulePanel as FullPanel
import topbar.TopBarType
import remote.toValueItem
import care.scheduler.preset.ScheduleEditViewModel
import com.google.android.gms.internal.measurement.j1_2
import org.koin.androidx.compose.koinViewModel

@Composable
fun ShowApplianceScreen(navController: NavController, scheduleEditViewModel: ScheduleEditViewModel = koinViewModel()) {
    val scheduleState by scheduleEditViewModel.state.collectAsState()

    // Keyed on Unit, so the load runs once per entry into composition, not on every state change.
    LaunchedEffect(Unit) {
        scheduleEditViewModel()
    }

    FullPanel(
        topBarType = TopBarType.CENTRED,
        title = scheduleState.title,
        navigationContent = createEntry {
            navController.popBackStack()
        },
        bottomBar = {
            PlanContent(scheduleEditViewModel, scheduleState)
        },
    ) {
        PlanSettings(scheduleState)
    }
}

@Composable
public fun ShowScreenState(screenState: SetupScreenState, viewModel: ActionViewModel) {
    // The provisioning state is read here and handed to the body.
    val state = viewModel.actionHandler.asState() as AppState
    val provisioningState = state.provisioningState
    val labelResolver = LabelResolver()
    // Remembered so the dialog's open state survives recomposition; it starts closed.
    val showDevInfo = remember { mutableStateOf(value = false) }
    j1_2.a(
        header = screenState.header,
        isLoading = false,
        progressState = screenState.progressState(),
        onSideHelperClick = { showDevInfo.value = !showDevInfo.value },
        isSideHelperHidden = true,
        titleContent = {
            SetupScreenHeader(labelResolver = labelResolver, screenState = screenState, viewModel = viewModel)
        },
        bodyContent = {
            SetupScreenBody(labelResolver = labelResolver, screenState = screenState, provisioningState = provisioningState)
        },
    )

    // Shown only while the flag is true, so each toggle in its callbacks closes it; confirming
    // calls viewModel() before closing.
    AlertDialog(
        showDialog = showDevInfo.value,
        title = screenState.titleKey.getString2(),
        body = screenState.subtitleKey.getString2(),
        hint = screenState.hintKey.getString2(),
        onDismiss = { showDevInfo.value = !showDevInfo.value },
        confirmText = screenState.actionKey.getString2(),
        onConfirm = {
            viewModel()
            showDevInfo.value = !showDevInfo.value
        },
        onSecondary = { showDevInfo.value = !showDevInfo.value },
    )
}

// Builds the appliance's value items that are not hidden, not empty and not already shown.
fun collectVisibleItems(localScreenModel: ArrayList<ReportComponent>, appliance: ApplianceModel, hiddenFilter: (SettingField) -> Boolean): ArrayList<ReportComponent> {
    // The key is derived from the components already shown and selects which of the appliance's
    // setting groups is read.
    val lookupKey = ComponentLookup.lookupKey(localScreenModel)
    val applianceState = appliance.settings().byKey(lookupKey)
    val currentState = applianceState.values
    val fields = ArrayList<SettingField>()
    // Fields for which hiddenFilter returns true are dropped; every pass keeps the original order.
    for (element in currentState) {
        if (hiddenFilter(element)) {
            continue
        }

        fields.add(element)
    }
    val allComponents = ArrayList<ReportComponent>()
    for (field in fields) {
        val componentName = field.name
        // toValueItem may return null for a field, and such fields are dropped.
        val component = toValueItem(field.getCurrentValue(), componentName)
        if (component != null) {
            allComponents.add(component)
        }
    }
    val validComponents = ArrayList<ReportComponent>()
    for (component in allComponents) {
        // Only string components are checked for emptiness; other kinds pass whatever their value.
        if (component is StringComponent) {
            val isEmpty = component.value.length == 0
            if (isEmpty) {
                continue
            }
        }

        validComponents.add(component)
    }
    val filteredList = ArrayList<ReportComponent>()
    for (component in validComponents) {
        // Items are matched against the shown list by label only, and duplicate labels within the
        // new items are kept. With shown labels [A] and new items A and B, only B remains; an
        // empty shown list drops nothing.
        val skipItem = !localScreenModel.isEmpty()
        if (skipItem) {
            var hasSame = false
            for (visible in localScreenModel) {
                if ((visible.label() == component.label())) {
                    hasSame = true
                    break
                }
            }
            if (hasSame) {
                continue
            }
        }

        filteredList.add(component)
    }
    val components = ArrayList<ReportComponent>(filteredList.size)
    for (component in filteredList) {
        var item = component
        // Boolean components are replaced by a copy with an empty level, and the copy goes into
        // the result.
        if (item is BooleanComponent) {
            item = item.copy(
                level = "",
            )
        }

        components.add(item)
    }
    return components
}
