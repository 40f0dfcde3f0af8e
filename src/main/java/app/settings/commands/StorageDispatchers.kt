package app.settings.commands

import kotlinx.coroutines.flow.FlowCollector
import app.zallemex.SuspendDispatcher as Dispatcher

/** The flow of what [block] emits into the collector it is handed, as the storage middleware builds it. */
fun SuspendDispatcher(block: suspend (FlowCollector<Any>) -> Unit): Dispatcher = Dispatcher { block(this) }
