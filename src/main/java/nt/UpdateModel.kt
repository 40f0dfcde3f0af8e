package nt

/** The temperature bounds of a routine step (null: not set). */
class UpdateModel(@JvmField val minTemp: Int?, @JvmField val maxTemp: Int?)
