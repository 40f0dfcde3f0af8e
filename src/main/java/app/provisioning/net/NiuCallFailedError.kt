/*
 * DeltaError with code DELTAA005, named NIU_CALL_FAILED_UNKNOWN_ plus the call type's label;
 * details and cause may be null.
 */
package app.provisioning.net

import app.ocp.CallType

class NiuCallFailedError(
    niuCallType: CallType,
    override val errorDetails: String?,
    override val cause: String?
) : DeltaError(
    "DELTAA005",
    "NIU_CALL_FAILED_UNKNOWN_${niuCallType.label}",
    errorDetails,
    cause
)
