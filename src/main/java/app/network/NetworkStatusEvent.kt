package app.network

import app.connectivity2.ConnectionState
import app.wellbeing.reducer.Action2

/**
 * The phone's connectivity changed to [state]; the appliance setup flow resumes its cloud steps
 * when it was waiting for the network and the state is InternetOKCloudOK
 * (app/appliance22/ApplianceController.checkNetworkAndConnect).
 */
data class NetworkStatusEvent(val state: ConnectionState) : Action2
