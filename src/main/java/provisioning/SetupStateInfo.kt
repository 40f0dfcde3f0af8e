package provisioning

import app.setup2.ApplianceState
import kotlinx.coroutines.flow.MutableSharedFlow

/** The setup's side-effect channel, as the provisioning flows hand it on (ProvisioningCoordinator.createFlow). */
typealias SetupEffectFlow = MutableSharedFlow<Any>

/** How the setup starts: [useAlternativeStart] picks the appliance from a list instead of searching for it. */
data class SetupOptions(val useAlternativeStart: Boolean = false)

/** What the setup flows read of the setup's settings. */
data class SetupInfo(val options: SetupOptions = SetupOptions())

/**
 * The setup's settings; the setup state holds no start option of its own, so the setup starts
 * with the appliance search (placeholder, CYCLE.md ruling 2: useAlternativeStart = false).
 */
val ApplianceState.setupInfo: SetupInfo get() = SetupInfo()
