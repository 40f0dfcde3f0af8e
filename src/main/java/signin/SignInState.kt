package signin

/** The sign-in screen's state: the [form] the user fills in. */
data class SignInState(val form: Form) {
    /** The sign-in form: its e-mail and password fields. */
    data class Form(val emailInput: EmailInput, val passwordInput: PasswordInput)

    /** The e-mail field and the text typed in it. */
    data class EmailInput(val email: String)

    /** The password field and the text typed in it. */
    data class PasswordInput(val password: String)
}
