package app.checkout.models

/**
 * The value the serializer of the open banking payment method is built from
 * ([PaymentModelSerializer]'s code 15). No caller reads a member of it, so it declares none.
 */
class ApplianceStateUpdate
