package appliance.programs

/**
 * A merged holder class of the original build, chosen by [kind]; kind 5 is the provisioning
 * workflow's own cache, which nothing reads yet (PaymentModelHandler2 beside it is the oven label set).
 */
class PaymentModelHandler(val kind: Int)
