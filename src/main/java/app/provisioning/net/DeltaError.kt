package app.provisioning.net

/**
 * An error of a call to the appliance's network module during setup (a timeout, an answer that is
 * no JSON, a refused request, a failed call). Each kind has its fixed code ("DELTAA001" ...), a
 * name that carries the call's label (such as `NIU_CALL_TIMEOUT_<label>`), the details of the
 * failure and, where known, its cause.
 */
abstract class DeltaError(
    val errorCode: String,
    val errorName: String,
    open val errorDetails: String?,
    open val cause: String? = null
) {
    override fun toString(): String =
        "${this::class.simpleName}(errorCode=$errorCode, errorName=$errorName, errorDetails=$errorDetails, cause=$cause)"
}
