package app.commands

import androidx.navigation.NavController as Navigator
import core.ScreenController
import input.NameInputState
import kotlinx.coroutines.CoroutineScope
import zone.Zone
import kotlin.coroutines.Continuation

// The jobs that ZoneConfirmAction launches once its name dialog closes. Each takes the completion
// that the compiled form passes last (always none): a job runs in the scope that launches it.

/** Submits the name typed in [nameInput] (trimmed) as the zone's new name. */
class ZoneNameEditJob(
    val nameInput: NameInputState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        nameInput.onSubmit(nameInput.text.value.trim())
    }
}

/** Reports the saved avoid [zone] by its id and name ([onZoneSaved], as ZoneSelectContinuation does for a deleted one). */
class AvoidZoneSaveJob(
    val onZoneSaved: (Any?, Any?) -> Any?,
    val zone: Zone,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onZoneSaved(zone.id, zone.name)
    }
}

/** Reports the saved clean [zone] by its id and the [zoneName] it was saved under. */
class CleanZoneSaveJob(
    val onZoneSaved: (Any?, Any?) -> Any?,
    val zoneName: String,
    val zone: Zone,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onZoneSaved(zone.id, zoneName)
    }
}

/** Closes the zone naming screen without saving: the [screenController] dismisses it. */
class ZoneNameDismissJob(
    val navigator: Navigator,
    val screenController: ScreenController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screenController.dismiss()
    }
}

/** Closes the clean zone screen without saving: the [screenController] dismisses it. */
class CleanZoneDismissJob(
    val navigator: Navigator,
    val screenController: ScreenController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screenController.dismiss()
    }
}
