package protocol

/** The protocols that an appliance's network interface unit (NIU) speaks over its local link. */
enum class NiuProtocol {
    OCP,
    ECP,
    DELTA_MIDAS,
    DELTA,
}
