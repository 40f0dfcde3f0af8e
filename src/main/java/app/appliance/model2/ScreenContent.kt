/*
 * Holds the header, body text, image and animation content for one setup screen, tagged with the
 * SetupStep it belongs to. Every field has a default, so a screen can set only the parts it shows.
 */
package app.appliance.model2

import app.setup.SetupStep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName fixes the type name used when serializing, so it stays the same even if the
 * Kotlin class is renamed or moved.
 */
@Serializable
@SerialName("com.ixretra.oneapp.provisioning.redux.flow.state.ScreenContent")
data class ScreenContent(val identifier: SetupStep = SetupStep.S0_NONE,
                         @JvmField val headerText: String? = null,
                         val bodyText1: String? = null,
                         val bodyText2: String? = null,
                         val bodyText3: String? = null,
                         val bodyText4: String? = null,
                         @JvmField val imageUrl: String? = null,
                         @JvmField val lottieUrl: String? = null,
                         @JvmField val imageAltTextKeyString: String? = null,
                         @JvmField val lottieAltTextKeyString: String? = null) {
    /**
     * Built once at construction from the four body texts, in order, with nulls dropped. For
     * example, bodyText1 "A" and bodyText3 "C" give ["A", "C"].
     */
    @JvmField val bodyTexts: List<String> = listOfNotNull(bodyText1, bodyText2, bodyText3, bodyText4)
}
