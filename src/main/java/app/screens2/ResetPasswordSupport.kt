package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.account2.AccountFlowState
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.display.mode.PowerModeSetting
import app.setup2.ApplianceState
import app.state.CoreState
import app.ui5.DefaultInsets
import app.ui5.InsetsProvider
import auth.resetpassword.ResetPassword
import components.AppButton
import topbar.ActionHandler
import topbar.TopBarType
import app.wellbeing.reducer.State as StoreState

/** The reset-password step's input: the account flow's state, which holds the e-mail typed so far. */
val CoreState.resetPassword: AccountFlowState
    get() = accountFlowState

/** The outcome of a reset e-mail request as the reset screen reads it: its [error] key and whether the e-mail was sent. */
class ResetEmailState(val error: TextKey?, val emailSent: Boolean?)

/** The reset e-mail request's state: the account flow's error title; not sent until the store says so. */
val CoreState.action: ResetEmailState
    get() = ResetEmailState(accountFlowState.errorTitle, null)

/** The appliance setup part of the app store's state. */
val StoreState.provisioningState: ApplianceState
    get() = (this as AppState).provisioningState

/** A check of an input field's text: [validator] gives the error key, or null when the text is acceptable. */
class FieldRule(val validator: (String) -> TextKey?)

private val emailPattern = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

/** The e-mail field's rule: an address of the form name@domain.tld. */
val Keys.EMAIL: FieldRule
    get() = FieldRule { text -> if (emailPattern.matches(text.trim())) null else Keys.keyOf("ValidationError_Email") }

/** Whether the screen stands inside an appliance setup flow (the setup has moved past its first screen). */
fun isStepFlow(state: ApplianceState): Boolean = state.screenFlow.previousStates.isNotEmpty()

/** The index of the setup screen the flow stands at (the number of screens before it). */
fun provisioningStage(state: ApplianceState): Int = state.screenFlow.previousStates.size

/** Where a stepped flow stands: step [current] of [total]. */
class StepProgress(val current: Int, val total: Int)

/** The step progress at [stage]: the stage's screen counted from one, of the screens seen so far. */
fun stepProgress(stage: Int): StepProgress = StepProgress(stage + 1, stage + 1)

/** Asks the store to send a password reset e-mail to [email]. */
fun ActionViewModel.sendResetEmail(email: String) = dispatch(ResetPassword(email))

/** Insets of a fixed [padding]. */
class PaddingInsets(val padding: PaddingValues) : InsetsProvider() {
    override fun resolveInsets(composer: Composer): PaddingValues = padding
}

/** Insets of a fixed [padding] (the custom insets of a panel). */
fun CustomInsets(padding: PaddingValues): InsetsProvider = PaddingInsets(padding)

/**
 * A full panel under [title] in a [topBarType] top bar with a close action ([navigation]), drawn
 * on [background] with [insets] around its [body].
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    topBarType: TopBarType = TopBarType.INLINE,
    title: String? = null,
    navigation: ActionHandler? = null,
    background: PowerModeSetting,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    body: @Composable () -> Unit,
) {
    Ui5FullPanel(
        modifier = modifier,
        topBarType = topBarType,
        title = title,
        actionHandler = navigation,
        powerMode = background,
        insets = insets,
        content = body,
    )
}
