package setup

import app.setup2.ApplianceState
import appliance.setup.steps.GetFirmwareVersion
import dispatch.ActionDispatcher
import errors.SetupError
import kotlinx.coroutines.flow.FlowCollector
import java.util.TimeZone

/*
 * The robot setup's follow-up steps that the setup dispatcher (dispatch.ActionDispatcher, kind 6)
 * runs as flows once a step is done or a setup action arrives. The int and the null each one is
 * built with are the compiled lambda's arity and completion; nothing reads them.
 */

/** A follow-up step of the robot setup: collecting it emits the actions that move the setup on. */
abstract class SetupContinuation : suspend (FlowCollector<Any?>) -> Unit

/** The appliance password is set: the robot gets the phone's time zone next. */
class SetupActionContinuation(arity: Int, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(SetTimeZone(TimeZone.getDefault().id))
    }
}

/** The time zone is set: the robot scans for Wi-Fi networks next. */
class SetTimeZoneContinuation(arity: Int, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(SetWifiScan)
    }
}

/** The robot's name is set: its firmware version is read next. */
class SetRobotNameContinuation(arity: Int, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(GetFirmwareVersion(false))
    }
}

/** A firmware update is retried: the firmware version is read again, for the upgrade. */
class RetryFirmwareContinuation(arity: Int, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(GetFirmwareVersion(true))
    }
}

/** The user aborts the setup: it is left. */
class SetupAbortContinuation(arity: Int, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ExitSetup)
    }
}

/** The setup is dismissed ([action]): it is left. */
class DismissSetupContinuation(private val action: Any?, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ExitSetup)
    }
}

/** A setup step failed ([action]): the setup shows its error. */
class FailedStepContinuation(private val action: Any?, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ShowError(SetupError.GENERIC))
    }
}

/** The robot confirmed the end of the setup: the setup is completed. */
class SendSetupDoneContinuation(private val dispatcher: ActionDispatcher, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(SetupCompleted)
    }
}

/**
 * The robot's local password is set: the setup ends with the robot's confirmation
 * ([SendSetupDoneContinuation]), so nothing more is sent here.
 */
class SetLocalPasswordDoneContinuation(private val dispatcher: ActionDispatcher, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** The cloud password is set; the robot's next step (its name) comes from the user. */
class SetCloudPasswordContinuation(arity: Int, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** The local password is set after the connection; the setup goes on with the robot's cloud step. */
class SetLocalPasswordContinuation(arity: Int, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** The Wi-Fi network is set; the robot connects and reports back by itself. */
class SetWifiContinuation(arity: Int, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** The setup state is applied ([state]): the setup step it stands at is sent again. */
class SendSetupContinuation(private val state: ApplianceState, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(SetupRequest)
    }
}

/** A setup is requested ([action]): the setup is reviewed before it starts. */
class SetupRequestContinuation(private val action: Any?, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(SetupReview)
    }
}

/** The setup review is shown ([action]); the user's answer comes as the next action. */
class SetupReviewContinuation(private val action: Any?, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) = Unit
}

/** The reviewed setup is confirmed ([action]): the robot's setup state is applied. */
class ReviewSetupContinuation(private val action: Any?, completion: Any?) : SetupContinuation() {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ApplySetupState)
    }
}
