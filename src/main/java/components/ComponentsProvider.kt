package components

/** An appliance that reports its state as components, keyed by component name. */
interface ComponentsProvider {
    val components: Map<String, Any>
}
