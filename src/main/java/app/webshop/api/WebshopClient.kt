package app.webshop.api

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import io.ktor.http.encodeURLQueryComponent
import oneapp.border.Brand2

/**
 * The web shop's client (webshop.WebshopLoader reads it): the shop pages of the user's appliances,
 * over the cloud API at the configured base address. No file gives the path, so the call goes under
 * its own name (a placeholder): GET `/fetchWebshop` with the country, the brand
 * and the appliances asked for as query parameters.
 */
class WebshopClient(private val api: AuthApiClient) {

    /**
     * The shop pages for the appliances [devices] (their ids, each as its text) in the shop of
     * [brand] for [countryCode], read with the access token [token].
     */
    suspend fun fetchWebshop(
        token: String,
        countryCode: String,
        brand: Brand2,
        devices: List<Any?>,
    ): ApiResponse<WebshopEntity> {
        val query = buildList {
            add("countryCode=" + countryCode.encodeURLQueryComponent())
            add("brand=" + brand.name.encodeURLQueryComponent())
            devices.filterNotNull().forEach { add("deviceId=" + it.toString().encodeURLQueryComponent()) }
        }.joinToString("&")
        return CloudCalls.call(api, HttpMethod.GET, "/fetchWebshop?$query", token, WebshopEntity.serializer())
    }
}
