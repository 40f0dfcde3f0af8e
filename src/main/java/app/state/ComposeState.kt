package app.state

import androidx.compose.runtime.State

/**
 * A Compose [State] whose value is read as a plain object, the way the text-loading code holds
 * its load state; it hands on to Compose's State unchanged.
 */
interface ComposeState : State<Any?>
