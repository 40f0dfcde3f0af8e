package app.auth.gigya;

import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class ProfileFieldCompanion {
    /**
     * Returns every ProfileField accepted by StringsKt.contains for the query, in declaration order, and an
     * empty list when none match.
     */
    public static ArrayList findMatching(String query) {
        ArrayList result = new ArrayList();
        for (ProfileField value : (Iterable<ProfileField>) ProfileField.getEntries()) {
            if (StringsKt.contains(query, value.getValue(), false)) result.add(value);
        }
        return result;
    }
}
