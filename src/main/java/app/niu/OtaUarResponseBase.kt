package app.niu

import app.ocp.OcpNiuEventType
import app.ui10.describeObject
import kotlinx.serialization.Serializable

/**
 * Base class for UAR responses.
 * This class implements the [OcpResponse] interface.
 *
 * Classes that extend this class should implement the [uarState] property,
 * which represents the current state of the UAR.
 *
 * @property error The error code, or null if not set.
 * @property timeout The timeout value, or null if not set.
 * @property result The result of the operation, or null if not provided.
 */
@Serializable
sealed class OtaUarResponseBase(
    val error: String? = null,
    val timeout: String? = null,
    val result: String? = null,
) : OcpResponse {

    override fun toLogString() = describeObject(this)

    abstract val uarState: String?
    override val status: OcpNiuEventType
        get() = OcpNiuEventType.SUCCESS
    /**
     * UAR responses always report SUCCESS and are never retried, whatever error holds.
     */
    override fun isRetryable(): Boolean =
        false

    /**
     * An error string with no matching ConnectivityState code, including null, maps to UNKNOWN.
     */
    val errorCode: ConnectivityState
        get() = ConnectivityState.entries.firstOrNull { it.code == error } ?: ConnectivityState.UNKNOWN

    /**
     * Matched against uarState, not result; an unmatched or null state gives UNKNOWN.
     */
    val resultType: FeatureKey2
        get() = FeatureKey2.entries.firstOrNull { it.code == uarState } ?: FeatureKey2.UNKNOWN
}
