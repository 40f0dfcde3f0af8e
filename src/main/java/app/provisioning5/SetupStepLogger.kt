package app.provisioning5

import android.util.Log
import app.connectivity2.ScheduledWorkHolder
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext

/** Writes the provisioning steps the appliance reports to the debug log. */
object SetupStepLogger {

    /** The app's environment holder from Koin, read when first asked for (the log banner reads its config). */
    val scheduledWork: Lazy<ScheduledWorkHolder> = lazy { GlobalContext.get().get<ScheduledWorkHolder>() }

    /** Logs that the onboarding step [stepLabel] ([message]) succeeded. */
    fun logStepSucceeded(emit: FlowCollector<Any?>, stepLabel: Int, message: String) {
        Log.i("SetupStepLogger", "step $stepLabel succeeded: $message")
    }
}
