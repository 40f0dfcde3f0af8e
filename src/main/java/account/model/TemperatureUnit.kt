package account.model

/** Unit the user reads temperatures in; the account's preference. */
enum class TemperatureUnit {
    Celsius,
    Fahrenheit,
}
