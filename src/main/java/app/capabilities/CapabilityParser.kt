/*
 * Decodes a JSON capability document into a Capabilities map keyed by its top-level keys, through
 * a kotlinx serializer that only reads. deserialize goes through each top-level object entry and
 * picks a decoder from its "type" field. When there is no type, it picks one from marker keys:
 * autoLocalTimeOffset or hobCoil, a nested step, or a nested items. Nested groups go through
 * parseElements and the String?.decodeElement extension, which maps a type string to a decoder.
 * Most decode failures are logged and stored as StateEmpty, so the key stays in the result. A
 * final pass copies entries found under each complex reference option's prefix to the referencing
 * key.
 */
package app.capabilities

import app.util.containsKeyDeep
import componentvalue.OptionKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import logging.injectLogger
import modes.SelectorKeys

/**
 * The top-level Json element is read directly, so the object only works with a Json format
 * decoder. Values are a mix of typed components, nested maps and raw JsonObjects, so readers of
 * Capabilities must check each value's runtime type.
 */
object CapabilityParser : KSerializer<Capabilities> {
    /**
     * The String descriptor is only a formal requirement of KSerializer, because deserialize reads
     * the element tree instead of walking this descriptor.
     */
    override val descriptor: SerialDescriptor = serializer<String>().descriptor

    /**
     * ignoreUnknownKeys lets capability objects carry fields that the target classes do not
     * declare without failing the decode. The instance is created lazily on first use and shared
     * by every decode.
     */
    private val json by lazy {
        Json {
            ignoreUnknownKeys = true
        }
    }

    /**
     * Receives every decode failure, each logged with its exception before StateEmpty is stored.
     */
    private val logger by injectLogger(this)

    override fun serialize(encoder: Encoder, value: Capabilities) {
        /** Not used */
    }

