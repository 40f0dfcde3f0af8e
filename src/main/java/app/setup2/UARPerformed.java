/*
 * Immutable event under ApplianceEventBaseB carrying a withProveAccess flag. Equals, hashCode and
 * toString read only that flag.
 */
package app.setup2;

public final class UARPerformed extends ApplianceEventBaseB {
    public final boolean withProveAccess;

    public UARPerformed(boolean withProveAccess) {
        this.withProveAccess = withProveAccess;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UARPerformed)) {
            return false;
        }
        UARPerformed uARPerformed = (UARPerformed) other;
        return this.withProveAccess == uARPerformed.withProveAccess;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.withProveAccess);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UARPerformed(withProveAccess=");
        // For example, new UARPerformed(false) prints as UARPerformed(withProveAccess=false).
        sb.append(this.withProveAccess);
        sb.append(')');
        return sb.toString();
    }
}
