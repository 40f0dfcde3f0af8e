/*
 * Holds the environment, client key and selected available method; every field can be null.
 */
package app.payment.ui

import payment.methods.AvailablePaymentMethodUiModel
import state.ViewState

data class SharedPaymentsState(
    val environment: String?,
    val clientKey: String?,
    val selectedAvailablePaymentMethodUiModel: AvailablePaymentMethodUiModel?
) : ViewState
