/*
 * DeltaError with code DELTAA001, named NIU_CALL_TIMEOUT_ plus the call type's label; details are
 * required and cause is nullable.
 */
package app.provisioning.net

import app.ocp.CallType

class NiuCallTimeoutError(
    niuCallType: CallType,
    override val errorDetails: String,
    override val cause: String?
) : DeltaError(
    "DELTAA001",
    "NIU_CALL_TIMEOUT_${niuCallType.label}",
    errorDetails,
    cause
)
