package app.navigation

import app.api.ErrorResponse
import app.navigation12.prefixMessage as prefixed

/**
 * The receiver form of app.navigation12.prefixMessage, as the appliance services call it
 * (`error.prefixMessage("GetProvisioningInfo failed")`): a new ErrorResponse whose message starts
 * with [withPrefix]; a null error gives the prefix alone with code 0.
 */
fun ErrorResponse?.prefixMessage(withPrefix: String): ErrorResponse = prefixed(this, withPrefix)
