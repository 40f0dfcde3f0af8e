package app.screens2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.appliance.model.Appliance
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.connectivity2.LabelText
import app.firmware.ReleaseNotes
import app.state.CoreState
import app.ui5.InsetsProvider
import app.ui5.PanelColors
import app.ui5.TitleMode
import app.viewmodel2.FlowViewModel
import components.AppButton
import topbar.ActionHandler
import topbar.TopBarType
import app.ui5.FullPanel as Ui5FullPanel
import app.map.MapEditMode
import app.map.MapState
import app.map.cleaning.ConnectivityApi
import app.ui11.sytanixCaldaTiaState
import app.wellbeing.reducer.State
import cleaning.ApplianceWrapper

/** The app store's state as a snapshot. */
fun FlowViewModel.currentState(): AppState = currentState as AppState

/** The firmware update settings of the account: whether updates install on their own. */
class UpdateSettings(val autoUpdateEnabled: Boolean = false)

/** The firmware update settings (the app store holds none yet: automatic updates are off). */
val CoreState.updateSettings: UpdateSettings
    get() = UpdateSettings()

/** What is known about a firmware update: its release notes. */
class FirmwareUpdateInfo(val releaseNotes: ReleaseNotes?)

/** A firmware update of an appliance: what is known about it ([info]) and the [version] it installs. */
class FirmwareUpdate(val info: FirmwareUpdateInfo, val version: String? = null)

/** The firmware updates known for the account's appliances, by appliance id. */
class FirmwareUpdates(val byApplianceId: Map<String, FirmwareUpdate> = emptyMap())

/** The firmware updates known for the account's appliances (firmware.FirmwareFeatureManager: what the OTA service has pending). */
val CoreState.firmwareUpdates: FirmwareUpdates
    get() = org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<firmware.FirmwareFeatureManager>()?.updates?.value ?: FirmwareUpdates()

/** The hardware of an appliance: its product code. */
class HardwareInfo(val productCode: String?)

/** The appliance's model (its product info's model). */
val Appliance.model: String?
    get() = calneTec?.model

/** The appliance's hardware: its product number (PNC) as the product code. */
val Appliance.hardwareInfo: HardwareInfo?
    get() = calneTec?.let { HardwareInfo(it.pnc) }

/** The key itself (the release note keeps the key, the notes resolve it when shown). */
fun LabelText.fromKey(key: TextKey): TextKey = key

/** The store action: the map screen was shown. */
object MapScreenShown

/** The store action: the firmware update screen was shown. */
object UpdateScreenShown

fun ActionViewModel.onMapScreenShown() = dispatch(MapScreenShown)

fun ActionViewModel.onUpdateScreenShown() = dispatch(UpdateScreenShown)

/** The list of appliances to choose from: each row calls [onSelected] with its appliance. */
class ListItemsLambda(val onSelected: (Appliance) -> Unit, val appliances: List<Appliance>) : Function2<Composer, Int, Unit> {
    // Its builder hands it on as a composable lambda object (app.home2.SelectionCard invokes that compiled form).
    private val content: @Composable () -> Unit = {
        Column {
            appliances.forEach { appliance ->
                Text(
                    text = appliance.name,
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.fillMaxWidth().clickable { onSelected(appliance) }.padding(16.dp),
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/** An information banner with [text] and an icon ([iconResourceId]), shown when [show]. */
@Composable
fun InfoBanner(show: Boolean, isClosable: Boolean, isCompact: Boolean, text: String, iconResourceId: Int) {
    if (!show) return
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = if (isCompact) 4.dp else 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Image(painter = painterResource(iconResourceId), contentDescription = null)
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A full panel under [title] with a [navigationIcon] and its [content], coloured by [colors]. */
@Composable
fun FullPanel(
    title: String?,
    navigationIcon: @Composable () -> Unit,
    colors: PanelColors,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(title = title, navigationIcon = navigationIcon, content = content)
}

/** A full panel under [title] (laid out by [titleMode]) with a [navigationIcon]; [content] gives back the lambda object it draws. */
@Composable
fun FullPanel(
    titleMode: TitleMode,
    title: String?,
    navigationIcon: @Composable () -> Unit,
    colors: PanelColors,
    contentPadding: InsetsProvider,
    content: @Composable () -> Any?,
) {
    Ui5FullPanel(
        topBarType = TopBarType.INLINE,
        title = title,
        navigationIcon = navigationIcon,
        insets = contentPadding,
        content = { drawContent(content()) },
    )
}

/** A full panel with a close [action], its [content] and a [footer]. */
@Composable
fun FullPanel(
    action: ActionHandler,
    colors: PanelColors,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(actionHandler = action, footer = footer, content = content)
}

/**
 * The firmware update screen's footer: the automatic-update switch ([autoUpdateState]) and the
 * button that starts the update ([onStartUpdate]).
 */
@Composable
fun UpdateFooter(
    releaseNotes: ReleaseNotes?,
    updateSettings: UpdateSettings,
    autoUpdateState: MutableState<Boolean>,
    viewModel: ActionViewModel,
    applianceId: String,
    model: String?,
    isSupex: Boolean,
    onStartUpdate: () -> Unit,
    navController: NavController,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = LabelText.resolve(Keys.keyOf("OTA_AutoUpdate_Toggle")),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f),
            )
            Switch(checked = autoUpdateState.value, onCheckedChange = { autoUpdateState.value = it })
        }
        AppButton(modifier = Modifier.fillMaxWidth(), text = LabelText.resolve(Keys.keyOf("OTA_Update_Button")), onClick = onStartUpdate)
    }
}

/** The release notes of the update, one paragraph per section; [onScrolledToEnd] runs once the notes are shown to their end. */
@Composable
fun ReleaseNotesContent(
    labelResolver: LabelResolver,
    releaseNotes: ReleaseNotes?,
    isSupex: Boolean,
    autoUpdateState: MutableState<Boolean>,
    updateSettings: UpdateSettings,
    onScrolledToEnd: () -> Unit,
) {
    val scrollState = rememberScrollState()
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        releaseNotes?.sections?.forEach { section ->
            Text(text = labelResolver.getString(section.text), style = MaterialTheme.typography.bodyMedium)
        }
    }
    LaunchedEffect(scrollState.value, scrollState.maxValue) {
        if (scrollState.value >= scrollState.maxValue) onScrolledToEnd()
    }
}

/** The CaldaTia robot's map slice of the store, under the name the map screen reads. */
val State.caldaTiaState: ConnectivityApi
    get() = sytanixCaldaTiaState

/** The robot's cleaning state as the map screen passes it on: the map's edit mode. */
val ConnectivityApi.cleaningState: MapEditMode
    get() = mapState.mode

/** The items the robot map lays over the map (the store keeps none yet). */
class CaldaTiaMapConfig(val items: List<String> = emptyList())

val ConnectivityApi.mapConfig: CaldaTiaMapConfig
    get() = CaldaTiaMapConfig()

/**
 * The CaldaTia map screen's content: the robot's name, the map's edit mode ([cleaningState]) and
 * the items laid over the map.
 */
@Composable
fun CaldaTiaMapContent(
    mapState: MapState,
    appliance: ApplianceWrapper,
    cleaningState: MapEditMode,
    caldaTiaState: ConnectivityApi,
    items: List<String>,
    labelResolver: LabelResolver,
    viewModel: ActionViewModel,
    applianceId: String,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = appliance.name, style = MaterialTheme.typography.titleMedium)
        Text(text = cleaningState.name, style = MaterialTheme.typography.bodyMedium)
        items.forEach { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
    }
}
