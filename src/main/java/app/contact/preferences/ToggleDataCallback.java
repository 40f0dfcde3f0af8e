/*
 * Acts as the change handler for one consent toggle tile. On invoke it passes the shared state,
 * one MarketingChannel chosen by classId, and the captured AccountState and ActionViewModel to
 * ConsentsUi.toggleMarketingChannel, then returns Unit. ContactPreferencesContent creates one
 * instance per tile with ids 0 to 12 and reuses it while its inputs are unchanged.
 */
package app.contact.preferences;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.account2.AccountState;
import app.actions2.ActionViewModel;
import app.contact.preferences.ConsentToggleBridges.ConsentsUi;

import consent.MarketingChannel;



public final class ToggleDataCallback implements Function1 {
    // Selects which marketing channel this callback toggles.
    public final int classId;
    public final MutableState state;
    public final AccountState onToggled;
    public final ActionViewModel onAction;

    /**
     * Ids 0, 3, 8 and 9 give EMAIL; 1, 4 and 10 give SMS; 2, 5 and 11 give PHONE; and 7 gives
     * DATASHARE. Id 6, id 12 and any other value give POST.
     */
    public ToggleDataCallback(MutableState mutableState, AccountState accountState, ActionViewModel actionViewModel, int i) {
        this.classId = i;
        this.state = mutableState;
        this.onToggled = accountState;
        this.onAction = actionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The argument is cast and unboxed, so a non-Boolean throws ClassCastException and null
        // throws NullPointerException. Its value is otherwise ignored, and the same call runs
        // whether the tile goes on or off.
        switch (this.classId) {
            case 0:
                // The same state, AccountState and ActionViewModel are passed in every branch;
                // only the channel differs.
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.EMAIL, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 1:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.SMS, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 2:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.PHONE, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 3:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.EMAIL, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 4:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.SMS, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 5:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.PHONE, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 6:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.POST, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 7:
                // Only id 7 reaches DATASHARE; it is the data-share tile in
                // ContactPreferencesContent case 3.
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.DATASHARE, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 8:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.EMAIL, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 9:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.EMAIL, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 10:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.SMS, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            case 11:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.PHONE, this.onToggled, this.onAction);
                return Unit.INSTANCE;
            // Reached for id 12 and for every id not listed, so an unknown id acts as POST.
            default:
                ConsentsUi.toggleMarketingChannel(this.state, MarketingChannel.POST, this.onToggled, this.onAction);
                return Unit.INSTANCE;
        }
    }
}
