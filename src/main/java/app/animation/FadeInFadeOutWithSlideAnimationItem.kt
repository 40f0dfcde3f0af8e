/*
 * Pairs a SnackbarData key, which may be null, with the ComposableLambda that animates it;
 * SnackbarSemanticsLambda finds the item for a snackbar by comparing this key.
 */
package app.animation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.SnackbarData

class FadeInFadeOutWithSlideAnimationItem(
    val key: SnackbarData?,
    val transition: ComposableLambda) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeInFadeOutWithSlideAnimationItem) return false

        if (key != other.key) return false
        if (transition != other.transition) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key hashes to 0, which agrees with equals treating two null keys as equal.
        var result = key?.hashCode() ?: 0
        result = 31 * result + transition.hashCode()
        return result
    }

    override fun toString(): String {
        return "FadeInFadeOutWithSlideAnimationItem(key=$key, transition=$transition)"
    }
}
