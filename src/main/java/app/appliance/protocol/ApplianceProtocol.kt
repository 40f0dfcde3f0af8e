package app.appliance.protocol

/**
 * The protocol an appliance is set up and talked to over: OCP, ECP or Delta. The setup picks it
 * from the BLE service profile and then runs that protocol's list of setup calls.
 */
enum class ApplianceProtocol {
    OCP,
    ECP,
    DELTA,
}
