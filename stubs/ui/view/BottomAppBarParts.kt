// Adapter, not library code: material's BottomAppBar keeps the members that its behavior's FAB layout
// listener reads private (ui.view.LayoutChangeListener, kind 0, is that listener); these hand on to them.
package ui.view

import android.graphics.Rect
import com.google.android.material.bottomappbar.BottomAppBar
import java.lang.ref.WeakReference

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private fun method(owner: Class<*>, name: String, vararg types: Class<*>) =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** The bar that the behavior lays out. */
@Suppress("UNCHECKED_CAST")
val BottomAppBar.Behavior.viewRef: WeakReference<BottomAppBar>
    get() = field(BottomAppBar.Behavior::class.java, "viewRef").get(this) as WeakReference<BottomAppBar>

/** The behavior's rect for the FAB's content. */
val BottomAppBar.Behavior.fabContentRect: Rect
    get() = field(BottomAppBar.Behavior::class.java, "fabContentRect").get(this) as Rect

/** The FAB's bottom margin as first laid out. */
val BottomAppBar.Behavior.originalBottomMargin: Int
    get() = field(BottomAppBar.Behavior::class.java, "originalBottomMargin").getInt(this)

val BottomAppBar.bottomInset: Int
    get() = field(BottomAppBar::class.java, "bottomInset").getInt(this)

val BottomAppBar.leftInset: Int
    get() = field(BottomAppBar::class.java, "leftInset").getInt(this)

val BottomAppBar.rightInset: Int
    get() = field(BottomAppBar::class.java, "rightInset").getInt(this)

/** The FAB's extra margin on the trailing side. */
val BottomAppBar.fabHorizontalMargin: Int
    get() = field(BottomAppBar::class.java, "fabOffsetEndMode").getInt(this)

fun BottomAppBar.setFabDiameter(diameter: Int): Boolean =
    method(BottomAppBar::class.java, "setFabDiameter", Int::class.javaPrimitiveType!!).invoke(this, diameter) as Boolean

fun BottomAppBar.setFabCornerSize(size: Float) {
    method(BottomAppBar::class.java, "setFabCornerSize", Float::class.javaPrimitiveType!!).invoke(this, size)
}

fun BottomAppBar.setCutoutStateAndTranslateFab() {
    method(BottomAppBar::class.java, "setCutoutStateAndTranslateFab").invoke(this)
}
