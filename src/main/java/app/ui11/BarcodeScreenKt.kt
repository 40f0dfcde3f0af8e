/*
 * Builds a barcode-scanning provisioning screen in Compose, plus a few standalone helpers.
 * ProvisioningScreen sets orientation and system-bar rules from lifecycle events. ScreenContainer
 * then compares width with height to choose the landscape layout (ProvisioningContent) or a
 * portrait column. Both layouts reach the camera through CameraPermissionGate, which keeps asking
 * for the camera permission while it is missing. CodeScanner binds a CameraX preview and an
 * analysis use case to an ML Kit scanner and reports decoded values through a three-second
 * throttle, with a torch toggle and a hint. The file also holds a generic radio-list screen, a
 * text-and-button panel and a bit-spreading function.
 */
@file:JvmName("BarcodeScreenKt")
package app.ui11

import app.progress.LoadingIndicator
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.SystemClock
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.actions2.ActionViewModel
import app.api.TextKey
import app.button.ButtonSize
import app.button.ButtonType
import app.buttons.ActionButton
import app.connectivity2.LabelResolver
import app.connectivity2.localized
import screens.ScreenStateProvider
import app.setup.ButtonStyle
import app.setup.ScanScreen
import app.setup.ScanTarget
import theme.AppTheme
import app.ui.insets.InsetEdge
import app.ui.insets.insetsPadding
import app.ui.nav.NavigationScreen
import app.ui.nav.ScreenPadding
import app.ui.nav.model.NavigationAction
import topbar.TitleStyle
import topbarstyle.DefaultTopBarStyle
import app.ui.text.TextFields
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionRequired
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.hasPermission
import com.google.android.gms.internal.measurement.j1_2
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Shows the live camera preview and decodes barcodes from its frames. Each accepted code triggers
 * a long-press haptic and onCodeFound(rawValue, format). When isActive is false, the code-type
 * hint and the flashlight button are drawn. When isActive is true and the target is QR-only, a
 * dimmed overlay with a loading indicator covers the preview.
 */
