/*
 * Helpers for appliance models and raw byte input. readInputStream fills growing byte chunks from
 * a stream, queues them in an ArrayDeque, and passes the queue with the byte count to joinChunks,
 * which concatenates them into one array of exactly that size. The ApplianceModel extensions read
 * the components manager, properties, capabilities or settings and reduce them to typed answers,
 * mostly mapping missing values to empty or false.
 */
package app.ui11

import app.ui11.CycleComponentChecks as OvenAssistantScreens
import app.care.CareTumbleDryerResources
import app.appliance13.ApplianceModel
import app.appliance.model.ApplianceType
import app.screens2.BoostModeUi
import program.CyclePhase
import componentvalue.DataSource
import app.appliance13.DishwasherAppliance
import componentvalue.EcpApplianceComponent
import app.elneto.HasApplianceSettings
import appliance.state.LockState
import componentvalue.OptionKey
import account.model.TemperatureUnit
import app.appliance13.TumbleDryerAppliance
import app.appliance13.WasherDryerAppliance
import app.appliance13.WashingMachineModel
import app.capabilities2.CapabilityKey as Capability
import capability.ApplianceLocation
import location.LocationEntity
import app.state.isIdle
import app.state.isRunning
import app.util.StringUtils
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque

object ApplianceUtils {
    /**
     * Needs the queued chunks to hold at least totalSize bytes in order, or remove() throws
     * NoSuchElementException. Example: chunks of 128 and 512 bytes with totalSize 300 copy all
     * 128, then 172 bytes of the second at offset 128.
     */
    fun joinChunks(chunks: ArrayDeque<ByteArray>, totalSize: Int): ByteArray {
        if (chunks.isEmpty()) return ByteArray(0)
        val first = chunks.remove()
        // Returned as is only on an exact length match, so the caller receives the deque's own
        // array.
        if (first.size == totalSize) return first  // fast path: single chunk, no copy

         val firstChunkSize = first.size
         var remaining = totalSize - firstChunkSize
         // copyOf also truncates a first chunk longer than totalSize, after which remaining is
         // negative and the loop is skipped.
         val finalBuffer = first.copyOf(totalSize) // Size Allocated
          while ( remaining > 0) {
              val nextChunk = chunks.remove()
              val dataWritten = minOf(remaining, nextChunk.size)
              val compapreFunctionArg = totalSize - remaining
              nextChunk.copyInto(finalBuffer, compapreFunctionArg, 0, dataWritten)
              remaining -= dataWritten
          }
        return finalBuffer
    }

    fun ApplianceModel.getComponentMap(): Map<String, EcpApplianceComponent> = componentsManager().components

    @Suppress("UNCHECKED_CAST")
    fun ApplianceModel.getAlerts(): List<String> {
        // A missing component or content yields an empty list; element types are not checked, and
        // non-list content throws ClassCastException.
        val fillTheContextAlertsList = componentsManager()
            .components[OptionKey.Alert.key]?.value?.content() as List<String>?
        return fillTheContextAlertsList ?: emptyList()
    }

    /**
     * True only when the program is TEMPORARY_LOCKED and isSupported() is true.
     */
    fun ApplianceModel.isTemporarilyLocked() =
        this.program == LockState.TEMPORARY_LOCKED && this.isSupported()

    /**
     * The when has no else, so a new TemperatureUnit entry needs its own branch here.
     */
    fun TemperatureUnit.toTargetTemperature() = when (this) {
        TemperatureUnit.Celsius -> Capability.TargetTemperatureC
        TemperatureUnit.Fahrenheit -> Capability.TargetTemperatureF
    }
    fun ApplianceModel.getSettingsMap() =
        BoostModeUi.lookupWithDefaults(this.componentsManager(), this.capabilities.selected()?.value ?: "")
            .mapValues { AirQualityComposables.getStringOrEmpty(it.value) }

    fun ApplianceModel.getFirmwareVersion(): String {
        return componentsManager().let { ComponentValues.read(OptionKey.FirmwareVersion, it) as String? }?:""
    }

    fun ApplianceModel.hasPelroVo():Boolean{
        return properties.keys.any { 
            StringUtils.matchesKey(it as String?,
                DataSource.PelroVo.value, false)
        }
    }

    fun ApplianceModel.hasAntiCreaseNoSteam():Boolean{
      return BoostModeUi.lookupWithDefaults(this.componentsManager(), this.capabilities.selected()?.value ?: "").keys.any {
            StringUtils.matchesKey(
                it,
                OptionKey.EWX1493AAntiCreaseNoSteam.key,
                false
            )
        }
    }

