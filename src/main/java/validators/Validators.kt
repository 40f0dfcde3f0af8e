package validators

/**
 * The text checks of the account and product forms; each gives true when the text passes.
 * Placeholder values (no file gives them): the length limit is 50 characters.
 */
object Validators {
    private const val LENGTH_LIMIT = 50

    private val emailPattern = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private val phonePattern = Regex("^\\+?[0-9 ()-]{6,20}$")
    private val namePattern = Regex("^[\\p{L} .'-]+$")

    val email: (String) -> Boolean = { emailPattern.matches(it.trim()) }

    val password: (String) -> Boolean = { it.isNotBlank() }

    val required: (String) -> Boolean = { it.isNotBlank() }

    val lengthLimit: (String) -> Boolean = { it.length <= LENGTH_LIMIT }

    val phoneNumber: (String) -> Boolean = { it.isEmpty() || phonePattern.matches(it) }

    val nameFormat: (String) -> Boolean = { namePattern.matches(it.trim()) }

    val productName: (String) -> Boolean = { it.isNotBlank() && it.length <= LENGTH_LIMIT }
}
