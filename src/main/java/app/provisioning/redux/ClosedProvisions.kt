package app.provisioning.redux

/**
 * The retry-provisioning cache entry (RETRY_PROVISIONING_CACHE_KEY) under the name its readers
 * and writers give it: the list of closed provisionings.
 */
typealias ClosedProvisions = ClosedProvisionings
