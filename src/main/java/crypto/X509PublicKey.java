/*
 * Public key that reports the X.509 format and derives its algorithm name and encoding from the
 * wrapped parameters. It compares and hashes by the bytes T2_2.c returns for parameters.g. The
 * field is transient, so default serialization skips it.
 */
package crypto;

import XD.g;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import app.screens2.b5_2;
import app.ui10.T2_2;
import uD.c_2;

public final class X509PublicKey implements PublicKey, Key {

    public transient c_2 parameters;

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final String getAlgorithm() {
        return g.b(((uD.a_2) parameters.d).a);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return b5_2.c(this.parameters).getEncoded();
        } catch (IOException e) {
            // An encoding error yields null instead of an exception, so callers must check for
            // null.
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof X509PublicKey) {
            X509PublicKey key = (X509PublicKey) obj;
            // Equality depends only on those bytes, which keeps it consistent with hashCode below.
            return Arrays.equals(T2_2.c(this.parameters.g), T2_2.c(key.parameters.g));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return T2_2.i(T2_2.c(this.parameters.g));
    }
}