@Suppress("CyclomaticComplexMethod")
@androidx.annotation.OptIn(ExperimentalGetImage::class)
@Composable
internal fun CodeScanner(
    modifier: Modifier,
    onCodeFound: (String, Int) -> Unit,
    isActive: Boolean,
    codeType: ScanTarget,
    flashlightOffImageToken: String,
    flashlightOnImageToken: String,
    altTextFlashlightTurnOn: TextKey,
    altTextFlashlightTurnOff: TextKey,
    orientation: Int
) {
    val hapticFeedback = LocalHapticFeedback.current
    // Holds the elapsedRealtime of the last accepted scan. Because it starts at 0, the first
    // decoded code passes as soon as the clock reads at least 3000 ms.
    val lastSucessScanTime = remember { mutableLongStateOf(0L) }
    // Runs the given action at most once every three seconds
    val throttle = remember {
        { action: () -> Unit ->
            val now = SystemClock.elapsedRealtime()
            // Worked example: with a code accepted at 10000 ms, a read at 11500 ms is dropped
            // (1500 < 3000), and a read at 13000 ms passes and becomes the new reference time.
            if (now - lastSucessScanTime.longValue >= 3000L) {
                lastSucessScanTime.longValue = now
                action()
            }
        }
    }
    // Holds the resource token of the flashlight icon. The click handler swaps it between the off
    // and on tokens so that it stays in step with torchToggle.
    var flashlightImage by remember { mutableStateOf(flashlightOffImageToken) }
    var hasFlashlight by remember { mutableStateOf(true) }
    // Holds the requested torch state. Toggling it restarts the effect below, which forwards the
    // value to the camera.
    val torchToggle = remember { mutableStateOf(false) }
    // Stays null until the provider listener has bound the camera. Torch requests made before then
    // do nothing, because of the safe call on camera.
    var camera by remember { mutableStateOf<Camera?>(null) }
    var cameraProvider by remember { mutableStateOf<ProcessCameraProvider?>(null) }
    var barcodeScanner by remember { mutableStateOf<BarcodeScanner?>(null) }

    val labelResolver: LabelResolver = GlobalContext.get().get()

    Box {
        Box(modifier = modifier.fillMaxSize().clipToBounds()) {
            // Keyed on the torch value, so this block runs again on every toggle. If the camera is
            // not bound yet, the requested state is not applied later.
            DisposableEffect(torchToggle.value) {
                camera?.cameraControl?.enableTorch(torchToggle.value)
                onDispose { }
            }
            // Releases the camera when CodeScanner leaves composition. It drops the camera
            // reference, unbinds every use case from the provider and closes the ML Kit client.
            DisposableEffect(Unit) {
                onDispose {
                    camera = null
                    cameraProvider?.unbindAll()
                    barcodeScanner?.close()
                }
            }
            // The factory runs once per view. When the target's nonQrCodeValidator() is true, the
            // scanner accepts all barcode formats; otherwise it accepts QR codes only. Binding
            // happens asynchronously, once the provider future completes on the main executor.
            AndroidView(
                factory = { context ->
                    val options = BarcodeScannerOptions.Builder()
                        .setBarcodeFormats(
                            if (codeType.nonQrCodeValidator()) Barcode.FORMAT_ALL_FORMATS else Barcode.FORMAT_QR_CODE
                        )
                        .build()
                    val scanner = BarcodeScanning.getClient(options)
                    barcodeScanner = scanner
                    val previewView = PreviewView(context)
                    val executor = ContextCompat.getMainExecutor(context)
                    val providerFuture = ProcessCameraProvider.getInstance(context)
                    providerFuture.addListener({
                        // This runs on the main executor after the future completes, so get()
                        // returns without blocking.
                        val provider = providerFuture.get()
                        val preview = Preview.Builder().build()
                        preview.setSurfaceProvider(previewView.surfaceProvider)
                        // KEEP_ONLY_LATEST discards frames that arrive while one is still being
                        // analysed, so results never queue up behind a slow decode.
                        val analysis = ImageAnalysis.Builder()
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build()
                        // The analyzer also runs on the main executor. Each ImageProxy has to be
                        // closed before CameraX delivers the next frame.
                        analysis.setAnalyzer(executor) { imageProxy ->
                            val mediaImage = imageProxy.image
                            // A proxy without an image is closed at once, so the stream does not
                            // stall.
                            if (mediaImage == null) {
                                imageProxy.close()
                                return@setAnalyzer
                            }
                            // Passing the rotation lets ML Kit read the frame upright whatever the
                            // sensor orientation.
                            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                            // Only the first barcode in a result is used, and only if it has a raw
                            // value. Every other frame is ignored without a callback.
                            scanner.process(image)
                                .addOnSuccessListener { barcodes ->
                                    val barcode = barcodes.firstOrNull() ?: return@addOnSuccessListener
                                    val rawValue = barcode.rawValue ?: return@addOnSuccessListener
                                    // The haptic and the callback both sit inside the throttle, so
                                    // a code held in view fires at most once every three seconds.
                                    throttle {
                                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                                        onCodeFound(rawValue, barcode.format)
                                    }
                                }
                                .addOnCompleteListener { imageProxy.close() }
                        }
                        // Unbinding first means the provider does not reject or duplicate the
                        // binding if the listener runs again for a new view.
                        provider.unbindAll()
                        cameraProvider = provider
                        // The context must be a LifecycleOwner, otherwise this cast throws. The
                        // camera then follows that owner's lifecycle.
                        val boundCamera = provider.bindToLifecycle(
                            context as LifecycleOwner,
                            CameraSelector.DEFAULT_BACK_CAMERA,
                            preview,
                            analysis
                        )
                        camera = boundCamera
                        // Records whether the bound camera reports a flash unit.
                        hasFlashlight = boundCamera.cameraInfo.hasFlashUnit()
                    }, executor)
                    previewView
                },
                modifier = Modifier.fillMaxSize()
            )

            // The hint shows only while scanning is not marked active.
            if (!isActive) {
                CodeTypeHint(codeType, orientation)
            }

            // The overlay is always composed, and alpha hides it. It becomes 60% black only while
            // active with a QR-only target; the 1 dp padding leaves a thin edge of preview
            // visible.
            Surface(
                Modifier
                    .fillMaxSize()
                    .padding(1.dp)
                    .alpha(if (isActive && !codeType.nonQrCodeValidator()) 0.6f else 0f),
                color = Color.Black,
            ) {}

            if (!codeType.nonQrCodeValidator() && isActive) {
                LoadingIndicator(Modifier.align(Alignment.Center))
            }
        }

        // The flashlight control appears under the same condition as the hint.
        if (!isActive) {
            val painter = painterResource(iconResource(flashlightImage))
            // The description names the action the tap will perform: "turn off" while the torch is
            // on, and "turn on" otherwise.
            val description = if (torchToggle.value)
                altTextFlashlightTurnOff.localized()
            else
                altTextFlashlightTurnOn.localized()
            val tint = AppTheme.colors.onSurface
            val spacing = AppTheme.spacing
            // In landscape the button sits at the centre of the end edge, with a small top inset.
            // In portrait it sits at the bottom start, with no top padding.
            val flashlightModifier = Modifier.padding(
                start = spacing.medium,
                top = if (orientation == Configuration.ORIENTATION_LANDSCAPE) spacing.small else 0.dp,
                end = spacing.medium,
                bottom = spacing.medium
            ).align(
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                    Alignment.CenterEnd
                else
                    Alignment.BottomStart
            )
            // Passing null for the indication removes the ripple, so the tap gives no visual press
            // feedback.
            Image(
                painter = painter,
                contentDescription = description,
                modifier = flashlightModifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Flips the torch state first, so the icon token chosen next matches the new
                    // state.
                    torchToggle.value = !torchToggle.value
                    flashlightImage = if (torchToggle.value)
                        flashlightOnImageToken else flashlightOffImageToken
                },
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }
}

/**
 * Shows the camera preview only once the CAMERA permission is granted. Until then it shows the
 * enable-camera text; when the permission is reported as not available, it shows
 * PermissionRequiredDescription.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Suppress("LongMethod")
@Composable
fun CameraPermissionGate(
    viewModel: ActionViewModel,
    screenState: ScanScreen,
    isActivityActive: Boolean,
    modifier: Modifier = Modifier,
    orientation: Int = Configuration.ORIENTATION_PORTRAIT
) {
    val labelResolver: LabelResolver = GlobalContext.get().get()
    // The permission state is remembered across recompositions, so the observer below reads its
    // current grant status.
    val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA)
    val owner = androidx.compose.ui.platform.LocalLifecycleOwner.current
    PermissionRequired(
        permissionState = cameraPermissionState,
        permissionNotGrantedContent = {
            Text(labelResolver.getString(screenState.getEnableCamera()))
        },
        permissionNotAvailableContent = {
            PermissionRequiredDescription(labelResolver, screenState)
        },
    ) {
        CameraPreviewContent(
            modifier,
            screenState,
            viewModel,
            isActivityActive,
            orientation
        )
    }
    // Keyed on the lifecycle owner, so a new owner gets a new observer and the old one is removed.
    DisposableEffect(owner) {
        // Re-requests the permission on every ON_CREATE or ON_RESUME while it is still missing.
        // Returning from the system dialog or from settings therefore asks again.
        val observer = LifecycleEventObserver { _, event ->
            if (!cameraPermissionState.hasPermission) {
                if (event == Lifecycle.Event.ON_CREATE || event == Lifecycle.Event.ON_RESUME) {
                    cameraPermissionState.launchPermissionRequest()
                }
            }
        }
        val lifecycle = owner.lifecycle
        // A newly added observer receives the events up to the owner's current state, so the
        // request also fires when the gate first appears in an already-resumed owner.
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Displays the scan-target hint text in a platform TextView, padded on both sides.
 */
@Composable
fun CodeTypeHint(
    codeType: ScanTarget,
    orientation: Int
) {
    val density = LocalDensity.current
    // The landscape padding uses the larger value (66) and other orientations use 48. Both are
    // converted through the current density.
    val dpHint = with(density) { 48.toDp() }
    val dpSpaceSize = with(density) { 66.toDp() }
    // Tracks the view instance, so centring is applied once per new view rather than on every
    // update.
    var hintView by remember { mutableStateOf<AppCompatTextView?>(null) }
    // The update block runs again when orientation or codeType changes, which refreshes both the
    // padding and the hint string.
    AndroidView(
        factory = { context: Context -> AppCompatTextView(context) },
        update = { view ->
            if (hintView !== view) {
                hintView = view
                view.gravity = Gravity.CENTER
            }
            val horizontalPadding =
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) dpSpaceSize else dpHint
            view.setPadding(horizontalPadding.value.toInt(), 0, horizontalPadding.value.toInt(), 0)
            view.text = view.resources.getString(codeType.codeTypeHintToken())
        }
    )
}

