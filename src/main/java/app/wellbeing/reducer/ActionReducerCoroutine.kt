@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wellbeing.reducer

import app.tabs.AirPurifierTaskState
import airpurifier.TaskHistoryState
import airpurifier.TaskListState
import airpurifier.TaskScheduleState
import announcements.AnnouncementState
import announcements.AnnouncementsLoaded
import app.core2.ApplianceReducer
import appliances.AppliancesLoaded
import app.websocket.LoadAppliances
import app.care.debugmenu.AppState
import appstate.MockStateLoaded
import app.care.debugmenu.ResetMockState
import app.care.debugmenu.SetMockWebsocket
import app.care.debugmenu.ShowForgotPassword
import appstate.UpdateLicenseFilter
import banner.BannerState
import banner.HideBanner
import banner.ShowBanner
import appliance.query.LoadLastAltaRo
import appliance.query.LoadRvcI9HistoryData
import commands.CommandState
import app.map.cleaning.ConnectCommand
import app.map.cleaning.DelayCommand
import app.map.cleaning.MapLayersStoreCommand
import commands.ResetCommand
import app.map.cleaning.ResultCommand
import commands.SetCommandRunning
import consent.ConsentRequested
import consent.ConsentResolved
import consent.ConsentState
import consumption.ConsumptionReducer
import devices.DeviceReducer
import faq.FaqReducer
import app.fridge.control.FridgeStateReducer
import home.HomeDataLoaded
import app.home.HomeState
import home.SetHomeExpanded
import home.SetHomeLoading
import home.UpdateHomeLoading
import insights.InsightsDetailReducer
import insights.InsightsReducer
import inventory.ApplianceCountState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.licenses.OpenSourceLicense
import app.licenses.OpenSourceLicenses
import link.LinkStatusReducer
import loading.LoadingFailed
import Oh.LoadingFinished
import loading.LoadingReducer
import app.appliance.location.ApplianceAddressGeocoded
import app.appliance.location.ApplianceLocationLoaded
import app.appliance.location.ApplianceLocationState
import app.appliance.location.ApplianceLocationUpdated
import location.DetectLocation
import location.LocationLoadingFinished
import app.appliance.location.NearestMonitoringStationLoaded
import app.appliance.location.OAQAddressGeocoded
import location.RequestLocation
import location.RequestLocationPermission
import location.RetryLocation
import app.appliance.location.UpdateApplianceLocation
import maintenance.MaintenanceReducer
import manuals.ManualsReducer
import notificationmodel.NotificationGroup
import app.notification.LoadNotificationGroups
import notifications.NotificationGroupsLoaded
import app.notification.PushSettingState
import app.notification.SetNotificationGroupEnabled
import offers.OffersReducer
import app.account2.PhoneNumberReducer
import app.provisioning3.Platform
import app.provisioning3.SetPlatform
import app.provisioning3.SetServiceUnavailableNone
import app.provisioning3.SetSignInSource
import app.flags.PollenData
import app.flags.PollenDataUpdated
import pollen.PollenNotificationToggled
import pollen.PollenState
import preferences.PreferenceState
import preferences.SetPreferenceOption
import preferences.SetPreferenceSelection
import profile.ProfileReducer
import app.setup.provisioning.ProvisioningUiFactory
import refresh.RefreshTasks
import reminders.ReminderReducer
import scheduling.SchedulingReducer
import settings.SettingsReducer
import app.ui.lambdas.SortComparator
import statistics.StatisticsReducer
import storage.AppStorageReducer
import tariffs.TariffReducer
import taskboard.TaskOverviewState
import tasks.TasksLoaded
import tasks.TasksReducer
import tips.TipsReducer
import app.viewmodel2.FlowViewModel
import app.appliance32.CleaningCommandProcessed
import app.appliance32.GetAvailableLanguagesDone
import app.appliance32.LastAltaRoLoaded
import wellbeing.LoadRvcI9HistoryDataDone
import wellbeing.LoadRvcMidasHistoryDataDone
import app.appliance32.SendCleaningCommand
import app.appliance32.SendCleaningCommandGeneral
import app.appliance32.SetIsChangingLanguage
import app.appliance32.SetIsLoadingLanguages
import app.appliance32.SetSelectedTabIndex
import app.appliance32.UpdateTimeline
import app.appliance32.UpdateTimelineDone
import wellbeing.WellbeingOverviewReducer
import app.appliance32.WellbeingRvcState

