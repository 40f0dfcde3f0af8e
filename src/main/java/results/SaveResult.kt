package results

/** The outcome of a save to show once: [isPending] until shown, [isFailure] for a failed save, the [message] of a successful one. */
data class SaveResult(
    val isPending: Boolean = false,
    val isFailure: Boolean = false,
    val message: String = "",
    val detail: String? = null,
) {
    companion object {
        /** A copy of [result]; where bit i of [mask] is set, field i keeps the value of [result]. */
        fun copy(result: SaveResult, isPending: Boolean, isFailure: Boolean, message: String?, detail: String?, mask: Int): SaveResult =
            SaveResult(
                if (mask and 1 != 0) result.isPending else isPending,
                if (mask and 2 != 0) result.isFailure else isFailure,
                if (mask and 4 != 0) result.message else message.orEmpty(),
                if (mask and 8 != 0) result.detail else detail,
            )
    }
}

/** A navigation a view model asks for, once: [isPending] until done, to [route] (empty: back). */
data class NavigationRequest(
    val isPending: Boolean = false,
    val route: String = "",
    val argument: String? = null,
    val label: String? = null,
    val replace: Boolean = false,
    val source: String? = null,
) {
    companion object {
        /** A copy of [request]; where bit i of [mask] is set, field i keeps the value of [request]. */
        fun copy(
            request: NavigationRequest,
            isPending: Boolean,
            route: String?,
            argument: String?,
            replace: Boolean,
            label: String?,
            source: String?,
            mask: Int,
        ): NavigationRequest = NavigationRequest(
            if (mask and 1 != 0) request.isPending else isPending,
            if (mask and 2 != 0) request.route else route.orEmpty(),
            if (mask and 4 != 0) request.argument else argument,
            if (mask and 8 != 0) request.label else label,
            if (mask and 16 != 0) request.replace else replace,
            if (mask and 32 != 0) request.source else source,
        )
    }
}
