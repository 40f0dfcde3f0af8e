package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.provisioning3.AccountError
import app.screens2.StepProgress
import app.setup2.ApplianceState
import app.state.CoreState
import app.wellbeing.HistoryEntry
import app.wellbeing.reducer.State
import app.websocket.ApplianceListState
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime as toLocalDateTimeIn
import org.koin.androidx.compose.koinViewModel

/*
 * The parts of the onboarding stepper panel and of the month view of a robot's cleaning history
 * (OnboardingUiHelpers.kt).
 */

/** The appliance setup (onboarding) slice of the app store's state. */
val State.onboarding: ApplianceState
    get() = (this as AppState).provisioningState

/** The core slice of the app store's state, where the account's appliances are registered. */
val State.registry: CoreState
    get() = (this as AppState).coreState

/** The account's appliances. */
val CoreState.items: ApplianceListState
    get() = applianceListState

/** The zone a history entry's time is read in: the device's own (the entries carry none). */
val HistoryEntry.timeZone: TimeZone
    get() = TimeZone.currentSystemDefault()

/** A local date and time as java.time gives it ([dateTime]). */
class LocalMomentValue(val dateTime: java.time.LocalDateTime)

/** The moment [epochMillis] (milliseconds since the epoch) read in [zone]. */
fun toLocalDateTime(epochMillis: Long, zone: TimeZone): LocalMomentValue =
    LocalMomentValue(Instant.fromEpochMilliseconds(epochMillis).toLocalDateTimeIn(zone).toJavaLocalDateTime())

/** The moment [epochMillis] in [pattern], read in [zone] (the device's when null), for [locale]. */
fun TimeFormatter.format(epochMillis: Long, pattern: String?, zone: TimeZone?, locale: String?): String =
    formatInstant(Instant.fromEpochMilliseconds(epochMillis), pattern, zone, locale)

/**
 * Calls [onDuplicateAccount] when the store reports that the account already exists
 * ([AccountError.DUPLICATE]); [viewModel] is the store's view model (Koin's when null).
 */
@Composable
fun DuplicateAccountListener(viewModel: ActionViewModel?, onDuplicateAccount: () -> Unit) {
    val model = viewModel ?: koinViewModel<ActionViewModel>()
    val state = model.store.state.collectAsState().value as? AppState
    val error = state?.coreState?.appCoreState?.accountAlertState
    LaunchedEffect(error) {
        if (error == AccountError.DUPLICATE) onDuplicateAccount()
    }
}

/**
 * The body of the onboarding stepper panel: the setup's step bar (while [showStepIndicator]) at
 * [progress], and the button that goes on to the next step ([onStepNext]).
 */
@Composable
fun onboardingStepper(
    showStepIndicator: Boolean,
    progress: StepProgress,
    appState: androidx.compose.runtime.State<State>,
    labelResolver: LabelResolver,
    viewModel: ActionViewModel,
    onStepNext: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (showStepIndicator && progress.total > 0) {
            LinearProgressIndicator(
                progress = { progress.current.toFloat() / progress.total },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        Button(onClick = onStepNext, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(labelResolver.getString(Keys.keyOf("Next_Button")))
        }
    }
}

/** The rows of the month view of a robot's cleaning history: one per entry, its title and its texts. */
fun LazyListScope.monthEntries(
    entries: List<HistoryEntry>,
    viewModel: ActionViewModel,
    navController: NavController,
    applianceId: String,
) {
    items(entries) { entry ->
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text(entry.title)
            Text(listOf(entry.date, entry.duration, entry.area).filter { it.isNotEmpty() }.joinToString(" · "))
        }
    }
}
