package app.connectivity2

import java.util.ArrayList

/**
 * Forwards trace start, stop and attribute calls to every registered store.
 */
class TraceDispatcher {

    lateinit var listeners: ArrayList<FeatureValueStore>

    /**
     * Only traces started with a null tag get the attribute, since the lookup key always uses a
     * null tag.
     */
    fun setAttribute(name: TimerKey, attributeName: String?, value: String)  {
        listeners.forEach {
            it.values[KeyHolder(name.timerId, null)]?.let { trace ->
                it.storeValue(attributeName, trace, value)
            }
        }
    }

    // Trace names must be non-blank, at most 100 chars and contain no spaces or underscores
    fun startTrace(name: TimerKey, tag: Any?) {
        val traceName = name.timerId
        // Throws IllegalStateException before any store is touched, so an invalid name registers
        // nothing.
        check(!traceName.isBlank() && " " !in traceName && "_" !in traceName && traceName.length <= 100) {
            "Trace name $traceName fails to fulfill requirements"
        }
        // A store whose loadValue returns null gets no entry for this trace.
        listeners.forEach {
            // tag is used to distinguish between different instances of the same trace
            it.loadValue(name)?.let { timer ->
                it.values[KeyHolder(traceName, tag)] = timer
            }
        }
    }

    fun stopTrace(name: TimerKey, tag: Any?, notifyOnStop: Boolean) {
        listeners.forEach {
            // Removal happens whether or not notifyOnStop is set, so a stopped trace is always
            // dropped from every store.
            val trace = it.values.remove(KeyHolder(name.timerId, tag))
            if (trace != null && notifyOnStop) {
                it.notifyChanged(trace)
            }
        }
    }
}
