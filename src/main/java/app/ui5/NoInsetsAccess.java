package app.ui5;

/** Hands the no-insets provider to Kotlin code where the name NoInsets stands for the value (NoInsetsValue.kt). */
final class NoInsetsAccess {
    private NoInsetsAccess() {
    }

    static InsetsProvider instance() {
        return NoInsets.INSTANCE;
    }
}
