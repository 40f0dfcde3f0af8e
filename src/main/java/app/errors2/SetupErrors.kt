package app.errors2

import app.setup2.ErrorResult
import app.ui11.ViewHelpers2

/**
 * The setup errors the connection state handler (app.network.setup.ConnectionStateHandler) tells
 * apart; each is reported under its [reason], with the reason as code (placeholder: no file gives
 * their codes) and no cause or details.
 */
abstract class SetupError(private val reason: String) : ErrorDescriptor {
    override fun getReason(): String = reason
    override fun getCause(): String? = null
    override fun getErrorCode(): String = reason
    override fun getErrorDetails(): String? = null
    override fun toResult(): ErrorResult = ViewHelpers2.wrapError(this)
}

/** The appliance is busy and takes no setup now. */
class ApplianceBusyError : SetupError("APPLIANCE_BUSY")

/** The appliance is in a state that does not allow the setup. */
class ApplianceStateError : SetupError("APPLIANCE_STATE")

/** The app could not talk to the appliance. */
class CommunicationError : SetupError("COMMUNICATION")

/** Pairing with the appliance failed. */
class PairingFailedError : SetupError("PAIRING_FAILED")

/** The appliance could not be brought back after a failed step. */
class RecoveryFailedError : SetupError("RECOVERY_FAILED")

/** A failed step that the user may try again. */
class RetryableError : SetupError("RETRYABLE")

/** The setup session expired. */
class SessionExpiredError : SetupError("SESSION_EXPIRED")

/** The Wi-Fi password given was wrong. */
class WrongPasswordError : SetupError("WRONG_PASSWORD")
