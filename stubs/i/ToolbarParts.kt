// Adapter, not library code: the R8-merged form of AppCompat's ToolbarActionBar menu callback: `a`
// reaches the toolbar (`a.a.p()`: whether its overflow menu is showing) and `b` is the window
// callback the panel events go to.
package i

import android.view.Window

class D_2(@JvmField val a: D_2Decor, @JvmField val b: Window.Callback)

class D_2Decor(@JvmField val a: D_2Toolbar)

interface D_2Toolbar {
    fun p(): Boolean
}
