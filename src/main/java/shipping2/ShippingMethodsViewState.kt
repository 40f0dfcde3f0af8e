package shipping2

/**
 * What the shipping method list shows: the text shown when no method is offered
 * ([noMethodsLabel]), the [methods] offered, and whether they are still loading. Read from Java as
 * fields.
 */
data class ShippingMethodsViewState(
    @JvmField val noMethodsLabel: String = "",
    @JvmField val methods: List<Any?> = emptyList(),
    @JvmField val isLoading: Boolean = true,
)
