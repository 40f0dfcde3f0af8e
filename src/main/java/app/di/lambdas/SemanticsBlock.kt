/*
 * Packs many small callbacks into one function type, with the integer i picking the behaviour and
 * data holding the captured value. invoke casts both the argument and data to the types the chosen
 * branch expects, so a mismatched i and data pair throws ClassCastException. Some branches set
 * accessibility semantics on a receiver, some forward input to a view model, some return an
 * updated copy of immutable state, and others configure Koin, add an HTTP header or move a map
 * camera. Branches that only act return Unit.
 */
package app.di.lambdas

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.viewModelScope
import appliance.Appliance
import appliance.state.MelroZa
import appliance.BleAppliance
import appliance.BleDeviceList
import base.baseModule
import base.repositoryModule
import base.useCaseModule
import base.viewModelModule
import bluetooth.BleDevice
import card.CardContent
import com.ixretra.oneapp.android.OneApp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.mlkit.vision.barcode.common.Barcode
import connectivity.connectivityModule
import content.ContentDetailState
import content.ContentFilterState
import content.ContentListState
import cooking.CookingAlert
import cooking.CookingNotice
import cooking.CookingState
import cycle.CycleOptionsState
import database.databaseModule
import device.deviceModule
import app.firmware.FirmwareInfo
import kotlinx.coroutines.launch
import network.HeaderConfigurator
import options.OptionId
import option.OptionRow
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import picker.ValuePickerViewModel
import platform.TranslationProvider
import localization.translate
import program.ProgramOptionsState
import app.appliance.protocol.ApplianceProtocol
import protocolconfig.EcpConfig
import protocolconfig.OcpConfig
import reader.ReaderEntry
import readerlist.ReaderRow
import region.Region
import regionpicker.RegionPickerViewModel
import regionpicker.RegionSelection
import remote.remoteModule
import app.support.Success
import scan.ScanType
import scanner.BarcodeAnalyzer
import sensor.TemperaturePickerViewModel
import settings.SettingsViewModel
import storage.storageModule
import app.i18n.translationKey
import telemetry.telemetryModule
import tile.TextTileContent
import tile.TileItem
import timer.TimerResponse
import banner.BannerState
import entry.TitledEntry
import java.util.Locale

/**
 * Multi-use semantics block lambda.
 */
class SemanticsBlock(val i: Int, val data: Any?) : (Any?) -> Any? {
    /**
     * Selects branch 28 with the entry as data.
     */
    constructor(entry: ReaderEntry, translations: TranslationProvider) : this(28, entry)

