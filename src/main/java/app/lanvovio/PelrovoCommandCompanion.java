package app.lanvovio;

/**
 * The companion object of the enum {@link PelrovoCommand}, in its compiled form; nothing in the app
 * calls a member of it.
 */
public final class PelrovoCommandCompanion {
}
