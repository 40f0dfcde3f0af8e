package app.events

import app.appliance.model.Appliance
import app.time.codec.toDateTimeValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime

/**
 * The cached list of the account's appliances that [ApplianceListSync] reconciles with the
 * appliances the home reports: it keeps the list it is given.
 */
class ApplianceListState {
    private val state = MutableStateFlow(ApplianceListUpdate(emptyList()))

    /** The cache's content as it changes. */
    val updates: StateFlow<ApplianceListUpdate> = state.asStateFlow()

    /** The cache's content now. */
    fun current(): ApplianceListUpdate = state.value

    /** Replaces the cache's content with [update]. */
    fun update(update: ApplianceListUpdate) {
        state.value = update
    }

    /** Adds [appliance] to the cache, written now for [userId]. */
    fun add(appliance: Appliance, userId: String) {
        val entry = ApplianceIdentity(
            applianceId = appliance.id,
            applianceType = appliance.type,
            createdAt = appliance.createdAt,
            cacheItemCreatedAt = Clock.System.now().toDateTimeValue(),
            userId = userId,
            isPending = false,
        )
        update(ApplianceListUpdate(current().items.orEmpty() + entry))
    }
}

/** The content of the appliance list cache: its entries (null while nothing was cached). */
data class ApplianceListUpdate(val items: List<ApplianceIdentity>?)

/** When the cloud created the appliance ([Appliance.created]). */
val Appliance.createdAt: LocalDateTime get() = created
