// Adapter, not library code: the R8-merged names of AppCompat's MenuBuilder (l_2, the real class)
// and its Callback (j: onMenuItemSelected -> i, onMenuModeChange -> x).
package n

import android.view.MenuItem

typealias l_2 = androidx.appcompat.view.menu.MenuBuilder

interface j {
    fun i(menu: l_2, item: MenuItem?): Boolean
    fun x(menu: l_2)
}
