/*
 * Loads the available payment methods and publishes them to the list screen, or shows an error
 * snackbar if loading fails. It first sets isLoading to true, then clears it again in both the
 * Failure and the Success branch. On success it parses responseJson into a
 * PaymentMethodsApiResponse and keeps only the items whose type matches a PaymentMethodType
 * identifier. It then passes the environment and client key to the callback and writes the list
 * into state, with stored methods reset to null. Every state update copies viewState.value cast to
 * PaymentMethodsListViewState, so that must be the current state type.
 */
package app.payment.ui

import android.util.Log
import app.care.cycle.VoiceCommandDispatcher
import app.checkout.model.PaymentMethodType
import app.flow12.Failure
import app.flow12.Success
import app.util.getIconRes
import app.ui11.toJsonObjectOrNull
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import kotlinx.coroutines.flow.update
import payment.methods.AvailablePaymentMethodUiModel
import org.json.JSONException
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import paymentmethods.PaymentMethods

internal suspend fun loadPaymentMethodsCoroutine(viewModel: PaymentMethodsState, callback: VoiceCommandDispatcher) {
    // Show loading indicator
    viewModel.stateFlow.update {
        (viewModel.viewState.value as PaymentMethodsListViewState).copy(isLoading = true)
    }
    // The when below handles only the Failure and Success outcomes of this call.
    val result = viewModel.useCase.execute()

    when (result) {
        is Failure -> {
            // Hide loading indicator
            viewModel.stateFlow.update {
                (viewModel.viewState.value as PaymentMethodsListViewState).copy(isLoading = false)
            }
            // Emit error event
            viewModel.emitEvent(
                SnackbarMessage(
                    message = viewModel.title,
                    type = SnackbarType.ERROR
                )
            )
        }
        is Success -> {
            // Process successful response
            val paymentMethodsResult = result.data as PaymentMethods

            // A missing responseJson, a string that is not a JSON object, or a JSONException all
            // end as null here, and that null carries through so paymentMethods also becomes null.
            val paymentMethodsResponse: PaymentMethodsApiResponse? = paymentMethodsResult.responseJson
                ?.toJsonObjectOrNull()
                ?.let { jsonObject ->
                    try {
                        PaymentMethodsApiResponse.SERIALIZER.deserialize(jsonObject)
                    } catch (e: JSONException) {
                        // The error is logged rather than rethrown, so a malformed response still
                        // reaches the callback and clears the loading flag.
                        Log.e("AdyenUtil", "handlePaymentMethodsApiResponse: " + e.message)
                        null
                    }
                }

            val paymentMethods = paymentMethodsResponse?.paymentMethods?.let { paymentMethodListItems ->
                val paymentMethodListItemUiModels = mutableListOf<AvailablePaymentMethodUiModel>()
                // Items keep the order they have in the response.
                for (paymentMethodItem in paymentMethodListItems) {

                    val paymentMethodIdentifier = paymentMethodItem.type
                    // Collect payment methods
                    val paymentMethod: PaymentMethodType? = if (paymentMethodIdentifier == null) {
                        null
                    } else {
                        // The match ignores case, so an item type that differs from an entry's
                        // identifier only in letter case still matches; items with a null or
                        // unknown type are dropped.
                        PaymentMethodType.entries.find { paymentMethodType ->
                            paymentMethodType.identifier.equals(paymentMethodIdentifier, ignoreCase = true)
                        }
                    }
                    if (paymentMethod != null) {
                        paymentMethodListItemUiModels.add(
                            AvailablePaymentMethodUiModel(
                                name = paymentMethodItem.name ?: paymentMethod.name,
                                type = paymentMethod,
                                paymentMethodListItem = paymentMethodItem,
                                iconResId = getIconRes(paymentMethod)
                            )
                        )
                    }
                }
                // This is an empty list when no item matched, and paymentMethods is null when
                // there was no parsed response at all.
                paymentMethodListItemUiModels
            }

            // share the values with the calling context
            callback.invoke(paymentMethodsResult.environment, paymentMethodsResult.clientKey)

            // Hide loading indicator and update UI with payment methods
            viewModel.stateFlow.update {
                (viewModel.viewState.value as PaymentMethodsListViewState).copy(
                    isLoading = false,
                    availablePaymentMethodUiModelsList = paymentMethods,
                    storedPaymentMethodUiModelsList = null,
                )
            }
        }
    }
}
