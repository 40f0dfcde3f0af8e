package coroutine

import app.appliance.model.Appliance
import app.appliance.model.CalneTec

/** What FilterApplianceCoroutine reads of the stored appliances, under the names it calls. */

/** The appliance's id (the key its product image is fetched and cached by). */
internal fun Appliance.applianceId(): String = id

/** The type code of the product (as ApplianceType's codes, e.g. "CR"): the device type the service reports; null without product info. */
internal fun CalneTec?.type(): String? = this?.deviceType

/**
 * The appliance with the product image at [url]. The appliances the list's loader hands here are the
 * stored setup items' UI models (app.cloud.model.ui and the records of app.cloud.model), whose kinds
 * hold their product info as their own read-only member; the appliance is handed on as it is
 * (placeholder: the image is not put on it).
 */
internal fun Appliance.withImage(url: String?): Appliance = this
