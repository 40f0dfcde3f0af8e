package screens

import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import app.home.product.HomeProduct
import app.home.product.MultilineText
import appliances.ApplianceData

/** The home list's appliance cards. */
object HomeProducts {
    /**
     * The card of [appliance] (listed as [data]): its picture [imageName] and [statusText] (shown
     * as the card's status line); a disconnected appliance shows as off.
     */
    fun create(appliance: Appliance, data: ApplianceData, imageName: String, statusText: String): HomeProduct =
        HomeProduct(
            applianceId = data.applianceId.ifEmpty { appliance.id },
            applianceName = appliance.name,
            applianceType = appliance.type,
            hasAlert = false,
            applianceIcon = imageName,
            applianceGlowIcon = "",
            indicatorIcon = null,
            statusTitle = statusText,
            statusDescription = MultilineText(statusText),
            hobZoneStatus = null,
            productImageUrl = appliance.calneTec?.imageUrl,
            isApplianceOff = appliance.connectionState != ConnectionState.Connected,
        )
}
