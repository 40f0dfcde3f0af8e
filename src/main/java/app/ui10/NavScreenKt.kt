/*
 * Builds Compose UI for a navigation screen and a hint-labelled text field, and adds two
 * standalone helpers: one maps a NIST digest OID to a BouncyCastle Digest, the other starts a
 * rendezvous producer coroutine. NavigationScaffold collects its state from a view model flow,
 * calls view-model actions from keyed effects, and passes that state to ScreenContent inside
 * FullPanel. HintTextField keeps its own focus flag, which sets both its border color and whether
 * HintText shows the hint. The digest and producer helpers share no state with the UI code.
 */
@file:JvmName("NavScreenKt")
package app.ui10

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers
import org.bouncycastle.crypto.Digest
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.digests.SHAKEDigest
import app.connectivity2.LabelResolver
import navigation.NavigationViewModel
import navigation.NavigationViewModelImpl
import app.navigation.ScreenContent
import org.koin.core.context.GlobalContext
import app.ui5.FullPanel
import app.ui5.NoInsets.INSTANCE as NoInsets
import theme.AppTheme
import topbar.ActionHandler
import topbar.TopBarType
import app.ui10.SizedDigests as FD

/**
 * Hosts a navigation screen: the view model and label resolver default to a view-model lookup and
 * a Koin global lookup, so callers usually pass only the NavController.
 */
@Composable
fun NavigationScaffold(
    navController: NavController,
    viewModel: NavigationViewModel = viewModel<NavigationViewModelImpl>(),
    labelResolver: LabelResolver = GlobalContext.get().get(),
) {
    // Remembered so the same host survives recomposition instead of being recreated on every
    // frame.
    val snackbarHostState = remember { SnackbarHostState() }
    // Each new viewState emission triggers recomposition, so FullPanel and ScreenContent always
    // see the latest value.
    val viewState by viewModel.viewState.collectAsState()

    // Keyed on both arguments, so launchAction runs once on entry and again whenever a different
    // NavController or view model is supplied.
    LaunchedEffect(navController, viewModel) {
        viewModel.launchAction(navController)
    }

    // Keyed only on the view model, so dismissAction is not re-run when just the NavController
    // changes.
    LaunchedEffect(viewModel) {
        viewModel.dismissAction()
    }

    // The back action pops the NavController's back stack, and the loading flag comes from the
    // current view state.
    FullPanel(
        isLoading = viewState.isLoading,
        topBarType = TopBarType.CENTRED,
        actionHandler = ActionHandler(navController::popBackStack),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        insetsProvider = NoInsets,
    ) {
        ScreenContent(
            labelResolver,
            viewModel,
            viewState
        )
    }
}


