package app.testpages

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * The control testing page ([kind] 1): a button back that runs [onClose]. A destination's content
 * in compiled form: scope, back stack entry, composer and changed flags in.
 */
class Function2Holder(val kind: Int, private val navController: NavHostController, private val onClose: () -> Unit) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    private val body: @Composable () -> Unit = {
        Button(onClick = onClose) { Text("Close") }
    }
}
