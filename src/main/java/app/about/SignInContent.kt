/*
 * Renders one of three sign-in pieces, chosen by whichever constructor built the object: a join
 * screen with an email button and an optional Google button, an email form with legal links, or a
 * fixed-height drag-reorderable list. Each constructor records its variant in kind and fills only
 * the fields that variant reads. Content() then branches on kind to the matching private
 * composable. The join screen keeps one measured width for its buttons in buttonWidth. The email
 * form reads and writes the caller's email and emailValid states, so the caller owns those states.
 */
package app.about

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.auth.SignInClient
import app.button.ButtonStyle
import app.codec.Uuid
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.dragdrop.dragReorder
import app.draglist.DragDropListState
import app.format.ItemFormatter
import buttons.ButtonState
import app.icons.AppIcons
import app.api.Keys
import app.screens2.LinkedText
import app.screens2.Separator
import app.screens2.SimpleLazyColumn
import app.selection.ItemSelection
import app.session.AuthSession
import app.setup.ProgressState
import app.state.SettingsState
import theme.AppTheme
import app.ui10.IconTextButton
import app.ui10.InputTextField
import app.ui10.SignInHeader
import components.AppButton
import app.ui11.contentAlpha
import app.ui11.iconResource
import app.ui11.inputField
import com.google.android.gms.internal.measurement.d1_2
import ui.button.ThemeVariant
import wellbeing.Visibility

class SignInContent {

    /**
     * Builds the list variant: kind becomes KIND_LIST and the drag state, items, selection and
     * height states are stored for ListContent, while the join and email fields stay unset.
     */
    constructor(
        onItemChanged: (Uuid, Boolean, Boolean) -> Unit,
        onItemMoved: (Any?, Any?, Any?, Any?) -> Unit,
        labels: LabelResolver,
        formatter: ItemFormatter,
        dragState: DragDropListState,
        items: List<*>,
        selection: ItemSelection,
        itemHeight: MutableState<Int>,
        draggedItem: MutableState<*>,
        dropTarget: MutableState<*>,
        enabled: Boolean
    ) {
        kind = KIND_LIST
        this.dragState = dragState
        this.enabled = enabled
        this.items = items
        this.labels = labels
        this.formatter = formatter
        this.onItemMoved = onItemMoved
        this.selection = selection
        this.onItemChanged = onItemChanged
        this.itemHeight = itemHeight
        this.draggedItem = draggedItem
        this.dropTarget = dropTarget
    }

    /**
     * Builds the join variant read by JoinContent; while buttonWidth is 0 the buttons lay out at
     * their natural width, and any positive value is applied to them at once.
     */
    constructor(
        showProgress: Boolean,
        progress: ProgressState,
        labels: LabelResolver,
        onEmailClick: () -> Unit,
        featureToggles: FeatureToggleManager,
        signInClient: SignInClient,
        context: Context,
        session: AuthSession,
        uiState: MutableState<SettingsState>,
        onResult: (Any?) -> Unit,
        dispatcher: ActionViewModel,
        buttonWidth: MutableIntState
    ) {
        kind = KIND_JOIN
        this.showProgress = showProgress
        this.progress = progress
        this.onEmailClick = onEmailClick
        this.featureToggles = featureToggles
        this.signInClient = signInClient
        this.context = context
        this.session = session
        this.uiState = uiState
        this.onResult = onResult
        this.dispatcher = dispatcher
        this.buttonWidth = buttonWidth
    }

    /**
     * Builds the email variant read by EmailContent; email and emailValid are caller-owned states
     * that the text field writes and reads, so the caller sees each edit and each validation
     * result.
     */
    constructor(
        showProgress: Boolean,
        progress: ProgressState,
        labels: LabelResolver,
        emailValid: MutableState<Boolean>,
        view: View,
        dispatcher: ActionViewModel,
        onResult: (Any?) -> Unit,
        onEmailSubmitted: () -> Unit,
        buttonState: ButtonState,
        email: MutableState<String>,
        uiState: MutableState<SettingsState>
    ) {
        kind = KIND_EMAIL
        this.showProgress = showProgress
        this.progress = progress
        this.labels = labels
        this.emailValid = emailValid
        this.view = view
        this.dispatcher = dispatcher
        this.onResult = onResult
        this.onEmailSubmitted = onEmailSubmitted
        this.buttonState = buttonState
        this.email = email
        this.uiState = uiState
    }

