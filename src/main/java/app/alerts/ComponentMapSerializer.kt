/*
 * Decodes a JSON object of reported values into a flat list of typed components wrapped in
 * Reported. deserialize passes the top-level object to collectComponents. That method recurses
 * through nested objects, building slash-joined keys, and hands each primitive to createComponent.
 * It decodes arrays only under the alert or shortcut program list keys.
 */
package app.alerts

import alertstate.AcknowledgeStatus
import app.alerts.AlarmType
import app.alerts.AlertEntry
import alertstate.AlertSeverity
import componentvalue.DataSource
import componentvalue.OptionKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import logging.injectLogger

object ComponentMapSerializer : KSerializer<Reported> {
    override val descriptor: SerialDescriptor = String.serializer().descriptor
    private val logger by injectLogger(this)

    override fun deserialize(decoder: Decoder): Reported {
        // Only a JSON decoder exposes the element tree; any other decoder fails here with
        // IllegalArgumentException.
        require(decoder is JsonDecoder)
        return Reported(
            collectComponents(decoder.decodeJsonElement().jsonObject, DataSource.Root.key)
        )
    }

    override fun serialize(encoder: Encoder, value: Reported) {
        TODO("Not yet implemented")
    }

    /**
     * Returns components for every primitive in params and its nested objects, with path (the
     * parent's full key) as each primitive's level. Outside the root and network interface levels,
     * keys are prefixed, so under path "a" the key "b" becomes "a/b".
     */
    private fun collectComponents(
        params: JsonObject,
        path: String
    ): ArrayList<ReportComponent> = ArrayList<ReportComponent>().apply {
        params.forEach { (key, value) ->
            // Keys directly below the root or network interface level are not prefixed with the path
            val k = if (path !in listOf(
                    DataSource.Root.key,
                    DataSource.NetworkInterface.key
                )
            ) "$path/$key" else key
            // Objects recurse with the prefixed key as the new path; arrays whose key matches
            // neither prefix add nothing.
            when (value) {
                is JsonPrimitive -> add(createComponent(k, path, value.jsonPrimitive))

                is JsonObject -> addAll(collectComponents(value, k))

                is JsonArray -> try {
                    when {
                        // Alert entities are mapped through the from factories; the level is the
                        // alert option key, not the path.
                        k.startsWith(OptionKey.Alert.key) -> CookerHoodFilter.YOUTUBE_JSON.decodeFromJsonElement<List<AlertEntity>>(
                            value
                        ).let { entities ->
                            add(AlertComponent(
                                k,
                                entities.map {
                                    AlertEntry(
                                        AlertSeverity.from(it.severity),
                                        AcknowledgeStatus.from(it.acknowledgeStatus),
                                        AlarmType.from(it.code)
                                    )
                                },
                                OptionKey.Alert.key
                            ))
                        }
                        // The list component takes the option key as its name, not the prefixed
                        // key, and the parent path as its level.
                        k.startsWith(OptionKey.ShortcutProgramList.key) -> CookerHoodFilter.YOUTUBE_JSON.decodeFromJsonElement<List<String>>(
                            value
                        ).let { programList -> add(ListComponent(OptionKey.ShortcutProgramList.key, programList, path)) }
                    }
                } catch (e: IllegalArgumentException) {
                    // kotlinx decoding errors extend IllegalArgumentException, so a malformed
                    // array is logged and skipped while other keys continue.
                    logger.e(e) {
                        """
                        failed to decode element: 
                        $value
                    """.trimIndent()
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and the first match wins: a quoted "5" stays a string and 7 is an Int.
     * 3000000000 exceeds Int but fits UInt. -3000000000 falls through to a double.
     */
    fun createComponent(
        key: String,
        level: String,
        value: JsonPrimitive
    ): ReportComponent = when {
        value.isString -> StringComponent(key, value.content, level)
        value.intOrNull != null -> IntegerComponent(key, value.int, level)
        // Values above the Int range that fit in the UInt range become a UInt; other Longs
        // fall through to the later checks.
        value.longOrNull != null && value.long in 0L..UInt.MAX_VALUE.toLong() -> UIntegerComponent(
            key,
            value.long.toUInt(),
            level
        )

        // Only unquoted true or false become booleans here; a JSON null fails every check and ends
        // as a string component.
        value.booleanOrNull != null -> BooleanComponent(key, value.boolean, level)
        value.content.toDoubleOrNull() != null -> DoubleComponent(key, value.content.toDouble(), level)

        else -> StringComponent(key, value.toString(), level)
    }
}
