/*
 * Base error response whose status is always ERROR and which is never retryable; subclasses
 * override getErrorMessage, which toString reads, and log text comes from
 * ScreenHelpers2.describeObject.
 */
package app.niu

import app.ocp.OcpNiuEventType
import app.ui10.ScreenHelpers2

open class NIUResponseError(private val errorMessage: String) : OcpResponse {

    override fun toLogString(): String =
        ScreenHelpers2.describeObject(this)

    override fun isRetryable(): Boolean = false

    override val status: OcpNiuEventType
        get() = OcpNiuEventType.ERROR

    open fun getErrorMessage(): String = errorMessage

    override fun toString(): String {
        return "NIUResponseErrorDataState(errorMessage = " + getErrorMessage() + ")"
    }

}
