package app.events

/**
 * A save result waiting to be shown: [pending] until the screen handles it; [failed] when the
 * save did not work, else [message] is the text to show.
 */
data class SaveEvent(
    val pending: Boolean = false,
    val failed: Boolean = false,
    val message: String? = null,
    val payload: Any? = null,
) {
    companion object {
        /** The compiled form of [copy]: a set bit of [mask] (1 = pending, 2 = failed, 4 = message, 8 = payload) keeps that field. */
        @JvmStatic
        fun copy(event: SaveEvent, pending: Boolean, failed: Boolean, message: String?, payload: Any?, mask: Int): SaveEvent =
            SaveEvent(
                if (mask and 1 != 0) event.pending else pending,
                if (mask and 2 != 0) event.failed else failed,
                if (mask and 4 != 0) event.message else message,
                if (mask and 8 != 0) event.payload else payload,
            )
    }
}

/** An update waiting to be applied: [pending] until the screen applies [payload]. */
data class UpdateEvent(
    val pending: Boolean = false,
    val payload: Any? = null,
) {
    companion object {
        /** The compiled form of [copy]: a set bit of [mask] (1 = pending, 2 = payload) keeps that field. */
        @JvmStatic
        fun copy(event: UpdateEvent, pending: Boolean, payload: Any?, mask: Int): UpdateEvent =
            UpdateEvent(
                if (mask and 1 != 0) event.pending else pending,
                if (mask and 2 != 0) event.payload else payload,
            )
    }
}

/**
 * A navigation waiting to happen: [pending] until the screen goes to [route] (back for an empty
 * route); the arguments, options and flags go with it.
 */
data class NavigationEvent(
    val pending: Boolean = false,
    val route: String = "",
    val arguments: Any? = null,
    val popUpTo: String? = null,
    val inclusive: Boolean = false,
    val options: Any? = null,
) {
    companion object {
        /**
         * The compiled form of [copy]: a set bit of [mask] (1 = pending, 2 = route, 4 = arguments,
         * 8 = popUpTo, 16 = inclusive, 32 = options) keeps that field.
         */
        @JvmStatic
        fun copy(
            event: NavigationEvent,
            pending: Boolean,
            route: String?,
            arguments: Any?,
            inclusive: Boolean,
            popUpTo: String?,
            options: Any?,
            mask: Int,
        ): NavigationEvent = NavigationEvent(
            if (mask and 1 != 0) event.pending else pending,
            if (mask and 2 != 0 || route == null) event.route else route,
            if (mask and 4 != 0) event.arguments else arguments,
            if (mask and 16 != 0) event.popUpTo else popUpTo,
            if (mask and 8 != 0) event.inclusive else inclusive,
            if (mask and 32 != 0) event.options else options,
        )
    }
}
