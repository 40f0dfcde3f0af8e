package coroutine

import app.appliance.model.Appliance
import app.appliance.model.CalneTec

/** What FilterApplianceCoroutine reads of the stored appliances, under the names it calls. */

/** The appliance's id (the key its product image is fetched and cached by). */
internal fun Appliance.applianceId(): String = id

/** The type code of the product (as ApplianceType's codes, e.g. "CR"): the device type the service reports; null without product info. */
internal fun CalneTec?.type(): String? = this?.deviceType

/** The appliance with the product image at [url] on its product info (coroutine/ApplianceProductImage.kt). */
internal fun Appliance.withImage(url: String?): Appliance = withProductImage(url)
