package app.contact.preferences;

import androidx.compose.runtime.MutableState;
import app.account2.AccountState;
import app.actions2.ActionViewModel;
import consent.MarketingChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent toggles that ToggleDataCallback calls, in the form it calls them in: the channel is a
 * consent.MarketingChannel (EMAIL, SMS, PHONE, POST, DATASHARE), while app.screens2's
 * toggleMarketingChannel takes the consents screen's own channel enum. The account keeps channels
 * by name, so this toggles the name just as app.screens2's function does, then saves through its
 * syncMarketingChannels.
 */
public final class ConsentToggleBridges {
    private ConsentToggleBridges() {
    }

    /** app.screens2's ConsentsUi facade, with toggleMarketingChannel for a consent.MarketingChannel. */
    public static final class ConsentsUi {
        private ConsentsUi() {
        }

        @SuppressWarnings("unchecked")
        public static void toggleMarketingChannel(MutableState enabledMarketingChannels, MarketingChannel marketingChannel,
                                                  AccountState accountState, ActionViewModel viewModel) {
            String name = marketingChannel.name();
            List<String> current = (List<String>) enabledMarketingChannels.getValue();
            List<String> newList = current == null ? new ArrayList<>() : new ArrayList<>(current);
            if (newList.contains(name)) {
                newList.remove(name);
            } else {
                newList.add(name);
            }
            enabledMarketingChannels.setValue(newList);
            app.screens2.ConsentsUi.syncMarketingChannels(accountState, enabledMarketingChannels, viewModel);
        }
    }
}
