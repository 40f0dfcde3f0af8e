/*
 * Named navigation step for the create-account country list, shared through INSTANCE; the public
 * constructor accepts any name.
 */
package app.analytics5;

import navigation.NamedStep;

public final class CreateAccountCountryList extends NamedStep {
    public static final CreateAccountCountryList INSTANCE = new CreateAccountCountryList("CreateAccount.CountryList");
    public CreateAccountCountryList(final String name) {
        super(name);
    }
}
