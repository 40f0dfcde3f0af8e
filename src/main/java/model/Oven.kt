package model

import appliance.oven.CavityPosition
import capability.OvenProgram

/** What kind of oven an oven is: whether it is a connected (smart) oven whose capabilities are loaded. */
data class OvenKind(val isSmart: Boolean)

/**
 * One cavity of an oven as the oven controller keeps it: its position, its status and the program
 * it runs, the programs and sensor table its capabilities give, whether it has a camera and
 * whether it runs in the energy saving mode.
 */
data class OvenCavityModel(
    val position: CavityPosition,
    val status: String? = null,
    val program: Any? = null,
    val programs: List<OvenProgram> = emptyList(),
    val sensorIdLookupTable: List<OvenProgram> = emptyList(),
    val hasCamera: Boolean = false,
    val energySavingMode: Boolean = false,
)

/**
 * An oven as the oven controller keeps it: a single or a double cavity oven, with the change it
 * sent and has not yet seen confirmed ([pendingUpdate]).
 */
sealed class Oven {
    abstract val id: String
    abstract val type: OvenKind
    abstract val pendingUpdate: Any?
    abstract val cavities: List<OvenCavityModel>

    /** The oven's name (the store's oven's), where known. */
    abstract val name: String?

    /** The same oven under the name [name]. */
    abstract fun withName(name: String): Oven

    /** The same oven with [update] as its pending change. */
    abstract fun withPendingUpdate(update: Any?): Oven

    /** The same oven with its pending change cleared (the oven's state is to be read again). */
    fun refresh(): Oven = withPendingUpdate(null)
}

/** An oven with one cavity. */
data class SingleCavityOven(
    override val id: String,
    override val type: OvenKind,
    val cavity: OvenCavityModel,
    override val pendingUpdate: Any? = null,
    override val name: String? = null,
) : Oven() {
    override val cavities: List<OvenCavityModel> get() = listOf(cavity)

    override fun withName(name: String): Oven = copy(name = name)

    override fun withPendingUpdate(update: Any?): Oven = copy(pendingUpdate = update)
}

/** An oven with an upper and a lower cavity. */
data class DoubleCavityOven(
    override val id: String,
    override val type: OvenKind,
    val upperCavity: OvenCavityModel,
    val lowerCavity: OvenCavityModel,
    override val pendingUpdate: Any? = null,
    override val name: String? = null,
) : Oven() {
    override val cavities: List<OvenCavityModel> get() = listOf(upperCavity, lowerCavity)

    override fun withName(name: String): Oven = copy(name = name)

    override fun withPendingUpdate(update: Any?): Oven = copy(pendingUpdate = update)
}
