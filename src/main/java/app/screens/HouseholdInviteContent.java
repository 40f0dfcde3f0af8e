package app.screens;

import androidx.compose.runtime.Composer;
import app.care.cycle.CycleContentViewsKt;
import app.householdmodel.HouseholdInvite;
import kotlin.jvm.functions.Function3;

/** The household invite in compiled form (Composer and changed int), handed to CycleContentViews. */
public final class HouseholdInviteContent {
    private HouseholdInviteContent() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void content(HouseholdInvite invite, Object onInviteAction, Composer composer, int changed) {
        CycleContentViewsKt.householdInvite(invite, (Function3) onInviteAction, composer, 0);
    }
}
