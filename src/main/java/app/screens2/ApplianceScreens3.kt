// Ktor's TLS record classes are internal to ktor-network-tls (readTlsRecord).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ApplianceScreens3")
package app.screens2

import components.ConfirmationDialog
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.R
import app.analytics.AnalyticsEvent
import app.api.TextKey
import app.api.textKey
import app.appliance.nav.collectSnackbarResults
import app.button.ButtonSize
import app.button.ButtonStyle
import cards.CardStyle
import cards.CardVariant
import app.card.SectionCard
import app.care.meatball.ApplianceActionHub2 as ApplianceActionHub
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.text.resolveText
import localization.translate
import app.effects.NoScreenEffect
import app.effects.handleMenuEffect
import meatball.MeatballGroup
import meatball.MeatballOption
import app.meatball.ViewModelLoader
import app.navbar.NavBarButton
import app.reader.FavoriteEditViewModel
import app.redux.collectState
import app.reflect.AddSuppressedMethod
import app.semantics.TemperatureSemantics2 as TemperatureSemantics
import app.semantics.decreaseButtonSemantics
import app.semantics.increaseButtonSemantics
import app.status.ScanStatus
import theme.AppTheme
import io.ktor.network.tls.TLSException as TlsException
import io.ktor.network.tls.TLSRecord as TlsRecord
import io.ktor.network.tls.TLSRecordType as TlsRecordType
import io.ktor.network.tls.TLSVersion as TlsVersion
import app.topbar.DefaultTopBar
import buttons.ButtonBar
import app.analytics.TrackScreenView as TrackScreen
import app.ui10.addApplianceConnectivity
import app.ui10.addApplianceParams
import app.ui10.addScreenName
import app.ui10.addApplianceModel
import app.ui5.CustomInsets
import app.ui5.Panel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readByte
import io.ktor.utils.io.readPacket
import org.koin.compose.koinInject
import androidx.compose.material3.Text

@Composable
fun ApplianceScreen(
    labelResolver: LabelResolver = koinInject(),
    trackingDispatcher: TrackingDispatcher = koinInject(),
    viewModel: ViewModelLoader,
    navController: NavController,
    showSnackbar: (message: String) -> Unit,
    onApplianceDelete: () -> Unit,
    noUserManualFound: () -> Unit,
    applianceSpecificActions: (MeatballOption) -> Unit,
    favoriteEditViewModel: FavoriteEditViewModel
    ) {
    // Re-reads the view model state on every emission; the appliance, its sections and the screen
    // title below all come from this one snapshot, and appliance may be null.
    val viewState by viewModel.collectState()
    val appliance = viewState.appliance
    // NoScreenEffect is the starting value until the effects flow emits, so the effect handler
    // below first runs with it.
    val effect by viewModel.effects.flow.collectAsState(initial = NoScreenEffect)
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new hub is built on each recomposition from the current appliance, so its remove and reset
    // calls act on the latest snapshot.
    val actionHub = ApplianceActionHub(
        dispatch = viewModel::dispatch,
        navController = navController,
        analyticsService = trackingDispatcher,
        appliance = appliance
    )
    val sheetSections = viewState.sections
    // The remove-dialog flag is kept through saved instance state, so the open dialog comes back
    // after recreation; the reset flag below uses plain remember and starts closed again.
    var showRemoveDialog by rememberSaveable { mutableStateOf(false) }
    var showResetDialog by remember { mutableStateOf(false) }

    // The screen-view event is only built once an appliance is loaded, since the add* helpers take
    // the appliance as input.
    if (appliance != null) {
        val screenEvent = AnalyticsEvent(4, "screen_view", mapOf("APPLIANCE_CODE" to "[applianceCode]"))
        screenEvent.addScreenName("REMOTE_MEATBALL")
        screenEvent.addApplianceParams(appliance)
        screenEvent.addApplianceModel(appliance)
        screenEvent.addApplianceConnectivity(appliance)
        TrackScreen(screenEvent)
    }

    OnScreenStart {
        viewModel.onStart(appliance)
    }

    // Keyed on the effect value, so the handler runs again only when a different effect arrives;
    // the same value emitted twice does not start it again.
    LaunchedEffect(effect) {
        handleMenuEffect(
            effect = effect,
            showSnackbar = showSnackbar,
            labelResolver = labelResolver,
            noUserManualFound = noUserManualFound,
            onApplianceDelete = onApplianceDelete,
            showRemoveDialog = { showRemoveDialog = true },
            showResetDialog = { showResetDialog = true }
        )
    }

    // Stays null until the appliance loads, and the panel title is null with it.
    val applianceName = appliance?.name
    val backButton = NavBarButton(
        onClick = navController::popBackStack,
        contentDescription = "TopNavBar back button"
    )
    val horizontalPadding = AppTheme.defaults.spacing.horizontal
    val verticalPadding = AppTheme.defaults.spacing.vertical

    Panel(
        title = applianceName,
        navigationButton = backButton,
        onBackPressed = navController::popBackStack,
        topBarStyle = DefaultTopBar,
        insets = CustomInsets(
            PaddingValues(
                start = horizontalPadding,
                top = verticalPadding,
                end = horizontalPadding,
                bottom = verticalPadding
            )
        ),
        content = {
            ApplianceSections(
                groups = sheetSections,
                onOptionSelected = actionHub,
                content = applianceSpecificActions,
                openDialog = { showRemoveDialog = true },
                onDismiss = { showResetDialog = true }
            )
        }
    )

    // Both flags live only in composition and are set solely by the removeAppliance callbacks,
    // which drive the dialog's spinner and error state.
    var isRemoving by remember { mutableStateOf(false) }
    var removeFailed by remember { mutableStateOf(false) }

    ConfirmationDialog(
        isVisible = showRemoveDialog,
        title = labelResolver.translate("RemoveApplianceWarning_Title"),
        message = resolveText(textKey("RemoveApplianceWarning_Body")),
        dismissText = resolveText(textKey("Cancel_Button")),
        confirmText = resolveText(textKey("Remove_Button")),
        isLoading = isRemoving,
        isError = removeFailed,
        onDismissClick = { showRemoveDialog = false },
        onConfirmClick = {
            if (appliance != null) {
                // The hub reports progress through the two callbacks and this handler does not
                // close the dialog, so it stays open showing loading or error until dismissed.
                actionHub.removeAppliance(
                    appliance = appliance,
                    favoriteEditViewModel = favoriteEditViewModel,
                    onLoadingChange = { isRemoving = it },
                    onErrorChange = { removeFailed = it }
                )
            }
        },
        onDismissRequest = {
            // The dialog stays open while the removal is running
            if (!isRemoving) {
                // Dismissal from outside the dialog is ignored while isRemoving is true, so the
                // pending removal cannot lose its dialog; the explicit cancel button still closes
                // it.
                showRemoveDialog = false
            }
        }
    )

    ConfirmationDialog(
        isVisible = showResetDialog,
        title = resolveText(textKey("ResetAppliance_Title")),
        message = resolveText(textKey("ResetAppliance_Body")),
        dismissText = resolveText(textKey("Cancel_Button")),
        confirmText = resolveText(textKey("Reset_Button")),
        onDismissClick = { showResetDialog = false },
        onConfirmClick = {
            showResetDialog = false
            if (appliance != null) {
                actionHub.resetAppliance(appliance)
            }
        },
        onDismissRequest = { showResetDialog = false }
    )

    // The key is read at composition time, so collection restarts when a recomposition sees a new
    // back stack entry.
    LaunchedEffect(navController.currentBackStackEntry) {
        collectSnackbarResults(navController, lifecycleOwner, coroutineScope, showSnackbar)
    }
}

