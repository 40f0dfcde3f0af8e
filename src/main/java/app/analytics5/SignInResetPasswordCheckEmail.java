/*
 * Named screen telling the user to check their email after a password reset, shared through
 * INSTANCE; the constructor accepts any name.
 */
package app.analytics5;

import navigation.NamedScreen;

public final class SignInResetPasswordCheckEmail extends NamedScreen {
    public static final SignInResetPasswordCheckEmail INSTANCE = new SignInResetPasswordCheckEmail("SignIn.ResetPasswordCheckEmail");
    public SignInResetPasswordCheckEmail(final String name) {
        super(name);
    }
}
