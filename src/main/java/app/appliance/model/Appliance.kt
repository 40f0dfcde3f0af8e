package app.appliance.model

import kotlinx.datetime.LocalDateTime

/**
 * A connected appliance of the user's account: its identity, its type, the product info of the
 * cloud (calneTec) and the state of its connection. Each kind of appliance (oven, fridge, washer,
 * air purifier ...) extends it with its own state.
 */
abstract class Appliance {
    abstract val id: String
    abstract val name: String
    abstract val type: ApplianceType
    abstract val created: LocalDateTime
    abstract val calneTec: CalneTec?
    abstract val connectionState: ConnectionState

    /** Name of the icon the appliance is shown with; kinds without one of their own give null. */
    open val icon: String? get() = null

    /** Icon name to draw, the appliance's own icon where it has one. */
    open val iconName: String get() = icon ?: ""

    /** Whether the signed-in user owns the appliance (and not only shares it). */
    open val isOwner: Boolean get() = false

    open val isActive: Boolean get() = true

    /** Whether the appliance is ready for the app to offer its firmware (OTA) update; kinds that can't update say no. */
    open val isApplianceReadyToShowOTAUpdateMessage: Boolean get() = false

    fun id(): String = id

    fun type(): ApplianceType = type

    fun calneTec(): CalneTec? = calneTec

    /** The product info of the appliance (as [calneTec]), under the name some readers give it. */
    val info: CalneTec? get() = calneTec

    fun connectionState(): ConnectionState = connectionState

    /** The product info of the appliance (as [calneTec]), for readers that call it. */
    fun info(): CalneTec? = calneTec

    /** The appliance's product number (PNC), as its product info gives it; null while that is unknown. */
    fun pnc(): String? = calneTec?.pnc

    /**
     * The state of the appliance as its own kind reports it (each kind overrides this with its
     * state); kinds without a state of their own give null.
     */
    open fun applianceState(): Any? = null

    /** What the appliance is: its type and the model name of its product info. */
    fun definition(): ApplianceDefinition = ApplianceDefinition(type, calneTec?.modelName)
}