    /**
     * kind is fixed at construction, so one instance always takes the same branch; any kind other
     * than join or email falls through to the list.
     */
    @Composable
    fun Content() {
        when (kind) {
            KIND_JOIN -> JoinContent()
            KIND_EMAIL -> EmailContent()
            else -> ListContent()
        }
    }

    /**
     * Stacks the header above a centred button column; the email button is always shown, and the
     * divider and Google button appear only when FLAG_GOOGLE_SIGN_IN_DISABLED is false.
     */
    @Composable
    private fun JoinContent() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Progress is shown only when showProgress is true, and the header below gets null in
            // that case.
            if (showProgress) {
                d1_2.a(androidx.compose.foundation.layout.a_2.m(Modifier, 0f), progress)
            }
            SignInHeader(
                title = ResourceStrings.text(Keys.keyOf("SigninJoin_Header")),
                subtitle = ResourceStrings.text(Keys.keyOf("SigninJoin_Body")),
                progress = if (!showProgress) null else progress
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = AppTheme.tokens.spacing.sectionSpacing),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The measured width is shared so both sign-in buttons line up
                val onEmailButtonPositioned = remember {
                    { coordinates: LayoutCoordinates -> buttonWidth.intValue = coordinates.size.width }
                }
                // onGloballyPositioned sits before width in the chain, so it reports the size
                // after the shared width is applied, and remember keeps one callback across
                // recompositions. The email button stores its width unconditionally, so a natural
                // 240 px sets buttonWidth to 240.
                val emailButtonModifier = Modifier.onGloballyPositioned(onEmailButtonPositioned)
                    .then(
                        if (buttonWidth.intValue > 0) {
                            Modifier.width(with(LocalDensity.current) { buttonWidth.intValue.toDp() })
                        } else {
                            Modifier
                        }
                    )
                    .testTag("SignInWithEmailNewFlow")
                    .padding(bottom = AppTheme.tokens.spacing.buttonSpacing)
                // The click only forwards to onEmailClick; this button gets no loading or enabled
                // state here.
                AppButton(
                    modifier = emailButtonModifier,
                    text = ResourceStrings.text(Keys.keyOf("ContinueWith_Email_Button")),
                    style = ButtonStyle.SUBTLE,
                    onClick = { onEmailClick() }
                )

