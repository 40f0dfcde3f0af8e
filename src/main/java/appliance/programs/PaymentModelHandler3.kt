package appliance.programs

/**
 * The typed form of [PaymentModelHandler] (that class takes no type argument)
 * that the OCP provisioning keeps by [kind].
 */
class PaymentModelHandler3<T>(val kind: Int)
