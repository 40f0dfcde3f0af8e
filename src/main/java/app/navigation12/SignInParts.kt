package app.navigation12

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.about.LoadAndDisplayCoroutine
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.background.ScreenBackground
import app.care.debugmenu.AppState
import app.checkout.models.SessionModelSerializer
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.setup.AppliancePageModel
import app.setup.ProgressState
import app.ui5.InsetsProvider
import auth.signin.SignInClientFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import topbar.BackHandlerState
import topbar.TitleAlignment

/*
 * The sign-in screen's parts in the form SignInScreen calls them.
 */

/** The client the sign-in screen asks for the Google credential with. */
fun SignInClientFactory.createClient(context: Context): SessionModelSerializer = SessionModelSerializer(0)

/**
 * The sign-in screen's frame: a top bar with [title] (centred or inline as [titleAlignment] says)
 * and the back icon of [navigation], [content] inside [contentInsets] on the [background] surface,
 * and [snackbarHost] at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetPanel(
    titleAlignment: TitleAlignment,
    title: String?,
    navigation: BackHandlerState,
    snackbarHost: @Composable () -> Unit,
    background: ScreenBackground,
    contentInsets: InsetsProvider,
    content: @Composable () -> Unit,
) {
    val navigationIcon: @Composable () -> Unit = {
        IconButton(onClick = navigation.onClick, enabled = navigation.enabled) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = navigation.contentDescription)
        }
    }
    val titleText: @Composable () -> Unit = { if (title != null) Text(title) }
    val insets = contentInsets.resolveInsets(currentComposer)
    Scaffold(
        topBar = {
            if (titleAlignment == TitleAlignment.CENTRED) {
                CenterAlignedTopAppBar(title = titleText, navigationIcon = navigationIcon)
            } else {
                TopAppBar(title = titleText, navigationIcon = navigationIcon)
            }
        },
        snackbarHost = snackbarHost,
        containerColor = if (background == ScreenBackground.Secondary) {
            MaterialTheme.colorScheme.surfaceVariant
        } else {
            MaterialTheme.colorScheme.surface
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding).padding(insets)) {
            content()
        }
    }
}

/**
 * The sign-in screen's body: the setup step it is part of (while [showImage]), and the buttons
 * that continue with an email address or with the Google account of the phone (unless Google sign
 * in is switched off); each tap bumps [animateTrigger].
 */
@Composable
fun SignInContent(
    showImage: Boolean,
    progressState: ProgressState,
    resourceStrings: LabelResolver,
    onContinueWithEmail: () -> Unit,
    featureToggle: FeatureToggleManager,
    coroutineScope: CoroutineScope,
    context: Context,
    client: SessionModelSerializer,
    state: AppState,
    onContinueWithGoogle: (String) -> Unit,
    viewModel: ActionViewModel,
    animateTrigger: MutableIntState,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        if (showImage) {
            Text(
                resourceStrings.getFormattedString(
                    Keys.keyOf("Steps_Indicator"),
                    progressState.progress.toString(),
                    progressState.numberOfSegments.toString(),
                )
            )
        }
        Text(resourceStrings.getString(Keys.keyOf("Login_Signin_Header")), style = MaterialTheme.typography.headlineSmall)
        Button(
            onClick = {
                animateTrigger.intValue++
                onContinueWithEmail()
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(resourceStrings.getString(Keys.keyOf("Login_ContinueWithEmail_Button")))
        }
        if (!featureToggle.isEnabled(FeatureFlag.FLAG_GOOGLE_SIGN_IN_DISABLED)) {
            OutlinedButton(
                onClick = {
                    animateTrigger.intValue++
                    coroutineScope.launch {
                        LoadAndDisplayCoroutine(
                            context,
                            client,
                            { credential -> onContinueWithGoogle(credential.toString()) },
                            viewModel,
                            mutableStateOf(state),
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(resourceStrings.getString(Keys.keyOf("Login_ContinueWithGoogle_Button")))
            }
        }
    }
}

/** The badge of a setup page: the appliance's name. */
class PageBadge(val text: String)

/** The page shows the appliance's name as a badge. */
val AppliancePageModel.showBadge: Boolean get() = shouldShowApplianceName

/** The page's badge: the appliance's default name. */
val AppliancePageModel.badge: PageBadge get() = PageBadge(defaultName)

/** The image shown when the page has none of its own: none (the page model carries no second image). */
val AppliancePageModel.fallbackImageUrl: String? get() = null

/** The key of the description of the page's image. */
val AppliancePageModel.imageDescriptionKey: TextKey? get() = imageAltTextStringKey

/** A setup page's body text ([text] first, as the summary item passes it). */
@Composable
fun ProvisioningBody(text: String, modifier: Modifier = Modifier) {
    app.ui.provisioning.ProvisioningBody(modifier = modifier, text = text)
}
