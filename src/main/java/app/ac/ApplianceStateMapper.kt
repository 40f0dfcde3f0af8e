package app.ac

import L7.ApplianceEntity
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.capabilities.Capabilities
import app.observer.Observer
import app.payments.ops.PaymentOperations
import wellbeing.WellbeingAirPurifier
import java.util.ArrayList

/**
 * The state mapper of the purifiers that report their connection in a value item status (Verbier,
 * Muju, Fuji: wellbeing.WellbeingAirPurifier). The tree holds no cloud entity of them, so none is
 * built from an entity; a newer state of the purifier replaces its own, and updates or capabilities
 * leave it as it stands.
 */
class ApplianceStateMapper : PaymentOperations {

    override fun withEntity(source: ApplianceEntity?, subscriptions: CalneTec?, fcmToken: Observer?): Appliance? = null

    override fun withCharge(appliance: Appliance?, appliance2: Appliance?): Appliance? = appliance2 as? WellbeingAirPurifier

    override fun withLines(appliance: Appliance?, arrayList: ArrayList<*>?, observer: Observer?): Appliance? = appliance

    override fun withOrigin(appliance: Appliance?, capabilities: Capabilities?): Appliance? = appliance
}