/**
 * Hosts the provisioning flow and adjusts the activity while it is shown. It requires the local
 * context to be an Activity, or the cast throws.
 */
@Composable
fun ProvisioningScreen(
    screenState: ScanScreen,
    viewModel: ActionViewModel
) {
    val activity = LocalContext.current as Activity
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner) {

        // On resume it lifts the portrait lock and hides the system bars. On pause it forces
        // portrait again, so the activity resumes portrait-locked until this observer releases it.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The portrait lock set on pause is released on every resume.
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                // A missing window skips the bar hiding but not the orientation change.
                activity.window?.let {
                    WindowCompat.getInsetsController(
                        it, it.decorView
                    ).hide(WindowInsetsCompat.Type.systemBars())
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        val lifecycle = owner.lifecycle
        lifecycle.addObserver(observer)
        // Removing the observer on dispose stops orientation changes after the screen leaves
        // composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // The screen's body is ScreenContainer, padded at start and end by the large spacing.
    j1_2.a(
        isLoading = screenState.isLoading,
        shouldShowBackButton = false,
        progress = screenState.progress,
        contentPadding = ScreenPadding(
            PaddingValues(start = AppTheme.spacing.large, end = AppTheme.spacing.large)
        ),
        content = {
            ScreenContainer(screenState, viewModel)
        },
    )
}

/**
 * Landscape layout: the camera takes 2.5 of 4 weight units (62.5% of the width), and a text column
 * takes the rest.
 */
@Composable
fun ProvisioningContent(
    screenState: ScanScreen,
    viewModel: ActionViewModel
) {
    val labelResolver: LabelResolver = GlobalContext.get().get()
    Row {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .insetsPadding(setOf(InsetEdge.START))
                .weight(2.5f, true)
        ) {
            // The camera is pushed down by medium + xxlarge spacing. It is marked active by
            // isCodeProcessing and is forced to landscape placement.
            CameraPermissionGate(
                viewModel,
                screenState,
                screenState.isCodeProcessing,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = AppTheme.spacing.medium + AppTheme.spacing.xxlarge),
                orientation = Configuration.ORIENTATION_LANDSCAPE
            )
            // Strip covering the top edge of the camera preview
            Box(
                modifier = Modifier
                    .height(AppTheme.spacing.large + AppTheme.spacing.xxlarge)
                    .fillMaxSize()
                    .background(AppTheme.colors.surface, RectangleShape)
            )
        }
        Column(
            modifier = Modifier
                .weight(1.5f, true)
                .fillMaxHeight()
                .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium)
        ) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                TextFields(
                    title = screenState.headline.localized(),
                    text = screenState.description.localized()
                )
                Spacer(modifier = Modifier.weight(1f))
                // The manual-entry button appears only when a search label exists, and it is
                // disabled while loading.
                val label = screenState.searchLabel?.localized()
                if (label != null) {
                    ActionButton(
                        modifier = Modifier
                            .then(Modifier.testTag("Provisioning enter barcode manually button"))
                            .padding(bottom = AppTheme.spacing.xlarge),
                        label = label,
                        style = ButtonStyle.TEXT,
                        enabled = !screenState.isLoading,
                        onClick = { screenState.onSearch(viewModel) },
                    )
                }
            }
        }
    }
}

