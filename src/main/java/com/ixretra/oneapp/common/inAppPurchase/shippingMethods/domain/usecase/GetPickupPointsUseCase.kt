/*
 * Loads pickup points near the shipping address of the current shopping cart. The cart use case
 * runs first and supplies the postal code, city and country code. These are sent with the locale
 * and the auth-service base URL to the shipping API. The response is then reduced to either a
 * success holding the points or one of three fixed errors.
 */
package com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase

import shipping.ShippingApi
import network.ApiUrls
import shippingmodel.PickupPoints
import purchaseerrors.InvalidInputError
import purchaseerrors.NoDataError
import purchaseerrors.UnknownError
import locale.LocaleProvider
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase
import app.connectivity2.AppConfig
import core.UseCase
import core.UseCaseResult

class GetPickupPointsUseCase(
    private val shoppingCartUseCase: GetShoppingCartUseCase,
    private val pickupPointsApi: ShippingApi,
    private val localeProvider: LocaleProvider,
    private val appConfig: AppConfig,
) : UseCase<Unit, UseCaseResult<PickupPoints>> {

    override suspend fun invoke(params: Unit): UseCaseResult<PickupPoints> {
        val cart = shoppingCartUseCase(Unit).value
        val postalCode = cart?.shippingAddress?.postalCode
        val city = cart?.shippingAddress?.city
        val country = cart?.shippingAddress?.countryCode
        // If any of the three address parts is missing, including when the cart itself is null, no
        // request is made.
        if (postalCode == null || city == null || country == null) {
            return UseCaseResult.Failure(InvalidInputError)
        }

        return try {
            val url = ApiUrls.baseUrl(appConfig.authService.getUrl())
            val response = pickupPointsApi.getPickupPoints(
                baseUrl = url,
                locale = localeProvider.getLocale(),
                zipCode = postalCode,
                city = city,
                country = country,
            )
            if (!response.success)
                return UseCaseResult.Failure(UnknownError)

            // A successful response without data is reported as NoDataError.
            response.data?.let { pickupPoints ->
                UseCaseResult.Success(pickupPoints)
            } ?: return UseCaseResult.Failure(NoDataError)
        } catch (e: Exception) {
            // Exceptions from building the URL or making the request are reported as
            // InvalidInputError, not UnknownError.
            return UseCaseResult.Failure(InvalidInputError)
        }
    }
}
