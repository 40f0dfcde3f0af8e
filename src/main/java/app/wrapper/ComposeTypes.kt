@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.wrapper

// Adapter, not library code: the names that compiled screens (app/settings2/ContentLambda.kt) give
// Compose's runtime types, handed on to the real ones.

typealias Composer = androidx.compose.runtime.Composer
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias ComposeState = androidx.compose.runtime.State<Any?>
typealias ValueState = androidx.compose.runtime.MutableState<Any?>

/** The composer's empty slot marker (Composer.Empty). */
object ComposerEmpty {
    @JvmField
    val instance: Any = androidx.compose.runtime.Composer.Empty
}

/** Sets a layout node's property in compiled node code (Updater.set). */
object ComposeNodeUpdater {
    /** Sets [value] on the node through [setter] (one of app.uinode.UiNodeOps's). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun update(setter: Any, value: Any?, composer: androidx.compose.runtime.Composer) {
        val set = setter as (Any?, Any?) -> Unit
        androidx.compose.runtime.Updater<Any?>(composer).set(value) { v -> set(this, v) }
    }
}
