package screen

/**
 * The state of a screen that follows its host's lifecycle: the host forwards each lifecycle
 * callback here. The base keeps no state and does nothing on them; holders override the ones
 * they use.
 */
open class ComposeStateHolder {
    open fun onStart() {}

    open fun onStop() {}

    open fun onDestroy() {}

    open fun onPause() {}

    open fun onResume() {}
}
