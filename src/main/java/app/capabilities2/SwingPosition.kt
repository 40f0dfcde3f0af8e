package app.capabilities2

/** A swing range of the air conditioner's flap, with the flap position the appliance reports for it. */
enum class SwingPosition(private val flapPosition: FlapPosition) : AirDirectionType {
    SINGLE(FlapPosition.ZERO),
    WIDE(FlapPosition.ONE),
    UP(FlapPosition.TWO),
    MIDDLE(FlapPosition.THREE),
    DOWN(FlapPosition.FOUR);

    fun getFlapPosition(): FlapPosition = flapPosition
}
