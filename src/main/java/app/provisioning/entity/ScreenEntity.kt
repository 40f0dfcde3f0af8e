/*
 * Turns a named screen and its list of typed entries into a ScreenContent. The name is resolved
 * once to pick the screen. Each entry is then applied in list order by copying the immutable
 * result, with one target field per entry type.
 */
package app.provisioning.entity

import app.appliance.model2.ScreenContent
import kotlinx.serialization.Serializable

@Serializable
data class ScreenEntity(
    val screenName: String,
    val screenContents: List<ApplianceFlag>
) {
    /**
     * Builds a [ScreenContent] for this screen and fills its texts and media from the typed
     * contents. Content types that are not known are skipped.
     */
    fun toScreen(): ScreenContent {
        // The name is resolved before any entry is read, so the denotation does not depend on the
        // contents.
        val screenDenotation = ScreenContent.resolve(screenName)
        var result = ScreenContent(screenDenotation)

        // If two entries set the same field, the later one wins; for example, header entries "A"
        // then "B" leave headerText as "B". An empty list returns content holding only the
        // denotation.
        screenContents.forEach { screenElement ->
            when (screenElement.type.lowercase()) {
                // Plain and yellow variants write the same field, so the yellow distinction does
                // not reach the result.
                ScreenElement.HEADER.value,
                ScreenElement.HEADER_YELLOW.value -> {
                    result = result.copy(headerText = screenElement.value)
                }
                ScreenElement.BODY1.value,
                ScreenElement.BODY1_YELLOW.value -> {
                    result = result.copy(bodyText1 = screenElement.value)
                }
                ScreenElement.BODY2.value,
                ScreenElement.BODY2_YELLOW.value -> {
                    result = result.copy(bodyText2 = screenElement.value)
                }
                ScreenElement.BODY3.value,
                ScreenElement.BODY3_YELLOW.value -> {
                    result = result.copy(bodyText3 = screenElement.value)
                }
                ScreenElement.BODY4.value,
                ScreenElement.BODY4_YELLOW.value -> {
                    result = result.copy(bodyText4 = screenElement.value)
                }
                ScreenElement.IMAGE.value,
                ScreenElement.IMAGE_YELLOW.value -> {
                    // An empty alt text becomes null, just as a missing one does, so the result
                    // never holds an empty alt key.
                    result = result.copy(
                        imageUrl = screenElement.value,
                        imageAltTextKeyString = screenElement.altText?.ifEmpty { null }
                    )
                }
                ScreenElement.LOTTIE.value,
                ScreenElement.LOTTIE_YELLOW.value -> {
                    result = result.copy(
                        lottieUrl = screenElement.value,
                        lottieAltTextKeyString = screenElement.altText?.ifEmpty { null }
                    )
                }
            }
        }
        return result
    }
}
