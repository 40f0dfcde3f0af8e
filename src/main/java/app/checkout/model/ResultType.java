/*
 * Lists fourteen result kinds, from shopper challenges and redirects to outcomes such as
 * Authorised or Refused, exposed through getEntries.
 */
package app.checkout.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ResultType {
    AuthenticationFinished,
    AuthenticationNotRequired,
    ChallengeShopper,
    IdentifyShopper,
    Pending,
    Received,
    RedirectShopper,
    PartiallyAuthorised,
    PresentToShopper,
    Error,
    Refused,
    Cancelled,
    Authorised,
    Unknown;

    /**
     * Created once at class load from values(), so the list keeps declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final ResultTypeCompanion Companion = new ResultTypeCompanion();

    public static EnumEntries getEntries() {
        return entries;
    }
}
