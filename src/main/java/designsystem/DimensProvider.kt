package designsystem

/**
 * The spacing steps a design-system theme hands out, as plain numbers (the caller picks the unit);
 * each function is named after its step's size.
 */
interface DimensProvider {
    fun space0(): Float
    fun space4(): Float
    fun space8(): Float
    fun space12(): Float
    fun space40(): Float
}