/**
 * The opt-in is needed for the BringIntoViewRequester APIs used to scroll the focused field into
 * view.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HintTextField(
    modifier: Modifier,
    hint: String,
    value: String,
    enabled: Boolean = true,
    requestFocus: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    keyboardActions: KeyboardActions = KeyboardActions(),
    transform: (String) -> String = { it },
    onValueChange: (String) -> Unit,
) {
    // This local focus flag is the single source for the border color and for hiding the hint.
    val hasFocus = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Focused fields get the primary color and unfocused ones the secondary color, recomputed on
    // each recomposition after hasFocus changes.
    val borderColor = if (hasFocus.value) {
        AppTheme.colors.primary
    } else {
        AppTheme.colors.secondary
    }
    TextField(
        value = value,
        // Input longer than maxLength is dropped.
        onValueChange = { newValue ->
            if (newValue.length <= maxLength) {
                // The length check runs on the raw input before transform, so with maxLength 5,
                // "abcdef" is rejected and the field keeps showing the caller's old value, while
                // "abcde" is passed through transform even if the result grows longer.
                onValueChange(transform(newValue))
            }
        },
        modifier = modifier
            .height(72.dp)
            .fillMaxWidth()
            .border(
                AppTheme.dimens.borders.thin,
                borderColor,
                RoundedCornerShape(AppTheme.shapes.cornerRadius)
            )
            .onFocusChanged { focusState ->
                hasFocus.value = focusState.isFocused
                // bringIntoView is a suspend call and the focus callback is not, so it is launched
                // in the remembered scope, which is cancelled when this field leaves composition.
                if (focusState.isFocused) {
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
            .focusRequester(focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester),
        enabled = enabled,
        readOnly = false,
        textStyle = AppTheme.typography.body.copy(
            textAlign = TextAlign.Start
        ),
        label = {
            HintText(
                value = value,
                hint = hint,
                hasFocus = hasFocus.value
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        keyboardActions = keyboardActions,
        singleLine = false,
        shape = RoundedCornerShape(AppTheme.shapes.cornerRadius),
        colors = TextFieldDefaults.textFieldColors(
            textColor = AppTheme.colors.textPrimary,
            backgroundColor = AppTheme.colors.surface,
            cursorColor = AppTheme.colors.textPrimary,
            errorCursorColor = AppTheme.colors.textPrimary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            focusedLabelColor = AppTheme.colors.primary,
            unfocusedLabelColor = AppTheme.colors.textSecondary,
            errorLabelColor = AppTheme.colors.error,
        ),
    )
    // Because the effect is keyed on Unit, focus is requested once when the field enters
    // composition with requestFocus true; it is requested again only if requestFocus turns false
    // and then true, which removes and re-adds the effect.
    if (requestFocus) {
        DisposableEffect(Unit) {
            focusRequester.requestFocus()
            onDispose { }
        }
    }
}

/**
 * Used as the TextField label: the hint shows only for an empty, unfocused field, so "" without
 * focus shows it, and focusing or typing hides it.
 */
@Composable
fun HintText(value: String, hint: String, hasFocus: Boolean) {
    if (value.isEmpty() && !hasFocus) {
        Text(
            text = hint,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body
        )
    }
}

// The digest is wrapped when it is the SHAKE variant or its size differs from the requested one.
fun digestForOid(digestSizeBytes: Int, oid: ASN1ObjectIdentifier): Digest {
    val digest: Digest = when {
        // Only SHA-256 and SHAKE256-with-length are accepted; any other OID reaches the else
        // branch.
        oid.equals(NISTObjectIdentifiers.id_sha256) -> {
            SHA256Digest()
        }

        oid.equals(NISTObjectIdentifiers.id_shake256_len) -> {
            SHAKEDigest(256)
        }

        else -> {
            // The message includes the OID so callers can see which identifier was refused.
            throw IllegalArgumentException("unrecognized digest OID: ${oid}")
        }
    }
    // SHA256Digest reports 32 bytes, so id_sha256 with 32 returns the bare digest and with 20 goes
    // through FD.i_2; SHAKE always goes through FD.i_2 whatever size is requested.
    if (NISTObjectIdentifiers.id_shake256_len.equals(oid) || digest.digestSize != digestSizeBytes) {
        return FD.i_2(digestSizeBytes, digest)
    }
    return digest
}

// Starts a producer coroutine backed by a channel with capacity 0.
fun CoroutineScope.launchProducer(
    context: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext,
    block: Function2<Any?, Any?, Any?>,
): ReceiveChannel<Any?> {
    // Capacity 0 makes the channel a rendezvous channel: each send suspends until a receiver takes
    // the element, so the producer never runs ahead of the consumer. The caller's scope context is
    // combined with the given context, so the producer inherits the scope's job and is cancelled
    // with it. (kotlinx.coroutines' produce(context, 0, block) builds Channel(0, SUSPEND), the
    // private ProducerCoroutine over newCoroutineContext(context) and starts it DEFAULT.)
    @Suppress("UNCHECKED_CAST")
    return produce(context, 0, block as suspend ProducerScope<Any?>.() -> Unit)
}
