/*
 * Renders the remote-control panel for an air purifier task, listens for account-setting updates,
 * and offers three byte helpers that are independent of the UI. showControlPanel takes the device
 * state and appliance from the TaskItem, always draws a title, and stops there if either is
 * absent. Otherwise it asks the adapter and RemoteModeVisibility which controls to show and
 * whether they are enabled. Dropdown clicks do not change settings: they pass a ControlSheetType
 * to the caller and then call setSheetState(true), while the humidity slider writes through
 * ActionViewModel directly.
 */
package app.ui10

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.dalvolia.AirDimensionAdapter
import kotlinx.io.Sink as ByteSink
import cards.CardStyle
import cards.CardType
import cards.ControlCard
import common.ControlTitle
import app.components.Gap
import controls.SliderConfig
import app.api.Keys
import app.appliance.model.Appliance
import wellbeing.PurifierErrorCode as MelroZa
import wellbeing.EnableState
import model.FanSpeed
import wellbeing.AirMode as OperatingMode
import wellbeing.WellbeingSettingKey as SettingKey
import wellbeing.Visibility
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import app.product.ProductLine
import purifier.AirPurifierState
import app.connectivity2.ResourceStrings
import sections.SliderSection
import slider.SliderRange
import app.task.TaskItem
import theme.AppTheme
import app.actions2.ActionViewModel
import visibility.RemoteModeVisibility
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object AirPurifierScreens {

    @JvmStatic
    @Composable
    fun showControlPanel(
        taskDetails: TaskItem,
        setCurrentSheetType: (ControlSheetType) -> Unit,
        setSheetState: (Boolean) -> Unit
    ) {
        // The adapter comes from Koin's global container rather than composition, so it must be
        // registered before this runs or the lookup fails.
        val adapter: AirDimensionAdapter = GlobalContext.get().get()
        val viewModel: ActionViewModel = koinViewModel()

        // The safe casts turn a task of another device kind into null, which the early returns
        // below handle.
        val state = taskDetails.deviceState as? AirPurifierState
        val appliance = taskDetails.device as? Appliance
        val isYushan = appliance?.info?.productId == ProductLine.Yushan.id

        ControlTitle(
            modifier = Modifier
                .padding(top = AppTheme.spacing.controlTitleTop, bottom = AppTheme.spacing.controlTitleBottom)
                .testTag("AirPurifierExpandedView control title"),
            text = ResourceStrings.localized(Keys.of("Remote_Controls_Subheader"))
        )

        // The title is emitted before these checks, so it appears even when no controls follow.
        if (state == null) {
            return
        }
        if (appliance == null) {
            return
        }

        val capabilities = appliance.capabilities
        // When capabilities are missing, only the two dropdowns are disabled; fan speed follows
        // its own enable state.
        val capabilitiesMissing = MelroZa.CapabilitiesMissing in appliance.statuses
        // Only Yushan devices have an operative mode; it falls back to Complete when the state has none
        val operativeMode = if (isYushan) state.operativeMode ?: OperatingMode.Complete else null
        val mode = state.mode

        // For non-Yushan devices operativeMode is null, so the mode alone drives the result; a
        // Yushan device with no operative mode uses Complete here.
        val extraControlsVisibility =
            adapter.extraControlsVisibility(capabilities, operativeMode ?: mode, mode, isYushan)
        val fanSpeedEnableState = adapter.fanSpeedEnableState(
            capabilities,
            operativeMode,
            mode,
            if (isYushan) SettingKey.OperativeMode else SettingKey.Mode
        )
        val info = appliance.info
        val humidityVisibility =
            adapter.targetHumidityVisibility(operativeMode ?: mode, mode, capabilities, info?.productId)
        val productId = info?.productId
        val modeCapability = capabilities.find(SettingKey.Mode)
        // This checks the Mode capability and the Yushan id, so the function dropdown never
        // appears on other products, and there operativeMode is never null.
        val functionVisibility =
            if (modeCapability?.enabled == true && productId == ProductLine.Yushan.id) Visibility.Visible
            else Visibility.Invisible
        val modeVisibility = RemoteModeVisibility.modeVisibility(info?.productId, operativeMode ?: mode)
        val fanSpeedVisibility = adapter.fanSpeedVisibility(capabilities)

        if (functionVisibility == Visibility.Visible) {
            ControlDropdown(
                modifier = Modifier.fillMaxWidth(),
                enabled = !capabilitiesMissing,
                mode = operativeMode ?: mode,
                title = ResourceStrings.localized(Keys.of("Function_Header")),
                value = ResourceStrings.localized(operativeMode?.labelKey),
                onClick = {
                    setCurrentSheetType(ControlSheetType.Function)
                    setSheetState(true)
                }
            )
            Gap(16.dp)
        }

        // Both children use weight(1f), so two visible controls split the row evenly and a lone
        // one takes the full width.
        Row {
            if (modeVisibility == Visibility.Visible) {
                ControlDropdown(
                    modifier = Modifier.weight(1f),
                    enabled = !capabilitiesMissing,
                    mode = mode,
                    title = ResourceStrings.localized(Keys.of("Remote_Mode_Title")),
                    value = ResourceStrings.localized(mode.labelKey),
                    onClick = {
                        setCurrentSheetType(ControlSheetType.Mode)
                        setSheetState(true)
                    }
                )
                // The gap follows the mode dropdown, so a hidden fan speed control leaves no
                // trailing space.
                Gap(16.dp)
            }
            if (fanSpeedVisibility == Visibility.Visible) {
                FanSpeedControl(
                    modifier = Modifier.weight(1f),
                    enabled = fanSpeedEnableState == EnableState.Enabled,
                    title = ResourceStrings.localized(Keys.of("Remote_FanSpeed_NoPlaceholder")),
                    value = ResourceStrings.localized(FanSpeed.labelKey(state.fanSpeed, isYushan, mode)),
                    onClick = {
                        setCurrentSheetType(ControlSheetType.FanSpeed)
                        setSheetState(true)
                    }
                )
            }
        }

        if (humidityVisibility == Visibility.Visible) {
            // Defaults to 35 when the device reports no target humidity
            val targetHumidity = remember {
                mutableStateOf(adapter.humiditySliderValue(state.targetHumidity ?: 35).toFloat())
            }
            val minHumidity = sliderMin(appliance.humidityRange())
            val maxHumidity = sliderMax(appliance.humidityRange())
            val steps = appliance.humiditySteps()
            // The step count is reduced by two before it reaches the slider range; for example, 11
            // steps from the appliance become 9.
            val sliderRange = SliderRange(targetHumidity.value, minHumidity, maxHumidity, steps - 2)
            val unit = ResourceStrings.localized(Keys.of("AirDimension_Hum_unit"))
            SliderSection(
                modifier = Modifier.padding(top = AppTheme.spacing.sliderTop),
                title = ResourceStrings.localized(Keys.of("TargetHumidity_Title")),
                config = SliderConfig(
                    range = sliderRange,
                    unit = unit,
                    onValueChange = { value: Float ->
                        targetHumidity.value = value
                        viewModel.setTargetHumidity(appliance, value)
                    }
                )
            )
        }

        if (extraControlsVisibility == Visibility.Visible) {
            // Extra controls get the same appliance, state and view model inside a standard card.
            ControlCard(
                modifier = Modifier.padding(top = 16.dp),
                style = CardStyle(CardType.Standard),
                content = {
                    ExtraControls(appliance, state, viewModel, taskDetails)
                }
            )
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(stream: InputStream): ByteArray {
        // Reads 4096-byte chunks until read returns -1, so an empty stream yields an empty array;
        // the stream is left open and IOExceptions propagate.
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        while (true) {
            val n = stream.read(buffer, 0, 4096)
            if (n < 0) {
                return output.toByteArray()
            }
            output.write(buffer, 0, n)
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readFully(stream: InputStream, b: ByteArray, len: Int): Int {
        // Returns how many bytes were read into b from index 0; a stream that ends early gives a
        // count below len, and a len of zero or less reads nothing and returns 0.
        var off = 0
        while (off < len) {
            val count = stream.read(b, off, len - off)
            if (count < 0) {
                break
            }
            off += count
        }
        return off
    }

    // Writes the value big-endian, one byte at a time
    @JvmStatic
    fun writeInt(v: Int, sink: ByteSink) {
        // For example, 0x01020304 writes 01, 02, 03, 04, and -1 writes four 0xFF bytes, because
        // toByte keeps only the low eight bits of each shift.
        sink.writeByte((v ushr 24).toByte())
        sink.writeByte((v ushr 16).toByte())
        sink.writeByte((v ushr 8).toByte())
        sink.writeByte(v.toByte())
    }

    @JvmStatic
    @Composable
    fun showAccountMissingFields(
        viewModel: ActionViewModel = koinViewModel(),
        accountHasMissingFields: () -> Unit
    ) {
        // Every emission of the settings flow triggers the callback, whatever its content;
        // collection runs while this is composed and restarts if the lifecycle owner changes.
        val settings = viewModel.actionHandler.accountSettings
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(lifecycleOwner) {
            settings.collect {
                accountHasMissingFields()
            }
        }
    }
}
