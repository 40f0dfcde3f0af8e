/*
 * Runs a use case and, when the result is a Failure, logs the use case class name and error
 * through StepperLogger with the given domain parameters; the result is returned unchanged either
 * way.
 */
package app.stepper

import app.connectivity2.FeatureArea
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.UseCase

suspend fun <Arguments : Any> UseCase<*, Arguments>.runUseCaseLogging(
    domainArgumentParams: Map<String, Any>,
    stepperLogger: StepperLogger,
    logGroup: FeatureArea,
    applianceId: String,
    argument: Arguments,
): OptionalValue = invoke(argument).also { result ->
    if (result is Failure) {
        stepperLogger.log(
            "UseCase error in: ${this::class.simpleName} - ${result.error}",
            logGroup = logGroup,
            parameters = when (argument is Unit) {
                // A Unit argument carries no data, so no input entry is added.
                true -> domainArgumentParams
                else -> domainArgumentParams + ("UseCase Input" to argument.toString())
            },
            applianceId = applianceId,
        )
    }
}
