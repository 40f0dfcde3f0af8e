/*
 * Public key counterpart of the private key class: equality and hashing use copies of the key
 * bytes, and getEncoded builds an X.509 encoding from the key info alone. Its single key-info
 * field is transient, so Java serialization does not write it.
 */
package security.keys;

import appliance.ApplianceDisconnect;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import app.ui.ac.ApplianceRequest;

import app.ui.ac.MenuOptionKindD;

import app.screens2.PublicKeyEncoding;

import app.ui10.ByteArrayUtils;

public final class EncodedPublicKey implements PublicKey, Key {
    public transient ApplianceRequest keyInfo;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof EncodedPublicKey)) {
                return false;
            } else {
                EncodedPublicKey that = (EncodedPublicKey)o;
                // Compares the key byte arrays element by element, matching the hash computed in
                // hashCode.
                return Arrays.equals(ByteArrayUtils.copy(this.keyInfo.keyBytes), ByteArrayUtils.copy(that.keyInfo.keyBytes));
            }
        }

        @Override
        public int hashCode() {
            return ByteArrayUtils.hash(ByteArrayUtils.copy(this.keyInfo.keyBytes));
        }

        @Override
        public String getAlgorithm() {
            return ApplianceDisconnect.formatName(((MenuOptionKindD) this.keyInfo.params).name);
        }

        @Override
        public byte[] getEncoded() {
            try {
                // If encoding throws IOException, the caller gets null instead of the encoded
                // bytes.
                return PublicKeyEncoding.encode(this.keyInfo).getEncoded();
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public String getFormat() {
            return "X.509";
        }
    }
