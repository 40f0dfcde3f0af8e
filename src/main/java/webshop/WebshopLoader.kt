/*
 * Loads webshop data for a brand and country through the gateway, using an access token from the
 * auth repository, and maps the result into a Webshop model. getWebshop checks country code, then
 * token, then brand, and at the first one missing returns a failed ApiResponse with code 0 before
 * calling the gateway. A gateway failure passes the gateway's error through; on success each
 * device's URL fields are copied one by one into a WebshopDevice.
 */
package webshop

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import oneapp.border.Brand2
import app.webshop.api.WebshopClient as WebshopGateway
import webshop.model.Webshop
import webshop.model.WebshopDevice

class WebshopLoader(
    private val webshopGateway: WebshopGateway,
    private val authService: AuthRepository
) {

    /**
     * listOfValues goes to the gateway unchanged and is never read here; success is returned only
     * when every check passes and the gateway succeeds.
     */
    suspend fun getWebshop(
        listOfValues: ArrayList<Any?>,
        brand: Brand2?,
        countryCode: String?
    ): ApiResponse<Webshop> {

        // Checked first, so a null or empty country code fails without a token lookup.
        if (countryCode.isNullOrEmpty())
            return ApiResponse(
                success = false,
                data = null,
                errorResponse = ErrorResponse(
                    message = "get Webshop failed: no country code",
                    code = 0,
                )
            )

        // An empty token counts as not authorized; the token is fetched before the brand check, so
        // a null brand still costs a lookup.
        val token = authService.getAccessToken()
        if (token.isEmpty())
            return ApiResponse(
                success = false,
                data = null,
                errorResponse = ErrorResponse(
                    message = "get Webshop failed: not authorized",
                    code = 0,
                )
            )

        // After this check brand is smart-cast to non-null for the gateway call.
        if (brand == null)
            return ApiResponse(
                success = false,
                data = null,
                errorResponse = ErrorResponse(
                    message = "get Webshop  failed: null brand",
                    code = 0,
                )
            )

        val apiResponse = webshopGateway.fetchWebshop(token, countryCode, brand, listOfValues)
        // The gateway's errorResponse is forwarded as is and its data dropped.
        if (!apiResponse.success)
            return ApiResponse(
                success = false,
                data = null,
                errorResponse = apiResponse.errorResponse
            )

        // A successful response may still have null data or null devices; the device list is then
        // empty, not an error.
        val dto = apiResponse.data
        val devices = mutableListOf<WebshopDevice>().apply {
            dto?.devices?.forEach {
                // When it.c is null the device is still added, with all its URL fields null.
                val urls = it.c
                add(
                    WebshopDevice(
                        deviceId = it.deviceId,
                        deviceName = it.deviceName,
                        deviceInfoURL = urls?.deviceInfoURL,
                        notificationURL = urls?.notificationURL,
                        pushViewURL = urls?.pushViewURL,
                        filterExtendedViewURL = urls?.filterExtendedViewURL,
                        airFilterExtendedViewURL = urls?.airFilterExtendedViewURL,
                        waterFilterExtendedViewURL = urls?.waterFilterExtendedViewURL,
                        comboHobFilterExtendedView = urls?.comboHobFilterExtendedView,
                        comboHobFilterFeed = urls?.comboHobFilterFeed,
                        hoodGreaseFilterExtendedView = urls?.hoodGreaseFilterExtendedView,
                        hoodGreaseFilterFeed = urls?.hoodGreaseFilterFeed,
                        hoodAutoSenseFilterExtendedView = urls?.hoodAutoSenseFilterExtendedView,
                        hoodAutoSenseFilterFeed = urls?.hoodAutoSenseFilterFeed,
                        hoodEvsaTecExtendedView = urls?.hoodEvsaTecExtendedView,
                        hoodEvsaTecFeed = urls?.hoodEvsaTecFeed,
                        filter0FeedURL = urls?.filter0FeedURL,
                        filter5FeedURL = urls?.filter5FeedURL,
                        sideBrushFeed = urls?.sideBrushFeed,
                        brushrollFeed = urls?.brushrollFeed,
                        changeFilterInterstitialURL = urls?.changeFilterInterstitialURL,
                        apFilterPromoUrl = urls?.apFilterPromoUrl
                    )
                )
            }
        }

        // profileUrl is null when data or profile is missing, yet the result still has success =
        // true.
        val profileUrl = dto?.profile?.profileUrl
        return ApiResponse(
            success = true,
            data = Webshop(profileUrl, devices),
            errorResponse = null
        )
    }
}
