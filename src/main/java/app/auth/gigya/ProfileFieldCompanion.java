package app.auth.gigya;

import java.util.ArrayList;
import UB.y_2;

public final class ProfileFieldCompanion {
    /**
     * Returns every ProfileField accepted by y_2.v for the query, in declaration order, and an
     * empty list when none match.
     */
    public static ArrayList findMatching(String query) {
        ArrayList result = new ArrayList();
        for (ProfileField value : (Iterable<ProfileField>) ProfileField.getEntries()) {
            if (y_2.v(query, value.getValue(), false)) result.add(value);
        }
        return result;
    }
}
