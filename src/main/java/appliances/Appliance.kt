package appliances

/**
 * An appliance of the user session's store (store.ApplianceStore) in another version's shape:
 * its [id] and its air filter lifetime, null while none is known.
 */
data class Appliance(
    val id: String,
    val airFilterLifetime: AirFilterLifetime? = null,
) {
    /** The stored filter lifetime that a reset keeps the Temper and ECO thresholds of. */
    val lifetimeConfig: AirFilterLifetime? get() = airFilterLifetime
}
