package provisioning

import app.board.BoardType
import app.setup2.ApplianceState
import provisioning.ecp.CloudType
import kotlinx.coroutines.flow.MutableSharedFlow

/** The setup's side-effect channel, as the provisioning flows hand it on (ProvisioningCoordinator.createFlow). */
typealias SetupEffectFlow = MutableSharedFlow<Any>

/** How the setup starts: [useAlternativeStart] picks the appliance from a list instead of searching for it. */
data class SetupOptions(val useAlternativeStart: Boolean = false)

/**
 * What the setup flows read of the setup's settings and network side: the start [options], the
 * appliance's network board type, the region of its cloud and whether it is set up over Wi-Fi.
 */
data class SetupInfo(
    val options: SetupOptions = SetupOptions(),
    val networkType: BoardType = BoardType.NOT_DEFINED,
    val ecpRegion: CloudType? = null,
    val isWifiSetup: Boolean = false,
)

/**
 * The setup's settings; the setup state holds no start option of its own, so the setup starts
 * with the appliance search (placeholder: useAlternativeStart = false). The
 * region of the appliance's cloud is not kept in the setup state either, so none is given.
 */
val ApplianceState.setupInfo: SetupInfo
    get() = SetupInfo(
        networkType = networkState.boardType,
        isWifiSetup = appliances.current.bleAppliance == null,
    )