@Composable
fun ApplianceSections(
    groups: List<MeatballGroup>,
    onOptionSelected: ApplianceActionHub,
    content: (MeatballOption) -> Unit,
    openDialog: () -> Unit,
    onDismiss: () -> Unit
) {
    // Groups with no options are dropped, so no empty card is drawn; an empty list draws nothing.
    val filteredGroups = groups.filter { group -> group.options.isNotEmpty() }

    filteredGroups.forEach { group ->
        SectionCard(
            style = CardStyle(CardVariant.Default),
            content = {
                MeatballGroupContent(
                    group = group,
                    actionHub = onOptionSelected,
                    applianceSpecificActions = content,
                    onRemoveClick = openDialog,
                    onResetClick = onDismiss
                )
            }
        )
    }
}

@Composable
fun QuantityStepper(
    modifier: Modifier = Modifier,
    label: TextKey,
    info: TemperatureSemantics,
    enabled: Boolean = true,
    onPlusButtonClick: () -> Unit,
    onMinusButtonClick: () -> Unit
    ) {
    // The displayed text is looked up from the label key with the current mode passed as its
    // argument.
    val labelResolver = LabelResolver()
    val quantityText = labelResolver.getString(label, info.mode.toString())

    Row(
        modifier = modifier.semantics { isTraversalGroup = true },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // At the lower bound, or one more step would go below it
        val isAtMinimum = info.mode == info.min || info.mode - info.step < info.min
        // Disabled when the whole stepper is disabled or one step would leave the range; for
        // example mode 5, min 0, step 10 gives 5 - 10 = -5 < 0, so minus is off even though 5 is
        // not the minimum.
        ButtonBar(
            modifier = Modifier.semantics {
                // The accessibility action gets the same enabled and bound flags as the visual
                // button, so screen readers see the same disabled state.
                decreaseButtonSemantics(
                    enabled,
                    isAtMinimum,
                    labelResolver,
                    info.mode,
                    info.step,
                    { onMinusButtonClick() }
                )
            },
            icon = R.drawable.ic_minus,
            style = ButtonStyle.SUBTLE,
            size = ButtonSize.LARGE,
            disabled = !enabled || isAtMinimum,
            onButtonClick = { onMinusButtonClick() }
        )
        // Equal weights on both spacers keep the value text centered between the two buttons.
        Spacer(Modifier.weight(1f))
        // A polite live region makes screen readers announce each new value after a button press
        // without cutting off current speech.
        Text(
            modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
            text = quantityText,
            style = AppTheme.defaults.typography.headline,
            color = AppTheme.colors.textPrimary
        )
        Spacer(Modifier.weight(1f))
        // At the upper bound, or one more step would go above it
        val isAtMaximum = info.mode == info.max || info.mode + info.step > info.max
        // Mirrors the minus check; with mode 95, max 100, step 10, 95 + 10 = 105 > 100, so plus is
        // disabled.
        ButtonBar(
            modifier = Modifier.semantics {
                increaseButtonSemantics(
                    enabled,
                    isAtMaximum,
                    labelResolver,
                    info.mode,
                    info.step,
                    { onPlusButtonClick() }
                )
            },
            icon = R.drawable.ic_plus,
            style = ButtonStyle.SUBTLE,
            size = ButtonSize.LARGE,
            disabled = !enabled || isAtMaximum,
            onButtonClick = { onPlusButtonClick() }
        )
    }
}

