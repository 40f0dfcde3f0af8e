@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui10

import android.content.pm.PackageManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.permission.PermissionRequester

/** The lifecycle effects of the permission states (compiled-form callers pass the [Composer]). */
object PermissionEffects {
    /**
     * On each [lifecycleEvent] (ON_RESUME when null) of the hosting lifecycle, a permission not yet
     * granted is checked again, so a grant made in the system settings shows on return.
     */
    fun observeLifecycle(state: PermissionRequester, lifecycleEvent: Lifecycle.Event?, composer: Composer, changed: Int) {
        val event = lifecycleEvent ?: Lifecycle.Event.ON_RESUME
        val lifecycle = (composer.consume(LocalLifecycleOwner) as LifecycleOwner).lifecycle
        adapters.ComposeBridge.DisposableEffect(lifecycle, state, { scope: DisposableEffectScope ->
            val observer = LifecycleEventObserver { _, current ->
                if (current == event && !state.isGranted) {
                    @Suppress("UNCHECKED_CAST")
                    (state.granted as androidx.compose.runtime.MutableState<Any?>).value =
                        ContextCompat.checkSelfPermission(state.context, state.permission) == PackageManager.PERMISSION_GRANTED
                }
            }
            lifecycle.addObserver(observer)
            scope.onDispose { lifecycle.removeObserver(observer) }
        }, composer, 0)
    }
}
