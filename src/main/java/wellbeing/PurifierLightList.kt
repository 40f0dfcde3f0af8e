package wellbeing

import app.appliance.model.Appliance

/**
 * The air purifier model of the A9 line ([WellbeingPurifier]): what every such purifier reports,
 * besides the appliance's own identity. (The other purifiers' base is [ApplianceValueItem], whose
 * members are typed apart; CYCLE.md ruling 3.)
 */
abstract class PurifierLightList : Appliance() {
    abstract override val isOwner: Boolean
    abstract override val icon: String
    abstract val errors: List<PurifierData4>
    abstract val state: ExpandedContentBehavior
    abstract val market: NumericLimit
    abstract val frmVerNIU: String
    abstract val vmNoNIU: String
    abstract val workMode: FanMode
    abstract val workModeInteractionState: WellbeingPurifierWorkModeInteractionState
    abstract val fanSpeed: Int
    abstract val safetyLock: Boolean?
    abstract val ionizer: Boolean?
    abstract val ionizerInteractionState: EnableState
    abstract val sensorValues: List<SensorValue>
    abstract val capabilities: PurifierCapabilities?
    abstract val hasErrors: Boolean
    abstract val fwUpdateState: UpdateState?
    abstract val taskCapabilities: WellbeingPurifierTaskCapabilities
}

/** An error of the purifier, as its error list holds it. */
typealias PurifierData4 = WellbeingPurifierError

/** The purifier's connection state, as it reports it. */
typealias ExpandedContentBehavior = ConnectionState

/** The purifier's market. */
typealias NumericLimit = Market
