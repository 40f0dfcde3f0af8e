/*
 * Immutable value of the four fields the learn-more state flow carries.
 */
package learnmore

data class LearnMoreViewState(
    val sanityImageToken: String,
    val title: String,
    val description: String,
    val progress: Boolean
) {

    // Progress comes first in the hash and the text form.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash; the generated equals compares
        // the same four fields, so it stays consistent.
        var result = progress.hashCode()
        result = result * 31 + sanityImageToken.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + description.hashCode()
        return result
    }

    override fun toString(): String =
        "LearnMoreViewState(progress=$progress, sanityImageToken=$sanityImageToken, title=$title, description=$description)"
}
