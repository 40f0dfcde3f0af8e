package app.screens;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import app.householdmodel.HouseholdMemberDetails;
import kotlin.jvm.functions.Function1;

/** A household member's details in compiled form (Composer and changed int), handed to CycleContentViews. */
public final class MemberDetails {
    private MemberDetails() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void content(HouseholdMemberDetails details, Function1 onRemoveMember, Composer composer, int changed) {
        CycleContentViewsKt.memberDetails(details, onRemoveMember, composer, 0);
    }
}