    /**
     * Top-level entries whose value is not a JSON object are skipped entirely. Object entries
     * whose type is not listed in the outer when are kept as their JSON object.
     */
    override fun deserialize(decoder: Decoder): Capabilities {
        // decodeJsonElement below exists only on JsonDecoder. Any other decoder fails here with
        // IllegalArgumentException.
        require(decoder is JsonDecoder)

        /* Skips every entry that is not an object */
        fun parseElements(elements: JsonObject): Map<String, Any?> {
            // LinkedHashMap keeps the source key order.
            val map = LinkedHashMap<String, Any?>()
            for (entry in elements.entries) {
                // An entry that is not an object is skipped, and the scan goes on with the later
                // entries. For example, with {a:{..}, b:1, c:{..}} a and c are kept.
                if (entry.value !is JsonObject) {
                    continue
                }
                // A missing "type" gives null, and decodeElement then takes its else branch.
                // jsonPrimitive throws if "type" holds an object or array, and this happens
                // outside any try.
                val type = entry.value.jsonObject["type"]?.jsonPrimitive?.content
                // decodeElement returns a component in every branch, so each kept key maps to a
                // non-null value, even when that value is only StateEmpty.
                map[entry.key] = type.decodeElement(entry.value)
            }
            return map
        }

        // The root is kept because the selector branch looks up sibling entries in it to find the
        // types of options.
        val root = decoder.decodeJsonElement()

        // mutableMapOf keeps insertion order, so the result follows the source key order, apart
        // from keys added later by the reference pass.
        val list = mutableMapOf<String, Any?>()
        // Top-level entries that are not objects are dropped without a log. root.jsonObject throws
        // if the document itself is not an object.
        root.jsonObject.forEach {
            val key = it.key
            val item = it.value
            if (item is JsonObject) {
                // The branches are checked in order and only the first match runs. An object that
                // has "type" is decoded by its type even if it also contains a nested step or
                // items.
                when {
                    item.containsKey("type") -> {
                        // The type primitive is decoded as a String and compared with each
                        // CapabilityType value. If no value matches, the JSON object is kept
                        // unchanged.
                        when (item["type"]?.let { type -> json.decodeFromJsonElement<String>(type.jsonPrimitive) }) {
                            // Switches decode to EcpCapabilitiesSwitchProgramOption, sometimes
                            // after the item is swapped for a built-in payload.
                            CapabilityType.Switch.value -> {
                                /** Wet and dry mode switches without a trigger field get a payload that includes the triggers. */
                                var payload: JsonObject = item
                                // The payload is replaced only if the parsed patch has an entry
                                // under exactly the current key. Otherwise payload stays the
                                // original item, with no triggers.
                                if (!item.containsKey("triggers") && (key == OptionKey.EWX1943WetMode.value || key == OptionKey.EWX1943DryMode.value)) {
                                    // Each patch is a JSON object keyed by one option key. Its
                                    // value is a readwrite boolean switch whose triggers pair a
                                    // condition over operand_1, operand_2 and operator with an
                                    // action map that overrides other options' attributes. In the
                                    // raw string, ${'$'}default produces the literal text
                                    // $default.
                                    val patch = when (key) {
                                        OptionKey.EWX1943WetMode.value -> """
        {
          "userSelections/EWX1493A_wetMode": {
            "access": "readwrite",
            "triggers": [
              {
                "action": {
                  "userSelections/EWX1493A_nightCycle": {
                    "default": "${'$'}default"
                  },
                  "userSelections/EWX1493A_preWashPhase": {
                    "access": "default",
                    "default": "${'$'}default"
                  },
                  "userSelections/EWX1493A_rinseHold": {
                    "default": "${'$'}default"
                  },
                  "userSelections/EWX1493A_stain": {
                    "access": "default",
                    "default": "${'$'}default"
                  },
                  "userSelections/analogSpinSpeed": {
                    "access": "default"
                  },
                  "userSelections/analogTemperature": {
                    "access": "default"
                  },
                  "userSelections/timeManagerLevel": {
                    "access": "default"
                  }
                },
                "condition": {
                  "operand_1": "value",
                  "operand_2": true,
                  "operator": "eq"
                }
              },
              {
                "action": {
                  "userSelections/EWX1493A_dryMode": {
                    "default": true
                  },
                  "userSelections/EWX1493A_nightCycle": {
                    "default": false,
                    "disabled": true
                  },
                  "userSelections/EWX1493A_preWashPhase": {
                    "access": "read",
                    "default": false,
                    "disabled": true
                  },
                  "userSelections/EWX1493A_rinseHold": {
                    "default": false,
                    "disabled": true
                  },
                  "userSelections/EWX1493A_stain": {
                    "access": "read",
                    "default": false,
                    "disabled": true
                  },
                  "userSelections/analogSpinSpeed": {
                    "access": "read",
                    "default": "0_RPM",
                    "disabled": true
                  },
                  "userSelections/analogTemperature": {
                    "access": "read",
                    "default": "COLD",
                    "disabled": true
                  },
                  "userSelections/timeManagerLevel": {
                    "access": "read",
                    "disabled": true
                  }
                },
                "condition": {
                  "operand_1": "value",
                  "operand_2": false,
                  "operator": "eq"
                }
              }
            ],
            "type": "boolean"
          }
        }
    """
                                        // This patch has three triggers. The third nests two
                                        // comparisons under an "and" operator, so its action
                                        // applies only when both inner conditions hold.
                                        OptionKey.EWX1943DryMode.value -> """
        {
          "userSelections/EWX1493A_dryMode": {
            "access": "readwrite",
            "triggers": [
              {
                "action": {
                  "dryingNominalLoadWeight": {
                    "disabled": false
                  },
                  "userSelections/EWX1493A_nightCycle": {
                    "access": "read",
                    "default": false,
                    "disabled": true
                  },
                  "userSelections/EWX1493A_rinseHold": {
                    "access": "read",
                    "default": false,
                    "disabled": true
                  },
                  "userSelections/dryingTime": {
                    "disabled": false
                  },
                  "userSelections/humidityTarget": {
                    "disabled": false
                  },
                  "washingNominalLoadWeight": {
                    "disabled": true
                  }
                },
                "condition": {
                  "operand_1": "value",
                  "operand_2": true,
                  "operator": "eq"
                }
              },
              {
                "action": {
                  "dryingNominalLoadWeight": {
                    "disabled": true
                  },
                  "userSelections/EWX1493A_nightCycle": {
                    "access": "default"
                  },
                  "userSelections/EWX1493A_rinseHold": {
                    "access": "default"
                  },
                  "userSelections/EWX1493A_wetMode": {
                    "default": true
                  },
                  "userSelections/dryingTime": {
                    "disabled": true
                  },
                  "userSelections/humidityTarget": {
                    "disabled": true
                  },
                  "washingNominalLoadWeight": {
                    "disabled": false
                  }
                },
                "condition": {
                  "operand_1": "value",
                  "operand_2": false,
                  "operator": "eq"
                }
              },
              {
                "action": {
                  "userSelections/analogSpinSpeed": {
                    "default": "1000_RPM"
                  }
                },
                "condition": {
                  "operand_1": {
                    "operand_1": "value",
                    "operand_2": true,
                    "operator": "eq"
                  },
                  "operand_2": {
                    "operand_1": "userSelections/analogSpinSpeed",
                    "operand_2": "1000_RPM",
                    "operator": "lt"
                  },
                  "operator": "and"
                }
              }
            ],
            "type": "boolean"
          }
        }
    """
                                        else -> ""
                                    }
                                    // Parsing happens on every matching decode; nothing caches it.
                                    // The wrapper object is unwrapped by key, so only the inner
                                    // switch definition becomes the payload.
                                    json.parseToJsonElement(patch).jsonObject[key]?.let { patched ->
                                        payload = patched.jsonObject
                                    }
                                }

                                // A failed decode still records the key as StateEmpty, so readers
                                // can tell "present but unreadable" apart from "absent".
                                try {
                                    val element = json.decodeFromJsonElement<EcpCapabilitiesSwitchProgramOption>(payload)
                                    list[key] = element
                                }
                                catch (e: Exception) {
                                    logger.e(e) { "Failed to decode element in capabilities" }
                                    list[key] = StateEmpty()
                                }
                            }
                            // An option selector takes one of two shapes. Keys listed in
                            // SelectorKeys get a nested map of values to options; any other key
                            // decodes as a single ModeCapability.
                            CapabilityType.OptionSelector.value -> {
                                /** Selector keys: decode the options of each value */
                                if (key in SelectorKeys.keys) {
                                    // The result has the form value key, then option key, then
                                    // component. For example, values {v1:{spin:{..}}} gives
                                    // {v1:{spin:<decoded>}}.
                                    val values = mutableMapOf<String, Any?>()
                                    // A missing "values" leaves the map empty. Each value and each
                                    // option must be a JSON object, or jsonObject throws outside
                                    // any try.
                                    item["values"]?.jsonObject?.forEach { value ->
                                        val options = mutableMapOf<String, Any?>()
                                        // An option's type is not in the option itself. It is
                                        // looked up on the root, first under "userSelections/"
                                        // plus the option key, then under the bare option key. For
                                        // option spin, root["userSelections/spin"].type is tried
                                        // before root["spin"].type.
                                        value.value.jsonObject.forEach { option ->
                                            val type = root.jsonObject["userSelections/${option.key}"]?.jsonObject?.get("type")
                                                ?.let { t -> json.decodeFromJsonElement<String>(t.jsonPrimitive) }
                                                ?: root.jsonObject[option.key]?.jsonObject?.get("type")
                                                    ?.let { t -> json.decodeFromJsonElement<String>(t.jsonPrimitive) }
                                            // A found type always yields a component through
                                            // decodeElement. The fallback runs only when neither
                                            // root entry gives a type, and it decodes the whole
                                            // value object, not this option, as
                                            // EcpCapabilitiesValueDetails. That decode has no try.
                                            options[option.key] = type?.decodeElement(option.value.jsonObject)
                                                ?: json.decodeFromJsonElement<EcpCapabilitiesValueDetails>(value.value)
                                        }
                                        // Values are stored as plain maps, not typed components.
                                        values[value.key] = options
                                    }

                                    // The key stores this map of maps directly, with no StateEmpty
                                    // fallback; a failure inside it would escape deserialize.
                                    list[key] = values
                                }
                                else {
                                    // Non-selector keys decode the whole item as ModeCapability.
                                    try {
                                        val element = json.decodeFromJsonElement<ModeCapability>(item)
                                        list[key] = element
                                    }
                                    catch (e: Exception) {
                                        logger.e(e) { "Failed to decode element in capabilities" }
                                        list[key] = StateEmpty()
                                    }
                                }
                            }
                            // IntValue entries decode as AppLifecycle, with the same
                            // log-and-StateEmpty handling as the other typed branches.
                            CapabilityType.IntValue.value -> {
                                try {
                                    val element = json.decodeFromJsonElement<AppLifecycle>(item)
                                    list[key] = element
                                }
                                catch (e: Exception) {
                                    logger.e(e) { "Failed to decode element in capabilities" }
                                    list[key] = StateEmpty()
                                }
                            }
                            // Step integer entries decode as EcpCapabilitiesStepProgramOption.
                            CapabilityType.StepInteger.value -> {
                                try {
                                    val element = json.decodeFromJsonElement<EcpCapabilitiesStepProgramOption>(item)
                                    list[key] = element
                                }
                                catch (e: Exception) {
                                    logger.e(e) { "Failed to decode element in capabilities" }
                                    list[key] = StateEmpty()
                                }
                            }
                            // Array entries are handled only here. decodeElement has no Array
                            // branch, so arrays nested inside groups become StateEmpty.
                            CapabilityType.Array.value -> {
                                try {
                                    val element = json.decodeFromJsonElement<EcpCapabilitiesArray>(item)
                                    list[key] = element
                                }
                                catch (e: Exception) {
                                    logger.e(e) { "Failed to decode element in capabilities" }
                                    list[key] = StateEmpty()
                                }
                            }
                            // A complex entry is split by whether it has the reference attribute,
                            // and the two cases decode to different classes.
                            CapabilityType.Complex.value -> {
                                // Reference options decoded here are the only input to the copy
                                // pass that runs after the loop.
                                if (item.containsKey(CapabilityAttribute.Reference.value)) {
                                    try {
                                        list[key] = json.decodeFromJsonElement<EcpCapabilitiesComplexReferenceOption>(
                                            item
                                        )
                                    }
                                    catch (e: Exception) {
                                        logger.e(e) { "Failed to decode element in capabilities" }
                                        list[key] = StateEmpty()
                                    }
                                } else {
                                    // A complex entry without a reference decodes as a program
                                    // option, the same class decodeElement uses for every complex
                                    // type.
                                    try {
                                        list[key] = json.decodeFromJsonElement<EcpCapabilitiesComplexProgramOption>(
                                            item
                                        )
                                    }
                                    catch (e: Exception) {
                                        logger.e(e) { "Failed to decode element in capabilities" }
                                        list[key] = StateEmpty()
                                    }
                                }
                            }
                            // Temperature entries decode as EcpCapabilitiesTemperatureOption.
                            CapabilityType.Temperature.value -> {
                                try {
                                    val element = json.decodeFromJsonElement<EcpCapabilitiesTemperatureOption>(item)
                                    list[key] = element
                                }
                                catch (e: Exception) {
                                    logger.e(e) { "Failed to decode element in capabilities" }
                                    list[key] = StateEmpty()
                                }
                            }
                            // Alert entries decode as EcpCapabilitiesAlerts.
                            CapabilityType.Alert.value -> {
                                try {
                                    val element = json.decodeFromJsonElement<EcpCapabilitiesAlerts>(item)
                                    list[key] = element
                                }
                                catch (e: Exception) {
                                    logger.e(e) { "Failed to decode element in capabilities" }
                                    list[key] = StateEmpty()
                                }
                            }
                            // Any other type is kept as its JSON object (the oven's program, targetDuration ...).
                            else -> list[key] = item
                        }
                    }
                    // Objects that are groups, marked by either key, are decoded entry by entry,
                    // each child by its own "type".
                    item.containsKey("autoLocalTimeOffset") || item.containsKey("hobCoil") -> {
                        val items = parseElements(item)
                        list[key] = items
                    }
                    // A "step" key at any depth marks a two-level map: each child holds named
                    // states, and each state decodes as EcpCapabilitiesStateOptions.
                    item.containsKeyDeep("step") -> {
                        val items = mutableMapOf<String, Any?>()
                        // Each child must be a JSON object. A non-object child makes jsonObject
                        // throw outside the try, which aborts the whole decode.
                        item.forEach { entry ->
                            val states = mutableMapOf<String, Any?>()
                            entry.value.jsonObject.forEach { state ->
                                try {
                                    // Only this decode is guarded, so a failure affects a single
                                    // state and its siblings still decode.
                                    val element = json.decodeFromJsonElement<EcpCapabilitiesStateOptions>(state.value.jsonObject)
                                    states[state.key] = element
                                }
                                catch (e: Exception) {
                                    logger.e(e) { "Failed to decode element in capabilities" }
                                    states[state.key] = StateEmpty()
                                }
                            }
                            // The result is child key, then state key, then options, with
                            // StateEmpty where a state failed.
                            items[entry.key] = states
                        }
                        list[key] = items
                    }
                    else -> {
                        // Any nested "items" key selects HistoryContinuation. Otherwise the object
                        // is read as a group of typed children, subject to the skip rule of
                        // parseElements.
                        val items = if (item.containsKeyDeep("items")) {
                            // Decodes the whole object as one HistoryContinuation, or StateEmpty
                            // on failure.
                            try {
                                json.decodeFromJsonElement<HistoryContinuation>(item)
                            }
                            catch (e: Exception) {
                                logger.e(e) { "Failed to decode element in capabilities" }
                                StateEmpty()
                            }
                        } else {
                            // Children without a "type" decode through decodeElement's else
                            // branch.
                            parseElements(item)
                        }

                        list[key] = items
                    }
                }
            }
        }

        // Additions go into a copy, so iterating list stays valid and only originally decoded
        // entries are ever read as sources.
        val map = list.toMutableMap()
        // Copies come from list, not map, so entries that one reference adds are never copied
        // again by another reference.
        list.forEach {
            val referenceKey = it.key
            // Only complex reference options trigger a copy; every other value is skipped.
            val v = it.value as? EcpCapabilitiesComplexReferenceOption
            if (v != null) {
                val references = v.reference.orEmpty()
                // Every key that starts with the reference, apart from the reference key itself,
                // is copied. Its name is rewritten by replacing that leading reference with the
                // referencing key. For example, with reference "a" and key "b", "a/x" is added as
                // "b/x". An unrelated key such as "cat/a" does not match.
                val temp = list.filter {
                    it.key.startsWith(references) && it.key != references
                }.mapKeys {
                    // For example, referenceKey "b" with reference "a" turns the matched key "a/x"
                    // into "b" + "/x" = "b/x".
                    referenceKey + it.key.removePrefix(references)
                }.toMutableMap()

                // += overwrites any key of the same name that was already in map, including a
                // directly decoded entry.
                map += temp
            }
        }

        // Capabilities wraps the merged map, which holds the decoded entries plus the reference
        // copies.
        return Capabilities(map)
    }

