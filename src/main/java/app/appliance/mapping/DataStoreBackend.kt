package app.appliance.mapping

import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.appliance.update.PropertyUpdate
import app.capabilities.Capabilities
import app.observer.Observer
import app.payments.ops.PaymentOperations
import L7.ApplianceEntity
import java.util.ArrayList

/**
 * Builds and updates the app's state of one kind of appliance: from the device state the cloud
 * reports ([fromDeviceState]), with its capabilities ([withOrigin]), with a newer state
 * ([withCharge]) and with the properties a live update changed ([withPropertyChanges]). Each gives
 * null where it can make nothing of its input.
 */
interface DataStoreBackend : PaymentOperations {
    override fun withOrigin(raw: Appliance?, capabilities: Capabilities): Appliance?

    override fun withCharge(current: Appliance, updated: Appliance): Appliance?

    fun fromDeviceState(deviceState: ApplianceEntity, remoteAddress: CalneTec?, logger: Observer?): Appliance?

    fun withPropertyChanges(current: Appliance, changes: ArrayList<PropertyUpdate>, logger: Observer?): Appliance?

    /** [fromDeviceState] under the payment operations' name; null without a device state. */
    override fun withEntity(source: ApplianceEntity?, subscriptions: CalneTec?, fcmToken: Observer?): Appliance? =
        source?.let { fromDeviceState(it, subscriptions, fcmToken) }

    /** [withPropertyChanges] under the payment operations' name, with the property updates of [arrayList]. */
    override fun withLines(appliance: Appliance?, arrayList: java.util.ArrayList<*>?, observer: Observer?): Appliance? =
        if (appliance == null) null
        else withPropertyChanges(appliance, ArrayList(arrayList.orEmpty().filterIsInstance<PropertyUpdate>()), observer)
}
