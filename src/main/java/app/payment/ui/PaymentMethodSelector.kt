package app.payment.ui

/** The checkout's payment method selector, as the checkout module registers it (a type seen only in that registration). */
class PaymentMethodSelector