    /**
     * Uses exact key equality, unlike the matchesKey checks above.
     */
    fun ApplianceModel.hasMemoryId():Boolean{
        return this.properties.keys.any {
            it == OptionKey.MemoryId.key
        }
    }

    /**
     * After the per-type check, && binds tighter than ||: it needs all cycle memories without a
     * shortcut program list, or cycle memory components. Example: a running tumble dryer in
     * ANTICREASE with cycleDetails 90 passes the first check.
     */
    fun ApplianceModel.isEligibleForFeature(): Boolean =
        when(this.type){
            // The cast is reached only in ANTICREASE and throws ClassCastException for other
            // resource types.
            ApplianceType.TumbleDryer -> this.applianceState.isRunning() && (this.resources.status2.cycle == CyclePhase.ANTICREASE && (this.resources as CareTumbleDryerResources).cycleDetails.value < 120 )
            ApplianceType.WashingMachine, ApplianceType.WasherDryer -> this.applianceState.isRunning() && this.isPremium && !OvenAssistantScreens.isAntiCreaseNoSteam(this.properties)
            else -> false
        }.let {
            it && (OvenAssistantScreens.hasAllCycleMemories(this.properties) && !ShortcutHelpers.hasShortcutProgramList(this.properties) || ShortcutHelpers.hasCycleMemoryComponents(this.properties))
        }

    fun ApplianceModel.hasCyclePersonalization(): Boolean {
        return componentsManager().let { ComponentValues.read(OptionKey.CyclePersonalizationProgram, it) as String? }?.isNotEmpty()?:false
    }

    /** Returns false when the flag is not set. */
    fun ApplianceModel.isFlagEnabled(): Boolean = (this as HasApplianceSettings).settings.flagEnabled ?: false

    /**
     * Throws ClassCastException when the model does not implement HasApplianceSettings.
     */
    fun ApplianceModel.isOptionEnabled(): Boolean = (this as HasApplianceSettings).settings.optionEnabled

    fun ApplianceModel.hasSteamAccess(): Boolean = isReady && applianceState.isIdle()

    @Throws(IOException::class)
    fun readInputStream(inputStream: InputStream): ByteArray {
        val chunks = ArrayDeque<ByteArray>(20)
        var totalLen = 0
        // highestOneBit(0) is 0, so the first chunk holds 128 bytes; later chunks grow 512, 2048,
        // 8192, 16384.
        var expectedNextChunkCapacity = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))

        while (totalLen < Int.MAX_VALUE - 8) {
            val bufSizeToRead = minOf(expectedNextChunkCapacity, Int.MAX_VALUE - 8 - totalLen)
            val chunk = ByteArray(bufSizeToRead)
            chunks.add(chunk)

            var chunkLen = 0
            // Each chunk is filled fully before the next is allocated, so only the last can be
            // partial, and joinChunks copies just totalLen bytes.
            while (chunkLen < bufSizeToRead) {
                val bytesRead = inputStream.read(chunk, chunkLen, bufSizeToRead - chunkLen)
                // An empty stream returns an empty array, since joinChunks copies the single
                // 128-byte chunk to length 0.
                if (bytesRead == -1) return joinChunks(chunks, totalLen)
                chunkLen += bytesRead
                totalLen += bytesRead
            }

            // Quadruples below 4096 and doubles above, computed in Long and clamped to the Int
            // range.
            val newCapacity = expectedNextChunkCapacity.toLong() *
                    (if (expectedNextChunkCapacity < 4096) 4 else 2)
            expectedNextChunkCapacity = when {
                newCapacity > Int.MAX_VALUE -> Int.MAX_VALUE
                newCapacity < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> newCapacity.toInt()
            }
        }

        // Reached only at the cap; one more byte means the input is larger, otherwise all capped
        // bytes are joined.
        if (inputStream.read() != -1) throw OutOfMemoryError("input is too large to fit in a byte array")
        return joinChunks(chunks, Int.MAX_VALUE - 8)
    }

/**
 * Returns the appliance with [location] replaced, preserving all other fields.
 */
    fun ApplianceModel.withLocation(location: LocationEntity): ApplianceModel = when (this) {
            is WasherDryerAppliance -> copy(applianceLocation = location) as? ApplianceModel ?: this
            is DishwasherAppliance -> copy(applianceLocation = (applianceLocation ?: ApplianceLocation()).copy(location = location)) as? ApplianceModel ?: this
            else -> this
        }
}
