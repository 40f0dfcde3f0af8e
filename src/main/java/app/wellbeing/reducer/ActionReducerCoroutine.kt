/*
 * Reduces one dispatched action into the store's next app state. It does this as a coroutine body
 * that runs straight through and never suspends. invoke builds a fresh instance through create and
 * runs invokeSuspend at once. invokeSuspend reads the current state from the store's state flow
 * and passes the action through one branch chain per state slice, each starting from the old
 * state. It then merges the slices and runs the result through the task and firmware-consent
 * reducers and the store's repository reducer. Finally it launches each middleware with the new
 * state and the action, and writes the flow only when the state changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.wellbeing.reducer

import app.websocket.LoadAppliances
import app.care.debugmenu.AppState
import appstate.MockStateLoaded
import app.care.debugmenu.ResetMockState
import app.care.debugmenu.SetMockWebsocket
import app.care.debugmenu.ShowForgotPassword
import appliance.query.LoadLastAltaRo
import appliance.query.LoadRvcI9HistoryData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.licenses.OpenSourceLicense
import app.licenses.OpenSourceLicenses
import app.appliance.location.ApplianceAddressGeocoded
import app.appliance.location.ApplianceLocationLoaded
import app.appliance.location.ApplianceLocationUpdated
import location.DetectLocation
import location.LocationLoadingFinished
import app.appliance.location.NearestMonitoringStationLoaded
import app.appliance.location.OAQAddressGeocoded
import location.RequestLocation
import app.permissions.events.RequestLocationPermission
import location.RetryLocation
import app.appliance.location.UpdateApplianceLocation
import app.provisioning3.Platform
import app.provisioning3.SetPlatform
import app.provisioning3.SetServiceUnavailableNone
import app.provisioning3.SetSignInSource
import app.setup.provisioning.ProvisioningUiFactory
import app.ui.lambdas.SortComparator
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
import app.appliance32.FilterOptionUiModel
import app.flags.PollenDataUpdated
import app.notification.LoadNotificationGroups
import app.notification.PushSettingState
import app.notification.SetNotificationGroupEnabled
import app.notification.model.SubscribedNotificationGroup as NotificationGroup
import home.HomeDataLoaded
import home.SetHomeExpanded
import home.SetHomeLoading
import home.UpdateHomeLoading
import Oh.LoadingFinished
import loading.LoadingFailed
// The tree's task load (app.tasks.flow: LoadTasks asks, TaskListUpdate carries the loaded tasks).
import app.tasks.flow.LoadTasks as RefreshTasks
import app.tasks.flow.TaskListUpdate as TasksLoaded
// The appliance list loaded (the list the store keeps), and the app state's count of the user's appliances.
import app.websocket.ItemListHolder as AppliancesLoaded
import app.analytics.AnalyticsState

/**
 * Reduces [action] into a new app state, publishes it on the store's state flow
 * and starts every middleware of the store with it.
 */
