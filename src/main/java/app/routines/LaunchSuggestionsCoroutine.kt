package app.routines

import app.appliance.model.Appliance
import app.tasks.isApplianceSupported
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Replaces status.element with the list of send results for every supported appliance, in the
 * order of calneTec.
 */
suspend fun CoroutineScope.launchSuggestions(
    calneTec: List<Appliance>,
    status: Ref.ObjectRef<Any>,
    routineRemoteSource: RoutineRemoteSource,
    uid: String,
) {
    status.element = calneTec.mapNotNull { appliance ->
        appliance
            .takeIf { isApplianceSupported(it) }
    }
        .map { appliance ->
            async {
                routineRemoteSource.api.send(uid, appliance.id, appliance.type)
            }
        }.awaitAll()
}
