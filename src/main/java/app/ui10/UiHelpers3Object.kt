package app.ui10

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.navigation12.VoiceProviderInstruction

/**
 * The voice-assistant instruction cards (VoiceProviderInstruction: a product heading over one
 * line per command), under the name their builders call (app.navigation12's *InstructionsReference
 * objects, app.care.cycle.VoiceCommandDispatcher). The rule is that of createVoiceInstruction in
 * UiHelpers3.kt, which stays out of the build with its demo FavoritesScreen.
 */
object UiHelpers3 {

    /**
     * Resolves every command key into an instruction line for the voice assistant [label], with
     * [tag] resolving the text. Lines follow the groups in order: [commandKeys] (assistant only),
     * [commandKeysWithParams] (assistant and [product]), [arguments] (assistant and the key's own
     * value), then [variables] (assistant, [product] and the key's value).
     */
    fun voiceCommands(
        product: String,
        commandKeys: List<TextKey>,
        commandKeysWithParams: List<TextKey>,
        arguments: Map<TextKey, String> = emptyMap(),
        variables: Map<TextKey, String> = emptyMap(),
        tag: LabelResolver,
        label: String,
    ): VoiceProviderInstruction {
        val lines = buildList {
            for (key in commandKeys) {
                add(tag.resolve(key, label))
            }
            for (key in commandKeysWithParams) {
                add(tag.resolve(key, label, product))
            }
            for ((key, value) in arguments) {
                add(tag.resolve(key, label, value))
            }
            for ((key, value) in variables) {
                add(tag.resolve(key, label, product, value))
            }
        }
        return VoiceProviderInstruction(product, lines)
    }

    /**
     * A product's card: [accessoryCommands] are lines for the assistant [applianceType] alone,
     * [applianceCommands] name the product as well.
     */
    fun buildProductCommands(
        productName: String,
        accessoryCommands: List<TextKey>,
        applianceCommands: List<TextKey>,
        labelResolver: LabelResolver,
        applianceType: String,
    ): VoiceProviderInstruction =
        voiceCommands(productName, accessoryCommands, applianceCommands, tag = labelResolver, label = applianceType)
}
