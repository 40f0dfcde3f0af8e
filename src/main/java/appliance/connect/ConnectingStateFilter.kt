/*
 * Setup state reducer for the connecting stage. While the flow is on an appliance discovery,
 * network or credentials screen, it builds a list item with status CONNECTING and passes it, with
 * the state and appliance identifier, to the inherited updateItem. The category label is resolved
 * through a Koin-injected LabelResolver. On any other screen, and in rejects and refresh, it
 * returns the state unchanged.
 */
package appliance.connect

import app.appliance4.ApplianceApi
import app.connectivity2.LabelResolver
import app.reducer.FilterReducer
import app.screens2.createItem
import app.screens2.getCategoryLabel
import app.setup.ConnectionStatus
import app.setup.ScreenType
import app.setup2.SetupState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ConnectingStateFilter(
    private val contents: ApplianceApi,
) : FilterReducer(), KoinComponent {

    private val labelResolver: LabelResolver by inject()

    override fun reduce(s: SetupState): SetupState {
        // Only the discovery and credential screens show the appliance as connecting
        return when (s.flow.state.currentScreen()) {
            // Six screens qualify; any screen added here will also start showing the connecting
            // item.
            ScreenType.SCANNING_FOR_APPLIANCE,
            ScreenType.APPLIANCE_NETWORK_LIST,
            ScreenType.CONNECT_TO_APPLIANCE_AP,
            ScreenType.NEW_BLE_DEVICE_FOUND,
            ScreenType.SECOND_BLE_DEVICE_FOUND,
            ScreenType.S5_NETWORK_CREDENTIALS,
            -> {
                val flow = s.flow
                // deviceName is null whenever no pairing device is present.
                val item = createItem(
                    contents = contents,
                    applianceIdentifier = flow.applianceIdentifier,
                    status = ConnectionStatus.CONNECTING,
                    deviceName = s.pairing.device?.name,
                    categoryName = labelResolver.resolve(getCategoryLabel(s.appliance.category))
                )
                updateItem(item, s, flow.applianceIdentifier, true)
            }

            else -> s
        }
    }

    override fun rejects(s: SetupState): SetupState = s

    override fun refresh(s: SetupState): SetupState = s
}
