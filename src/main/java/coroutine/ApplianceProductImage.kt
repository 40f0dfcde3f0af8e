package coroutine

import app.appliance.model.Appliance
import app.cloud.model.ui.ConnectionErrorUiModel
import app.provisioning.ui.ApplianceCardModel
import app.records.LocalOtaApplianceRecord

/**
 * The appliance with the product image at [url] on its product info (CalneTec.imageUrl, which the
 * list reads as calneTec?.imageUrl). The appliances that the list's loader hands to
 * FilterApplianceCoroutine are the stored setup items' UI models; each kind that keeps product info
 * gets a copy with the image on it. An appliance without product info has nothing to carry the
 * image and is handed on as it is.
 */
internal fun Appliance.withProductImage(url: String?): Appliance {
    val info = calneTec?.copy(imageUrl = url) ?: return this
    return when (this) {
        is ApplianceCardModel -> copy(description = info)
        is ConnectionErrorUiModel -> copy(description = info)
        is LocalOtaApplianceRecord -> copy(calneTec = info)
        else -> this
    }
}
