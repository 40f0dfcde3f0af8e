/*
 * Lists appliance connection states and tells whether one is still waiting on onboarding.
 */
package wellbeing;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    Unknown,
    Normal,
    Error,
    WaitingForConnectionAfterOnboarding,
    ConnectionAfterOnboardingTimeout;
    
    private static final EnumEntries<ConnectionState> entries = EnumEntriesKt.enumEntries(values());
    
    /**
     * True only for WaitingForConnectionAfterOnboarding and ConnectionAfterOnboardingTimeout;
     * Unknown, Normal and Error give false.
     */
    public final boolean isOnboardingPending() {
        return CollectionsKt.listOf(new ConnectionState[] { ConnectionState.WaitingForConnectionAfterOnboarding, ConnectionState.ConnectionAfterOnboardingTimeout }).contains(this);
    }

}
