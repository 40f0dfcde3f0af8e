package app.care.cleaning;

/**
 * The companion of {@link CleaningStep} (its {@code Companion} field). The steps are looked up by
 * their constants, so it holds no members.
 */
public final class RoutineListState {
}
