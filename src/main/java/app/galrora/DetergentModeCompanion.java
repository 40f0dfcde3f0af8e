package app.galrora;

/**
 * The companion object of the enum {@link DetergentMode}, in its compiled form.
 */
public final class DetergentModeCompanion {
    /**
     * The mode whose wire value is {@code label} ("DISABLED", "DETERGENT_DUAL", "ELNETO", "LINK");
     * a missing or unknown label reads as {@link DetergentMode#OFF}.
     */
    public final DetergentMode fromLabel(String label) {
        for (DetergentMode mode : DetergentMode.values()) {
            if (mode.getValue().equals(label)) {
                return mode;
            }
        }
        return DetergentMode.OFF;
    }
}
