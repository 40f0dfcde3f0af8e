package app.appliance4

/**
 * How an appliance joins the network during setup; it picks the first screen of the setup
 * (app.appliance4.ActionHandler).
 */
enum class FlowQueueType {
    DUAL,
    MOBILE_DATA,
    SOFT_AP,
    CYBELE_MIDAS,
    SMART_CONFIG,
    QR_CODE,
}
