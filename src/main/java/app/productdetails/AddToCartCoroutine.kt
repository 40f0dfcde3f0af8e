/*
 * Adds a product to the shopping cart from the product details screen. It turns the loading flag
 * on, records screen-view and add-to-cart analytics, and then calls the add-item use case. On a
 * failure it switches the screen to the checkout error state. On both a success and a handled
 * failure, the loading flag goes back to false.
 */
package app.productdetails

import app.analytics.AnalyticsEvent
import app.flow12.Failure
import app.flow12.Success
import app.shoppingcart.AddItemRequest
import app.ui11.ApplianceNavigation
import shoperror.ErrorType
import app.productdetails.addItem
import app.productdetails.errorKind

// region Cart
internal suspend fun ProductDetailsViewModel.addToCart(
  productCode: String,
  amount: Int
) {

  // Set before the suspending request, so the loading flag is already true while the cart call
  // runs.
  loadingState.emit(true)

  ApplianceNavigation.putScreenNames(
    AnalyticsEvent("screen_view"), "MyShop.ProductDetails"
  )

  ApplianceNavigation.putScreenNames(
    AnalyticsEvent("screen_view", mapOf("ProductCode" to productCode)), "MyShop.ProductDetails"
  )
  // The amount is stored as text because the event properties are a map of strings; for example,
  // an amount of 3 becomes "3".
  val addToCartEvent = AnalyticsEvent(
    "ProductDetails_AddToCartPressed",
    mapOf(
      "ProductCode" to productCode,
      "AddToCart_Amount" to amount.toString()
    )
  )
  ApplianceNavigation.putScreenNames(addToCartEvent, "MyShop.ProductDetails")

  eventLogger.sendEvent(addToCartEvent)

  val addItem = addItemToCartUseCase.addItem(
    AddItemRequest(
      productCode = productCode,
      quantity = amount
    )
  )

  if (addItem is Failure) {
    // Every listed error kind leads to the same checkout error state and clears the loading flag.
    when (addItem.errorKind) {
      is ErrorType.Generic -> {
        updateState { RootViewItemState.AnotherCheckoutErrorItem }
        loadingState.emit(false)
      }
      is ErrorType.Kind2 ->{
        updateState { RootViewItemState.AnotherCheckoutErrorItem }
        loadingState.emit(false)
      }
      is ErrorType.Kind1 ->{
        updateState { RootViewItemState.AnotherCheckoutErrorItem }
        loadingState.emit(false)
      }
      is ErrorType.Kind5 ->{
        updateState { RootViewItemState.AnotherCheckoutErrorItem }
        loadingState.emit(false)
      }
      is ErrorType.Kind3 ->{
        updateState { RootViewItemState.AnotherCheckoutErrorItem }
        loadingState.emit(false)
      }
      is ErrorType.Kind4 ->{
        updateState { RootViewItemState.AnotherCheckoutErrorItem }
        loadingState.emit(false)
      }
        is ErrorType.Kind6 -> {
          updateState { RootViewItemState.AnotherCheckoutErrorItem }
          loadingState.emit(false)
        }
    }
  }

  if (addItem is Success) {
    val shoppingCart = addItem.value
    // A success changes no screen state; only the loading flag is cleared.
    loadingState.emit(false)
  }
}
// endregion
