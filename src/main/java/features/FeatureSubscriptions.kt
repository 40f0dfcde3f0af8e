package features

/**
 * The appliance features the app has subscribed to, per appliance: a screen subscribes before it
 * observes a feature's updates.
 */
object FeatureSubscriptions {
    private val subscriptions = mutableMapOf<String, MutableSet<ApplianceFeature>>()

    /** Subscribes to [feature] of the appliance [applianceId]; a null id subscribes nothing. */
    @Synchronized
    fun subscribe(applianceId: String?, feature: ApplianceFeature) {
        if (applianceId == null) return
        subscriptions.getOrPut(applianceId) { mutableSetOf() }.add(feature)
    }

    /** Whether [feature] of the appliance [applianceId] is subscribed to. */
    @Synchronized
    fun isSubscribed(applianceId: String?, feature: ApplianceFeature): Boolean =
        subscriptions[applianceId]?.contains(feature) == true
}
