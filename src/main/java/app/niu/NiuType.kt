package app.niu

/**
 * Kind of network interface unit (NIU) an appliance is set up through, as reported with the
 * setup's connection data (NIUConnectionData) and tracked by the analytics collector. Only the
 * kinds the code names are listed: the legacy Wellbeing NIU and the Delta NIU (the setup view
 * model names the same two under protocol.NiuProtocol).
 */
enum class NiuType {
    NIU_LEGACY_WB,
    NIU_DELTA,
}
