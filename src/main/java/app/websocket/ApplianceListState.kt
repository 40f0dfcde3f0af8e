package app.websocket

import app.appliance.model.Appliance
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.State

/**
 * The store's slice of the user's appliance list (see app.core2.ApplianceReducer): the appliances
 * (null until the first load), whether a load is running or failed, which appliance is selected,
 * and whether their capabilities have been loaded.
 */
data class ApplianceListState(
    val appliances: List<Appliance>? = null,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val selectedApplianceId: String? = null,
    val capabilitiesLoaded: Boolean = false,
) : State, session.CurrentItemHolder {
    /** The list has been loaded at least once. */
    val isLoaded: Boolean
        get() = appliances != null

    /** The appliance with [id]; null when there is none in the list. */
    fun findAppliance(id: String?): Appliance? = appliances?.firstOrNull { it.id == id }

    fun getAppliance(id: String?): Appliance? = findAppliance(id)

    /** The same as [findAppliance], under the name the warranty details' start gives it (app.callback2.LoadWarrantyDetailsCoroutine). */
    fun findById(id: String?): Appliance? = findAppliance(id)

    /** The selected appliance; null when none is selected or it is no longer in the list. */
    fun selectedAppliance(): Appliance? = findAppliance(selectedApplianceId)

    /** The appliance the screens currently show: the selected one. */
    val currentSource: Appliance?
        get() = selectedAppliance()

    /** The appliance the screens currently show, as the Java callers read it (AddZoneAction). */
    override fun current(): Appliance? = selectedAppliance()

    /** The appliance the screens currently show, as the route contents read it (app.navigation9.DetailRouteContent). */
    fun getAppliance(): Appliance? = selectedAppliance()
}

/** The appliance list was loaded. */
data class ItemListHolder(val appliances: List<Appliance>?) : Action2

/** A load of the appliance list started (the reducer shows loading only before the first load). */
data class ItemsLoadedEvent(val appliances: List<Appliance>? = null) : Action2

/** A load of the appliance list failed with [exception]. */
data class ExceptionEvent(val exception: Exception) : Action2
