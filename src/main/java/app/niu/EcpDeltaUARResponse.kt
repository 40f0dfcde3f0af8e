/*
 * Response model that adds a nullable uarState to the fields of OtaUarResponseBase;
 * EcpDeltaUARResponseSerializer builds it, and its equality and hash code use uarState only.
 */
package app.niu

import kotlinx.serialization.Serializable

@Serializable(with = EcpDeltaUARResponseSerializer::class)
class EcpDeltaUARResponse(
    error: String?,
    timeout: String?,
    result: String?,
    uarState: String?,
    seen1: Int
) : OtaUarResponseBase(error = error, timeout = timeout, result = result, seen1 = seen1) {

    /**
     * Bit 8 of seen1 is set only when uar_state was decoded, so with seen1 = 9 the value is kept
     * and with seen1 = 1 it becomes null.
     */
    override val uarState: String? = if ((seen1 and 8) == 0) null else uarState


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other as? EcpDeltaUARResponse)?.let {
            uarState == it.uarState
        } ?: false
    }

    override fun hashCode(): Int = uarState?.hashCode() ?: 0

    override fun toString(): String {
        return "EcpDeltaUARResponse(uarState=$uarState)"
    }

    companion object
}