/**
 * Builds a new ScreenStateProvider on each call.
 */
fun defaultScreenState(): ScreenStateProvider = ScreenStateProvider(8)

/**
 * A full-size panel with a message above one emphasis button.
 */
@Composable
fun TextWithButton(
    buttonText: String,
    text: String,
    onClick: () -> Unit,
) {
    // The column aligns to the start, but both children override this with CenterHorizontally, so
    // each child is centred.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(1.dp)
            .background(
                AppTheme.colors.background
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Shared by both children, so the text and the button get the same centring and
        // screen-edge padding. The button adds a further large inset.
        val alignedModifier = Modifier.align(Alignment.CenterHorizontally)
            .padding(horizontal = AppTheme.spacing.screenHorizontal)
        Text(
            modifier = alignedModifier
                .padding(bottom = AppTheme.spacing.xxxlarge),
            text = text,
            color = AppTheme.colors.onBackground,
            style = AppTheme.typography.titleSmall,
        )
        Button(
            modifier = alignedModifier
                .padding(horizontal = AppTheme.spacing.large),
            label = buttonText,
            type = ButtonType.EMPHASIS,
            size = ButtonSize.LARGE,
            onClick = onClick,
        )
    }
}

/**
 * Chooses the layout from the measured constraints. Worked example: at 800 × 400 dp the box is
 * wider than tall, so ProvisioningContent is used; at 400 × 800 dp the scrolling portrait column
 * is used.
 */