/**
 * Reduces [action] into a new app state, publishes it on the store's state flow
 * and starts every middleware of the store with it.
 *
 * The trailing int arguments of the static copy calls are the masks of the values left unchanged.
 */
class ActionReducerCoroutine(
    val store: FlowViewModel,
    val action: Action2,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Starts a fresh copy of this coroutine and runs it straight through with a success result, so
     * the reducer runs on the caller's frame and Unit is always returned.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val coroutine = create(scope, completion) as ActionReducerCoroutine
        val unit = Unit
        coroutine.invokeSuspend(Result.success(unit))
        return unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each start gets a new instance that carries the same store and action, so a single
        // action object can be reduced more than once without sharing state between runs.
        return ActionReducerCoroutine(store, action, completion as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume rethrows here, before any state is read, so no partial state is ever
        // published.
        result.getOrThrow()
        val viewModel = store
        val currentAction = action
        val stateFlow = viewModel.stateFlow
        val value = stateFlow.value
        val reducers = viewModel.repository
        // The flow value is read only once, so every slice below is reduced from the same snapshot
        // even if the flow changes meanwhile.
        val oldState = value as AppState
        // Only one of the top-level AppState branches applies per action, and an action that
        // matches none leaves the top-level fields as they were. The slice reducers further down
        // still run for every action.
        val appState: AppState = if (currentAction is SetPlatform) {
            ProvisioningUiFactory(4)
            val platform = currentAction.platform
            // These libraries are listed on every platform. The branches below add the
            // platform-specific entries before the whole list is sorted.
            val list = mutableListOf(
                OpenSourceLicense("kotlinx.coroutines", "https://github.com/Kotlin/kotlinx.coroutines/blob/master/LICENSE.txt", null, null, 28),
                OpenSourceLicense("kotlinx.serialization", "https://github.com/Kotlin/kotlinx.serialization/blob/master/LICENSE.txt", null, null, 28),
                OpenSourceLicense("kotlinx-datetime", "https://github.com/Kotlin/kotlinx-datetime/blob/master/LICENSE.txt", null, null, 28),
                OpenSourceLicense("ktor", "https://github.com/ktorio/ktor/blob/main/LICENSE", null, null, 28),
                OpenSourceLicense("koin", "https://github.com/InsertKoinIO/koin/blob/master/LICENSE", null, null, 28),
                OpenSourceLicense("multiplatform-settings", "https://github.com/russhwolf/multiplatform-settings/blob/master/LICENSE.txt", null, null, 28),
                OpenSourceLicense("junit4", "https://github.com/junit-team/junit4/blob/main/LICENSE-junit.txt", null, null, 28),
                OpenSourceLicense("mockito", "https://github.com/mockito/mockito/blob/main/LICENSE", null, null, 28),
                OpenSourceLicense("mockito-kotlin", "https://github.com/mockito/mockito-kotlin/blob/main/LICENSE", null, null, 28),
                OpenSourceLicense("AllJoyn", "https://github.com/alljoyn/core-alljoyn/blob/master/LICENSE-2.0", null, null, 28),
                OpenSourceLicense("EnergieID", "https://github.com/EnergieID/entsoe-py/blob/master/LICENSE", null, null, 28)
            )
            // A platform other than IOS or ANDROID keeps only the shared entries.
            if (platform == Platform.IOS) {
                list.add(OpenSourceLicense("lottie-ios", "https://github.com/airbnb/lottie-ios/blob/master/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("SwiftUIPager", "https://github.com/fermoya/SwiftUIPager/blob/develop/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("Gigya", "https://github.com/SAP/gigya-swift-sdk/blob/main/LICENSE.txt", null, null, 28))
                list.add(OpenSourceLicense("Adyen", "https://github.com/Adyen/adyen-ios/blob/develop/LICENSE", null, null, 28))
            }
            if (platform == Platform.ANDROID) {
                list.add(OpenSourceLicense("lottie-android", "https://github.com/airbnb/lottie-android/blob/master/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("androidx", "https://github.com/androidx/androidx/blob/androidx-main/LICENSE.txt", null, null, 28))
                list.add(OpenSourceLicense("accompanist", "https://github.com/google/accompanist/blob/main/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("MPAndroidChart", "https://github.com/PhilJay/MPAndroidChart/blob/master/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("detekt", "https://github.com/detekt/detekt/blob/main/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("gigya-android", "https://github.com/SAP/gigya-android-sdk/blob/main/LICENSE.txt", null, null, 28))
                list.add(OpenSourceLicense("Adyen", "https://github.com/Adyen/adyen-android/blob/main/LICENSE", null, null, 28))
            }
            // Sorting after all the additions keeps the order the same whatever order the entries
            // were added in.
            val licenses = OpenSourceLicenses(2, list.sortedWith(SortComparator(20)))
            // The mask -3 has every bit set except bit 1, so only the licenses argument replaces
            // its field. The false and null values in the other slots are ignored.
            AppState.copy(oldState, licenses, false, null, false, null, false, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, -3, 524287)
        } else if (currentAction is ResetMockState) {
            val mockSafetyModeEnabled = currentAction.enabled
            // The mask -5 clears only bit 2, so only the second argument, the enabled flag, is
            // written.
            AppState.copy(oldState, null, mockSafetyModeEnabled, null, false, null, false, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -5, 524287)
        } else if (currentAction is SetMockWebsocket) {
            // The mask -9 writes only the third argument, so the mock items become an empty list
            // and the enabled flag keeps its old value.
            AppState.copy(oldState, null, false, emptyList<Any?>(), false, null, false, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, -9, 524287)
        } else if (currentAction is MockStateLoaded) {
            val items = currentAction.items
            // The mask -13 (…11110011) clears bits 2 and 3, so both the enabled flag and the items
            // are written in one step.
            AppState.copy(oldState, null, currentAction.enabled, items, false, null, false, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, -13, 524287)
        } else if (currentAction is UpdateLicenseFilter) {
            val factory = ProvisioningUiFactory(4)
            val currentLicenses = oldState.licenses
            val filter = currentAction.filter
            // A license is kept when its libraryId is one of the filter's values or its packageKey
            // is one of the filter's keys. An entry that matches both tests is added twice.
            val matchingLicenses = factory.mappedLicenses.filter { filter.containsValue(it.libraryId) }.toMutableList()
            val keyMatches = factory.keyedLicenses.filter { filter.containsKey(it.packageKey) }
            matchingLicenses.addAll(keyMatches)
            // The app field of the current licenses carries over, so filtering replaces only the
            // list.
            val app = currentLicenses.app
            // The result is not sorted, so the value matches come first, in their own order,
            // followed by the key matches.
            AppState.copy(oldState, OpenSourceLicenses(app, matchingLicenses), false, null, false, null, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, -3, 524287)
        } else if (currentAction is ShowForgotPassword) {
            // The mask -17 writes only the fourth argument, the visible flag.
            AppState.copy(oldState, null, false, null, currentAction.visible, null, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, -17, 524287)
        } else if (currentAction is SetServiceUnavailableNone) {
            // The mask -65 writes only the sixth argument, which sets the flag to true with no
            // value taken from the action.
            AppState.copy(oldState, null, false, null, false, null, true, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, -65, 524287)
        } else if (currentAction is SetSignInSource) {
            // The mask -33 writes only the fifth argument, the sign-in source.
            AppState.copy(oldState, null, false, null, false, currentAction.source, false, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -33, 524287)
        } else {
            oldState
        }
        val settingsState = (reducers.settingsReducer as SettingsReducer).reduce(oldState.settings, currentAction)
        var locationState = oldState.location
        // Any of the three request actions marks location as loading, through the else branch.
        // RetryLocation and UpdateApplianceLocation do the same inside this block.
        if (currentAction !is RequestLocation && currentAction != RequestLocationPermission && currentAction != DetectLocation) {
            if (currentAction is RetryLocation) {
                // Mask 31 keeps the first five fields, so only the sixth, the loading flag,
                // changes.
                locationState = ApplianceLocationState.copy(locationState, null, null, null, null, null, true, 31)
            } else if (currentAction is ApplianceLocationLoaded) {
                // Mask 62 (0b111110) writes only the first field, the location. The loading flag
                // is left as it was and is not cleared here.
                locationState = ApplianceLocationState.copy(locationState, currentAction.location, null, null, null, null, false, 62)
            } else if (currentAction is ApplianceLocationUpdated) {
                locationState = ApplianceLocationState.copy(locationState, currentAction.location, null, null, null, null, false, 62)
            } else if (currentAction is ApplianceAddressGeocoded) {
                // Mask 61 (0b111101) writes only the second field, the address.
                locationState = ApplianceLocationState.copy(locationState, null, currentAction.address, null, null, null, false, 61)
            } else if (currentAction is UpdateApplianceLocation) {
                locationState = ApplianceLocationState.copy(locationState, null, null, null, null, null, true, 31)
            } else if (currentAction is NearestMonitoringStationLoaded) {
                // Mask 43 (0b101011) writes the third and fifth fields, the station and the
                // distance, together.
                locationState = ApplianceLocationState.copy(locationState, null, null, currentAction.station, null, currentAction.distance, false, 43)
            } else if (currentAction is OAQAddressGeocoded) {
                // Mask 23 (0b010111) writes the fourth field and also the sixth, so the OAQ
                // address also clears the loading flag.
                locationState = ApplianceLocationState.copy(locationState, null, null, null, currentAction.address, null, false, 23)
            } else if (currentAction is LocationLoadingFinished) {
                locationState = ApplianceLocationState.copy(locationState, null, null, null, null, null, false, 31)
            }
        } else {
            locationState = ApplianceLocationState.copy(locationState, null, null, null, null, null, true, 31)
        }
        var consentState = oldState.consent
        val isConsentRequested = currentAction is ConsentRequested
        val pending = consentState.pending
        // A new request is ignored while another one is pending, so the first request wins until
        // it is resolved.
        if (isConsentRequested) {
            if (!pending) {
                val requested = currentAction as ConsentRequested
                consentState = ConsentState(consentState.value, requested.pending)
            }
        } else if (currentAction is ConsentResolved && pending) {
            consentState = ConsentState(currentAction.value, false)
        }
        val wellbeingAcState = oldState.wellbeingAc
        var wellbeingRvcState = oldState.wellbeingRvc
        if (currentAction is LoadAppliances) {
            println("WellbeingRvcReducer.LoadAppliances")
            // Mask 252 writes the first two flags, both true. The other six fields keep their
            // values.
            wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, true, true, false, false, 0, null, false, false, 252)
        } else if (currentAction is LoadLastAltaRo) {
            println("WellbeingRvcReducer.LoadLastAltaRo")
            // Masks 254, 253, 251, 247, 239, 223, 191 and 127 each clear a single bit, so each of
            // these branches writes one field, from the first to the eighth in turn.
            wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, true, false, false, false, 0, null, false, false, 254)
        } else if (currentAction is LastAltaRoLoaded) {
            println("WellbeingRvcReducer.LastAltaRoLoaded")
            wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, false, false, 0, null, false, false, 254)
        } else if (currentAction is LoadRvcI9HistoryData) {
            println("WellbeingRvcReducer.LoadRvcI9HistoryData")
            wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, true, false, false, 0, null, false, false, 253)
        } else if (currentAction is LoadRvcI9HistoryDataDone) {
            println("WellbeingRvcReducer.LoadRvcI9HistoryDataDone")
            wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, false, false, 0, null, false, false, 253)
        } else if (currentAction is LoadRvcMidasHistoryDataDone) {
            println("WellbeingRvcReducer.LoadRvcMidasHistoryDataDone")
            wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, false, false, 0, null, false, false, 253)
        } else if (currentAction !is SendCleaningCommand && currentAction !is SendCleaningCommandGeneral) {
            if (currentAction is CleaningCommandProcessed) {
                println("WellbeingRvcReducer.CleaningCommandProcessed")
                wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, false, false, 0, null, false, false, 251)
            } else if (currentAction is UpdateTimeline) {
                wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, false, currentAction.active, 0, null, false, false, 247)
            } else if (currentAction is UpdateTimelineDone) {
                wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, false, false, 0, null, false, false, 247)
            } else if (currentAction is SetSelectedTabIndex) {
                // Mask 239 writes only the fifth field. The 0 placeholders in the other branches
                // are never written.
                wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, false, false, currentAction.index, null, false, false, 239)
            } else if (currentAction is SetIsChangingLanguage) {
                wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, false, false, 0, null, currentAction.changing, false, 191)
            } else if (currentAction is GetAvailableLanguagesDone) {
                wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, false, false, 0, currentAction.languages, false, false, 223)
            } else if (currentAction is SetIsLoadingLanguages) {
                wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, false, false, 0, null, false, currentAction.loading, 127)
            }
        } else {
            println("WellbeingRvcReducer.SendCleaningCommand")
            wellbeingRvcState = WellbeingRvcState.copy(wellbeingRvcState, false, false, true, false, 0, null, false, false, 251)
        }
        val sensorState = oldState.wellbeingSensors
        var pollenState = oldState.pollen
        val isPollenDataUpdated = currentAction is PollenDataUpdated
        val pollenMap = pollenState.entries
        if (isPollenDataUpdated) {
            val updated = currentAction as PollenDataUpdated
            val oldText = pollenMap.toString()
            val data = updated.data
            val message = "PollenDataUpdated. old=" + oldText + ". new=" + data
            println(message)
            // The updated map is a copy, so the previous state's map is not changed.
            val map = pollenMap.toMutableMap()
            val key = updated.key
            // A null payload removes the key, so "no data" and "key absent" stay the same thing.
            if (data == null) {
                map.remove(key)
            } else {
                map[key] = data
            }
            // Mask 5 keeps the second field, so only the map is replaced.
            pollenState = PollenState.copy(pollenState, map, false, 5)
        } else if (currentAction is PollenNotificationToggled) {
            val map = pollenMap.toMutableMap()
            val key = currentAction.key
            val data = pollenMap[key]
            // A toggle for a key with no data leaves the map as it was, but the global flag below
            // is still set.
            if (data != null) {
                map[key] = PollenData.copy(data, false, null, null, null, currentAction.enabled, 15)
            }
            // Mask 1 writes the map and the notification flag together.
            pollenState = PollenState.copy(pollenState, map, currentAction.enabled, 1)
        }
        var homeState = oldState.home
        if (currentAction is SetHomeLoading) {
            // SetHomeLoading and UpdateHomeLoading reduce the same way. Mask 13 writes only the
            // loading flag.
            homeState = HomeState.copy(homeState, currentAction.loading, null, false, 13)
        } else if (currentAction is UpdateHomeLoading) {
            homeState = HomeState.copy(homeState, currentAction.loading, null, false, 13)
        } else if (currentAction is HomeDataLoaded) {
            homeState = HomeState.copy(homeState, false, currentAction.data, false, 11)
        } else if (currentAction is SetHomeExpanded) {
            homeState = HomeState.copy(homeState, false, null, currentAction.expanded, 7)
        }
        val gamificationState = oldState.gamification
        val loadingState = LoadingReducer.reduce(oldState.loading, currentAction)
        var commandState = oldState.commands
        if (currentAction is ResetCommand) {
            // Mask 28 (0b11100) writes the first two fields and the sixth. Because the first two
            // are null here, a reset clears the connection and the delay as well as stopping the
            // running flag.
            commandState = CommandState.copy(commandState, null, null, null, null, false, 28)
        } else if (currentAction is ConnectCommand) {
            commandState = CommandState.copy(commandState, currentAction.connection, null, null, null, false, 30)
        } else if (currentAction is DelayCommand) {
            commandState = CommandState.copy(commandState, null, currentAction.delay, null, null, false, 29)
        } else if (currentAction is MapLayersStoreCommand) {
            commandState = CommandState.copy(commandState, null, null, currentAction.layers, null, false, 27)
        } else if (currentAction is ResultCommand) {
            commandState = CommandState.copy(commandState, null, null, null, currentAction.result, false, 23)
        } else if (currentAction is SetCommandRunning) {
            commandState = CommandState.copy(commandState, null, null, null, null, currentAction.running, 15)
        }
        val consumptionState = ConsumptionReducer.reduce(oldState.consumption, currentAction)
        val statisticsState = StatisticsReducer.reduce(oldState.statistics, currentAction)
        val faqState = FaqReducer.reduce(oldState.faq, currentAction)
        var announcementState = oldState.announcements
        if (currentAction is AnnouncementsLoaded) {
            val announcements = currentAction.announcements
            announcementState = AnnouncementState(announcements)
        }
        val applianceState = (reducers.applianceReducer as ApplianceReducer).reduce(oldState.appliances, currentAction)
        var applianceCountState = oldState.applianceCount
        if (currentAction is AppliancesLoaded) {
            val appliances = currentAction.appliances
            // A null appliance list counts as 0, so the count never holds null.
            val count = appliances?.size ?: 0
            applianceCountState = ApplianceCountState(count)
        }
        val deviceState = DeviceReducer.reduce(oldState.devices, currentAction)
        var preferenceState = oldState.preferences
        if (currentAction is SetPreferenceSelection) {
            preferenceState = PreferenceState.copy(preferenceState, currentAction.selection, false, 2)
        } else if (currentAction is SetPreferenceOption) {
            preferenceState = PreferenceState.copy(preferenceState, null, currentAction.enabled, 1)
        }
        var pushSettingState = oldState.pushSettings
        val isLoadNotificationGroups = currentAction is LoadNotificationGroups
        val groups = pushSettingState.groups
        val loading = pushSettingState.loading
        if (isLoadNotificationGroups) {
            // A second load request while one is already loading is ignored. The groups stay
            // unchanged either way.
            if (!loading) {
                pushSettingState = PushSettingState(groups, true)
            }
        } else if (currentAction is NotificationGroupsLoaded) {
            val loadedGroups = currentAction.groups
            pushSettingState = PushSettingState(loadedGroups, false)
        } else if (currentAction is SetNotificationGroupEnabled) {
            // Only the group whose id matches changes. An unknown groupId yields an equal list,
            // and the loading flag is kept.
            val list = groups.map { group ->
                if (group.id == currentAction.groupId) {
                    NotificationGroup(group.id, group.name, group.description, group.category, currentAction.enabled)
                } else {
                    group
                }
            }
            pushSettingState = PushSettingState(list, loading)
        }
        val tasksState = TasksReducer.reduce(oldState.tasks, currentAction)
        var taskListState = oldState.taskList
        val isTasksLoaded = currentAction is TasksLoaded
        // A single TasksLoaded feeds the list, air purifier, schedule, history and overview states
        // with the same task list.
        if (isTasksLoaded) {
            val tasks = (currentAction as TasksLoaded).tasks
            taskListState = TaskListState(tasks)
        }
        var airPurifierTaskState = oldState.airPurifierTasks
        if (isTasksLoaded) {
            // Mask 2 writes the tasks and clears the refreshing flag in one step.
            airPurifierTaskState = AirPurifierTaskState.copy(airPurifierTaskState, (currentAction as TasksLoaded).tasks, false, 2)
        } else if (currentAction is RefreshTasks) {
            airPurifierTaskState = AirPurifierTaskState.copy(airPurifierTaskState, null, true, 1)
        } else if (currentAction is LoadingFinished) {
            // Finishing and failing both end the refresh but keep the tasks loaded before.
            airPurifierTaskState = AirPurifierTaskState.copy(airPurifierTaskState, null, false, 1)
        } else if (currentAction is LoadingFailed) {
            airPurifierTaskState = AirPurifierTaskState.copy(airPurifierTaskState, null, false, 1)
        }
        var taskScheduleState = oldState.taskSchedule
        if (currentAction is TasksLoaded) {
            val tasks = currentAction.tasks
            taskScheduleState = TaskScheduleState(tasks)
        }
        var taskHistoryState = oldState.taskHistory
        if (currentAction is TasksLoaded) {
            val tasks = currentAction.tasks
            taskHistoryState = TaskHistoryState(tasks)
        }
        var taskOverviewState = oldState.taskOverview
        if (currentAction is TasksLoaded) {
            val tasks = currentAction.tasks
            taskOverviewState = TaskOverviewState(tasks)
        }
        val insightsState = InsightsReducer.reduce(oldState.insights, currentAction)
        val insightsDetailState = InsightsDetailReducer.reduce(oldState.insightsDetail, currentAction)
        val bannerState = oldState.banner
        val newBannerState = if (currentAction is ShowBanner) {
            BannerState(currentAction.visible, currentAction.content)
        } else {
            // Hiding a banner drops its content as well as its visibility.
            if (currentAction is HideBanner) BannerState(false, null) else bannerState
        }
        val tipsState = TipsReducer.reduce(oldState.tips, currentAction)
        val appStorageState = AppStorageReducer.reduce(oldState.appStorage, currentAction)
        val wellbeingOverviewState = WellbeingOverviewReducer.reduce(oldState.wellbeingOverview, currentAction)
        val wellbeingDeviceState = oldState.wellbeingDevice
        val fridgeState = FridgeStateReducer.reduce(oldState.fridge, currentAction)
        val linkStatus = LinkStatusReducer.reduce(oldState.linkStatus, currentAction)
        val phoneNumberState = PhoneNumberReducer.reduce(oldState.phoneNumber, currentAction)
        val offersState = OffersReducer.reduce(oldState.offers, currentAction)
        val schedulingState = SchedulingReducer.reduce(oldState.scheduling, currentAction)
        val maintenanceState = MaintenanceReducer.reduce(oldState.maintenance, currentAction)
        // In 33554559 (2^25 + 127), bits 0 to 6 keep the top-level fields set by the branch above.
        // The second mask is 0, so every slice argument that follows is written.
        val newState = AppState.copy(appState, null, false, null, false, null, false, settingsState, locationState, consentState,
            wellbeingAcState, wellbeingRvcState, sensorState, pollenState, homeState, gamificationState, loadingState, commandState,
            consumptionState, statisticsState, faqState, announcementState, applianceState, preferenceState, deviceState,
            applianceCountState, pushSettingState, tasksState, taskListState, airPurifierTaskState, taskScheduleState,
            taskHistoryState, taskOverviewState, insightsState, insightsDetailState, newBannerState, tipsState, appStorageState,
            wellbeingOverviewState, wellbeingDeviceState, fridgeState, linkStatus, phoneNumberState, offersState, schedulingState,
            ManualsReducer.reduce(oldState.manuals, currentAction), maintenanceState,
            ProfileReducer.reduce(oldState.profile, currentAction), TariffReducer.reduce(oldState.tariffs, currentAction),
            ReminderReducer.reduce(oldState.reminders, currentAction),
            33554559, 0)
        // Each middleware is launched with newState and the action as arguments, so it sees this
        // result even if it starts before the flow is updated below.
        for (middleware in viewModel.items) {
            @Suppress("UNCHECKED_CAST")
            viewModel.launch(
                block = MiddlewareCoroutine(middleware, newState, currentAction, viewModel, null) as suspend CoroutineScope.() -> Unit
            )
        }
        // Publishing only when the state differs keeps collectors from being woken for actions
        // that change nothing.
        if (newState != value) {
            stateFlow.value = newState
        }
        return Unit
    }
}
