/*
 * Groups three non-null lists of pending updates, niu, mcu and bundle, with a no-argument
 * constructor for the empty case. PendingUpdatesSerializer requires all three when decoding.
 */
package ota

@kotlinx.serialization.Serializable(with = PendingUpdatesSerializer::class)
data class PendingUpdates constructor(
    val pendingNiuUpdates: List<PendingOta>,
    val pendingMcuUpdates: List<PendingOta>,
    val pendingBundleUpdates: List<PendingOta>
) {
    /** No pending updates at all. */
    constructor() : this(emptyList(), emptyList(), emptyList())

    /**
     * True when at least one list has an entry; for example (empty, one entry, empty) gives true,
     * and the no-argument constructor gives false.
     */
    fun hasPendingUpdates(): Boolean {
        return pendingNiuUpdates.isNotEmpty() || pendingMcuUpdates.isNotEmpty() || pendingBundleUpdates.isNotEmpty()
    }

    companion object {
        @JvmField
        val childSerializers: Array<kotlinx.serialization.KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(
            kotlinx.serialization.internal.ArrayListSerializer(PendingOtaSerializer),
            kotlinx.serialization.internal.ArrayListSerializer(PendingOtaSerializer),
            kotlinx.serialization.internal.ArrayListSerializer(PendingOtaSerializer)
        )
    }
}
