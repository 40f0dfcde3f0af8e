/*
 * Wraps a suspend block so that run executes it in the caller's coroutine.
 */
package app.progress

class InvokeCoroutine(
    val block: (suspend () -> Unit)
) {
    suspend fun run() {
        block()
    }
}
