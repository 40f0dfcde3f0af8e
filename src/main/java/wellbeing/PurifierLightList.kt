package wellbeing

import market.Market as MarketCode
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType

/**
 * The air purifier model of the A9 line ([WellbeingPurifier]): what every such purifier reports,
 * besides the appliance's own identity. (The other purifiers' base is [ApplianceValueItem], whose
 * members are typed apart.) Like them it is an [AirQualitySensor], whose
 * readings the air quality detail (app.screens2.ValueDetailScreen) and its history load read.
 */
abstract class PurifierLightList : Appliance(), AirQualitySensor {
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

    // As the other purifiers read them (ApplianceValueItem): the market's code, online while the
    // state is normal, a sensor under its own name, and an outdoor reading for PM2.5 only.
    override fun getSettings(): MarketCode = MarketCode.valueOf(market.name)

    override fun isOnline(): Boolean = state.isConnected

    override fun formatReading(applianceType: ApplianceType, sensorType: SensorType): String = sensorType.toString()

    override fun isSensorSupported(sensorType: SensorType): Boolean = sensorType == SensorType.PM2_5
}

/** An error of the purifier, as its error list holds it. */
typealias PurifierData4 = WellbeingPurifierError

/** The purifier's connection state, as it reports it. */
typealias ExpandedContentBehavior = ConnectionState

/** The purifier's market. */
typealias NumericLimit = Market
