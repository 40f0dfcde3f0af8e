package results

import app.api.untyped.ApiResponse
import app.niu.NIUResponseAPIError
import app.niu.OcpResponse

/**
 * The appliance's answer to a provisioning call as the setup flow records it: the answer itself
 * when the call succeeded with one, otherwise the error the call reported.
 */
fun ApiResponse.toErrorType(): OcpResponse =
    (data as? OcpResponse)?.takeIf { success } ?: NIUResponseAPIError(errorResponse?.message.orEmpty())
