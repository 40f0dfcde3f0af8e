package flow

import app.flow12.Failure
import app.flow12.FlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A failure step laid over a use case ([upstream], whose flows give app.flow12 results), told apart
 * by [kind]: kind 5 hands each failure's error to [handler] (a side effect, such as logging) and
 * passes every value on; kind 4 replaces each failure with what [handler] gives for its error (the
 * state to show) and passes the other values on. Any other kind passes the values on unchanged.
 */
class Logger2(
    val kind: Int,
    private val upstream: FlowMapper,
    private val handler: (Any?) -> Any?,
) : FlowMapper {
    @Suppress("UNCHECKED_CAST")
    override fun map(obj: Any?): Flow<*> = flow {
        (upstream.map(obj) as Flow<Any?>).collect { value ->
            when {
                kind == 5 && value is Failure -> {
                    handler(value.error)
                    emit(value)
                }
                kind == 4 && value is Failure -> emit(handler(value.error))
                else -> emit(value)
            }
        }
    }
}
