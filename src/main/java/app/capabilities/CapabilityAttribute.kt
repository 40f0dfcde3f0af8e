package app.capabilities

/** Attributes of a capabilities entry that change how it is read; the value is the entry's key. */
enum class CapabilityAttribute(val value: String) {
    /** The entry copies the components of another entry ([EcpCapabilitiesComplexReferenceOption.reference]). */
    Reference("reference"),
}
