/*
 * DeltaError with code DELTAA003, named WRONG_JSON_ plus the call type's label, carrying details
 * and an optional cause.
 */
package app.provisioning.net

import app.ocp.CallType

class WrongJsonError(
    niuCallType: CallType,
    override val errorDetails: String,
    override val cause: String?
) : DeltaError("DELTAA003", "WRONG_JSON_${niuCallType.label}", errorDetails, cause)
