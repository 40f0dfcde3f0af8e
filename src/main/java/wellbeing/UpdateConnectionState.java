package wellbeing;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Like ConnectionState but adds Updating, so ordinals from Updating on do not line up between the
 * two.
 */
public enum UpdateConnectionState {
    Unknown,
    Normal,
    Error,
    Updating,
    WaitingForConnectionAfterOnboarding,
    ConnectionAfterOnboardingTimeout;
    
    private static final EnumEntries<UpdateConnectionState> entries = EnumEntriesKt.enumEntries(values());
    
    /**
     * True for both onboarding states, timeout included; Updating is not pending.
     */
    public final boolean isOnboardingPending() {
        return CollectionsKt.listOf(new UpdateConnectionState[] { UpdateConnectionState.WaitingForConnectionAfterOnboarding, UpdateConnectionState.ConnectionAfterOnboardingTimeout }).contains(this);
    }

    /**
     * True while the appliance is reachable: running normally, in error or updating (not unknown and not waiting on onboarding).
     */
    public final boolean isOnline() {
        return this == Normal || this == Error || this == Updating;
    }

}
