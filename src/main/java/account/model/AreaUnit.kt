package account.model

/** Unit the user reads areas in; the account's preference. */
enum class AreaUnit {
    SquareMeter,
    SquareFeet,
}
