/*
 * DeltaError with code DELTAA004, named INVALID_REQUEST_ followed by the call type's label.
 */
package app.provisioning.net

import app.ocp.CallType

class InvalidRequestError(
    niuCallType: CallType,
    override val errorDetails: String
) : DeltaError("DELTAA004", "INVALID_REQUEST_${niuCallType.label}", errorDetails)
