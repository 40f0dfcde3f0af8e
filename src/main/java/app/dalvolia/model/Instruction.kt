package app.dalvolia.model

/**
 * Which instruction an air conditioner's instruction item explains: drying mode, the water tank,
 * or the automatic heating mode.
 */
enum class Instruction {
    DryMode,
    WaterTank,
    HeatAutoMode,
}
