/*
 * Purifier error codes; each constant holds, through varargs, the code strings that stand for it,
 * and every constant here is given exactly one. The Companion is the empty ErrorCodeCompanion.
 */
package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PurifierErrorCode {
    Unavailable("Unavailable"),
    AS("AS"),
    ES("ES"),
    E4("E4"),
    EC("EC"),
    E0("E0"),
    E1("E1"),
    E2("E2"),
    D4("D4"),
    E3("3"),
    E5("E5"),
    E6("E6"),
    E7("E7"),
    E8("E8"),
    EH00("EH00"),
    EH60("EH60"),
    EH61("EH61"),
    ELOC("ELOC"),
    dF("dF"),
    WaterBucketFull("WaterBucketFull"),
    BucketOutOfPlace("BucketOutOfPlace"),
    BucketFull("BUCKET_FULL"),
    WaterTankFull("WaterTankFull"),
    CapabilitiesMissing("CapabilitiesMissing"),
    CommunicationFailure("CommunicationFailure"),
    UnknownError("");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final ErrorCodeCompanion Companion = new ErrorCodeCompanion();

    /**
     * getCode returns this array itself, so callers must treat it as read-only: a write would
     * change the constant's codes for every user.
     */
    private final String[] code;

    PurifierErrorCode(String... strArr) {
        this.code = strArr;
    }

    public final String[] getCode() {
        return this.code;
    }
}
