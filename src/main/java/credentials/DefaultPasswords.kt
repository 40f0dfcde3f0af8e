package credentials

/**
 * The factory passwords that a login to an appliance's NIU tries in turn (README placeholder: no
 * file gives them).
 */
object DefaultPasswords {
    val values: List<String> = listOf("DefaultPassword")
}
