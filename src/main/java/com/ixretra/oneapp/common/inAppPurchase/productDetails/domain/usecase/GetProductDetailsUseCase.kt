/*
 * Fetches the details of one product by its identifier and turns the repository reply into a
 * Success or a Failure. handleEvent passes the event string through as that identifier. Each call
 * reads an access token and a brand code, queries the repository, and then sorts the outcome.
 */
package com.ixretra.oneapp.common.inAppPurchase.productDetails.domain.usecase

import auth.ApplianceRequest
import app.connectivity2.ScheduledWorkHolder
import errors.NoData
import errors.NotFound
import errors.RequestFailed
import errors.UnknownError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import io.ktor.http.HttpStatusCode
import app.pricing.ProductDetails
import app.continuation3.ProductRepository
import app.screens2.ProductSetupScreens
import text.StringUtils

class GetProductDetailsUseCase(
    val repository: ProductRepository,
    val scheduledWorkHolder: ScheduledWorkHolder,
    val tokenSource: ApplianceRequest
) : FlowEventHandler<String, Any> {
    suspend fun getProductDetails(param: String): Any {
        // An empty identifier returns Failure(UnknownError) before any token or repository call is
        // made.
        if (StringUtils.isEmpty(param))
            return Failure(UnknownError)
        return try {
            // The token and brand lookups are inside the try, so an exception from either one ends
            // as Failure(RequestFailed), the same as a failed request.
            val accessToken = tokenSource.token()
            val brandCode = ProductSetupScreens.brandCode(
                scheduledWorkHolder.scheduler.currentOption()
            )
            val result = repository.getProductDetails(
                brandCode,
                accessToken,
                param
            )
            if (result.success) {
                val data = result.data
                if (data != null) {
                    return Success(data)
                }
                // A successful reply whose data is null counts as NoData, not as Success.
                return Failure(NoData)
            } else {
                val errorCode = result.errorResponse?.code
                // Only a reply code of 404 gives NotFound. A code such as 500, or a missing
                // errorResponse, falls through to RequestFailed.
                if (errorCode != null && errorCode == HttpStatusCode.NotFound.value) {
                    Failure(NotFound)
                } else {
                    Failure(RequestFailed)
                }
            }
        } catch (exc: Exception) {
            return Failure(RequestFailed)
        }
    }

    override suspend fun handleEvent(event: String): Any {
        return getProductDetails(event)
    }
}
