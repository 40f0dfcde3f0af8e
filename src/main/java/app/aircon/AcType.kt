package app.aircon

/**
 * The kinds of air conditioner the product picker tells apart; [pattern] is the device type an
 * entry of the picker matches (the entry's name, as the appliance info spells the types).
 */
enum class AcType {
    WindowAc,
    PortableAc;

    fun pattern(): String = name
}
