/*
 * Navigation flow named "SignInFlow", shared through INSTANCE; the constructor accepts any name.
 */
package app.analytics5;

import navigation.NamedFlow;

public final class SignInFlow extends NamedFlow {
    public static final SignInFlow INSTANCE = new SignInFlow("SignInFlow");
    public SignInFlow(final String name) {
        super(name);
    }
}
