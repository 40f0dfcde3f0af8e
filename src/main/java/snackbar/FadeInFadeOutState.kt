package snackbar

import androidx.compose.runtime.RecomposeScope

/**
 * What a fading snackbar host keeps: the [current] snackbar, the [items] being animated (each by
 * its [FadeInFadeOutItem.key]) and the [scope] to recompose when they change.
 */
class FadeInFadeOutState<T> {
    var current: Any? = null
    val items: MutableList<FadeInFadeOutItem<T>> = mutableListOf()
    var scope: RecomposeScope? = null
}

/** An animated snackbar of the host, by its [key]. */
class FadeInFadeOutItem<T>(val key: T)
