/*
 * Fetches product details and product lists through ProductApi and attaches an access token from
 * AuthRepository. Each method reads the token first. If the token is blank, it returns a failed
 * ApiResponse with its own error message and never calls the API. Otherwise it forwards the
 * arguments, maps a successful payload into product models, and passes the API's errorResponse
 * through on failure.
 */
package app.continuation3

import app.api.untyped.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.productdetails.entity.ProductDetailsResponseEntity
import app.productlist.data.SearchResultEntity
import app.ui10.toProductModel
import app.purchase.products.ProductApi
import org.koin.core.component.KoinComponent

class ProductRepository(
    private val api: ProductApi,
    private val authProvider: AuthRepository,
) : KoinComponent {

    suspend fun getProductDetails2(productCode: String?, commercialModel: String?, language: String?) : ApiResponse {
        val accessToken = authProvider.getAccessToken()
        if (accessToken.isBlank()) {
            return ApiResponse(
                errorResponse = ErrorResponse("The request getProductDetails() failed. No authorization header was provided"),
                data = null,
                success = false,
            )
        }

        // Null arguments reach the API as empty strings, so a null language is sent the same as
        // "".
        val response = api.getProductDetails3(productCode.orEmpty(), commercialModel.orEmpty(), language.orEmpty(), accessToken)
        return when {
            // The payload is cast as nullable, so a successful response with null data still
            // returns success with null data.
            response.success -> ApiResponse(
                errorResponse = null,
                data = (response.data as ProductDetailsResponseEntity?)?.toProductModel(),
                success = true,
            )
            else -> ApiResponse(
                errorResponse = response.errorResponse,
                data = null,
                success = false,
            )
        }
    }

    suspend fun getProductsList2(productCode: String?, commercialModel: String?, language: String?) : ApiResponse {
        val accessToken = authProvider.getAccessToken()
        if (accessToken.isBlank()) {
            return ApiResponse(
                errorResponse = ErrorResponse("The request getProductsList() failed. No authorization header was provided"),
                data = null,
                success = false,
            )
        }

        val response = api.getProductsList3(productCode.orEmpty(), commercialModel.orEmpty(), language.orEmpty(), accessToken)
        return when {
            // A null payload or a null products list gives success with null data, not an empty
            // list. Otherwise, each entity in the list is mapped in order.
            response.success -> ApiResponse(
                errorResponse = null,
                data = (response.data as SearchResultEntity?)?.products?.map { it.toProductModel() },
                success = true,
            )
            else -> ApiResponse(
                errorResponse = response.errorResponse,
                data = null,
                success = false,
            )
        }
    }
}
