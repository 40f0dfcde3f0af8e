/*
 * Test support: stands in for Android's "AndroidKeyStore" JCA provider (the hardware-backed key
 * store of a device), which Robolectric does not have. androidx.security (MasterKey, MasterKeys,
 * EncryptedSharedPreferences) and Tink's AndroidKeysetManager ask for it by name. This provider
 * keeps AES keys in a software key store in memory: a KeyGenerator "AES" that takes an
 * android.security.keystore.KeyGenParameterSpec and stores the key under the spec's alias, and a
 * KeyStore "AndroidKeyStore" that finds, lists and deletes those keys.
 *
 * Use: call AndroidKeyStoreForTests.install() in the test's @Before (Robolectric tests). Each call
 * starts from an empty key store, as a freshly installed app would. The class holds no tests: the
 * empty suite below only lets a runner that is handed this file pass over it.
 */
package testsupport;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Suite.class)
@Suite.SuiteClasses({})
public final class AndroidKeyStoreForTests {

    public static final String NAME = "AndroidKeyStore";

    /** The keys of the software key store, by alias, with their creation dates. */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();
    private static final Map<String, Date> CREATED = new ConcurrentHashMap<>();

    /**
     * Registers the provider (replacing any earlier one under the same name). The store keeps its keys for
     * the JVM's life: a keyset that an earlier test's app still wrote after the reset of the preferences
     * then decrypts, as on a device, instead of failing the next test's start with a bad tag.
     */
    public static synchronized void install() {
        Security.removeProvider(NAME);
        Security.addProvider(new KeystoreProvider());
    }

    private AndroidKeyStoreForTests() {
    }

    /** The provider: a KeyStore and an AES KeyGenerator, both named as Android's. */
    public static final class KeystoreProvider extends Provider {
        KeystoreProvider() {
            super(NAME, "1.0", "In-memory stand-in for the Android keystore, for tests");
            putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Store();
                }
            });
            putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new AesGenerator();
                }
            });
        }
    }

    /** KeyGenerator "AES": makes a random key of the spec's size and stores it under its alias. */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException(
                        "Unsupported params class: " + (params == null ? null : params.getClass().getName())
                                + ". Supported: " + KeyGenParameterSpec.class.getName());
            }
            KeyGenParameterSpec candidate = (KeyGenParameterSpec) params;
            int size = candidate.getKeySize();
            if (size != -1 && size != 128 && size != 192 && size != 256) {
                throw new InvalidAlgorithmParameterException("Unsupported key size: " + size);
            }
            this.spec = candidate;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("AndroidKeyStore keys need a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            // Android's default AES key size is 128 bits.
            int bits = spec.getKeySize() == -1 ? 128 : spec.getKeySize();
            byte[] material = new byte[bits / 8];
            random.nextBytes(material);
            SecretKey key = new SecretKeySpec(material, "AES");
            KEYS.put(spec.getKeystoreAlias(), key);
            CREATED.put(spec.getKeystoreAlias(), new Date());
            return key;
        }
    }

    /** KeyStore "AndroidKeyStore": the keys made above, by alias; it holds no certificates. */
    public static final class Store extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return CREATED.get(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("Only secret keys are kept by this stand-in");
            }
            KEYS.put(alias, (SecretKey) key);
            CREATED.put(alias, new Date());
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Operation not supported because key encoding is unknown");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Certificates are not kept by this stand-in");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
            CREATED.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) throws NoSuchAlgorithmException {
            if (stream != null) {
                throw new IllegalArgumentException("InputStream not supported");
            }
            // Nothing to read: the store lives in memory.
        }
    }
}
