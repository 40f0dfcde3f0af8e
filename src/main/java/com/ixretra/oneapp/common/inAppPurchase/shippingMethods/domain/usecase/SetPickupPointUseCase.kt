/*
 * Sets the pickup point for the current shop session through the shipping API. The pickup point id
 * is read from the shop data in the appliance store, not from the params. The zip code and
 * drop-off point come from the params. All of these are sent along with the session id, locale and
 * auth-service base URL.
 */
package com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase

import shipping.ShippingApi
import network.ApiUrls
import pickup.SetPickupPointParams
import session.SessionProvider
import store.ApplianceStore
import purchaseerrors.InvalidInputError
import purchaseerrors.UnknownError
import locale.LocaleProvider
import app.connectivity2.AppConfig
import core.UseCase
import core.UseCaseResult

class SetPickupPointUseCase(
    private val shippingApi: ShippingApi,
    private val localeProvider: LocaleProvider,
    private val appConfig: AppConfig,
    private val sessionProvider: SessionProvider,
    private val userSession: ApplianceStore,
) : UseCase<SetPickupPointParams, UseCaseResult<Unit>> {

    override suspend fun invoke(params: SetPickupPointParams): UseCaseResult<Unit> {

        val pickupPoint = userSession.state().userData.shop.pickupPoint
        val id = pickupPoint?.id
        val sessionId = sessionProvider.getSessionId()

        // A blank session id or zip code, or a missing or empty stored id, fails with
        // InvalidInputError before any request is made.
        if (sessionId.isBlank() || params.zipCode.isBlank() || id.isNullOrEmpty())
            return UseCaseResult.Failure(InvalidInputError)

        return try {
            val url = ApiUrls.baseUrl(appConfig.authService.getUrl())
            val response = shippingApi.setPickupPoint(
                baseUrl = url,
                locale = localeProvider.getLocale(),
                sessionId = sessionId,
                id = id,
                zipCode = params.zipCode,
                dropOffPoint = params.dropOffPoint,
            )
            if (!response.success)
                return UseCaseResult.Failure(UnknownError)

            return UseCaseResult.Success(Unit)
        } catch (e: Exception) {
            // Any exception thrown during the request also maps to InvalidInputError, while an
            // unsuccessful response maps to UnknownError.
            return UseCaseResult.Failure(InvalidInputError)
        }
    }
}
