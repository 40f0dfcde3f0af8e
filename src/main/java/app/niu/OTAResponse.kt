/*
 * Model of a response with five optional strings (ota_state, error, progress, ota_type, result),
 * decoded by OTAResponseSerializer. The mask constructor keeps a value only when its bit is set,
 * so any field missing from the input is null. The status is always SUCCESS, whatever error or
 * result contain.
 */
package app.niu

import app.ocp.OcpNiuEventType
import app.ui10.ScreenHelpers2
import kotlinx.serialization.Serializable

@Serializable(with = OTAResponseSerializer::class)
internal data class OTAResponse(
    val otaState: String? = null,
    val error: String? = null,
    val progress: String? = null,
    val otaType: String? = null,
    val result: String? = null
) : OcpResponse {

    // Used by the serializer; each bit of seen1 marks a decoded field, missing ones stay null.
    constructor(
        seen1: Int,
        otaState: String?,
        error: String?,
        progress: String?,
        otaType: String?,
        result: String?
    ) : this(
        if ((seen1 and 1) == 0) null else otaState,
        if ((seen1 and 2) == 0) null else error,
        if ((seen1 and 4) == 0) null else progress,
        if ((seen1 and 8) == 0) null else otaType,
        if ((seen1 and 0x10) == 0) null else result
    )

    /**
     * Log text is built by ScreenHelpers2.describeObject from the whole object.
     */
    override fun toLogString(): String =
        ScreenHelpers2.describeObject(this)

    override fun isRetryable(): Boolean = false

    override val status: OcpNiuEventType
        get() = OcpNiuEventType.SUCCESS

    companion object
}
