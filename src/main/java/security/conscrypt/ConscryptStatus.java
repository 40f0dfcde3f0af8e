package security.conscrypt;

import org.conscrypt.Conscrypt;

/**
 * Whether the Conscrypt security provider can be used here: its classes load, its native part is
 * available and its version is one ConscryptVersions accepts. Worked out once, on first use.
 */
public final class ConscryptStatus {
    public static final boolean available;

    static {
        boolean ok;
        try {
            // Loading the Version class first, so that a missing Conscrypt ends here.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptStatus.class.getClassLoader());
            ok = Conscrypt.isAvailable() && ConscryptVersions.isSupportedVersion();
        } catch (ClassNotFoundException | LinkageError e) {
            ok = false;
        }
        available = ok;
    }

    private ConscryptStatus() {
    }
}
