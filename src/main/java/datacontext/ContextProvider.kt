package datacontext

/** Gives the context (service, version, user ...) that an upload of logged events goes with. */
interface ContextProvider {
    val context: Map<String, Any?>
}
