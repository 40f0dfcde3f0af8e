package app.screens2

import app.setup2.ApplianceState

/** The account side of a pairing: the appliance [identifier] it pairs and the appliance [details] found for it. */
class PairingAccount(val identifier: String?, val details: Any?)

/** The pairing of the appliance being set up. */
class Pairing(val account: PairingAccount)

/** The pairing of the setup: the identifier of the appliance the flow sets up and the appliance found for it. */
val ApplianceState.pairing: Pairing
    get() = Pairing(PairingAccount(screenFlow.applianceIdentifier, appliances.current))
