package ota

@rC.g
data class PendingUpdates constructor(
    val pendingNiuUpdates: List<PendingOta>,
    val pendingMcuUpdates: List<PendingOta>,
    val pendingBundleUpdates: List<PendingOta>
) {
    /**
     * True when at least one of the three lists has an entry; three empty lists give false.
     */
    fun hasPendingUpdates(): Boolean {
        return pendingNiuUpdates.isNotEmpty() || pendingMcuUpdates.isNotEmpty() || pendingBundleUpdates.isNotEmpty()
    }

    companion object {
        /**
         * All three slots use the same list-of-PendingOta serializer and, unlike the other
         * classes, none is null.
         */
        @JvmField
        val childSerializers: Array<rC.a_2<*>> = arrayOf<rC.a_2<*>>(
            vC.d_2(PendingOtaSerializer, 0),
            vC.d_2(PendingOtaSerializer, 0),
            vC.d_2(PendingOtaSerializer, 0)
        )
    }
}
