package app.lambdas

import app.logging6.BaseCommandHandler

/** Adds each (name, values) entry it is given to [handler] (kind 4). */
class EntryAppender(val kind: Int, private val handler: BaseCommandHandler) : (String, List<String>) -> Unit {
    override fun invoke(name: String, values: List<String>) {
        handler.appendAll(name, values)
    }
}
