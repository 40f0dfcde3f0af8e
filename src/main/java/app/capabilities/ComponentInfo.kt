package app.capabilities

/**
 * One entry of an appliance's capabilities document: how the app may access the component
 * ("read", "readwrite" ...), its type, whether it is disabled, and the triggers that change other
 * components when it changes. Each kind of component (switch, step range, array ...) is a
 * subclass of its own.
 */
abstract class ComponentInfo {
    abstract val access: String?
    abstract val type: String?
    abstract val disabled: Boolean?
    abstract val triggers: List<EcpCapabilitiesTriggers>

    /** Whether the component is kept from the user; null where the document does not say. */
    open val hidden: Boolean? get() = null
}
