package app.hosting

import androidx.compose.runtime.Composable

/** A piece of the app's UI that a view hosts: what it shows. */
interface HostedComponent {
    @Composable
    fun Content()
}
