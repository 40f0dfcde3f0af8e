package E1

import androidx.compose.runtime.Composer

/** A keyed item's content (kind 18, the snackbar host): the host's [content] for the item's [key]. */
class KeyedItemContent(val kind: Int, val content: Function3<Any?, Any?, Any?, Any?>?, val key: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        content?.invoke(key, composer, changed and 0xe)
    }
}
