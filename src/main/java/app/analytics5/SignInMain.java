/*
 * Named screen for the main sign-in page, shared through INSTANCE; the constructor accepts any
 * name.
 */
package app.analytics5;

import navigation.NamedScreen;

public final class SignInMain extends NamedScreen {
    public static final SignInMain INSTANCE = new SignInMain("SignIn.Main");
    public SignInMain(final String name) {
        super(name);
    }
}
