package monitor

/** Records what the user sees and does (views, actions) and the errors met on the way. */
interface EventRecorder {
    fun startView(key: Any, name: String, attributes: Map<String, Any?>)

    fun stopView(key: Any, attributes: Map<String, Any?>)

    fun startAction(type: EventType, attributes: LinkedHashMap<String, Any?>?)

    fun stopAction(type: EventType, attributes: LinkedHashMap<String, Any?>?)

    fun addAction(type: EventType, name: String, attributes: Map<String, Any?>?)

    fun addError(message: String?, source: EventSource, throwable: Throwable?, attributes: Map<String, Any?>?)
}
