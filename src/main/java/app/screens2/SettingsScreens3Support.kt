package app.screens2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import account.model.IdentityProvider
import alexa.LinkStatus
import app.account2.LoadAccountPreferences
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.di.lambdas.EmptyCard
import app.navigation12.VoiceProvider
import app.navigation12.VoiceSetting
import app.codec.CloudId
import oneapp.border.Brand2
import region.Region
import app.wellbeing.reducer.CareStoreEffect
import effects.NavigateEffect
import entry.EntryPoint
import handling.ScreenActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import localization.ConfigHolder
import topbar.BackHandlerState
import topbar.NavigationIcon
import topbar.TopBarType
import app.ui5.FullPanel as Ui5FullPanel
import app.wellbeing.reducer.State as StoreState

/** The store's effect after the name was saved ([NavigateEffect]): the keyboard closes and the screen goes back. */
fun handleEditNameEffect(
    scope: CoroutineScope,
    effectState: State<CareStoreEffect>,
    focusManager: FocusManager,
    navController: NavController,
) {
    if (effectState.value === NavigateEffect) {
        scope.launch {
            focusManager.clearFocus()
            navController.popBackStack()
        }
    }
}

/** Shows each text message the store sends while the name is edited. */
suspend fun collectEditNameEvents(
    viewModel: ActionViewModel,
    actionHandler: ScreenActionHandler,
    labelResolver: LabelResolver,
    showMenu: MutableState<Boolean>,
) {
    viewModel.dispatcher.events.filterIsInstance<String>().collect { actionHandler.show(it) }
}

/** The snackbar host of the edit-name screen's action handler. */
@Composable
fun DeviceRow(actionHandler: ScreenActionHandler) {
    SnackbarHost(actionHandler.hostState)
}

/** The back (or close) action of a navigation icon. */
private fun NavigationIcon.toBackHandler(): BackHandlerState = BackHandlerState(onClick, contentDescription)

/**
 * A full panel under [title] laid out by [headerStyle], with [onBackOrX] as its back action and
 * [onOverflow] beside its body ([content]).
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    headerStyle: TopBarType,
    title: String?,
    onBackOrX: NavigationIcon,
    onOverflow: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        modifier = modifier,
        topBarType = headerStyle,
        title = title,
        backHandlerState = onBackOrX.toBackHandler(),
        snackbarHost = onOverflow,
        content = content,
    )
}

/** A full panel under [title] with [onBackOrX] as its back action, listing [listContent]; a progress indicator while [isLoading]. */
@Composable
fun FullPanel(
    isLoading: Boolean,
    title: String?,
    onBackOrX: NavigationIcon,
    listContent: LazyListScope.() -> Unit,
) {
    Ui5FullPanel(
        isLoading = isLoading,
        title = title,
        backHandlerState = onBackOrX.toBackHandler(),
        content = { LazyColumn(content = listContent) },
    )
}

/**
 * An empty-state card under the names of the voice assistant list: [title], [subtitle] as its
 * description, [headline] as its button, [glyph] as its icon; a tap on the button calls
 * [onButtonClick]. [button] (an icon), [isLink], [cardCornerRadius] and [isContained] are its look.
 */
fun EmptyCard(
    title: String,
    subtitle: String,
    headline: String,
    button: Int?,
    isLink: Boolean,
    glyph: Int?,
    cardCornerRadius: Int,
    isContained: Boolean,
    onButtonClick: () -> Unit,
): EmptyCard = EmptyCard(
    title = title,
    description = subtitle,
    buttonImage = button,
    buttonTitle = headline,
    buttonIsLoading = isLink,
    icon = glyph,
    onRetry = onButtonClick,
)

/** The plural text of [key] with [params] (the one-form count). */
fun LabelResolver.getPluralString(key: TextKey, params: Array<String>): String = getPluralString(key, 1, *params)

/** The title of the assistant's card. */
val VoiceSetting.titleKey: TextKey
    get() = neutralTitle

/** The body of the assistant's card. */
val VoiceSetting.descriptionKey: TextKey
    get() = cardBody

/** The assistant's name. */
fun VoiceProvider.displayName(): TextKey = Keys.keyOf(name)