@Composable
fun ScreenContainer(
    screenState: ScanScreen,
    viewModel: ActionViewModel
) {
    val scrollState = rememberScrollState()
    val labelResolver: LabelResolver = GlobalContext.get().get()
    BoxWithConstraints(
        modifier = Modifier
            .padding(top = AppTheme.spacing.large)
    ) {
        if (maxWidth > maxHeight) {
            ProvisioningContent(screenState, viewModel)
        } else {
            // The portrait column scrolls and stacks the headline, the permission-gated camera and
            // the optional manual-entry button.
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                Text(text = labelResolver.getString(screenState.headline))
                CameraPermissionGate(viewModel, screenState, screenState.isCodeProcessing)
                // The way to type the code instead, as the landscape layout offers it.
                screenState.searchLabel?.localized()?.let { label ->
                    ActionButton(
                        modifier = Modifier.testTag("Provisioning enter barcode manually button"),
                        label = label,
                        style = ButtonStyle.TEXT,
                        enabled = !screenState.isLoading,
                        onClick = { screenState.onSearch(viewModel) },
                    )
                }
            }
        }
    }
}

/**
 * Lists the values as radio rows. It holds no selection of its own, so the checked row changes
 * only when the caller passes a new selectedValue.
 */
@Composable
fun <T> ValueSelectionScreen(
    title: TextKey?,
    values: List<T>,
    selectedValue: T,
    header: TextKey? = null,
    description: String? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onNavBack: () -> Unit,
    onValueSelected: (T) -> Unit,
) {
    val labelResolver: LabelResolver = koinInject()
    NavigationScreen(
        titleStyle = TitleStyle.INLINE,
        title = title.localized(),
        navigationAction = NavigationAction(6, onNavBack, null),
        topBarStyle = DefaultTopBarStyle,
        content = {
            Column {
                // The header goes through the label resolver; the description is shown as given.
                header?.let { Text(text = labelResolver.getString(it)) }
                description?.let { Text(text = it) }
                // Tapping either the row or its radio button calls onValueSelected with that
                // value. Selection is compared with ==, so every entry equal to selectedValue
                // shows as checked.
                values.forEach { value ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onValueSelected(value) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = value == selectedValue,
                            onClick = { onValueSelected(value) }
                        )
                        // The row label is the value's toString().
                        Text(text = value.toString())
                    }
                }
                // Optional extra content is drawn after the last row.
                trailingContent?.invoke()
            }
        },
    )
}

// Spreads the low 16 bits apart so that a zero bit sits between each of them
fun spreadBits(value: Int): Int {
    // Interleaves a zero above each of the low 16 bits, so input bit i lands at output bit 2i; the
    // upper 16 input bits are dropped. Worked example for 11 (0b1011): the steps give 0x0B, then
    // 0x0B, then 0x23, and finally 0x45 (69), so bits 0, 1 and 3 move to 0, 2 and 6.
    var bits = value and 0xffff
    bits = (bits or (bits shl 8)) and 0x00ff00ff
    bits = (bits or (bits shl 4)) and 0x0f0f0f0f
    bits = (bits or (bits shl 2)) and 0x33333333
    return (bits or (bits shl 1)) and 0x55555555
}
