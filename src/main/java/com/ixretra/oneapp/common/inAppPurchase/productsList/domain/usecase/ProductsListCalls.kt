package com.ixretra.oneapp.common.inAppPurchase.productsList.domain.usecase

import app.api.ApiResponse
import app.connectivity2.DeviceInfoProvider
import app.continuation3.ProductRepository
import app.pricing.ProductDetails
import app.purchase.products.ProductApi
import app.ui10.toProductModel
import org.koin.core.component.get

/**
 * The products offered for [applianceId] under [brand], fetched with the caller's [accessToken]
 * in the device's locale, mapped to product models (data null when the response has no list).
 */
suspend fun ProductRepository.getProductsList(brand: String, accessToken: String, applianceId: String): ApiResponse<List<ProductDetails>> {
    val response = get<ProductApi>().getProductsList3(brand, DeviceInfoProvider.getLocale(), applianceId, accessToken)
    return ApiResponse(
        errorResponse = response.errorResponse,
        data = if (response.success) response.data?.products?.map { it.toProductModel() } else null,
        success = response.success,
    )
}
