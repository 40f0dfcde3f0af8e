/*
 * For an OCP NIU request event whose type is SUCCESS, reads a firmware binary bundled in the app
 * assets fully into memory and emits it as an UpdateFirmware step; other event types emit nothing.
 * The asset is opened through the context held by AppContextHolder, and the secondary constructor
 * lets ProductSetupHandler pass itself while sharing its lazy repository.
 */
package app.dispatch5

import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2
import app.setup2.OcpNiuRequestEvent
import app.ui10.AppContextHolder
import appliance.setup.steps.UpdateFirmware
import app.ocp.OcpNiuEventType
import java.io.ByteArrayOutputStream
import java.io.IOException
import app.dispatch5.ProductSetupHandler2 as ProductSetupHandler

class FirmwareAssetLoader(private val action: Action2, private val handler: ProductSetupHandler) : suspend (FlowCollector<Any?>) -> Unit {

    /** For the setup handler itself (app.dispatch5.ProductSetupHandler): it reads that handler's assets. */
    constructor(action: Action2, handler: app.dispatch5.ProductSetupHandler) : this(action, ProductSetupHandler(handler.assetsLazy))

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The cast assumes an OcpNiuRequestEvent, which is the only action ProductSetupHandler
        // builds this loader for.
        when ((action as OcpNiuRequestEvent).eventType) {
            OcpNiuEventType.SUCCESS -> {
                val repository = handler.assetsLazy.value
                val configRepository = repository.configRepo
                var assetData: ByteArray? = null
                try {
                    val context = AppContextHolder.context
                    // A null context leaves assetData null, so nothing is emitted.
                    context?.assets?.open("VM185_A_01.29.00_ASPEN.bin")?.use { stream ->
                        val buffer = ByteArray(8192)
                        val output = ByteArrayOutputStream()
                        // read returns -1 at end of stream, and only the bytesRead bytes of each
                        // chunk are copied.
                        var bytesRead = stream.read(buffer)
                        while (bytesRead != -1) {
                            output.write(buffer, 0, bytesRead)
                            bytesRead = stream.read(buffer)
                        }
                        assetData = output.toByteArray()
                    }
                } catch (_: IOException) {
                }
                // An IOException while opening or reading is swallowed, so a failed read emits
                // nothing rather than a partial firmware image.
                assetData?.let { data ->
                    collector.emit(UpdateFirmware(data.toList()))
                }
            }
            else -> {}
        }
    }
}