class ActionReducerCoroutine(
    val store: FlowViewModel,
    val action: Action2,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Runs the whole reduction synchronously on the calling thread. A new coroutine is made
     * through create so that this instance's store and action are carried over with the given
     * completion. invokeSuspend never returns a suspension marker, so its result can be dropped
     * and Unit returned.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        // The cast holds because create below always builds an ActionReducerCoroutine.
        val coroutine = create(scope, completion) as ActionReducerCoroutine
        val unit = Unit
        // Starting with a successful Unit result means the getOrThrow check at the top of
        // invokeSuspend passes through.
        coroutine.invokeSuspend(Result.success(unit))
        return unit
    }

    /**
     * The incoming value (the scope) is ignored, because the reduction needs only the store and
     * the action that this instance already holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ActionReducerCoroutine(store, action, completion as Continuation<Any?>)
    }

    /**
     * Each slice chain below uses if/else-if, so at most one branch per chain applies. One action
     * can still touch several slices, since every chain tests the same action. For example,
     * LoadAppliances sets both wellbeing loading flags. If it is also one of the types the
     * repository reducer handles, it changes those slices too.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure handed in as the resumption result, so the reduction never runs on
        // a failed start.
        result.getOrThrow()
        val viewModel = store
        val currentAction = action
        val stateFlow = viewModel.stateFlow
        // This snapshot is kept so that the end of the method can compare the finished state
        // against it and skip an unchanged write.
        val value = stateFlow.value
        val reducers = viewModel.repository
        // The store's state must be an AppState; any other value makes this cast throw before
        // anything is reduced.
        val oldState = value as AppState
        // This chain changes only top-level fields and none of the slices handled further down.
        // That is why those later chains can safely read their slices from oldState and still
        // merge them into appState.
        val appState: AppState = if (currentAction is SetPlatform) {
            // The constructed value is not used.
            ProvisioningUiFactory(4)
            val platform = currentAction.platform
            // Eleven entries are shared by every platform. The platform branches below add to this
            // list, so a platform that is neither of the two checked keeps only these eleven.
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
            // With the four entries added here, an iOS list holds 15 entries.
            if (platform == Platform.IOS) {
                list.add(OpenSourceLicense("lottie-ios", "https://github.com/airbnb/lottie-ios/blob/master/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("SwiftUIPager", "https://github.com/fermoya/SwiftUIPager/blob/develop/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("Gigya", "https://github.com/SAP/gigya-swift-sdk/blob/main/LICENSE.txt", null, null, 28))
                list.add(OpenSourceLicense("Adyen", "https://github.com/Adyen/adyen-ios/blob/develop/LICENSE", null, null, 28))
            }
            // With the seven entries added here, an Android list holds 18 entries.
            if (platform == Platform.ANDROID) {
                list.add(OpenSourceLicense("lottie-android", "https://github.com/airbnb/lottie-android/blob/master/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("androidx", "https://github.com/androidx/androidx/blob/androidx-main/LICENSE.txt", null, null, 28))
                list.add(OpenSourceLicense("accompanist", "https://github.com/google/accompanist/blob/main/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("MPAndroidChart", "https://github.com/PhilJay/MPAndroidChart/blob/master/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("detekt", "https://github.com/detekt/detekt/blob/main/LICENSE", null, null, 28))
                list.add(OpenSourceLicense("gigya-android", "https://github.com/SAP/gigya-android-sdk/blob/main/LICENSE.txt", null, null, 28))
                list.add(OpenSourceLicense("Adyen", "https://github.com/Adyen/adyen-android/blob/main/LICENSE", null, null, 28))
            }
            // The list is sorted before being wrapped, so the state holds it in the order
            // SortComparator(20) gives, not in the order it was built.
            val licenses = OpenSourceLicenses(list.sortedWith(SortComparator(20)))
            // Only the licenses field is replaced.
            oldState.copy(openSourceLicenses = licenses)
        } else if (currentAction is ResetMockState) {
            // Only the websocket-mocked flag is written from the action's enabled value; the
            // mocked APIs list stays as it was.
            val mockSafetyModeEnabled = currentAction.enabled
            oldState.copy(isWebsocketMocked = mockSafetyModeEnabled)
        } else if (currentAction is SetMockWebsocket) {
            // Only the enabled flag is written; the mocked APIs keep their old value.
            oldState.copy(isWebsocketMocked = currentAction.mock)
        } else if (currentAction is MockStateLoaded) {
            val items = currentAction.items
            // Both the enabled flag and the items are written in one step.
            oldState.copy(isWebsocketMocked = currentAction.enabled, mockedApis = items)
        } else if (currentAction is ShowForgotPassword) {
            oldState.copy(showForgotPassword = currentAction.value)
        } else if (currentAction is SetServiceUnavailableNone) {
            // Sets the flag to true with no value taken from the action.
            oldState.copy(privacyAndTermsApprovedByGuestUser = true)
        } else if (currentAction is SetSignInSource) {
            oldState.copy(signInSource = currentAction.value)
        } else {
            oldState
        }
        // Each action is checked here against the location actions; an action that matches none of
        // them leaves locationState unchanged.
        var locationState = oldState.applianceLocationState
        // RequestLocation is matched by type, while RequestLocationPermission and DetectLocation
        // are matched by equality. All three fall through to the else branch, which only sets the
        // loading flag.
        if (currentAction !is RequestLocation && currentAction != RequestLocationPermission && currentAction != DetectLocation) {
            if (currentAction is RetryLocation) {
                // Only the loading flag changes.
                locationState = locationState.copy(progress = true)
            } else if (currentAction is ApplianceLocationLoaded) {
                // Only the location is written. The loading flag is left as it was and is not
                // cleared here.
                locationState = locationState.copy(location = currentAction.location)
            } else if (currentAction is ApplianceLocationUpdated) {
                // Like ApplianceLocationLoaded, this writes only the location and leaves the
                // loading flag as it was.
                locationState = locationState.copy(location = currentAction.location)
            } else if (currentAction is ApplianceAddressGeocoded) {
                // Only the address is written.
                locationState = locationState.copy(applianceAddressText = currentAction.addressText)
            } else if (currentAction is UpdateApplianceLocation) {
                // Starting an update shows progress; it is cleared again by OAQAddressGeocoded or
                // LocationLoadingFinished.
                locationState = locationState.copy(progress = true)
            } else if (currentAction is NearestMonitoringStationLoaded) {
                // The station and its result are written together.
                locationState = locationState.copy(nearestOAQStation = currentAction.station, oaqResultType = currentAction.oaqResultType)
            } else if (currentAction is OAQAddressGeocoded) {
                // The OAQ address also clears the loading flag.
                locationState = locationState.copy(oaqAddressText = currentAction.addressText, progress = false)
            } else if (currentAction is LocationLoadingFinished) {
                // Only the flag is cleared; any location, address or station already held stays.
                locationState = locationState.copy(progress = false)
            }
        } else {
            // A location request shows progress before any result arrives; the other fields keep
            // their earlier values.
            locationState = locationState.copy(progress = true)
        }
        // Every branch of this chain logs its action name to standard output before writing the
        // slice.
        var wellbeingRvcState = oldState.wellbeingRvcState
        if (currentAction is LoadAppliances) {
            println("WellbeingRvcReducer.LoadAppliances")
            // The first two flags are both set. The other six fields keep their values.
            wellbeingRvcState = wellbeingRvcState.copy(isAltaRoDataLoading = true, isHistoryDataLoading = true)
        } else if (currentAction is LoadLastAltaRo) {
            println("WellbeingRvcReducer.LoadLastAltaRo")
            // Each of these branches writes one field.
            wellbeingRvcState = wellbeingRvcState.copy(isAltaRoDataLoading = true)
        } else if (currentAction is LastAltaRoLoaded) {
            println("WellbeingRvcReducer.LastAltaRoLoaded")
            // Loading and done actions pair up here: LoadLastAltaRo sets isAltaRoDataLoading and
            // LastAltaRoLoaded clears it.
            wellbeingRvcState = wellbeingRvcState.copy(isAltaRoDataLoading = false)
        } else if (currentAction is LoadRvcI9HistoryData) {
            println("WellbeingRvcReducer.LoadRvcI9HistoryData")
            wellbeingRvcState = wellbeingRvcState.copy(isHistoryDataLoading = true)
        } else if (currentAction is LoadRvcI9HistoryDataDone) {
            println("WellbeingRvcReducer.LoadRvcI9HistoryDataDone")
            // Both the I9 and the Midas history results clear the same history loading flag,
            // although only the I9 load sets it directly.
            wellbeingRvcState = wellbeingRvcState.copy(isHistoryDataLoading = false)
        } else if (currentAction is LoadRvcMidasHistoryDataDone) {
            println("WellbeingRvcReducer.LoadRvcMidasHistoryDataDone")
            wellbeingRvcState = wellbeingRvcState.copy(isHistoryDataLoading = false)
        } else if (currentAction !is SendCleaningCommand && currentAction !is SendCleaningCommandGeneral) {
            if (currentAction is CleaningCommandProcessed) {
                println("WellbeingRvcReducer.CleaningCommandProcessed")
                wellbeingRvcState = wellbeingRvcState.copy(isProcessingCleaningCommand = false)
            } else if (currentAction is UpdateTimeline) {
                // The timeline progress takes the action's own value, so it can be switched on or
                // off here. UpdateTimelineDone only ever switches it off.
                wellbeingRvcState = wellbeingRvcState.copy(showTimelineProgress = currentAction.progress)
            } else if (currentAction is UpdateTimelineDone) {
                wellbeingRvcState = wellbeingRvcState.copy(showTimelineProgress = false)
            } else if (currentAction is SetSelectedTabIndex) {
                wellbeingRvcState = wellbeingRvcState.copy(selectedTabIndex = currentAction.selectedTabIndex)
            } else if (currentAction is SetIsChangingLanguage) {
                wellbeingRvcState = wellbeingRvcState.copy(isChangingLanguage = currentAction.isChanging)
            } else if (currentAction is GetAvailableLanguagesDone) {
                // A null language list stores null. Otherwise each language string becomes one
                // FilterOptionUiModel with that string for both arguments, so two languages give
                // two models.
                wellbeingRvcState = wellbeingRvcState.copy(availableLanguages = currentAction.languages?.map { FilterOptionUiModel(it, it) })
            } else if (currentAction is SetIsLoadingLanguages) {
                wellbeingRvcState = wellbeingRvcState.copy(isLoadingLanguages = currentAction.isLoading)
            }
        } else {
            println("WellbeingRvcReducer.SendCleaningCommand")
            wellbeingRvcState = wellbeingRvcState.copy(isProcessingCleaningCommand = true)
        }
        var pollenState = oldState.pollenState
        // Only a PollenDataUpdated action changes this slice; any other action keeps the old
        // pollen state.
        val isPollenDataUpdated = currentAction is PollenDataUpdated
        val pollenMap = pollenState.pollenByAppliance
        if (isPollenDataUpdated) {
            val updated = currentAction as PollenDataUpdated
            val oldText = pollenMap.toString()
            val data = updated.pollenData
            val message = "PollenDataUpdated. old=" + oldText + ". new=" + data
            // The old map and the new data are printed on every pollen update, including removals.
            println(message)
            // Edits go into a new mutable copy, so the map held by the previous state is never
            // modified in place.
            val map = pollenMap.toMutableMap()
            val key = updated.applianceId
            // Null data removes the appliance's entry. Non-null data adds or replaces it, so the
            // map holds at most one entry per appliance id.
            if (data == null) {
                map.remove(key)
            } else {
                map[key] = data
            }
            // Only the map is replaced.
            pollenState = pollenState.copy(pollenByAppliance = map)
        }
        var pushSettingState = oldState.pushSettingState
        val groups = pushSettingState.notificationGroupSetting
        // The loading flag is read here so that the group-enabled branch can keep it unchanged.
        val loading = pushSettingState.loadSettingProgress
        // The loaded groups replace the list and end the loading.
        if (currentAction is LoadNotificationGroups) {
            val loadedGroups = currentAction.notificationGroupSetting
            // The state is rebuilt from the loaded list with loading set to false.
            pushSettingState = PushSettingState(loadedGroups, false)
        } else if (currentAction is SetNotificationGroupEnabled) {
            // Only subscribed groups whose subscriptionId matches are updated, and every match is
            // updated. Other group types, and groups with other ids, are kept unchanged and in
            // their original order.
            val list = groups.map { group ->
                if (group is NotificationGroup && group.subscriptionId == currentAction.subscriptionId) {
                    group.copy(enabled = currentAction.enabled)
                } else {
                    group
                }
            }
            // If no group matched, the rebuilt list holds the same groups, so this slice stays
            // equal to the old one.
            pushSettingState = PushSettingState(list, loading)
        }
        var homeState = oldState.homeState
        if (currentAction is SetHomeLoading) {
            // SetHomeLoading and UpdateHomeLoading reduce the same way: only the loading flag (the
            // home's progress) is written.
            homeState = homeState.copy(progress = currentAction.loading)
        } else if (currentAction is UpdateHomeLoading) {
            homeState = homeState.copy(progress = currentAction.loading)
        } else if (currentAction is HomeDataLoaded) {
            // Only the data is written; the progress flag is not cleared here.
            homeState = homeState.copy(data = currentAction.data)
        } else if (currentAction is SetHomeExpanded) {
            // The expanded flag takes the action's value as given.
            homeState = homeState.copy(expanded = currentAction.expanded)
        }
        var airPurifierTaskState = oldState.airPurifierTaskState
        if (currentAction is TasksLoaded) {
            // The loaded tasks are written and the refresh ends in one step.
            airPurifierTaskState = airPurifierTaskState.copy(tasks = currentAction.tasks, refreshing = false)
        } else if (currentAction is RefreshTasks) {
            // A refresh request sets refreshing. A loaded task list, LoadingFinished or
            // LoadingFailed clears it.
            airPurifierTaskState = airPurifierTaskState.copy(refreshing = true)
        } else if (currentAction is LoadingFinished) {
            airPurifierTaskState = airPurifierTaskState.copy(refreshing = false)
        } else if (currentAction is LoadingFailed) {
            // A failure only stops the refresh; the tasks already held are kept.
            airPurifierTaskState = airPurifierTaskState.copy(refreshing = false)
        }
        var analyticsState = oldState.analyticsState
        if (currentAction is AppliancesLoaded) {
            // The number of the user's appliances (the first commit's appliance count branch); a
            // null appliance list counts as 0, so the count never holds null.
            val appliances = currentAction.appliances
            // A list of three appliances gives AnalyticsState(3).
            analyticsState = AnalyticsState(appliances?.size ?: 0)
        }
        // Every other slice that the tree holds a reducer for goes through that reducer (the store's
        // root reducer, reducers.CombinedReducer), from the state that the branches above made.
        val newState = reducers.reduce(
            appState.copy(applianceLocationState = locationState, wellbeingRvcState = wellbeingRvcState, pollenState = pollenState,
                pushSettingState = pushSettingState, homeState = homeState, airPurifierTaskState = airPurifierTaskState,
                analyticsState = analyticsState,
                // The task list (app.tasks.flow.TaskListReducer: LoadTasks, TaskListUpdate).
                taskState = app.tasks.flow.TaskListReducer.reduce(appState.taskState, currentAction),
                // The account's firmware update consent, once the account service answered (app.account2.FirmwareUpdatesHandler).
                coreState = app.account2.FirmwareUpdatesHandler.reduce(appState.coreState, currentAction)),
            currentAction
        ) as AppState
        // Every middleware gets its own launched coroutine with the finished newState and the
        // action, not the flow's value. These are launched before the flow is written below.
        for (middleware in viewModel.items) {
            @Suppress("UNCHECKED_CAST")
            viewModel.launch(
                block = MiddlewareCoroutine(middleware, newState, currentAction, viewModel, null) as suspend CoroutineScope.() -> Unit
            )
        }
        // The flow is written only when the reduced state differs from the snapshot taken at the
        // start. An action that changes nothing therefore causes no new emission.
        if (newState != value) {
            stateFlow.value = newState
        }
        // Returning Unit, never a suspension marker, tells the caller that the body has finished.
        return Unit
    }
}
