package app.appliance.mapping

import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.update.PropertyUpdate
import app.capabilities.Capabilities
import app.observer.Observer
import L7.ApplianceEntity
import java.util.ArrayList

/**
 * Builds and updates the app's state of one kind of appliance: from the device state the cloud
 * reports ([fromDeviceState]), with its capabilities ([withOrigin]), with a newer state
 * ([withCharge]) and with the properties a live update changed ([withPropertyChanges]). Each gives
 * null where it can make nothing of its input.
 */
interface DataStoreBackend {
    fun withOrigin(raw: Appliance?, capabilities: Capabilities): Appliance?

    fun withCharge(current: Appliance, updated: Appliance): Appliance?

    fun fromDeviceState(deviceState: ApplianceEntity, remoteAddress: CalneTec?, logger: Observer?): Appliance?

    fun withPropertyChanges(current: Appliance, changes: ArrayList<PropertyUpdate>, logger: Observer?): Appliance?
}
