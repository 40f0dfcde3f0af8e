package app.ui11

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.R
import app.actions2.ActionViewModel
import app.api.TextKey
import app.button.ButtonSize
import app.button.ButtonType
import app.connectivity2.LabelResolver
import app.setup.ProgressState
import app.setup.ScanScreen
import app.setup.ScanTarget
import app.setup2.BarcodeResult
import app.setup2.NoScanTarget
import app.setup2.PlateResult
import app.setup2.QrCodeResult
import app.setup2.RouterQrResult
import theme.AppTheme

// What the code scanner screen (BarcodeScreenKt.kt) reads from its step and its scan target.

/** Whether the target is read from any barcode format rather than a QR code (a barcode or a rating plate). */
fun ScanTarget.nonQrCodeValidator(): Boolean = this == ScanTarget.BARCODE || this == ScanTarget.PLATE

/** The string resource of the hint over the camera: the camera scan text, for every target. */
fun ScanTarget.codeTypeHintToken(): Int = R.string.AltText_CameraScan

/** The text that asks to allow the camera. */
fun ScanScreen.getEnableCamera(): TextKey = allowCameraButton

/** The screen's headline: its title. */
val ScanScreen.headline: TextKey
    get() = title

/** The label of the button that leaves the scanner for the manual entry (none when the step has no button). */
val ScanScreen.searchLabel: TextKey?
    get() = button

/** The step carries no loading state of its own: it is shown ready. */
val ScanScreen.isLoading: Boolean
    get() = false

/** The step carries no processing state of its own: the camera stays live. */
val ScanScreen.isCodeProcessing: Boolean
    get() = false

/** The setup's progress at this step. */
val ScanScreen.progress: ProgressState
    get() = stepState

/** The user has no code to scan: the setup goes on without one. */
fun ScanScreen.onSearch(viewModel: ActionViewModel) {
    viewModel.dispatch(NoScanTarget)
}

/** The code [raw] read by the camera, as the setup takes it for [target]. */
private fun scanResult(target: ScanTarget, raw: String): Any = when (target) {
    ScanTarget.BARCODE -> BarcodeResult(raw)
    ScanTarget.QR_CODE -> QrCodeResult(raw)
    ScanTarget.ROUTER_QR_CODE -> RouterQrResult(raw)
    ScanTarget.PLATE -> PlateResult(raw)
}

/**
 * The camera of the scan step: each code read goes to the setup as the result for the step's
 * target; the hint and the flashlight show while the camera is live ([isActive] false).
 */
@Composable
fun CameraPreviewContent(
    modifier: Modifier,
    screenState: ScanScreen,
    viewModel: ActionViewModel,
    isActive: Boolean,
    orientation: Int,
) {
    CodeScanner(
        modifier = modifier,
        onCodeFound = { raw, _ -> viewModel.dispatch(scanResult(screenState.scanTarget, raw)) },
        isActive = isActive,
        codeType = screenState.scanTarget,
        flashlightOffImageToken = "flashlight_off",
        flashlightOnImageToken = "flashlight_on",
        altTextFlashlightTurnOn = screenState.flashlightLabelTurnOn,
        altTextFlashlightTurnOff = screenState.flashlightLabelTurnOff,
        orientation = orientation,
    )
}

/** Shown when the camera permission was refused for good: the reason, and a button to the app's settings. */
@Composable
fun PermissionRequiredDescription(labelResolver: LabelResolver, screenState: ScanScreen) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    ) {
        Text(text = labelResolver.getString(screenState.cameraDeniedMessage))
        TextButton(onClick = {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            context.startActivity(intent)
        }) {
            Text(text = labelResolver.getString(screenState.goToSettingsButton))
        }
    }
}

/** The design system's button labelled [label], of [type] and [size]. */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    label: String,
    type: ButtonType,
    size: ButtonSize,
    onClick: () -> Unit,
) {
    Button(modifier = modifier, text = label, buttonStyle = type.style, buttonSize = size, onClick = onClick)
}
