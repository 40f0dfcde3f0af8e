package app.niu

import kotlinx.serialization.Serializable

/**
 * The body of a request to the appliance network interface's UAR endpoint: get its state, start it
 * or stop it (UARGetRequest, UARStartRequest, UARStopRequest).
 */
@Serializable
sealed interface EcpUARRequestBody
