package app.productdetails

import app.flow12.Failure
import app.flow12.PelrovoError
import app.flow12.Success
import app.shoppingcart.AddItemRequest
import com.ixretra.oneapp.common.inAppPurchase.productDetails.domain.usecase.GetProductDetailsUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.AddItemToShoppingCartUseCase
import errors.CartError
import errors.CartNotFound
import errors.NoData
import errors.NotFound
import errors.UnexpectedError
import errors.UnknownError
import flow.Response
import shoperror.ErrorType

/*
 * The shop calls of the product details screen (loadProductStatus, addToCart) in the form they make
 * them: each gives a [Success] with the value or a [Failure], whose [value] is the kind of error.
 */

/** Looks up the details of product [productId] (see [GetProductDetailsUseCase.getProductDetails]). */
internal suspend fun GetProductDetailsUseCase.execute(productId: String): Any = getProductDetails(productId)

/**
 * Adds the product of [request] to the cart (see [AddItemToShoppingCartUseCase.addItem]): a
 * [Success] with the updated cart, or a [Failure] with the cart's error.
 */
internal suspend fun AddItemToShoppingCartUseCase.addItem(request: AddItemRequest): Any =
    when (val response = addItem(request.toParams())) {
        is Response.Success -> Success(response.data)
        is Response.Failure -> Failure(response.error as? PelrovoError ?: PelrovoError(response.error.toString()))
    }

/**
 * The kind of shop error this failure carries (addToCart and loadProductStatus read it: a failure's
 * `value`, app.flow12.OptionalValue's member, is null for anything but a Success). The tree does not
 * say which store error is which kind: they are paired by position, the store errors in the order
 * errors/StoreErrors.kt declares them (RequestFailed first) with ErrorType's entries (Generic first);
 * any other error is Generic.
 * A placeholder (see the README).
 */
internal val Failure.errorKind: ErrorType
    get() = when (error) {
        UnknownError -> ErrorType.Kind1
        UnexpectedError -> ErrorType.Kind2
        NoData -> ErrorType.Kind3
        NotFound -> ErrorType.Kind4
        CartNotFound -> ErrorType.Kind5
        CartError -> ErrorType.Kind6
        else -> ErrorType.Generic
    }
