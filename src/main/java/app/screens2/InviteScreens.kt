/*
 * Holds the invite screen and a few helpers. InviteScreen reads the account from the action view
 * model's app state and renders a scaffold with a top bar and content. It also shows alert dialogs
 * driven by two remembered flags: the content may set them, and each dialog resets its own flag.
 * Both back routes go through launchNavigation, which clears focus before popping the back stack.
 * VacuumSheet finds the selected map state of a task and opens a cleaning-type picker; the
 * remaining functions build an image reader, parse an application object from JSON, and run
 * InviteScreen through composeInto.
 */
@file:JvmName("InviteScreens")
package app.screens2

import app.navigation9.composeInto
import com.datadog.android.telemetry.model.TelemetryDebugEvent
import android.media.ImageReader
import androidx.camera.core.ImageReaderProxys
import androidx.camera.core.impl.ImageReaderProxy
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import app.actions2.ActionViewModel
import cleaning.Alignment
import cleaning.ApplianceWrapper
import cleaning.CleaningType
import cleaning.Gravity2
import cleaning.MopRoute
import app.connectivity2.LabelResolver
import app.cooking.ui.PickerSize as ScreenMode
import labels.Labels
import app.map.ConnectionState
import app.map.RepetitionFrequency
import app.task.BaseState
import app.task.TaskItem
import app.task3.RvcGeneralTaskProperties
import app.ui11.ProductInfoScaffold
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import androidx.navigation.NavController
@Composable
fun InviteScreen(
    actionViewModel: ActionViewModel = koinViewModel(),
    navController: NavController
) {
    // The state is collected as Compose state, so the screen recomposes whenever the account in
    // the app state changes.
    val account = actionViewModel.repository.appState.asStateFlow()
        .collectAsState(EmptyCoroutineContext).value.account
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // These flags use remember, not rememberSaveable, so they survive recomposition but start
    // false again after the composition is recreated.
    val alreadyInvited = remember { mutableStateOf(false) }
    val emailExists = remember { mutableStateOf(false) }
    val labelResolver: LabelResolver = koinInject()
    ProductInfoScaffold(
        Modifier.imePadding(), navController, null,
        { InviteTopBar(onBack = { launchNavigation(scope, focusManager, navController) }) },
        false, false, null, false, null, null, null, null, false, false, false, false,
        { launchNavigation(scope, focusManager, navController) },
        false,
        { InviteContent(account, actionViewModel, scope, focusManager, navController, alreadyInvited, emailExists) }
    )
    // Both the confirm and dismiss callbacks set the flag to false, so either action removes the
    // dialog on the next recomposition; if both flags are true, both dialogs are composed.
    if (alreadyInvited.value) {
        AlertDialog(alreadyInvited.value, "Already Invited", "This user is already invited", false, null, {},
            labelResolver.formatLabel("Ok_Button"),
            { alreadyInvited.value = false },
            { alreadyInvited.value = false },
            false)
    }
    if (emailExists.value) {
        AlertDialog(emailExists.value, "Already Member", "This user is already a member", false, null, {},
            labelResolver.formatLabel("Ok_Button"),
            { emailExists.value = false },
            { emailExists.value = false },
            false)
    }
}

@Composable
fun VacuumSheet(selMapId: Int?, stateId: Int?, taskItem: TaskItem?, setCurrentSheetType: (BaseState?) -> Unit) {
    // The safe cast gives null when the task or its properties are of another type, which leaves
    // selMap null and sends selState to the fallback below.
    val rvcGeneralTaskProperties = taskItem?.applianceProperties as? RvcGeneralTaskProperties
    val selMap = rvcGeneralTaskProperties?.maps?.filterIsInstance<app.map.ActiveItem>()?.find { it.id == selMapId }
    // No state is selected without a state id; fall back to an empty one
    val selState = selMap?.states?.find { it.id == stateId } ?: ConnectionState(
        0, "", CleaningType.NotSet, Alignment.NotSet, RepetitionFrequency.Once,
        Gravity2.NotSet, MopRoute.NotSet, false
    )
    // Without an ApplianceWrapper the sheet composes nothing and returns before the view model is
    // looked up.
    val apWrapper = taskItem?.appliance as? ApplianceWrapper ?: return
    val actionViewModel: ActionViewModel = koinViewModel()
    val header = Labels.of("Vacuum_Header")
    // Only cleaning types the appliance's features support are offered, so the picker never lists
    // an unsupported type.
    val cleaningTypes = CleaningType.supportedBy(apWrapper.features)
    // The initial choice is selState's cleaning type, NotSet for the fallback state; closing
    // clears the sheet type, and a pick passes the map id, task, state and new type to the view
    // model.
    showValuePicker(header, cleaningTypes, selState.cleaningType, null, ScreenMode.FULL, null,
        { setCurrentSheetType(null) },
        { cleaningType -> actionViewModel.updateCleaningType(selMapId, taskItem, selState, cleaningType) })
}

fun newImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderProxy {
    return ImageReaderProxys.createIsolatedReader(width, height, format, maxImages)
}

/**
 * A missing "id" key makes get return null, so asString throws NullPointerException; that and the
 * other two caught types are rethrown as JsonParseException with the cause kept, while other
 * exceptions pass through unchanged.
 */
fun parseApplication(json: JsonObject): TelemetryDebugEvent.Application {
    try {
        val id = json.get("id").asString
        return TelemetryDebugEvent.Application(id)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Application", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Application", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Application", e)
    }
}

/**
 * Clearing focus runs before popBackStack, so the focused field loses focus before the screen
 * leaves; the boolean result of popBackStack is ignored.
 */
fun launchNavigation(scope: CoroutineScope, focusManager: FocusManager, navController: NavController) {
    scope.launch {
        focusManager.clearFocus()
        navController.popBackStack()
    }
}

/** The invitations screen ([InviteScreen]) in the compiled form app.actions.ActionRouter calls (the changed flags first). */
fun InviteListScreen(changed: Int, viewModel: app.actions2.ActionViewModel, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
    // The given view model is passed explicitly, so the koinViewModel default of InviteScreen is
    // not used here.
    composeInto(composer, changed) { InviteScreen(viewModel, navController) }
}
