/*
 * Shares provisioning logs in two stages linked through the collector. For ShareProvisioningLogs
 * it joins the rotated files Logs1.log and Logs2.log with the formatted in-memory buffer and
 * writes the result to Logs.log in the LogWriter's directory. It then opens the system share
 * chooser for that file through a FileProvider and emits ShareOneAppLogsOnDatadog carrying the
 * same text. For ShareOneAppLogsOnDatadog it collects the distinct appliance identifiers found in
 * the lines, logs them once as a warning, then sends each line as info to the DatadogLogger, all
 * tagged with one fresh sharing identifier. productCatalog and remoteLogger must already hold the
 * types they are cast to.
 */
package app.diagnostics.logs

import android.content.Intent
import androidx.core.content.FileProvider
import app.codec.Uuid
import app.codec.randomUuid
import app.connectivity.LogWriter
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.event.ShareOneAppLogsOnDatadog
import app.event.ShareProvisioningLogs
import app.event.ShareRequest
import app.board.BoardType as NiuSettings
import app.onboarding2.ProvisioningScreens
import app.result2.ProvisioningLogState
import app.ui10.AppContextHolder
import app.ui10.sanitizeAlphanumeric as cleanIdentifier
import app.ui10.formatModel
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class LogSharer(
    private val source: ShareRequest,
    private val logBuffer: ProvisioningLogState,
    private val stores: ProvisioningScreens
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        when (source) {
            is ShareProvisioningLogs -> {
                val removedLogs = logBuffer.logs
                val z = removedLogs.isEmpty()
                // Throws ClassCastException unless productCatalog currently holds a LogWriter.
                val d = (stores.productCatalog.value as LogWriter)
                // An empty buffer contributes an empty string, and formatLogs is not called.
                val overflowStore: String = if (!z) d.formatLogs(removedLogs) else ""
                val rootdir = d.getLogDirectory()
                // File names are appended to rootdir with no separator added, so the directory
                // string must end with one for the files to land inside it.
                val filePath = rootdir + "Logs.log"
                val file = File(filePath)
                var received = ""
                // A missing rotated file counts as empty; present ones come before the buffer
                // text, Logs1 first and then Logs2.
                val fileAlt =  File(rootdir + "Logs1.log");
                if(fileAlt.exists()){
                    received = fileAlt.readText(Charsets.UTF_8);
                }
                var received2 = ""
                val fileAlt2 =  File(rootdir + "Logs2.log");
                if(fileAlt2.exists()){
                    received2 = fileAlt2.readText(Charsets.UTF_8);
                }
                val store = received + received2 + overflowStore
                // Overwrites any earlier Logs.log; use closes the writer even if write throws.
                file.bufferedWriter().use { bufferedWriter ->
                    bufferedWriter.write(store)
                }
                val context = AppContextHolder.context
                // Without a context no chooser is shown, but the emit at the end still runs.
                if (context != null) {
                    val packageName = AppContextHolder.context?.packageName
                    if (packageName != null) {
                        val authority = packageName + ".fileprovider"
                        val file2 = File(filePath)
                        // getUriForFile throws IllegalArgumentException unless a provider with
                        // this authority covers the file's directory.
                        val uri = FileProvider.getUriForFile(context, authority, file2)
                        val intent = Intent()
                        intent.type = "text/*"
                        intent.action = Intent.ACTION_SEND
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        // Grants the receiving app temporary read access to the content URI.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        val chooser = Intent.createChooser(intent, null)
                        // NEW_TASK is needed because the context may not be an Activity; the read
                        // grant is repeated on the chooser intent itself.
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        context.startActivity(
                            chooser
                        )
                    }
                }
                // Passes the exact text that was written to the file, so the upload stage sends
                // the same content.
                collector.emit(ShareOneAppLogsOnDatadog(store))
            }
            is ShareOneAppLogsOnDatadog -> {
                val serialNumbers = source.logs.split("\n")
                val actualLogs = source.logs.split("\n")
                // One random UUID per share ties the summary warning to every uploaded line.
                val sharingIdentifier = Uuid.randomUuid().toString()
                val d = (stores.remoteLogger.value as DatadogLogger)
                var snList: MutableList<String> = mutableListOf<String>();
                // Last AJ MAC address seen, used by later connect-and-discover lines
                var finalSN: String = ""
                // Collect the distinct appliance identifiers found in the log lines
                for(logLn in serialNumbers) {
                    val sn = stores.parseDeviceName(logLn, LogIdentifierKey.PNC);
                    val elc = stores.parseDeviceName(logLn, LogIdentifierKey.ELC);
                    val serial = stores.parseDeviceName(logLn, LogIdentifierKey.SERIAL);
                    val mac = stores.parseDeviceName(logLn, LogIdentifierKey.MAC_ADDRESS).replace(":","");
                    val friendlyName = stores.parseDeviceName(logLn, LogIdentifierKey.LEGACY_IDENTIFIER);
                    val twoStepIdentifier = stores.parseDeviceName(logLn, LogIdentifierKey.TWO_STEPS_IDENTIFIER);
                    val aj_macAddress = stores.parseDeviceName(logLn, LogIdentifierKey.AJ_MAC_ADDRESS);
                    val srtingAJNewAPI =  stores.parseDeviceName(logLn, LogIdentifierKey.GEN2_APPLIANCE_INFO);

                    // Set when the line has PNC, ELC and serial plus the
                    // AJ_NIU_CONNECT_AND_DISCOVER marker, and an AJ MAC was stored from an earlier
                    // line.
                    var isPresentAJApiMacId: Boolean = false;
                    if (sn.isNotEmpty() && elc.isNotEmpty() && serial.isNotEmpty() && finalSN.isNotEmpty() && logLn.contains("AJ_NIU_CONNECT_AND_DISCOVER")) {
                        isPresentAJApiMacId = true;
                    }
                    var lineSN: String
                    // The first matching rule wins: full PNC/ELC/serial/MAC, legacy name, two-step
                    // id, AJ MAC, stored AJ MAC, then gen-2 info. For example PNC 911, ELC 00,
                    // serial 12345678 and MAC AA:BB:CC give 911_00:12345678-AABBCC.
                    if (sn.isNotEmpty() && elc.isNotEmpty() && serial.isNotEmpty() && mac.isNotEmpty()) {
                        lineSN = "$sn" + "_" + "$elc" + ":" + "$serial" + "-" + "$mac"
                    } else if (friendlyName.isNotEmpty()  ) {
                        lineSN = friendlyName
                    } else if ( twoStepIdentifier.isNotEmpty()) {
                        lineSN = twoStepIdentifier
                    } else if(aj_macAddress.isNotEmpty()) {
                        // Only stores the MAC with colons removed, for use by later lines; this
                        // line adds no identifier.
                        finalSN = aj_macAddress.replace(":","");
                        lineSN = ""
                    } else if ( isPresentAJApiMacId) {
                        lineSN = "" + sn + "_" + elc + ":" + serial + "-" + finalSN;
                    } else if (srtingAJNewAPI.isNotEmpty()) {
                        // The gen-2 parts are parsed from the extracted appliance info, not from
                        // the raw line.
                        val model = stores.parseDeviceName(srtingAJNewAPI, LogIdentifierKey.GEN2_MODEL);
                        val customerId: String? = stores.parseDeviceName( srtingAJNewAPI,  LogIdentifierKey.GEN2_SERIAL);
                        val gen2Mac = stores.parseDeviceName( srtingAJNewAPI,  LogIdentifierKey.MAC_ADDRESS);
                        var part1:String? = null;
                        var part2: String? = null
                        var part3: String? = null
                        var part4: String? = null
                        part1 = model!!.cleanIdentifier()
                        part1 = part1.formatModel()
                        part3 = customerId!!.cleanIdentifier()
                        // The id is trimmed toward eight characters. An id of 10 characters drops
                        // two and gives 8. An id of 11 drops two to give 9, then drops one more to
                        // give 8. Other lengths keep whatever is left after dropping two.
                        if (part3.length != 8) {
                            part3 = customerId.cleanIdentifier().drop(2)
                            if (part3.length == 9) {
                                part3 = part3.drop(1)
                            }
                        }
                        part2 = "00"
                        if (gen2Mac != null) {
                            part4 = gen2Mac.replace(":", "")
                        }
                        lineSN = "" + part1 + "_" + part2 + ":" + part3 + "-" + part4;
                        // A null NIU_VALUE puts the prefix 0: in front of the identifier.
                        if (NiuSettings.NIU_VALUE == null  ) {
                            lineSN = "0:" + lineSN
                        }
                    } else {
                        lineSN = ""
                    }
                    // Skips empty identifiers and duplicates, keeping the order in which they were
                    // first seen.
                    if (!lineSN.isEmpty() && !snList.contains(lineSN)) {
                        snList.add(lineSN);
                    }
                }
                // Requires remoteLogger to hold a DatadogLogger; the summary warning goes out
                // before any line is sent.
                d.logWarning("Logs sharing started for $snList", FeatureArea.Provisioning,
                    mapOf("sharing_identifier" to sharingIdentifier))
                // Every split line is sent in its original order, including blank ones such as the
                // one after a trailing newline.
                for(logLn in actualLogs) {
                    (stores.remoteLogger.value as DatadogLogger).logInfo(logLn, FeatureArea.Provisioning,
                        mapOf("sharing_identifier" to sharingIdentifier))
                }
            }
        }
    }
}
