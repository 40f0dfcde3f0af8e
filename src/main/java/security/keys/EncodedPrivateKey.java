/*
 * Private key backed by a key-info object holding the raw key bytes and its parameters. Equality
 * and hashing use copies of those bytes, the algorithm name comes from the parameters' name, and
 * the encoded form is built as PKCS#8 together with extra algorithm parameters.
 */
package security.keys;

import connectivity.ConnectivityTrigger;

import appliance.ApplianceDisconnect;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import app.ui.ac.RoutineListState;

import app.ui.ac.MenuOptionKindD;

import app.screens2.PrivateKeyEncoding;

import app.ui10.ByteArrayUtils;

public final class EncodedPrivateKey  implements PrivateKey, Key {
    /**
     * Transient, so Java serialization does not write it and it is null in a deserialized
     * instance.
     */
    public transient RoutineListState keyInfo;
public transient ConnectivityTrigger algorithmParams;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof EncodedPrivateKey)) {
                return false;
            } else {
                EncodedPrivateKey that = (EncodedPrivateKey) o;
                // Two keys are equal only when their key byte arrays match element for element,
                // keeping equals consistent with hashCode below.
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
                // Uses both keyInfo and algorithmParams; an IOException while encoding yields null
                // instead of a byte array.
                return PrivateKeyEncoding.encode(this.keyInfo, this.algorithmParams).getEncoded();
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public String getFormat() {
            return "PKCS#8";
        }
    }
