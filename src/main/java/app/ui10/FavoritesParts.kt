package app.ui10

import app.actions2.ActionViewModel
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.care.debugmenu.AppState
import app.config6.AppConfig
import app.connectivity2.ScheduledWorkHolder
import app.dehumidifier.DehumidifierFilterSet
import app.dehumidifier.FilterSetFactory
import app.filter.FilterType
import app.state.CoreState
import app.viewmodel2.FlowViewModel
import app.websocket.ApplianceListState
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.MutableStateFlow
import oneapp.border.Brand2
import wellbeing.WellbeingDehumidifier

// The members the compiled favourites screens (FavoritesScreens) read under their shortened
// names, each the member of the same meaning (as app/ui10/FilterNavScreens reads them by name).

/** The app store. */
val ActionViewModel.d: FlowViewModel
    get() = dispatcher

/** The app store's state flow. */
val FlowViewModel.x: MutableStateFlow<State>
    get() = stateFlow

/** The core state (the account, its appliances). */
val AppState.X: CoreState
    get() = coreState

/** The account's appliances. */
val CoreState.X: ApplianceListState
    get() = applianceListState

/** The appliance [id] of the list, or null. */
fun ApplianceListState.g(id: String): Appliance? = findAppliance(id)

/** The appliance chosen now, or null. */
fun ApplianceListState.h(): Appliance? = selectedAppliance()

/** The app's configuration (its brand). */
val ScheduledWorkHolder.b: AppConfig
    get() = users

/** The brand of the app. */
fun AppConfig.c(): Brand2 = currentOption()

/** The filter set of [dehumidifier] for [filterType] in [brand]. */
fun FilterSetFactory.b(dehumidifier: WellbeingDehumidifier, brand: Brand2, filterType: FilterType): DehumidifierFilterSet =
    createFilterSet(dehumidifier, brand, filterType)

/** The HEPA filter's remaining lifetime (the reset progress), or null. */
val DehumidifierFilterSet.e: Float?
    get() = hepaFilterRemainingLifeTime

/** The kind of the filter. */
val DehumidifierFilterSet.d: FilterType
    get() = filterType

/** Whether the filter can be reset. */
val DehumidifierFilterSet.k: Boolean
    get() = hasResetFunction

/** The kind of the appliance. */
val WellbeingDehumidifier.g: ApplianceType
    get() = type

/** The favourites screen's state flow. */
val app.reader.FavoriteEditViewModel.y: kotlinx.coroutines.flow.StateFlow<app.reader.ListItemSpec>
    get() = uiState

/** The appliance whose favourites are shown, or null. */
val app.reader.FavoriteEditViewModel.z0: Appliance?
    get() = appliance

/** The appliance's favourites. */
val app.reader.ListItemSpec.c: List<app.favorite.Favorite>
    get() = favorites

/** Whether the favourites are loading. */
val app.reader.ListItemSpec.a: Boolean
    get() = isLoading

/** The favourite's settings. */
val app.favorite.Favorite.g: List<app.appliance.settings.SettingItem>
    get() = applianceSettings.filterIsInstance<app.appliance.settings.SettingItem>()

/** The setting's name (what kind of setting it is). */
fun app.appliance.settings.SettingItem.b(): String = settingName

/** The name of the setting's icon. */
fun app.appliance.settings.SettingItem.d(): String = settingIcon

/** The option selected for the setting, as the favorite's mapper words it with its value (its text beside its icon). */
fun app.appliance.settings.SettingItem.e(): String = settingName

/** The favourites list's fixed texts. */
val app.reader.ListItemSpec.o: labels.FavoriteListLabels
    get() = staticData

/** The favourites list's title. */
val labels.FavoriteListLabels.a: String
    get() = title

/** The dehumidifiers' state of the store (read, unused, by the compiled filter menu). */
val AppState.Z_3: app.appliance32.SwitchRouter
    get() = wellbeingDehumidifierState