                if (!featureToggles.getBooleanFeature(FeatureFlag.FLAG_GOOGLE_SIGN_IN_DISABLED)) {
                    // The divider row takes the shared width, so its lines span the same width as
                    // the buttons; the two weighted separators split the space left by the Or text
                    // equally.
                    Row(
                        modifier = Modifier.width(with(LocalDensity.current) { buttonWidth.intValue.toDp() }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Separator(Modifier.weight(1f))
                        Text(
                            text = ResourceStrings.text(Keys.keyOf("Or_String")),
                            modifier = Modifier.padding(horizontal = AppTheme.tokens.spacing.dividerTextPadding),
                            color = AppTheme.colors().textSecondary,
                            style = AppTheme.tokens.typography.caption
                        )
                        Separator(Modifier.weight(1f))
                    }

                    val googleText = ResourceStrings.text(Keys.keyOf("ContinueWith_Google_Button")).uppercase()
                    val googleIcon = AppIcons.iconResource("google")
                    // The Google button only ever raises the shared width. Trace: email reports
                    // 240, then Google reports a natural 300, which is greater, so buttonWidth
                    // becomes 300. On the next pass both buttons are forced to 300, and the email
                    // button then reports 300, which leaves the value stable.
                    val onGoogleButtonPositioned = remember {
                        { coordinates: LayoutCoordinates ->
                            if (coordinates.size.width > buttonWidth.intValue) {
                                buttonWidth.intValue = coordinates.size.width
                            }
                        }
                    }
                    val googleButtonModifier = Modifier.onGloballyPositioned(onGoogleButtonPositioned)
                        .then(
                            if (buttonWidth.intValue > 0) {
                                Modifier.width(with(LocalDensity.current) { buttonWidth.intValue.toDp() })
                            } else {
                                Modifier
                            }
                        )
                        .padding(top = AppTheme.tokens.spacing.buttonSpacing)
                    // Arguments are positional: googleSignIn.isLoading is read from uiState, so a
                    // change to that flag recomposes the button, and the click starts
                    // signInWithGoogle with the client, context, session, result callback,
                    // dispatcher and uiState.
                    IconTextButton(
                        googleButtonModifier,
                        googleText,
                        googleIcon,
                        ThemeVariant.OUTLINED,
                        uiState.value.settings.googleSignIn.isLoading,
                        false,
                        AppTheme.tokens.shapes.buttonCorner,
                        { signInWithGoogle(signInClient, context, session, onResult, dispatcher, uiState) }
                    )
                }
            }
        }
    }

    /**
     * Draws the progress indicator outside the Column, then the header, email field, Next button
     * and legal text in order. The keyboard Next action and the Next button both call submitEmail
     * with the same seven values, so either path submits the same way.
     */
    @Composable
    private fun EmailContent() {
        if (showProgress) {
            d1_2.a(androidx.compose.foundation.layout.a_2.m(Modifier, 0f), progress)
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            SignInHeader(
                title = ResourceStrings.text(Keys.keyOf("ContinueWithEmail_Header")),
                testTag = "TopBar Header",
                progress = if (showProgress) progress else null
            )
            // The error text and error style appear only while emailValid is false; each keystroke
            // writes the raw text into email, which is what the field displays.
            InputTextField(
                modifier = Modifier
                    .padding(
                        top = AppTheme.tokens.spacing.sectionSpacing,
                        bottom = AppTheme.tokens.spacing.sectionSpacing
                    )
                    .testTag("SignInView Email text input")
                    .inputField(),
                value = email.value,
                placeholder = ResourceStrings.text(Keys.keyOf("AccountManagement_Email_Placeholder")),
                errorText = if (!emailValid.value) ResourceStrings.text(Keys.keyOf("ValidationError_Email")) else null,
                isError = !emailValid.value,
                keyboardType = KeyboardType.Email,
                keyboardActions = KeyboardActions(
                    onNext = {
                        submitEmail(emailValid, view, labels, dispatcher, onResult, onEmailSubmitted, email)
                    }
                ),
                singleLine = true,
                clearIconVisibility = Visibility.Visible,
                onValueChange = remember { { newValue: String -> email.value = newValue } }
            )
            // buttonState.enabled gates only this button; the keyboard Next action calls
            // submitEmail whatever its value.
            AppButton(
                modifier = Modifier.testTag("SignInView SignIn Next button").align(Alignment.CenterHorizontally),
                text = ResourceStrings.text(Keys.keyOf("Next_Button")),
                style = ButtonStyle.EMPHASIS,
                enabled = buttonState.enabled,
                onClick = { submitEmail(emailValid, view, labels, dispatcher, onResult, onEmailSubmitted, email) }
            )
            val textColor = AppTheme.colors().textPrimary
            // Two formatted paragraphs are joined by a blank line. linkTexts and links pair by
            // position: the terms title opens the terms URL, and both the data-privacy and
            // local-privacy titles open the data privacy URL. The link texts are the same strings
            // passed as format arguments.
            LinkedText(
                modifier = Modifier.padding(top = AppTheme.tokens.spacing.sectionSpacing),
                text = labels.format(
                    Keys.keyOf("PrivacyAndTerms_Intro_EU_OneApp"),
                    ResourceStrings.text(Keys.keyOf("TermsAndConditions_Title"))
                ) + "\n\n" + labels.format(
                    Keys.keyOf("PrivacyandTerms_PersonalData"),
                    ResourceStrings.text(Keys.keyOf("DataPrivacyStatement_Title")),
                    ResourceStrings.text(Keys.keyOf("PrivacyandTerms_LocalPrivacy"))
                ),
                linkTexts = listOf(
                    ResourceStrings.text(Keys.keyOf("TermsAndConditions_Title")),
                    ResourceStrings.text(Keys.keyOf("DataPrivacyStatement_Title")),
                    ResourceStrings.text(Keys.keyOf("PrivacyandTerms_LocalPrivacy"))
                ),
                links = listOf(
                    uiState.value.settings.legal.urls.normalizedTermsAndConditionsUrl,
                    uiState.value.settings.legal.urls.normalizedDataPrivacyUrl,
                    uiState.value.settings.legal.urls.normalizedDataPrivacyUrl
                ),
                color = textColor
            )
        }
    }

    /**
     * Gives the lazy column a fixed height of items.size times itemHeight pixels; for example, 4
     * items of 120 px at density 2 give 480 px, or 240 dp, and an empty list gets height 0. When
     * disabled, the content is dimmed to ContentAlpha.disabled and dragReorder is not attached, so
     * no drag reaches dragState, though enabled still goes to reorderableItems.
     */
    @Composable
    private fun ListContent() {
        val listState = dragState.listState
        val density = LocalDensity.current
        val height = itemHeight.value
        val listModifier = Modifier.height(with(density) { (items.size * height).toDp() })
        val alpha = if (enabled) 1f else ContentAlpha.disabled

        SimpleLazyColumn(
            modifier = listModifier.contentAlpha(alpha).then(if (enabled) Modifier.dragReorder(dragState) else Modifier),
            state = listState
        ) {
            reorderableItems(
                onItemChanged,
                onItemMoved,
                labels,
                formatter,
                dragState,
                items,
                selection,
                draggedItem,
                itemHeight,
                dropTarget,
                enabled
            )
        }
    }

    /**
     * Set once by the constructor and read only by Content().
     */
    private val kind: Int
    /**
     * Both default to false, so a constructor that leaves them unset gets no progress and a
     * disabled state.
     */
    private var showProgress: Boolean = false
    private var enabled: Boolean = false
    /**
     * Each lateinit field is filled only by the constructor whose variant reads it; reading one
     * from another variant throws UninitializedPropertyAccessException, which is why Content()
     * dispatches strictly on kind.
     */
    private lateinit var progress: ProgressState
    private lateinit var labels: LabelResolver
    private lateinit var onEmailClick: () -> Unit
    private lateinit var featureToggles: FeatureToggleManager
    private lateinit var signInClient: SignInClient
    private lateinit var context: Context
    private lateinit var session: AuthSession
    private lateinit var uiState: MutableState<SettingsState>
    private lateinit var onResult: (Any?) -> Unit
    private lateinit var dispatcher: ActionViewModel
    private lateinit var buttonWidth: MutableIntState
    private lateinit var emailValid: MutableState<Boolean>
    private lateinit var view: View
    private lateinit var onEmailSubmitted: () -> Unit
    private lateinit var buttonState: ButtonState
    private lateinit var email: MutableState<String>
    private lateinit var onItemChanged: (Uuid, Boolean, Boolean) -> Unit
    private lateinit var onItemMoved: (Any?, Any?, Any?, Any?) -> Unit
    private lateinit var formatter: ItemFormatter
    private lateinit var dragState: DragDropListState
    private lateinit var items: List<*>
    private lateinit var selection: ItemSelection
    private lateinit var itemHeight: MutableState<Int>
    private lateinit var draggedItem: MutableState<*>
    private lateinit var dropTarget: MutableState<*>

    private companion object {
        const val KIND_JOIN = 0
        const val KIND_EMAIL = 1
        const val KIND_LIST = 2
    }
}
