package t0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.internal.ComposableLambda

// The snackbar host's fade-in/fade-out state as the hand copy of it (app/ui10/FavoritesScreens
// KeyedItemList) names it: Compose Material's FadeInFadeOutState and FadeInFadeOutAnimationItem,
// private in its SnackbarHost.kt, written out here.

/** The keyed items shown so far ([b]), the current key ([a]) and the scope to recompose when an item leaves ([c]). */
class E0_2 {
    @JvmField
    var a: Any? = Any()

    @JvmField
    var b: MutableList<Any?> = ArrayList()

    @JvmField
    var c: RecomposeScope? = null
}

/** One shown item: its key ([a]) and its transition ([b]), which composes the item's content. */
class D0_2(key: Any?, transition: ComposableLambda) {
    @JvmField
    val a: Any? = key

    @JvmField
    val b: Transition = Transition(transition)

    /** An item's transition: [g] composes the given content inside it. */
    class Transition(private val lambda: ComposableLambda) {
        fun g(content: Any?, composer: Composer, changed: Int) {
            lambda.invoke(content, composer, changed)
        }
    }
}
