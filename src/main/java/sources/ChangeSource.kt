package sources

/** Where a setting change comes from. */
enum class ChangeSource { User, Appliance }
