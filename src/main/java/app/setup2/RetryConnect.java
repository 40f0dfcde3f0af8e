/*
 * Immutable setup event holding an isProv1 flag. A second constructor turns a nullable Boolean
 * into that flag, and equality compares the flag only.
 */
package app.setup2;

public final class RetryConnect extends SetupEvent {
    public final boolean isProv1;

    public RetryConnect(boolean isProv1) {
        this.isProv1 = isProv1;
    }

    /** A retry whose protocol is not known ([isProv1] null) counts as not Prov1. */
    public RetryConnect(Boolean isProv1) {
        // Boolean.TRUE gives true, while null and Boolean.FALSE both give false, so those two
        // retries compare equal. A literal true or false picks the primitive constructor; only a
        // Boolean object or null reaches this one.
        this(isProv1 != null && isProv1.booleanValue());
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetryConnect)) {
            return false;
        }
        RetryConnect retryConnect = (RetryConnect) other;
        return this.isProv1 == retryConnect.isProv1;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isProv1);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RetryConnect(isProv1=");
        sb.append(this.isProv1);
        sb.append(')');
        return sb.toString();
    }
}
