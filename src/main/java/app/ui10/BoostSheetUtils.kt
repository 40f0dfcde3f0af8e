/*
 * Builds a Compose boost bottom sheet and a few small helpers. The sheet gets its view model from
 * Koin. On each recomposition it handles that view model's pending message and navigation events,
 * then draws a full panel with a start/stop button and the boost content. Each event is handled
 * once: the sheet writes back a copy with needsProcessing set to false. The helpers check
 * capability visibility through an adapter taken from the global Koin context, map feed keys to
 * click handlers, and stretch an AnimatorSet so it lasts as long as its latest-ending animator.
 */
package app.ui10

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import app.actions2.ActionViewModel
import app.dalvolia.AirDimensionAdapter
import app.animation.LogLevel2
import app.boost3.BoostActionButton
import app.boost3.BoostSheetContent
import app.boost3.BoostViewModel
import app.boost3.FreezeViewModel
import app.bottomsheet.ModalBottomSheetState
import app.coldstorage.BoostMode
import app.connectivity2.LabelResolver
import app.display.mode.HighPowerMode
import app.feed12.VoiceAssistantLinkingType
import app.feedback5.ButtonClickHandler
import app.feedback5.ButtonClickNavigator
import app.feedback5.NoActionButtonClickHandler as NoActionClickHandler
import app.text.StringComposables
import app.labels.labelKey
import app.learning.suggestion.LearningSuggestionActionHandler
import app.snackbar.AppSnackbarHost
import topbar.ActionHandler
import topbar.TopBarType
import app.ui5.FullPanel
import app.voice.routing.VoiceAssistantNotificationRouter
import auth.signin.SignInClientFactory.rememberSignInState
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import wellbeing.AirMode
import wellbeing.Visibility
import wellbeing.WellbeingDehumidifier
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode

@Composable
fun BoostBottomSheet(
    actionViewModel: ActionViewModel?,
    selectedBoostMode: BoostMode,
    isEnabled: Boolean,
    setSheetState: (ModalBottomSheetState) -> Unit,
) {
    val translator: LabelResolver = koinInject()
    // The FreezeViewModel is created with actionViewModel as its Koin parameter and then cast to
    // BoostViewModel, so the cast throws unless the bound instance is one.
    val viewModel = koinViewModel<FreezeViewModel>(parameters = { parametersOf(actionViewModel) }) as BoostViewModel
    val uiState = viewModel.getState()
    val snackBarController = rememberSignInState()



    val t = viewModel.currentMessage()
    // A pending message shows a warning snackbar only when it is an error; either way the flag is
    // cleared so the next recomposition does not show it again.
    if (t.needsProcessing) {
        if (t.isError) {
            snackBarController.show(
                level = LogLevel2.WARNING,
                text = StringComposables.text(translator, "snackbar_save_failed")
            )
        }
        val nextState = t.copy(needsProcessing = false)
        viewModel.messageState.value = nextState
    }

    val d = viewModel.currentNavigation()
    // Navigation follows the same consume pattern: a non-null sheet state is passed up to the
    // caller, then the flag is cleared.
    if (d.needsProcessing) {
        val bottomSheetState = d.bottomSheetState
        if (bottomSheetState != null)
            setSheetState(bottomSheetState)
        
        val nextState = d.copy(needsProcessing = false)
        viewModel.navigationState.value = nextState
    }

    viewModel.setMode(selectedBoostMode)

    val next = if (uiState.isBoostRunning) {
        labelKey("Remote_Stop")
    } else {
        labelKey("Start_Button")
    }
    // rememberUpdatedState keeps a single State whose value tracks the latest label, so when
    // isBoostRunning turns true the button reads Remote_Stop without being rebuilt.
    val buttonText = rememberUpdatedState(next)

    // Keyed on isEnabled, so the view model is told only when the flag changes, not on every
    // recomposition.
    LaunchedEffect(isEnabled) {
        viewModel.setFreezeEnabled(isEnabled)
    }

    // Order matters: a single-compartment appliance gets the generic header even when ExtraCool is
    // selected; otherwise ExtraCool picks the fridge header and any other mode the freezer header.
    val heading = when {
        uiState.hasOneCompartment -> labelKey("ColdStorage_Boost_Header")
        uiState.selectedBoostMode == BoostMode.ExtraCool -> labelKey("ColdStorage_FridgeBoost_Header")
        else -> labelKey("ColdStorage_FreezerBoost_Header")
    }

    FullPanel(
        screenTopBarLook = TopBarType.CENTRED,
        title = translator.getString(heading),
        onBackClick = ActionHandler(viewModel::showFreezeDialog),
        snackBarController = {
            AppSnackbarHost(snackBarController)
        },
        needsKeyboard = HighPowerMode,
        afterAction = {
            BoostActionButton(
                translator = translator,
                uiState = uiState,
                viewModel = viewModel,
                buttonText = buttonText
            )
        },
        screenContent = {
            BoostSheetContent(
                selectedBoostMode,
                uiState
            )
        }
    )
}

