package app.setup

/** The context of an appliance setup, as the payment adapter is built from it (app.payment.PaymentModelAdapter). */
class SetupContext
