/*
 * Private key that reports the PKCS#8 format and derives its algorithm name and encoding from the
 * wrapped parameters. It compares and hashes by the bytes T2_2.c returns for parameters.g. Both
 * fields are transient, so default serialization skips them.
 */
package crypto;

import org.bouncycastle.asn1.ASN1Set;
import XD.g;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import app.screens2.a5_2;
import app.ui10.T2_2;
import uD.b_2;

public final class PkcsPrivateKey implements PrivateKey, Key {

    public transient b_2 parameters;
    public transient ASN1Set keyEncoding;

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final String getAlgorithm() {
        return g.b(((uD.a_2) parameters.d).a);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return a5_2.c(this.parameters, this.keyEncoding).getEncoded();
        } catch (IOException e) {
            // An encoding error yields null, which the Key contract allows for a key without an
            // encoding.
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof PkcsPrivateKey) {
            PkcsPrivateKey key = (PkcsPrivateKey) obj;
            // Two instances are equal when those byte arrays match; keyEncoding plays no part.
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
