package app.ui11

import app.api.TextKey
import app.setup.ApplianceState
import app.setup.SetupStep

/**
 * A setup step screen in the shape that StepScreenContent reads (beside [ApplianceState]):
 * its step, the errors that sent it there, its images, progress and the exit dialog's texts.
 */
abstract class SetupStepScreenState : ApplianceState() {
    open val step: SetupStep get() = type
    open val connectionError: Any? get() = null
    open val registrationError: Any? get() = null
    open val timeoutError: Any? get() = null
    open val error: Any? get() = errorCode
    open val imageUrls: List<String>? get() = listOfNotNull(imageUrl)
    open val isLoading: Boolean get() = isScreenLoading
    open val isCloseButtonVisible: Boolean get() = !isCloseDisabled
    open val isExitDialogEnabled: Boolean get() = shouldShowCloseDialog
    /** The flow's progress, 0..1; null shows no progress bar. */
    open val progress: Float? get() = null
    open val exitDialogTitle: TextKey? get() = quitHeaderKey
    open val exitDialogMessage: TextKey? get() = quitBodyKey
    open val exitDialogDismissText: TextKey? get() = resumeButtonKey
    open val exitDialogConfirmText: TextKey? get() = quitButtonKey
}
