package app.carefeedback

import app.appliance.command.CommandSender
import app.errorreport.ErrorReportingModule

/**
 * Builds, on first use, a dependency of an [ErrorReportingModule] of the event kind (its lazy
 * holder); [kind] picks which: 28 is the appliance command sender (Koin's [CommandSender]) that
 * app.progress2's push effect sends its commands with.
 */
class CareDependencyInitializer(
    private val module: ErrorReportingModule,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        28 -> module.getKoin().get<CommandSender>()
        else -> throw IllegalArgumentException("No dependency of kind $kind")
    }
}
