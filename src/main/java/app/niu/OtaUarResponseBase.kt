package app.niu

import app.ocp.OcpNiuEventType
import app.ui10.describeObject
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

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

    /**
     * The constructor the hand-written serializers of subclasses call: a field whose bit in [seen1]
     * is clear (1 error, 2 timeout, 4 result) was absent from the input and is null. [seen1] comes
     * first so that this constructor's JVM form differs from the primary constructor's defaults form
     * (the subclasses pass it by name).
     */
    constructor(seen1: Int, error: String?, timeout: String?, result: String?) : this(
        error = if ((seen1 and 1) == 0) null else error,
        timeout = if ((seen1 and 2) == 0) null else timeout,
        result = if ((seen1 and 4) == 0) null else result,
    )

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

    companion object {
        /**
         * Writes the base fields (error, timeout, result at indices 0 to 2) between a subclass
         * serializer's beginStructure and endStructure; a null field only when defaults are encoded.
         */
        @JvmStatic
        fun writeSelf(self: OtaUarResponseBase, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.error != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.error)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.timeout != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.timeout)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.result != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.result)
            }
        }
    }
}
