package app.payments.ops

import L7.ApplianceEntity
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.appliance15.OcpAppliance
import app.appliance15.OcpApplianceEntity
import app.capabilities.Capabilities
import app.codec.DefaultValues
import app.observer.Observer

/**
 * The state mapper of the OCP appliances (kind 0, the one Koin holds) and of the appliances of no
 * known type (kind 1). Kind 0 builds an [OcpAppliance] from the cloud's OCP entity (its twin as it
 * is); an update keeps the appliance as it stands. Kind 1 builds nothing and changes nothing.
 */
class ProgramItemMerger(val kind: Int) : PaymentOperations {

    override fun withEntity(source: ApplianceEntity?, subscriptions: CalneTec?, fcmToken: Observer?): Appliance? {
        if (kind != 0) return null
        val entity = source as? OcpApplianceEntity ?: return null
        val data = entity.applianceData
        return OcpAppliance(
            id = entity.applianceId ?: entity.pnc,
            name = data?.name.orEmpty(),
            type = ApplianceType.fromString(data?.type),
            created = DefaultValues.defaultInstant,
            calneTec = subscriptions,
            connectionState = ConnectionState.fromString(entity.connectionState),
            icon = null,
            isApplianceReadyToShowOTAUpdateMessage = false,
            dataModelVersion = entity.twin["dataModelVersion"] as? String,
            twin = entity.twin,
        )
    }

    override fun withCharge(appliance: Appliance?, appliance2: Appliance?): Appliance? = appliance

    override fun withLines(appliance: Appliance?, arrayList: java.util.ArrayList<*>?, observer: Observer?): Appliance? = appliance

    override fun withOrigin(appliance: Appliance?, capabilities: Capabilities?): Appliance? = appliance
}
