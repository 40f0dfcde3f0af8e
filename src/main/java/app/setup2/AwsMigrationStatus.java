/*
 * Migration progress states, each paired with a fixed message string.
 */
package app.setup2;

public enum AwsMigrationStatus {
    NOT_AWS_CAPABLE("ApplianceIsNotAWSCapable"),
    MIGRATION_START("Migration_Start"),
    MIGRATION_ERROR("Migration_Error"),
    MIGRATION_SUCCESS("Migration_Success");

    private final String message;

    AwsMigrationStatus(String message) {
        this.message = message;
    }

    /**
     * Returns the text given in the constant's declaration; for example,
     * MIGRATION_ERROR.getMessage() returns Migration_Error.
     */
    public final String getMessage() {
        return this.message;
    }
}
