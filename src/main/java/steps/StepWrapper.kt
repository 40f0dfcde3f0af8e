package steps

import app.flow12.FlowMapper
import app.flow12.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A success step laid over a use case ([upstream], whose flows give app.flow12 results), told apart
 * by [kind]: kind 4 replaces each success with what [handler] gives for its value (the state to
 * show) and passes the failures on. Any other kind passes the values on unchanged.
 */
class StepWrapper(
    val kind: Int,
    private val upstream: FlowMapper,
    private val handler: (Any?) -> Any?,
) : FlowMapper {
    @Suppress("UNCHECKED_CAST")
    override fun map(obj: Any?): Flow<*> = flow {
        (upstream.map(obj) as Flow<Any?>).collect { value ->
            if (kind == 4 && value is Success) emit(handler(value.value)) else emit(value)
        }
    }
}