fun WellbeingDehumidifier.markComplete(): AirMode {
    val adapter = GlobalContext.get().get<AirDimensionAdapter>()
    return AirMode.Complete
}

fun isVisible(dehumidifier: WellbeingDehumidifier): Boolean {
    val adapter = GlobalContext.get().get<AirDimensionAdapter>()
    // True only when the adapter rates the ionizer capability Visible; any other Visibility value
    // gives false.
    return adapter.ionizerVisibility(dehumidifier.capabilities) == Visibility.Visible
}


fun linkingActionFor(
    s1: String
): ButtonClickHandler {
    // Three keys open a voice-assistant linking or get-started flow, one uses the suggestion
    // handler from Koin, one the notification router object, and any other key gets a handler that
    // does nothing.
    return when (s1) {
        "GoogleHomeEnabledV2" -> {
            ButtonClickNavigator(VoiceAssistantLinkingType.GOOGLE_VOICE_ASSISTANT_LINKING)
        }

        "AlexaFeedEnabledV2" -> {
            ButtonClickNavigator(VoiceAssistantLinkingType.AMAZON_ALEXA_LINKING)
        }

        "TasteItexAssistedDishAnnounce" -> {
            ButtonClickNavigator(VoiceAssistantLinkingType.GET_STARTED_ASSISTED_COOKING)
        }

        "CareLMNotification" -> {
            GlobalContext.get().get<LearningSuggestionActionHandler>()
        }

        "PushNotificationFeed" -> {
            VoiceAssistantNotificationRouter
        }

        else -> {
            NoActionClickHandler()
        }
    }
}



fun playAllTogether(
    set: AnimatorSet,
    list: ArrayList<Animator>,
) {
    // Finds the latest end time, startDelay plus duration, over all animators: (delay 100,
    // duration 300) and (0, 250) give 400 ms; an empty list gives 0.
    var durationToUse: Long = 0
    val numAnimations = list.size
    for (i in 0 until numAnimations) {
        val anim = list[i]
        val delay = anim.startDelay
        val duration = anim.duration
        durationToUse = Math.max(durationToUse, duration + delay)
    }
    val nullAnim = ValueAnimator.ofInt(0, 0)
    nullAnim.duration = durationToUse
    // A 0-to-0 animator of that length goes in at index 0, so the set runs until its latest child
    // ends; this changes the caller's list.
    list.add(0, nullAnim)
    set.playTogether(list)
}

fun isVisibleFlagged(dehumidifier: WellbeingDehumidifier): Boolean {
    val adapter = GlobalContext.get().get<AirDimensionAdapter>()
    // True only when the adapter rates the vertical swing capability Visible.
    return adapter.verticalSwingVisibility(dehumidifier.capabilities) == Visibility.Visible
}
