package app.snackbar

import androidx.compose.material3.SnackbarHostState
import app.coroutines.UiScope
import app.design.IconSource
import app.animation.LogLevel2 as SnackbarStyle
import app.messages.displaySnackbar
import app.messages.hideSnackbar
import androidx.compose.runtime.MutableState
import app.animation.SnackbarDuration
import app.animation.showSnackbar as showQueuedSnackbar

class SnackbarController(
    val scope: UiScope?,
    @JvmField val snackbarHostState: SnackbarHostState,
) {
    /**
     * Delegates with the possibly null scope; hideSnackbar receives it as is.
     */
    fun dismissSnackbar() {
        hideSnackbar(scope, snackbarHostState)
    }

    /**
     * dismiss defaults to true and action, icon and onAction to null, so a plain call passes only
     * type and message.
     */
    fun showSnackbar(
        type: SnackbarStyle,
        message: String,
        action: String? = null,
        icon: IconSource? = null,
        dismiss: Boolean = true,
        onAction: (() -> Unit)? = null,
    ) {
        displaySnackbar(scope, snackbarHostState, type, message, action, icon, dismiss, onAction)
    }

    /** [showSnackbar] with the snackbar always dismissable. */
    fun showSnackbarWithDefaults(
        level: SnackbarStyle,
        message: String,
        actionLabel: String? = null,
        icon: IconSource? = null,
        onAction: (() -> Unit)? = null,
    ) {
        showSnackbar(level, message, actionLabel, icon, true, onAction)
    }

    /** Shows [message] at the level of its [type]. */
    fun show(type: SnackbarType, message: String) {
        showSnackbar(type.level, message)
    }

    /**
     * Shows [message] at [level]; the snackbar is always dismissable, as in
     * [showSnackbarWithDefaults], which this hands on to.
     */
    fun show(
        level: SnackbarStyle,
        message: String,
        actionLabel: String? = null,
        icon: IconSource? = null,
        onAction: (() -> Unit)? = null,
    ) {
        showSnackbarWithDefaults(level, message, actionLabel, icon, onAction)
    }

    /** Shows a view model's snackbar message. */
    fun show(message: SnackbarMessage) {
        show(message.type, message.message)
    }

    companion object {
        /** True while a snackbar shown through app.animation's showSnackbar is on screen (one shared state). */
        @JvmField
        val showingState: MutableState<Boolean> = app.animation.showingState

        /** Watches [hostState] in [scope] (app.animation's observeHostState). */
        @JvmStatic
        fun observeHostState(scope: kotlinx.coroutines.CoroutineScope, hostState: SnackbarHostState) =
            app.animation.observeHostState(scope, hostState)

        /**
         * app.animation's showSnackbar on [hostState] in [scope], in the compiled default-arguments
         * form that app.ui7.ShowMessageAction calls: [mask] marks the arguments left at their
         * defaults (bit 3 the action label, 4 the duration, 6 onAction); it is always dismissable.
         */
        @JvmStatic
        fun showSnackbarWithDefaults(
            scope: kotlinx.coroutines.CoroutineScope,
            hostState: SnackbarHostState,
            level: SnackbarStyle,
            message: String,
            actionLabel: String?,
            duration: Any?,
            onAction: Function0<Any?>?,
            mask: Int,
        ) = scope.showQueuedSnackbar(
            hostState,
            level,
            message,
            if (mask and 8 != 0) null else actionLabel,
            if (mask and 16 != 0) null else duration as? SnackbarDuration,
            true,
            if (mask and 64 != 0 || onAction == null) null else ({ onAction.invoke(); Unit }),
        )

        /**
         * Shows [message] at [level] on [hostState] in [scope], always dismissable; [action] is the
         * action label where it is one.
         */
        @JvmStatic
        fun show(
            scope: kotlinx.coroutines.CoroutineScope,
            hostState: SnackbarHostState,
            level: SnackbarStyle,
            message: String,
            action: Any? = null,
        ) {
            displaySnackbar(scope, hostState, level, message, action as? String, null, true, null)
        }

        /** Takes the snackbar shown on [hostState] away. */
        @JvmStatic
        fun dismiss(scope: kotlinx.coroutines.CoroutineScope, hostState: SnackbarHostState) {
            hideSnackbar(scope, hostState)
        }

        /**
         * [showSnackbarWithDefaults] in the form the Java callers use: the controller first, then
         * the arguments of [showSnackbar] without `dismiss` (always true here), and the mask of the
         * arguments left at their defaults, counted over [showSnackbar]'s parameters (bit 2 the
         * action label, 3 the icon, 4 dismiss, 5 onAction). An icon that is no [IconSource] shows
         * no icon.
         */
        @JvmStatic
        fun showSnackbarWithDefaults(
            controller: SnackbarController,
            level: SnackbarStyle,
            message: String,
            actionLabel: String?,
            icon: Any?,
            onAction: Function0<Unit>?,
            mask: Int,
        ) {
            controller.showSnackbarWithDefaults(
                level,
                message,
                if (mask and 4 != 0) null else actionLabel,
                if (mask and 8 != 0) null else icon as? IconSource,
                if (mask and 32 != 0) null else onAction,
            )
        }

        /**
         * A snackbar on [hostState] in the form the Java error coroutines call without a controller
         * (app.callback2.WarrantyErrorCoroutine): the scope to show it in, the host, its level and message,
         * then the action label, icon and action as passed (the callers pass null, which [mask] marks as
         * left at their defaults); it is dismissable.
         */
        @JvmStatic
        fun showSnackbar(
            scope: kotlinx.coroutines.CoroutineScope?,
            hostState: SnackbarHostState,
            level: SnackbarStyle,
            message: String,
            actionLabel: String?,
            icon: Any?,
            onAction: Function0<Unit>?,
            mask: Int,
        ) = displaySnackbar(scope, hostState, level, message, actionLabel, icon as? IconSource, true, onAction)

        /** [show] in the same compiled default-arguments form as [showSnackbarWithDefaults] above. */
        @JvmStatic
        fun show(
            controller: SnackbarController,
            level: SnackbarStyle,
            message: String,
            actionLabel: String?,
            icon: Any?,
            onAction: Function0<Unit>?,
            mask: Int,
        ) = showSnackbarWithDefaults(controller, level, message, actionLabel, icon, onAction, mask)

        /** The same call under the name of its compiled default-arguments form, which some callers use. */
        @JvmStatic
        @JvmName("showSnackbarWithDefaults\$default")
        fun showSnackbarWithDefaultsMasked(
            controller: SnackbarController,
            level: SnackbarStyle,
            message: String,
            actionLabel: String?,
            icon: Any?,
            onAction: Function0<Unit>?,
            mask: Int,
        ) = showSnackbarWithDefaults(controller, level, message, actionLabel, icon, onAction, mask)
    }
}
