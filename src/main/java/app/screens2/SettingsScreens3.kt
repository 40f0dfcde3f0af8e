/*
 * Provides two settings screens, one to edit the account name and one listing voice-assistant
 * providers, along with a card builder for a single provider, a Koin lookup and a map key check.
 * Both screens turn the dispatcher's state flow on ActionViewModel into Compose state and pass
 * parts of it into FullPanel. Each screen starts LaunchedEffect blocks keyed to the lifecycle
 * owner to collect events. The edit-name screen also reacts to emitted effects and shares one
 * showMenu flag between its event collector and its form.
 */
package app.screens2

import app.R
import app.actions2.ActionViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.di.lambdas.EmptyCard
import cards.CardContainer
import app.ui11.resolveDrawableId
import effects.NoEffect
import entry.EntryPoint
import handling.rememberActionHandler
import insets.systemBarsInsets
import app.api.Keys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import localization.ConfigHolder
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings.formatString
import modifiers.screenPadding
import navicons.rememberNavigationIcon
import componentvalue.OptionKey
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import app.ui5.FullPanel
import theme.Dimens
import topbar.NavigationIcon
import topbar.TopBarType
import alexa.LinkStatus
import app.navigation12.VoiceProvider
import app.navigation12.VoiceSetting
import app.editname.EditNameForm as ScreenContentLambda

@Composable
fun EditNameScreen(
    navController: NavController,
    actionViewModel: ActionViewModel = koinViewModel(),
) {
    val labelResolver = LabelResolver()
    // The flow is collected in the Dispatchers.Main context, and each new state emission
    // recomposes this screen with a fresh accountState.
    val appState by actionViewModel.dispatcher.state.asStateFlow().collectAsState(Dispatchers.Main)
    val accountState = appState.coreState.account
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()

    // Because it is remembered, this flag survives recomposition. The same MutableState goes to
    // both the event collector and the form, so a change made by either one is seen by the other.
    val showMenu = remember { mutableStateOf(false) }
    // NoEffect gives the first composition a value before any effect has been emitted.
    val effectState = actionViewModel.dispatcher.effects.collectAsState(initial = NoEffect)
    val actionHandler = rememberActionHandler()
    // The key is the current effect, so a new, unequal effect restarts this block and cancels the
    // previous run. An effect equal to the last one does not run the block again.
    LaunchedEffect(effectState.value) {
        handleEditNameEffect(scope, effectState, focusManager, navController)
    }
    // Keying on the lifecycle owner means collection starts once per owner and is cancelled when
    // this composable leaves composition.
    LaunchedEffect(LocalLifecycleOwner.current) {
        collectEditNameEvents(actionViewModel, actionHandler, labelResolver, showMenu)
    }
    FullPanel(
        modifier = Modifier.screenPadding().systemBarsInsets(),
        headerStyle = TopBarType.INLINE,
        title = formatString(Keys.keyOf("AccountManagement_EditName")),
        onBackOrX =
            rememberNavigationIcon(false) {
                // Both steps run in one coroutine, so focus is always cleared before the back
                // stack is popped.
                scope.launch {
                    focusManager.clearFocus()
                    navController.popBackStack()
                }
            },
        onOverflow = { DeviceRow(actionHandler) },
        content =
            {
                ScreenContentLambda(
                    accountState = accountState,
                    vm = actionViewModel,
                    labelResolver = labelResolver,
                    keyboardController = keyboardController,
                    showMenu = showMenu,
                )
            },
    )
}

