/*
 * Lists the reasons a user can give as feedback, each paired with the string value it carries.
 * OTHER carries OTHERS, so a constant's name and its value are not always the same.
 */
package feedback;

import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

public enum FeedbackReason {
    CHANGED_MIND("CHANGED_MIND"),
    EXPLORING_APP("EXPLORING_APP"),
    DONT_TRUST_SCHEDULER_WORKS("DONT_TRUST_SCHEDULER_WORKS"),
    DONT_TRUST_SUGGESTION("DONT_TRUST_SUGGESTION"),
    DIFFICULT_USE("DIFFICULT_USE"),
    TECH_ISSUES("TECH_ISSUES"),
    OTHER("OTHERS"),
    DONT_WORK_AS_EXPECTED("DONT_WORK_AS_EXPECTED");

    private static final EnumEntries entries = TextHelpers.enumEntries(values());
    private final String value;

    FeedbackReason(String str) {
        this.value = str;
    }
}
