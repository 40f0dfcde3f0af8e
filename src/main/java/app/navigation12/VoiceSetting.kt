/*
 * Ties a brand, voice provider, cloud environment and region together, and derives four text keys
 * from the provider alone in init. As a data class, equality and copy use only the four
 * constructor properties. The derived keys are recomputed on each construction, including copy.
 */
package app.navigation12

import app.api.TextKey
import app.codec.CloudId
import region.Region
import app.api.Keys
import oneapp.border.Brand2

data class VoiceSetting(
    val appBrand: Brand2,
    @JvmField val provider: VoiceProvider,
    val env: CloudId,
    val region: Region,
) {
     @JvmField val neutralTitle: TextKey
    @JvmField val cardBody: TextKey
     val header: TextKey
     val examplesBody: TextKey

    init {

        // Each val is assigned only inside these branches, so the when must cover every provider
        // for the class to compile.
        when (provider) {
            VoiceProvider.Google -> {
                neutralTitle = Keys.keyOf("OKGoogle_Neutral")
                cardBody = Keys.keyOf("Voice_Card_Google_Body")
                header = Keys.keyOf("GoogleAssistant_Header")
                examplesBody = Keys.keyOf("GoogleAssistant_Examples_Body")
            }

            VoiceProvider.Alexa -> {
                neutralTitle = Keys.keyOf("AlexaNeutral")
                cardBody = Keys.keyOf("Voice_Card_Alexa_Body")
                header = Keys.keyOf("Alexa_Header")
                examplesBody = Keys.keyOf("Alexa_Examples_Body")
            }
        }
    }
}
