/*
 * Loads a product's details into the screen state. It shows Loading, runs the product details use
 * case, and then shows the content on success or an error item on failure.
 */
package app.productdetails

import app.flow12.Failure
import app.flow12.Success
import shoperror.ErrorType
import app.productdetails.execute
import app.productdetails.errorKind

internal suspend fun ProductDetailsViewModel.loadProductStatus(
  productId: String
) {

  updateState { RootViewItemState.Loading }

  val flow = productDetailsUseCase.execute(productId)

  if (flow is Success) {
    val value = flow.value
    updateState { RootViewItemState.Content(value) }
  }
  if (flow is Failure) {
    val error = flow.errorKind

    // Kinds 2, 3, 4 and 6 map to ApplianceDisconnect; Kind5 and every other kind map to
    // ApplianceStateUpdate.
    val state: HelpItem = when (error) {
      is ErrorType.Kind5 -> ApplianceStateUpdate

      is ErrorType.Kind4 -> ApplianceDisconnect

      is ErrorType.Kind2 -> ApplianceDisconnect

      is ErrorType.Kind3 -> ApplianceDisconnect

      is ErrorType.Kind6 -> ApplianceDisconnect

      else -> ApplianceStateUpdate
    }
    updateState { RootViewItemState.ErrorItem(state) }
  }

}
