/*
 * Reports whether Conscrypt is enabled and whether its version is at least 2.1.
 */
package security.conscrypt;

import org.conscrypt.Conscrypt;

// Conscrypt版本检查
public abstract class ConscryptVersions {

    /**
     * 返回ConscryptStatus中记录的可用标志。
     */
    public static boolean isEnabled() {
        return ConscryptStatus.available;
    }

    /**
     * 检查当前Conscrypt版本是否不低于2.1.0。
     */
    public static boolean isSupportedVersion() {
        boolean out = true;
        Conscrypt.Version v = Conscrypt.version();
        // Compares major, then minor, then patch: 3.0.0 passes, 2.0.5 fails because minor 0 < 1,
        // and 2.1.0 passes.
        if (v.major() != 2) {
            out = v.major() > 2;
        } else if (v.minor() != 1) {
            out = v.minor() > 1;
        } else if (v.patch() < 0) {
            out = false;
        }
        return out;
    }
}
