package app.appliance.model2

import app.setup.SetupStep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.provisioning.redux.flow.state.ScreenContent")
data class ScreenContent(val identifier: SetupStep = SetupStep.S0_NONE,
                         val headerText: String? = null,
                         val bodyText1: String? = null,
                         val bodyText2: String? = null,
                         val bodyText3: String? = null,
                         val bodyText4: String? = null,
                         val imageUrl: String? = null,
                         val lottieUrl: String? = null,
                         val imageAltTextKeyString: String? = null,
                         val lottieAltTextKeyString: String? = null) {
    /**
     * This is computed once at construction, dropping nulls but keeping order, e.g. only bodyText1
     * and bodyText3 set gives a two-item list.
     */
    val bodyTexts: List<String> = listOfNotNull(bodyText1, bodyText2, bodyText3, bodyText4)
}
