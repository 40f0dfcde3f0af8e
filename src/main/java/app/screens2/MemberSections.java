package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The household members sections in the compiled form that the merged restart lambdas call
 * (app.lambdas.NavGroupContent): each hands on to the composable of the same name.
 */
public final class MemberSections {
    private MemberSections() {
    }

    /** The members section of a household's admin, whose add row calls [onAddMember]. */
    public static void AdminMembersSection(Function0 onAddMember, Composer composer, int changed) {
        HouseholdScreens.AdminMembersSection(onAddMember, composer, changed);
    }
}
