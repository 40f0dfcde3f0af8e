/*
 * Fetches and sets delivery modes for a brand, country and locale through the remote client,
 * passing the access token from the auth repository. Both methods check the token first; when it
 * is null or empty they return a failed response with a fixed message and never call the client. A
 * failed remote response is passed on with its own error response and no data. On success, each
 * delivery mode becomes a ShippingMethod with fallback values.
 */
package app.coroutine2

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth2.AuthRepository
import org.koin.core.component.KoinComponent as HealthState
import app.price.UnitPriceLabel
import app.screens2.SettingsScreens3
import app.ui10.isNullOrEmpty
import app.shipping.ShippingMethod
import shipping.DeliveryModeClient

public class ShippingRepository(private val remote: DeliveryModeClient, private val tokenProvider: AuthRepository, unitPriceLabel: UnitPriceLabel) : HealthState {

    public suspend fun getShippingMethods(brand: String, country: String, locale: String) : ApiResponse<List<ShippingMethod>> {
        val token = tokenProvider.getAccessToken()
        if(isNullOrEmpty(token))
            return ApiResponse(errorResponse = ErrorResponse("The request getShippingMethods() failed. No authorization header was provided"), data = null, success = false)

        val apiResponse = remote.getDeliveryModes(brand, country, locale, token)
        if(!apiResponse.success)
            return ApiResponse(errorResponse = apiResponse.errorResponse, data = null, success = false)

        // Missing name, description or cost become empty strings, and a missing priority becomes
        // Int.MAX_VALUE. Null data or null deliveryModes gives an empty list, so a successful call
        // never returns null data.
        val list = apiResponse.data?.let { data -> data.deliveryModes?.map { ShippingMethod(it.code, it?.name ?: "", it?.description ?: "", it?.priority ?: Int.MAX_VALUE, it?.deliveryCost?.formattedValue ?: "") } ?: emptyList() }

        return ApiResponse(errorResponse = null, data = list, success = true)
    }

    public suspend fun setShippingMethod(brand: String, country: String, locale: String, methodCode: String) : ApiResponseEmpty {
        val token = tokenProvider.getAccessToken()
        if(isNullOrEmpty(token))
            return ApiResponseEmpty(false, ErrorResponse("The request setShippingMethod() failed. No authorization header was provided"))

        val apiResponse = remote.setDeliveryMode(brand, country, locale, methodCode, token)
        if(!apiResponse.success)
            return ApiResponseEmpty(false, apiResponse.errorResponse)

        return ApiResponseEmpty(true)
    }

    /**
     * KoinComponent (imported as HealthState) lookups resolve from the container returned by
     * SettingsScreens3.
     */
    override fun getKoin() = SettingsScreens3.getKoin()
}
