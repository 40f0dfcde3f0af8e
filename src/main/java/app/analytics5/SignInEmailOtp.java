/*
 * Named screen for email one-time-code sign-in, shared through INSTANCE; the constructor accepts
 * any name.
 */
package app.analytics5;

import navigation.NamedScreen;

public final class SignInEmailOtp extends NamedScreen {
    public static final SignInEmailOtp INSTANCE = new SignInEmailOtp("SignIn.EmailOtp");
    public SignInEmailOtp(final String name) {
        super(name);
    }
}
