@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.wrapper

// Adapter, not library code: Compose runtime's Updater.set in the shape that compiled screens
// (app/settings2/ContentLambda.kt) call it, with a setter typed Any (one of app.uinode.UiNodeOps's).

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
