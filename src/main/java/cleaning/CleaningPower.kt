package cleaning

/** The suction power a robot cleans with (its [VacuumMode]), as the robot task mapper names it. */
typealias CleaningPower = VacuumMode