    /**
     * Maps a type string to a decoder for an entry nested inside a group. It differs from the
     * top-level when in four ways: it adds TargetHumidity, has no Array, never checks for a
     * reference on complex types, and decodes unknown or null types as StateEmpty instead of
     * keeping the JSON. Decode failures never escape; they are logged and return StateEmpty.
     */
    fun String?.decodeElement(element: JsonElement): AbstractEcpCapabilitiesComponent {
        // This conversion is outside every try and throws if the element is not a JSON object. The
        // callers in this object only pass objects.
        val item = element.jsonObject
        // The receiver can be null. A null type matches no constant and falls to the else branch.
        return when (this) {
            CapabilityType.Switch.value -> try {
                json.decodeFromJsonElement<EcpCapabilitiesSwitchProgramOption>(item)
            }
            catch (e: Exception) {
                logger.e(e) { "Failed to decode element in capabilities" }
                StateEmpty()
            }
            CapabilityType.OptionSelector.value -> try {
                json.decodeFromJsonElement<ModeCapability>(item)
            }
            catch (e: Exception) {
                logger.e(e) { "Failed to decode element in capabilities" }
                StateEmpty()
            }
            CapabilityType.IntValue.value -> try {
                json.decodeFromJsonElement<AppLifecycle>(item)
            }
            catch (e: Exception) {
                logger.e(e) { "Failed to decode element in capabilities" }
                StateEmpty()
            }
            CapabilityType.StepInteger.value -> try {
                json.decodeFromJsonElement<EcpCapabilitiesStepProgramOption>(item)
            }
            catch (e: Exception) {
                logger.e(e) { "Failed to decode element in capabilities" }
                StateEmpty()
            }
            // Complex children always decode as program options, even if they carry a reference,
            // so the reference copy pass never sees them.
            CapabilityType.Complex.value -> try {
                json.decodeFromJsonElement<EcpCapabilitiesComplexProgramOption>(item)
            }
            catch (e: Exception) {
                logger.e(e) { "Failed to decode element in capabilities" }
                StateEmpty()
            }
            CapabilityType.Temperature.value -> try {
                json.decodeFromJsonElement<EcpCapabilitiesTemperatureOption>(item)
            }
            catch (e: Exception) {
                logger.e(e) { "Failed to decode element in capabilities" }
                StateEmpty()
            }
            CapabilityType.Alert.value -> try {
                json.decodeFromJsonElement<EcpCapabilitiesAlerts>(item)
            }
            catch (e: Exception) {
                logger.e(e) { "Failed to decode element in capabilities" }
                StateEmpty()
            }
            // TargetHumidity is recognised only for nested entries. At the top level this type is
            // kept as raw JSON.
            CapabilityType.TargetHumidity.value -> try {
                json.decodeFromJsonElement<EcpCapabilitiesTargetHumidityOption>(item)
            }
            catch (e: Exception) {
                logger.e(e) { "Failed to decode element in capabilities" }
                StateEmpty()
            }
            else -> try {
                // Unknown types still produce an AbstractEcpCapabilitiesComponent through
                // StateEmpty. With ignoreUnknownKeys, the object's own fields are dropped if
                // StateEmpty does not declare them.
                json.decodeFromJsonElement<StateEmpty>(item)
            }
            catch (e: Exception) {
                logger.e(e) { "Failed to decode element in capabilities" }
                StateEmpty()
            }
        }
    }
}