/** The stepper with its values as [app.semantics.SemanticsProps], the form app.compose4.DefaultsInvoker (kind 2) restarts it in. */
@Composable
fun QuantityStepper(
    modifier: Modifier = Modifier,
    label: TextKey,
    info: app.semantics.SemanticsProps,
    enabled: Boolean = true,
    onPlusButtonClick: () -> Unit,
    onMinusButtonClick: () -> Unit
) = QuantityStepper(modifier, label, TemperatureSemantics(info.mode, info.min, info.max, info.step), enabled, onPlusButtonClick, onMinusButtonClick)

/**
 * Records exception as suppressed on the receiver, choosing reflection or a direct call by SDK
 * level.
 */
fun Throwable.addSuppressed(exception: Throwable) {
    // Skips self-suppression, which java.lang.Throwable.addSuppressed rejects with
    // IllegalArgumentException.
    if (this !== exception) {
        // A null SDK level falls through to the direct call.
        val sdkInt = ScanStatus.sdkInt
        // Older SDK levels only reach addSuppressed through reflection
        if (sdkInt != null && sdkInt < 19) {
            // When the reflected method is null, the call is skipped and the exception is not
            // recorded.
            AddSuppressedMethod.method?.invoke(this, exception)
        } else {
            (this as java.lang.Throwable).addSuppressed(exception)
        }
    }
}

suspend fun ByteReadChannel.readUnsignedShort(): Int {
    // Reads two bytes big-endian; masking undoes sign extension, so 0xFF becomes 255, not -1.
    // Bytes 0x01 0x02 give 256 + 2 = 258, and the result is always 0 to 65535.
    return ((readByte().toInt() and 0xff) shl 8) + (readByte().toInt() and 0xff)
}

// Record header: type (1 byte), version (2 bytes), length (2 bytes), then the payload
@Throws(TlsException::class)
internal suspend fun ByteReadChannel.readTlsRecord(): TlsRecord {
    // Masked to 0 to 255 so high type codes are not negative before lookup.
    val typeCode = readByte().toInt() and 0xff
    // An unknown code ends the read with IllegalArgumentException, not TlsException, before any
    // further header bytes are consumed.
    val type = TlsRecordType.fromCode(code = typeCode)
        ?: throw IllegalArgumentException("Invalid TLS record type code: $typeCode")
    val version = readTlsVersion()
    // The two length bytes give a value from 0 to 65535, so the mask leaves it unchanged.
    val length = readUnsignedShort() and 0xffff
    // The length is checked before the payload is read, so a header claiming 20000 bytes throws
    // without consuming them; 18432 itself is accepted.
    if (length > 18432) {
        throw TlsException("Illegal TLS frame size: $length")
    }
    // Suspends until exactly length payload bytes are available; a length of 0 gives an empty
    // packet.
    val packet = readPacket(length)
    return TlsRecord(type, version, packet)
}

suspend fun ByteReadChannel.readTlsVersion(): TlsVersion {
    // Uses the same big-endian reader as the length, so bytes 0x03 0x03 give code 771, which
    // byCode then maps.
    val code = readUnsignedShort() and 0xffff
    return TlsVersion.byCode(code)
}

/** Writes [value] into a remembered flag (the setter of a `by mutableStateOf` flag, as Java restart lambdas call it). */
fun setBooleanState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    // Writing value notifies Compose, so every composable that reads this state recomposes.
    state.value = value
}
