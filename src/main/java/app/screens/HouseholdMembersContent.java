/*
 * Forwards the household members list and its three callbacks unchanged to
 * CycleContentViewsKt.householdMembers, for callers that pass the Composer explicitly.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import app.householdmodel.HouseholdMembers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The household members list in compiled form (Composer and changed int), handed to CycleContentViews. */
public final class HouseholdMembersContent {
    /**
     * Only a holder for the static method, so it is never instantiated.
     */
    private HouseholdMembersContent() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void content(HouseholdMembers members, Function1 onShowJoinRequest, Function1 onShowMemberDetails,
            Function0<Unit> onAddMember, Composer composer, int changed) {
        // Passes 0 instead of changed, so the callee compares its arguments itself rather than
        // relying on the caller's flags.
        CycleContentViewsKt.householdMembers(members, onShowJoinRequest, onShowMemberDetails, onAddMember, composer, 0);
    }
}