@Composable
fun AccountProviderItem(
    rowModifier: Modifier,
    labelResolver: LabelResolver,
    linkStatus: LinkStatus,
    voiceSetting: VoiceSetting,
    onClick: () -> Unit,
) {
    CardContainer(
        modifier = rowModifier,
        data =
            EmptyCard(
                title =
                    labelResolver.getPluralString(
                        key = voiceSetting.titleKey,
                        params = arrayOf(formatString(voiceSetting.provider.displayName())),
                    ),
                subtitle = formatString(voiceSetting.descriptionKey),
                headline =
                    when (voiceSetting.provider) {
                        // Only Google has a linked variant: a linked account shows linkedLabel and
                        // an unlinked one shows actionLabel.
                        VoiceProvider.Google -> {
                            if (linkStatus.isGoogleLinked) {
                                formatString(voiceSetting.provider.linkedLabel())
                            } else {
                                formatString(voiceSetting.provider.actionLabel())
                            }
                        }

                        else -> {
                            // Every other provider shows actionLabel whatever its link status.
                            formatString(voiceSetting.provider.actionLabel())
                        }
                    },
                button =
                    if (voiceSetting.provider == VoiceProvider.Google) {
                        // Only the Google card gets a button drawable; every other provider passes
                        // null.
                        R.drawable.ic_google2
                    } else {
                        null
                    },
                isLink =
                    when (voiceSetting.provider) {
                        VoiceProvider.Google -> {
                            // For Google, isLink follows the in-progress linking flag rather than
                            // the linked flag used for the headline.
                            linkStatus.isGoogleLinking
                        }

                        else -> {
                            false
                        }
                    },
                glyph = resolveDrawableId(voiceSetting.provider.icon()),
                cardCornerRadius = Dimens.cornerRadius.value().toInt(),
                isContained = true,
                onButtonClick = onClick,
            ),
    )
}

@Composable
fun VoiceAssistantsScreen(
    actionViewModel: ActionViewModel,
    navController: NavController,
    showSnackBar: suspend (String) -> Unit,
    goal: Boolean,
    onBack: () -> Unit,
) {
    val labelResolver = LabelResolver()
    val configHolder: ConfigHolder = koinInject()
    // Every item in this list receives the Settings entry point.
    val entryPoint = EntryPoint.Settings
    val appState by actionViewModel.dispatcher.state.asStateFlow().collectAsState(Dispatchers.Main)
    val linkStatus: LinkStatus = appState.voiceControlState
    val voiceSettings = appState.pushSettingState.items
    // The goal snackbar and the event collection below are separate effects with the same key, so
    // they run concurrently, once per lifecycle owner.
    LaunchedEffect(LocalLifecycleOwner.current) {
        showGoalSnackBar(goal, showSnackBar, labelResolver)
    }
    LaunchedEffect(LocalLifecycleOwner.current) {
        collectVoiceAssistantEvents(showSnackBar, labelResolver, actionViewModel)
    }
    // The view model receives every lifecycle event of this screen.
    ObserveLifecycle { _, event -> actionViewModel.onLifecycleEvent(event) }
    val string = formatString(Keys.keyOf("MenuItem_VoiceAssistants"))
    val clickAction3 = NavigationIcon(4, onBack, "TopNavBar back button")
    FullPanel(
        isLoading = linkStatus.hasConfig,
        title = string,
        onBackOrX = clickAction3,
        listContent =
            {
                voiceAssistantItems(
                    voiceSettings = voiceSettings,
                    labelResolver = labelResolver,
                    linkStatus = linkStatus,
                    configHolder = configHolder,
                    entryPoint = entryPoint,
                    viewModel = actionViewModel,
                    navController = navController,
                )
            },
    )
}

/**
 * Returns the Koin instance registered in the global context. When no Koin application has been
 * started, getOrNull yields null and the call throws IllegalStateException.
 */
fun getKoin(): Koin =
    GlobalContext.getOrNull()
        ?: throw IllegalStateException("KoinApplication has not been started")

// Both pelrovo tanks need a stored configuration.
fun Map<String, *>.hasPelrovoTankConfigurations(): Boolean =
    OptionKey.PelrovoTankAConfiguration.key() in this && OptionKey.PelrovoTankBConfiguration.key() in this
