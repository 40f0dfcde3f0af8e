package appliances

/** An appliance that reports a named status. */
interface StatusAppliance {
    fun status(): NamedStatus
}
