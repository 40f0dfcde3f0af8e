package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.snackbar.SnackbarController
import app.snackbar.SnackbarType

/** The snackbar that tells the user the phone lost its network, in the compiled form hand-compiled screens call. */
object ConnectionSnackbars {
    /**
     * While composed, watches the phone's network; when it is lost, [controller] shows [message]
     * (nothing where no message is given);
     * [onCheckConnection] is the screen's connection check, kept for its callers.
     * [changed] is the compiled call's flags.
     */
    @JvmStatic
    fun ConnectionSnackbar(
        controller: SnackbarController,
        onCheckConnection: Function1<*, *>,
        modifier: Modifier?,
        message: String?,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = { ConnectionWatcher(controller, message) }
        composer.startReplaceGroup(-1846170512)
        composableLambdaInstance(-1846170512, true, body).invoke(composer, changed and 0xe)
        composer.endReplaceGroup()
    }

    @Composable
    private fun ConnectionWatcher(controller: SnackbarController, message: String?) {
        val context = LocalContext.current
        DisposableEffect(context, controller) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network) {
                    if (!message.isNullOrEmpty()) controller.show(SnackbarType.ERROR, message)
                }
            }
            manager?.registerDefaultNetworkCallback(callback)
            onDispose { manager?.unregisterNetworkCallback(callback) }
        }
    }
}
