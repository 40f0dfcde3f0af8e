/*
 * Builds the next AccountState from freshly loaded account preferences. Profile fields come from
 * the preferences, while save progress, firmware updates, legal links and the refresh-screen flag
 * are carried over from the current state.
 */
package app.account2;

import account.model.AccountPreferences;
import account.model.Address;
import account.model.MeasurementUnits;
import app.country.Country;
import java.util.Collection;
import java.util.List;

public abstract class AccountStateMapper {
    /**
     * A null prefs is accepted and sets every profile field to null, except givenName, which
     * becomes the empty string; current must be non-null. The first copy argument is always false.
     */
    public static final AccountState toUpdate(final AccountPreferences prefs, final AccountState current) {
        final List enabledMarketingChannels = prefs != null ? prefs.enabledMarketingChannels : null;
        final String givenName = prefs != null ? prefs.givenName : null;
        final String familyName = prefs != null ? prefs.familyName : null;
        final Country country = prefs != null ? prefs.country : null;
        final MeasurementUnits measurementUnits = prefs != null ? prefs.measurementUnits : null;
        final List phoneNumbers = prefs != null ? prefs.phoneNumbers : null;
        final Address address = prefs != null ? prefs.address : null;
        final List identities = prefs != null ? prefs.identities : null;
        final String userId = prefs != null ? prefs.userId : null;
        // 75778 marks the arguments that are left at their defaults
        return current.copy(false, current.getSaveProgress(), prefs != null ? prefs.email : null, country, enabledMarketingChannels != null ? kotlin.collections.CollectionsKt.toMutableList((Collection) enabledMarketingChannels) : null, givenName != null ? givenName : "", familyName, phoneNumbers, address, identities, measurementUnits, current.firmwareUpdates, prefs != null ? prefs.terms : null, current.getLegalInformationUrls(), null, null, current.getShowRefreshScreen(), userId);
    }
}
