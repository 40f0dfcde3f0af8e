package app.wellbeing.reducer

/**
 * The values of the wellbeing appliance setting WellbeingRvcPowerMode, under the serial name its serializer gives
 * it. No file of the tree names a value, so it has none.
 */
enum class WellbeingRvcPowerMode {
    ;
}
