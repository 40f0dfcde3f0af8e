package app.license;

/**
 * The companion object of the enum {@link LicenseStatus}, in its compiled form; nothing in the app calls a
 * member of it.
 */
public final class LicenseStatusCompanion {
}
