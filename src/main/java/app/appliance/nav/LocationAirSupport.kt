package app.appliance.nav

import account.model.MeasurementUnits
import app.account2.AccountState
import app.appliance.location.ApplianceLocationState
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.device.UnitConverter
import app.listitem.ItemTitle
import app.state.CoreState
import app.store.StateStore
import app.viewmodel2.FlowViewModel

// What the location and air-quality rows of this package (LocationAirPanel, LocationAirContent)
// read beside their own classes: the drawables they name, a title from a label that may be
// missing, and the services that the panel reaches through its ApplianceLocationState (which
// is a Koin component).

/** The drawables that the rows name, by their resource names. */
internal object Res {
    object drawable {
        val access_location_air_24: Int get() = app.R.drawable.access_location_air_24
    }
}

/** A list item title from a label that may be missing: a null label is an empty title. */
internal fun ItemTitle(text: String?): ItemTitle = ItemTitle(text ?: "")

/** The text of the key named [key], read through [resolver]. */
internal fun resolveString(resolver: LabelResolver, key: String): String = resolver.getString(key)

/** The label resolver of the app (the one Koin holds). */
internal val ApplianceLocationState.resolver: LabelResolver
    get() = getKoin().get()

/** The unit converter of the app (the one Koin holds). */
internal val ApplianceLocationState.unitConverter: UnitConverter
    get() = getKoin().get()

/**
 * The radius, in kilometres, within which a monitoring station is looked for: the state's
 * [ApplianceLocationState.maxDistance].
 */
internal val ApplianceLocationState.searchRadius: Double
    get() = maxDistance

/**
 * The app's state as a store of its core state: each read takes the current state of the app's
 * FlowViewModel, as UnitConverter.getSettings does.
 */
internal val ApplianceLocationState.store: StateStore<CoreState>
    get() = StateStore { (getKoin().get<FlowViewModel>().getState() as AppState).coreState }

/** An account's settings as the panel reads them: its measurement units. */
internal class AccountSettings(val measurementUnits: MeasurementUnits?)

/** The account's settings: its measurement units. */
internal val AccountState.settings: AccountSettings
    get() = AccountSettings(measurementUnits)

/** A distance in kilometres, in the user's distance unit (UnitConverter.toKilometers). */
internal fun UnitConverter.convertDistance(kilometers: Double): Double = toKilometers(kilometers)
