package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import components.AppButton
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/** Which sign-in flow the user is in: signing in, or creating an account (a stepped flow). */
enum class SignInFlowType {
    SIGN_IN,
    CREATE_ACCOUNT,
}

/** The e-mail field of the sign-in form: its [value]. */
data class EmailField(val value: String = "")

/** The sign-in form. */
data class SignInForm(val emailField: EmailField = EmailField())

/** The e-mail step of sign-in: the flow it belongs to and its form. */
data class SignInUiState(
    val flowType: SignInFlowType = SignInFlowType.SIGN_IN,
    val form: SignInForm = SignInForm(),
)

/** Holds the e-mail step's state. */
class SignInStateHolder(val mutableState: MutableStateFlow<SignInUiState>)

private val signInHolders = WeakHashMap<ActionViewModel, SignInStateHolder>()

/**
 * The e-mail step's state of this view model: the flow the account state says the user is in
 * (account creation while a registration runs) and the e-mail entered so far.
 */
val ActionViewModel.stateHolder: SignInStateHolder
    get() = synchronized(signInHolders) {
        signInHolders.getOrPut(this) {
            val appState = dispatcher.currentState as? AppState
            val flowType = if (appState?.authFlow?.mode == "CREATE_ACCOUNT") SignInFlowType.CREATE_ACCOUNT else SignInFlowType.SIGN_IN
            val email = appState?.accountFlowState?.email.orEmpty()
            SignInStateHolder(MutableStateFlow(SignInUiState(flowType, SignInForm(EmailField(email)))))
        }
    }

/** Which flows show a step indicator: account creation. */
object FlowSteps {
    fun showsStepIndicator(flowType: SignInFlowType): Boolean = flowType == SignInFlowType.CREATE_ACCOUNT
}

/** The stage each flow's e-mail step stands at (its index among the flow's screens). */
object FlowStages {
    fun currentStage(flowType: SignInFlowType): Int = 0
}

/** The step progress of a stage. */
object StepProgressMapper {
    fun toProgress(stage: Int): StepProgress = stepProgress(stage)
}

/** The text of [key]. */
fun LabelResolver.resolveKey(key: TextKey): String = getString(key)

/**
 * The e-mail step's body: the step title in a stepped flow, the e-mail field with its error while
 * the address is not valid ([showModal] false), and the continue button.
 */
@Composable
fun SignInContent(
    showStepIndicator: Boolean,
    progress: StepProgress,
    emailField: EmailField,
    emailText: MutableState<String>,
    showModal: MutableState<Boolean>,
    uiState: SignInUiState,
    onContinue: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = ResourceStrings.getString2(Keys.keyOf("ContinueWithEmail_Header")), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = emailText.value,
            onValueChange = { emailText.value = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(ResourceStrings.getString2(Keys.keyOf("AccountManagement_Email_Placeholder"))) },
            isError = !showModal.value,
            supportingText = if (!showModal.value) {
                { Text(ResourceStrings.getString2(Keys.keyOf("ValidationError_Email"))) }
            } else {
                null
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            text = ResourceStrings.getString2(Keys.keyOf("ContinueWith_Email_Button")),
            enabled = emailText.value.isNotBlank(),
            onClick = onContinue,
        )
    }
}

/** The debug screen of the layout direction: it flips [isRtl], which mirrors the tree it stands in. */
@Composable
fun DebugScreenContent(navController: androidx.navigation.NavController, isRtl: MutableState<Boolean>) {
    shapedebug.ShapeDebugNavHost(navController, isRtl)
}
