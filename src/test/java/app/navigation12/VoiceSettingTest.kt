/*
 * Builds a VoiceSetting for each VoiceProvider and checks its four text keys: neutralTitle,
 * cardBody, header and examplesBody. Each must equal Keys.keyOf of that provider's own
 * localization key.
 */
package app.navigation12

import app.api.Keys
import app.codec.CloudId
import oneapp.border.Brand2
import org.junit.Assert.assertEquals
import org.junit.Test
import region.Region

/** The voice assistant card's texts follow the chosen provider. */
class VoiceSettingTest {

    @Test
    fun eachProviderGetsItsOwnTexts() {
        val google = VoiceSetting(Brand2.AEG, VoiceProvider.Google, CloudId.Production, Region.EU)
        assertEquals(Keys.keyOf("OKGoogle_Neutral"), google.neutralTitle)
        assertEquals(Keys.keyOf("Voice_Card_Google_Body"), google.cardBody)
        assertEquals(Keys.keyOf("GoogleAssistant_Header"), google.header)
        assertEquals(Keys.keyOf("GoogleAssistant_Examples_Body"), google.examplesBody)

        // Only the region differs from the Google case, since brand and cloud are the same. The
        // texts are expected to follow the provider, not the region.
        val alexa = VoiceSetting(Brand2.AEG, VoiceProvider.Alexa, CloudId.Production, Region.US)
        assertEquals(Keys.keyOf("AlexaNeutral"), alexa.neutralTitle)
        assertEquals(Keys.keyOf("Voice_Card_Alexa_Body"), alexa.cardBody)
        assertEquals(Keys.keyOf("Alexa_Header"), alexa.header)
        assertEquals(Keys.keyOf("Alexa_Examples_Body"), alexa.examplesBody)
    }
}
