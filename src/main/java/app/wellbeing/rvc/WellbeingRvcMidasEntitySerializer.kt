/*
 * Turns one JSON object into an OvenProgram by reading five named keys one at a time with a lazily
 * built Json. Any IllegalArgumentException raised while reading them, including kotlinx
 * serialization errors, is caught. It is logged, reported together with the raw JSON, and replaced
 * by an empty OvenProgram, so the caller gets a value instead of an exception. The logger and
 * reporter come from Koin and are only resolved on that failure path.
 */
package app.wellbeing.rvc

import L7.ApplianceData
import app.connectivity2.DatadogLogger
import app.device.ParsingErrorEvent
import app.device.ProfileService
import app.ui10.logDebug
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This serializer handles parsing of [OvenProgram] from json.
 * Main use is ignoring invalid devices to avoid whole list parsing fail because of it.
 */
internal object WellbeingRvcMidasEntitySerializer : KSerializer<OvenProgram>, KoinComponent {

    /**
     * The String descriptor is borrowed here; deserialize reads a raw JsonElement and never
     * consults it.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * Built on the first decode, not when the object is initialised.
     */
    private val jsonLazy: Lazy<Json> = lazy {
        JsonConfigProvider.provideJsonConfig()
    }
    /**
     * Both injections are lazy, so Koin must be started by the time the first parse fails, because
     * that is when they are resolved.
     */
    private val logLazy: Lazy<DatadogLogger> = inject()
    private val errorReporterLazy: Lazy<ProfileService> = inject()

    override fun serialize(encoder: Encoder, value: OvenProgram) {
    }

    override fun deserialize(decoder: Decoder): OvenProgram {
        // This require sits before the try, so a non-JSON decoder gets its
        // IllegalArgumentException instead of the empty fallback.
        require(decoder is JsonDecoder)
        // The whole element is read up front so the catch block can put it verbatim in the error
        // report.
        val element = decoder.decodeJsonElement()
        // Kept outside the try so the error report still names the appliance when a later field fails.
        var applianceId: String? = null
        try {
            // A non-object element throws IllegalArgumentException here and ends in the fallback.
            val obj = element.jsonObject
            applianceId = obj["applianceId"]?.let {
                jsonLazy.value.decodeFromJsonElement(
                    String.serializer().nullable,
                    it,
                )
            }
            // Key mapping is pnc to tags, applianceId to attribute, applianceData to
            // reportedState, connectionState to desiredState and properties to shadow. A missing
            // key leaves the nullable ones null.
            return OvenProgram(
                tags = obj["pnc"]?.let {
                    // pnc uses a non-null serializer. With no pnc key, tags falls back to an empty
                    // string, but "pnc": null throws and turns the whole entry into the fallback.
                    jsonLazy.value.decodeFromJsonElement(
                        String.serializer(),
                        it,
                    )
                } ?: "",
                attribute = applianceId,
                reportedState = obj["applianceData"]?.let {
                    jsonLazy.value.decodeFromJsonElement(
                        ApplianceData.serializer().nullable,
                        it,
                    )
                },
                desiredState = obj["connectionState"]?.let {
                    jsonLazy.value.decodeFromJsonElement(
                        String.serializer().nullable,
                        it,
                    )
                },
                shadow = obj["properties"]?.let {
                    jsonLazy.value.decodeFromJsonElement(
                        Instruction.serializer().nullable,
                        it,
                    )
                },
            )
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException and its subclasses reach this block; any other
            // exception propagates to the caller.
            logLazy.value.logDebug(
                "Failed to parse WellbeingRvcMidasEntity. Appliance will be removed from list.\n$e",
            )
            // applianceId is still null if the failure came at or before that key, and then the
            // report carries an empty id.
            errorReporterLazy.value.report(
                ParsingErrorEvent(
                    applianceId ?: "",
                    e.toString(),
                    "WellbeingRvcMidasEntitySerializer",
                    element.toString(),
                ),
            )
            return OvenProgram(
                attribute = null,
                reportedState = null,
                desiredState = null,
                shadow = null,
                tags = "",
            )
        }
    }
}
