package wifi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow of what one handler of a Wi-Fi event emits, built from the handler
 * (WifiEventRouter's branches): collecting it runs the handler once into the collector.
 * WifiEventRouter names it SuspendDispatcher, after the merged flow class (app.zallemex) whose
 * role it plays for these handlers.
 */
class WifiHandlerFlow private constructor(private val run: suspend (FlowCollector<Any>) -> Unit) : Flow<Any> {
    constructor(handler: ListenFlow) : this({ handler.listen(it) })
    constructor(handler: WifiScanStarter) : this({ handler.start(it) })
    constructor(handler: WifiEventHandler) : this({ handler.handle(it) })
    constructor(handler: NetworkProbeEmitter) : this({ handler.emitTo(it) })
    constructor(handler: SavedWifiCacheWriter) : this({ handler.write() })

    override suspend fun collect(collector: FlowCollector<Any>) {
        run(collector)
    }
}
