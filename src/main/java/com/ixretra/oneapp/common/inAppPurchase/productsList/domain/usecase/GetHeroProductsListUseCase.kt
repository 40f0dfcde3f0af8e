/*
 * Fetches the hero products for one product id from the products API, using the auth service URL
 * as the base and the current locale. Results are mapped to fixed error objects: an empty id gives
 * InvalidInputError, the no-data error code gives NoDataError, and a missing payload gives
 * EmptyListError. Every other unsuccessful response or thrown exception becomes UnknownError.
 */
package com.ixretra.oneapp.common.inAppPurchase.productsList.domain.usecase

import network.ApiUrls
import purchaseerrors.EmptyListError
import purchaseerrors.InvalidInputError
import purchaseerrors.NoDataError
import purchaseerrors.UnknownError
import locale.LocaleProvider
import app.connectivity2.AppConfig
import errorcodes.ProductErrorCodes
import products.ProductsApi
import core.UseCase
import core.UseCaseResult
import heroproducts.HeroProductsParams

class GetHeroProductsListUseCase(
    private val productsApi: ProductsApi,
    private val appConfig: AppConfig,
    private val localeProvider: LocaleProvider,
) : UseCase<HeroProductsParams, UseCaseResult<List<Product>>> {

    override suspend fun invoke(params: HeroProductsParams): UseCaseResult<List<Product>> {
        // Checked before any network call. A whitespace-only id passes this test.
        if (params.id.isEmpty())
            return UseCaseResult.Failure(InvalidInputError)

        return try {
            val url = ApiUrls.baseUrl(appConfig.authService.getUrl())
            val response = productsApi.getHeroProducts(
                baseUrl = url,
                locale = localeProvider.getLocale(),
                productType = params.productType.apiValue(),
                productId = params.id,
            )
            if (!response.success) {
                if (response.error?.code == ProductErrorCodes.NO_DATA.code)
                    return UseCaseResult.Failure(NoDataError)

                return UseCaseResult.Failure(UnknownError)
            }

            // A null payload gives EmptyListError, while an empty list is still returned as
            // Success.
            response.data?.let { products ->
                UseCaseResult.Success(products)
            } ?: return UseCaseResult.Failure(EmptyListError)

        } catch (e: Exception) {
            return UseCaseResult.Failure(UnknownError)
        }
    }
}
