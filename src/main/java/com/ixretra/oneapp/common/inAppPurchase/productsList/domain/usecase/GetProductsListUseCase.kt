/*
 * Loads a product list for a string parameter and maps the repository reply to Success or Failure,
 * with handleEvent passing the event straight in. It follows the same token, brand code, request
 * and classify steps as the product-details lookup.
 */
package com.ixretra.oneapp.common.inAppPurchase.productsList.domain.usecase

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

class GetProductsListUseCase(
    val repository: ProductRepository,
    val scheduledWorkHolder: ScheduledWorkHolder,
    val tokenSource: ApplianceRequest
) : FlowEventHandler<String, Any> {
    suspend fun getProductsList(param: String): Any {
        // An empty parameter fails at once with UnknownError, and the repository is not called.
        if (param.isEmpty()) return Failure(UnknownError)
        return try {
            val accessToken = tokenSource.token()
            // The brand code comes from the scheduler's current option at call time, so it follows
            // whatever option is active when the request is made.
            val brandCode = ProductSetupScreens.brandCode(
                    scheduledWorkHolder.scheduler.currentOption()
            )
            val result = repository.getProductsList(
                    brandCode,
                    accessToken,
                    param
            )
            if (result.success) {
                val data = result.data
                if (data != null) {
                    return Success(data)
                }
                // A success flag with null data still yields Failure(NoData).
                return Failure(NoData)
            } else {
                val errorCode = result.errorResponse?.code
                // A null errorResponse leaves errorCode null, so it is treated as RequestFailed
                // rather than NotFound.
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
        return getProductsList(event)
    }
}
