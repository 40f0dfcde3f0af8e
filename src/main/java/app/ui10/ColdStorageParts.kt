package app.ui10

import androidx.compose.ui.unit.Dp
import app.coldstorage2.BaseRemoteViewModel
import coldstorage.ColdStorageOption
import coldstorage.ColdStorageUiState
import coldstorage.ColdStorageViewModel
import items.ListItem
import kotlinx.coroutines.flow.MutableStateFlow
import results.NavigationRequest
import results.SaveResult
import theme.ThemeDimensions

// What the cold storage screen (ScreenContent2) reads from its view model: the state of a
// ColdStorageViewModel (an empty state for other remote view models).

/** The screen's state now. */
fun BaseRemoteViewModel.currentState(): ColdStorageUiState = (this as? ColdStorageViewModel)?.state?.value ?: ColdStorageUiState()

/** The choices of the screen's selector. */
fun BaseRemoteViewModel.getOptions(): List<ColdStorageOption> = currentState().options

/** Whether the screen has content to show. */
fun BaseRemoteViewModel.hasContent(): Boolean = currentState().hasContent

/** Whether the appliance supports the screen's shop section. */
fun BaseRemoteViewModel.isSupported(): Boolean = currentState().isSupported

/** The outcome of the last save, to show once. */
val BaseRemoteViewModel.saveResultState: MutableStateFlow<SaveResult>
    get() = (this as? ColdStorageViewModel)?.saveResultState ?: MutableStateFlow(SaveResult())

fun BaseRemoteViewModel.saveResult(): SaveResult = saveResultState.value

/** The navigation the screen is asked for, once. */
val BaseRemoteViewModel.navigationState: MutableStateFlow<NavigationRequest>
    get() = (this as? ColdStorageViewModel)?.navigationState ?: MutableStateFlow(NavigationRequest())

fun BaseRemoteViewModel.navigationEvent(): NavigationRequest = navigationState.value

/** The query the screen's links are made for: the appliance's id ("applianceId=<id>", placeholder, README). */
fun BaseRemoteViewModel.toQueryString(): String =
    (this as? ColdStorageViewModel)?.device?.applianceId?.let { "applianceId=$it" }.orEmpty()

/** The label of a list entry (a selector choice's label, else its key). */
val ListItem.label: String
    get() = (this as? ColdStorageOption)?.label ?: sortKey

/** The gap under a screen's header: the theme's body gap. */
fun ThemeDimensions.headerGap(): Dp = bodyGap()
