package app.provisioning5

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/** Writes the provisioning steps the appliance reports to the debug log. */
object SetupStepLogger {

    /** Logs that the onboarding step [stepLabel] ([message]) succeeded. */
    fun logStepSucceeded(emit: FlowCollector<Any?>, stepLabel: Int, message: String) {
        Log.i("SetupStepLogger", "step $stepLabel succeeded: $message")
    }
}
