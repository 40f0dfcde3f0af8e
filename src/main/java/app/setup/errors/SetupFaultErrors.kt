package app.setup.errors

import app.errors2.ErrorDescriptor
import app.setup2.ErrorResult

/*
 * Faults the appliance reports while it is set up: its hardware, a board or module of it, its
 * firmware, or the router refusing it. Each carries the error code the appliance gave, which the
 * error screen shows for support.
 */

/** Base of the setup faults: a fixed reason and the code the appliance reported. */
abstract class SetupFaultError(private val reason: String, private val errorCode: String) : ErrorDescriptor {
    override fun getReason(): String = reason
    override fun getCause(): String? = null
    override fun getErrorCode(): String = errorCode
    override fun getErrorDetails(): String? = null
    override fun toResult(): ErrorResult = ErrorResult(this)
}

class HardwareFaultError(errorCode: String) : SetupFaultError("HARDWARE_FAULT", errorCode)

class BoardFaultError(errorCode: String) : SetupFaultError("BOARD_FAULT", errorCode)

class ModuleFaultError(errorCode: String) : SetupFaultError("MODULE_FAULT", errorCode)

class FirmwareFaultError(errorCode: String) : SetupFaultError("FIRMWARE_FAULT", errorCode)

class RouterRejectedError(errorCode: String) : SetupFaultError("ROUTER_REJECTED", errorCode)
