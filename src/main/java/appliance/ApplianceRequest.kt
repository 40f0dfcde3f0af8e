package appliance

/**
 * Names the appliance that a request is about: shop and payment calls send its [serialId].
 */
interface ApplianceRequest {
    val serialId: String
}
