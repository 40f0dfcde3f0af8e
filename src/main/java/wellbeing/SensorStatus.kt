package wellbeing

/** Whether a sensor gives a reading: Normal while it does, NoReading while it gives none. */
enum class SensorStatus {
    Normal,
    NoReading,
}
