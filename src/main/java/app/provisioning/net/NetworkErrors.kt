package app.provisioning.net

import app.errors2.ErrorInfo
import app.setup2.ErrorResult

/**
 * A connection error of the onboarding that is compared by identity (one instance); its reason
 * and code are its name.
 */
object NetworkErrors : ErrorInfo {
    override fun getReason(): String = "NetworkErrors"

    override fun getCause(): String? = null

    override fun getErrorCode(): String = "NetworkErrors"

    override fun getErrorDetails(): String? = null

    override fun toResult(): ErrorResult = ErrorResult(this)
}
