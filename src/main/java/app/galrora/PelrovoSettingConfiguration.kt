/*
 * Groups both tank configurations with appliance-wide flags. If both tanks report the same
 * tankType, tanksByType keeps only the right tank's label.
 */
package app.galrora

data class PelrovoSettingConfiguration(
    val leftTank: PelrovoTankConfiguration,
    val rightTank: PelrovoTankConfiguration,
    val pelrovoDisabled: Boolean,
    val canChangeSettings: Boolean,
    val applianceMaxWeight: Int = 9000,
) {
    // Tank label for each tank side.
    val tanksByType = mapOf(
        leftTank.tankType to leftTank.tankLabel,
        rightTank.tankType to rightTank.tankLabel
    )

    /**
     * Selects by property, ignoring each tank's own tankType.
     */
    fun getTank(type: TankSide): PelrovoTankConfiguration {
        return when (type) {
            TankSide.LEFT -> leftTank
            TankSide.RIGHT -> rightTank
        }
    }
}
