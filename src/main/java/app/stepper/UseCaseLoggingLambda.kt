package app.stepper

import app.connectivity2.FeatureArea
import app.flow12.Failure
import app.flow12.FlowEventHandler
import kotlin.coroutines.Continuation

/**
 * The body of a use case built from an event handler (createUseCase): it runs the handler on the
 * argument and, like [runUseCaseLogging], logs a [Failure] with the handler's name, the use case's
 * parameters and the argument; the result is returned unchanged. The last constructor argument is
 * the continuation of the compiled lambda form, which callers pass as null.
 */
class UseCaseLoggingCoroutine(
    private val handler: FlowEventHandler<*, *>,
    private val params: Map<String, Any?>,
    private val logger: StepperLogger,
    private val logGroup: FeatureArea,
    private val applianceId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? {
        val result = (handler as FlowEventHandler<Any?, Any?>).handleEvent(argument)
        if (result is Failure) {
            val parameters = buildMap<String, Any> {
                params.forEach { (key, value) -> if (value != null) put(key, value) }
                // A Unit argument carries no input worth logging.
                if (argument != null && argument != Unit) put("UseCase Input", argument.toString())
            }
            logger.log(
                "UseCase error in: ${handler::class.simpleName} - ${result.error}",
                logGroup = logGroup,
                parameters = parameters,
                applianceId = applianceId,
            )
        }
        return result
    }
}