    override operator fun invoke(o: Any?): Any? {
        val d1 = data
        return when (i) {
            0 -> {
                val receiver = o as SemanticsPropertyReceiver
                val label = d1 as ListItemLabel
                // A null content label falls back to the title.
                receiver.contentDescription = label.contentLabel ?: label.title
                Unit
            }
            1 -> {
                val receiver = o as SemanticsPropertyReceiver
                val card = d1 as CardContent
                // An empty or whitespace-only label falls back to the title.
                receiver.contentDescription = if (card.label.isBlank()) card.title else card.label
                Unit
            }
            2 -> {
                val receiver = o as SemanticsPropertyReceiver
                receiver.contentDescription = (d1 as TextTileContent).text
                // Besides its text, the tile is marked as a heading.
                receiver.heading()
                Unit
            }
            3 -> {
                val receiver = o as SemanticsPropertyReceiver
                receiver.contentDescription = (d1 as TileItem).contentDescription
                Unit
            }
            4 -> {
                // Input that is not an integer string throws NumberFormatException.
                val value = (o as String).toInt()
                (d1 as ValuePickerViewModel).selectValue(value)
                Unit
            }
            5 -> {
                val receiver = o as SemanticsPropertyReceiver
                receiver.contentDescription = (d1 as BannerState).description
                Unit
            }
            6 -> {
                // Every barcode in the list is checked, so one frame can add several reads, and
                // checking continues after a confirmation.
                for (barcode in o as List<Barcode>) {
                    val rawValue = barcode.rawValue
                    val format = barcode.format
                    // Barcodes with a null or empty raw value are skipped and never counted.
                    if (!rawValue.isNullOrEmpty()) {
                        val analyzer = d1 as BarcodeAnalyzer
                        val scanType = analyzer.scanType
                        // Format must match scan type: BARCODE takes Code 128, QR_CODE and
                        // ROUTER_QR_CODE take QR, PLATE takes Code 128 or Data Matrix; others are
                        // ignored.
                        if (scanType == ScanType.BARCODE && format == Barcode.FORMAT_CODE_128 ||
                            (scanType == ScanType.QR_CODE || scanType == ScanType.ROUTER_QR_CODE) && format == Barcode.FORMAT_QR_CODE ||
                            scanType == ScanType.PLATE && (format == Barcode.FORMAT_CODE_128 || format == Barcode.FORMAT_DATA_MATRIX)
                        ) {
                            // Reads build up across calls in the analyzer's list until a value is
                            // confirmed.
                            analyzer.results.add(rawValue)
                            val results = analyzer.results
                            // A value counts as scanned once it has been read at least three times
                            val confirmed = if (results.size >= 3) {
                                // Counts each value, keeps the most frequent and drops it if under
                                // three; reads A, B, A, A give A three times, so A is confirmed.
                                results.groupingBy { it }.eachCount()
                                    .maxByOrNull { it.value }
                                    ?.takeIf { it.value >= 3 }
                                    ?.key
                            } else {
                                null
                            }
                            if (confirmed != null) {
                                // The list is cleared before the callback, so the next scan starts
                                // counting from zero; as it clears when any count reaches three,
                                // with the list changed only here the confirmed value is the one
                                // just added.
                                analyzer.results = ArrayList()
                                analyzer.onScanned(rawValue)
                            }
                        }
                    }
                }
                Unit
            }
            7 -> {
                val builder = o as io.ktor.http.HeadersBuilder
                // Locale.ROOT keeps the lowercase header value the same whatever the device
                // locale.
                val brand = (d1 as HeaderConfigurator).appSettings.value.brand.current().code
                    .lowercase(Locale.ROOT)
                builder.append("Context-Brand", brand)
                Unit
            }
            8 -> {
                val receiver = o as SemanticsPropertyReceiver
                receiver.heading()
                receiver.contentDescription = (d1 as TitledEntry).title
                Unit
            }
            9 -> {
                val receiver = o as SemanticsPropertyReceiver
                // The checkbox role lets accessibility services announce the row as a checkbox.
                receiver.role = Role.Checkbox
                receiver.contentDescription = (d1 as OptionRow).label
                Unit
            }
            10 -> {
                // The Boolean is only cast; its value does not affect what happens.
                o as Boolean
                val viewModel = d1 as SettingsViewModel
                // The refresh runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { viewModel.refresh() }
                Unit
            }
            11 -> {
                val selection = o as RegionSelection
                // A null region clears both the region and its name.
                val region = d1 as Region?
                selection.copy(region = region, regionName = region?.name)
            }
            12 -> {
                val viewModel = d1 as RegionPickerViewModel
                // The argument is ignored; the current state is read from the view model and
                // returned with region, name and region list cleared.
                val value = viewModel.state.value as RegionSelection
                value.copy(region = null, regionName = null, regions = emptyList())
            }
            13 -> {
                val koinApplication = o as KoinApplication
                // The Android context is registered before the ten modules are loaded.
                koinApplication.androidContext(d1 as OneApp)
                koinApplication.modules(
                    baseModule, remoteModule, databaseModule, connectivityModule, storageModule,
                    deviceModule, repositoryModule, telemetryModule, useCaseModule, viewModelModule
                )
                Unit
            }
            14 -> {
                // Returns the position of the option id in the options list, or -1 if absent; ids
                // a, b, c with b give 1.
                val optionId = o as OptionId
                (d1 as ProgramOptionsState).options.map { it.first.id }.indexOf(optionId.value)
            }
            15 -> {
                val optionId = o as OptionId
                (d1 as CycleOptionsState).options.map { it.first.id }.indexOf(optionId.value)
            }
            16 -> {
                val appliance = o as Appliance
                // If details is null it stays null and the firmware is not applied.
                appliance.copy(details = appliance.details?.copy(firmware = d1 as FirmwareInfo))
            }
            17 -> {
                val appliance = o as Appliance
                appliance.copy(status = d1 as MelroZa)
            }
            18 -> {
                val appliance = o as Appliance
                // Protocol and its config are set together so they always agree.
                appliance.copy(protocol = ApplianceProtocol.ECP, protocolConfig = d1 as EcpConfig)
            }
            19 -> {
                val appliance = o as Appliance
                appliance.copy(protocol = ApplianceProtocol.OCP, protocolConfig = d1 as OcpConfig)
            }
            20 -> {
                val bleAppliance = o as BleAppliance
                // The device is appended and the list rebuilt through BleDeviceList.from; this
                // branch does not check for duplicates.
                bleAppliance.copy(devices = BleDeviceList.from(bleAppliance.devices.items + (d1 as BleDevice)))
            }
            21 -> {
                val state = o as CookingState
                // The alert is always ADD_WATER, whatever notice is given.
                state.copy(notice = d1 as CookingNotice, alert = CookingAlert.ADD_WATER)
            }
            // The remaining seconds come from the timer response inside a Success result.
            22 -> (o as CookingState).copy(
                remainingSeconds = ((d1 as Success<*>).data as TimerResponse).seconds
            )
            23 -> {
                val cameraPositionState = o as CameraPositionState
                // Places the camera on the point at zoom 15 with zero tilt and bearing.
                cameraPositionState.position = CameraPosition(d1 as LatLng, 15f, 0f, 0f)
                Unit
            }
            24 -> {
                (d1 as TemperaturePickerViewModel).onTemperatureChanged(o as Float)
                Unit
            }
            // These three branches ignore the argument and return data after checking its type.
            25 -> d1 as ContentListState
            26 -> d1 as ContentDetailState
            27 -> d1 as ContentFilterState
            28 -> {
                val receiver = o as SemanticsPropertyReceiver
                val title = (d1 as ReaderEntry).title
                // The label reads as the title, a comma, then the translated show-details phrase.
                val suffix = ", " + translate(translationKey("Readerlabel_ShowDetails"))
                receiver.contentDescription = title + suffix
                Unit
            }
            else -> {
                // Any other i, negative ones included, lands here and uses the row's description.
                val receiver = o as SemanticsPropertyReceiver
                receiver.contentDescription = (d1 as ReaderRow).description
                Unit
            }
        }
    }
}
