package hardness

/** A water hardness level with its displayed range; the same thing as [app.hardness.HardnessLevelItem]. */
typealias WaterHardnessValue = app.hardness.HardnessLevelItem
