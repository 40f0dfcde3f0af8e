package app.capabilities2

/** An air direction of an air conditioner's flap: a fixed position or a swing. */
interface AirDirectionType
