package fr

/** A dosing setting: how often it doses ([interval]). */
data class DoseSettings(val interval: DoseInterval = DoseInterval())

/** A dosing interval: its setting value and its length in seconds. */
data class DoseInterval(val value: Int = 0, val seconds: Long = 0L)
