/*
 * Icon value that wraps one int, and equality, hash and text all come from that number alone.
 */
package app.navigation7;

import app.text.StringConcat;
import caldatia.Icon;

public final class NumberIcon extends Icon {

    public final int number;

    public NumberIcon(int i) {
        this.number = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberIcon)) {
            return false;
        }
        return this.number == ((NumberIcon) obj).number;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so number 7 hashes to 7.
        return Integer.hashCode(this.number);
    }

    @Override // java.lang.Object
    public final String toString() {
        // StringConcat.appendAndBuild receives the number, the closing parenthesis and the builder
        // that already holds the prefix.
        return StringConcat.appendAndBuild(this.number, ")", new StringBuilder("NumberIcon(number="));
    }
}
