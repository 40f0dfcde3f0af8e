/*
 * Wraps cart repository calls so each first reads an access token and fails fast with a named
 * error when it is blank. With a token, the call goes to the repository with the token as the last
 * argument, and the remote result is re-wrapped. On success, get and add map the data through
 * SettingsMapper::mapProduct, while remove builds a CartEntryRemovalResult. On failure, the remote
 * errorResponse is passed through unchanged.
 */
package app.cart

import remote.CartRepository
import text.StringUtils.isBlank
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.cart.model.CartEntryRemovalResult
import app.cart.model.ShoppingCart as CartTotalsDto
import app.ui11.SettingsMapper
import components.Deserializer

class ShoppingCartGateway(
    private val repository: CartRepository,
    private val tokenProvider: AuthRepository
) : Deserializer {
    /**
     * A successful call with null data returns success with null data, not an error.
     */
    suspend fun getShoppingCart2(x: String, y: String, z: String): ApiResponse<CartTotalsDto?> {
        val authHeader = tokenProvider.getAccessToken()
        return if (!isBlank(authHeader)) {
            // Arguments keep their order, with the token appended last.
            repository.getShoppingCart2(x, y, z, authHeader).let { remote ->
                if (remote.success) {
                    ApiResponse(success = true, data = remote.data?.let(SettingsMapper::mapProduct))
                } else {
                    ApiResponse(success = false, errorResponse = remote.errorResponse)
                }
            }
        } else {
            // A blank token returns here without any repository call.
            ApiResponse(
                success = false,
                errorResponse = ErrorResponse("The request getShoppingCart() failed. No authorization header was provided")
            )
        }
    }

    suspend fun addProductToShoppingCart2(x: Int, y: String, z: String, w: String, v: String): ApiResponse<CartTotalsDto?> {
        val authHeader = tokenProvider.getAccessToken()
        return if (!isBlank(authHeader)) {
            // The Int x moves from the first parameter to just before the token; y, z, w and v
            // keep their order.
            repository.addProductToShoppingCart2(y, z, w, v, x, authHeader).let { remote ->
                if (remote.success) {
                    ApiResponse(success = true, data = remote.data?.let(SettingsMapper::mapProduct))
                } else {
                    ApiResponse(success = false, errorResponse = remote.errorResponse)
                }
            }
        } else {
            ApiResponse(
                success = false,
                errorResponse = ErrorResponse("The request addProductToShoppingCart() failed. No authorization header was provided")
            )
        }
    }

    suspend fun removeProductFromShoppingCart2(x: String, y: String, z: String, w: Int): ApiResponse<CartEntryRemovalResult> {
        val authHeader = tokenProvider.getAccessToken()
        return if (!isBlank(authHeader)) {
            // Here the Int w moves to the front, followed by x, y and z.
            repository.removeProductFromShoppingCart2(w, x, y, z, authHeader).let { remote ->
                if (remote.success) {
                    // Example: a successful call with null data gives success=false and message ""
                    // inside a response whose own success is true.
                    ApiResponse(success = true, data = CartEntryRemovalResult(success = remote.data?.success == true, message = remote.data?.message ?: ""))
                } else {
                    ApiResponse(success = false, errorResponse = remote.errorResponse)
                }
            }
        } else {
            ApiResponse(
                success = false,
                errorResponse = ErrorResponse("The request removeProductFromShoppingCart() failed. No authorization header was provided")
            )
        }
    }
}