/** The label of a linked assistant. */
fun VoiceProvider.linkedLabel(): TextKey = Keys.keyOf("${name}_Linked")

/** The label of the button that links the assistant. */
fun VoiceProvider.actionLabel(): TextKey = Keys.keyOf("${name}_Link")

/** The icon name of the assistant. */
fun VoiceProvider.icon(): String = "icon$name"

/** Whether the Google assistant is linked ([voiceControlState]: the account's Google identity). */
val LinkStatus.isGoogleLinked: Boolean
    get() = isLinked

/** Whether linking the Google assistant is under way. */
val LinkStatus.isGoogleLinking: Boolean
    get() = pending != null

/** Whether the link state is still being loaded. */
val LinkStatus.hasConfig: Boolean
    get() = pending != null

/**
 * The voice control screen's link state, Google's: linked while the account holds a linked Google identity (as the
 * linked accounts and the Google link screen read it). Alexa's card reads its own link on its link screen.
 */
val StoreState.voiceControlState: LinkStatus
    get() = LinkStatus(isLinked = (this as AppState).accountState.identities.orEmpty().any { it?.provider == IdentityProvider.GOOGLE })

/** The voice assistants the account can link. */
class VoiceSettings(val items: List<VoiceSetting>)

/**
 * The voice assistants the account can link: the store's voice control list, or, while that holds
 * none, one setting per assistant of VoiceProvider for this app (brand Ixretra, the production cloud)
 * in the region of the session's country.
 */
val StoreState.pushSettingState: VoiceSettings
    get() {
        val state = this as AppState
        val listed = state.voiceControlState.list
        if (listed.isNotEmpty()) return VoiceSettings(listed)
        val region = Region.fromCountry(state.coreState.session.country)
        return VoiceSettings(VoiceProvider.entries.map { VoiceSetting(Brand2.Ixretra, it, CloudId.Production, region) })
    }

/** Shows the goal message when the screen was opened to reach a goal ([goal]). */
suspend fun showGoalSnackBar(goal: Boolean, showSnackBar: suspend (String) -> Unit, labelResolver: LabelResolver) {
    if (goal) showSnackBar(labelResolver.getString(Keys.keyOf("VoiceAssistants_Goal")))
}

/** Shows each text message the store sends on the voice assistants screen. */
suspend fun collectVoiceAssistantEvents(showSnackBar: suspend (String) -> Unit, labelResolver: LabelResolver, viewModel: ActionViewModel) {
    viewModel.dispatcher.events.filterIsInstance<String>().collect { showSnackBar(it) }
}

/** The store action that reports a lifecycle [event] of the voice assistants screen. */
data class VoiceAssistantsLifecycle(val event: Lifecycle.Event)

fun ActionViewModel.onLifecycleEvent(event: Lifecycle.Event) {
    dispatch(VoiceAssistantsLifecycle(event))
    // Opened, the screen loads the account's details again, whose identities hold Google's link.
    if (event == Lifecycle.Event.ON_START) dispatch(LoadAccountPreferences(false))
}

/** The voice assistant list: one card per assistant of [voiceSettings]. */
fun LazyListScope.voiceAssistantItems(
    voiceSettings: List<VoiceSetting>,
    labelResolver: LabelResolver,
    linkStatus: LinkStatus,
    configHolder: ConfigHolder,
    entryPoint: EntryPoint,
    viewModel: ActionViewModel,
    navController: NavController,
) {
    items(voiceSettings) { setting ->
        // Alexa's card opens the Alexa link screen (linked or not: it shows the link and offers the
        // unlink), Google's the Google link screen (app.assistant.AssistantLinkAction's routes).
        AccountProviderItem(Modifier, labelResolver, linkStatus, setting) { navController.navigate(setting.provider.linkRoute()) }
    }
}

/** The route of the assistant's link screen: Alexa's link screen, the Google account's link screen. */
fun VoiceProvider.linkRoute(): String = when (this) {
    VoiceProvider.Alexa -> "alexaAccountLinking"
    VoiceProvider.Google -> "linkUnlinkGoogleView"
}
