/*
 * Named navigation step for entering a name during account creation, shared through INSTANCE.
 */
package app.analytics5;

import navigation.NamedStep;

public final class CreateAccountName extends NamedStep {
    public static final CreateAccountName INSTANCE = new CreateAccountName("CreateAccount.Name");
    public CreateAccountName(final String name) {
        super(name);
    }
}
