package app.payment.ui

import app.checkout.model.PaymentMethodType
import com.adyen.checkout.components.core.PaymentMethod
import payment.methods.AvailablePaymentMethodUiModel

/**
 * An [AvailablePaymentMethodUiModel] under the names its loader (loadPaymentMethodsCoroutine) gives
 * the parts: the method's [paymentMethodListItem] from the payment service and its icon [iconResId].
 */
internal fun AvailablePaymentMethodUiModel(
    name: String,
    type: PaymentMethodType,
    paymentMethodListItem: PaymentMethod,
    iconResId: Int,
): AvailablePaymentMethodUiModel =
    AvailablePaymentMethodUiModel(name = name, type = type, availablePaymentMethod = paymentMethodListItem, icon = iconResId)
