package settings

/** An intensity level of an appliance setting; levels sort in their declared order. */
enum class IntensityLevel
