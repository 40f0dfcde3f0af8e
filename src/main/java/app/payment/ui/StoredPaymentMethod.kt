package app.payment.ui

/**
 * The shopper's stored payment methods, as the payment methods list shows them.
 * [PaymentMethodsListViewState] holds a list of [StoredPaymentMethodListItemUiModel]; the list is
 * left null (no stored methods shown) by every caller in this tree.
 */
object StoredPaymentMethod {

    /** One stored payment method in the payment methods list. */
    class StoredPaymentMethodListItemUiModel
}
