/*
 * Builds the settings store for the "OneAppEncryptedStorage" preferences file, with keys and
 * values encrypted through the AndroidX EncryptedSharedPreferences library. The constructor first
 * passes 1000, a 180-day duration and the JSON codec to PreferenceCacheStorage. It then validates
 * a 256-bit AES-GCM master key spec, creates that key in the Android keystore if it is absent, and
 * registers Tink's AEAD configs. Next it loads or creates two keysets: AES256_SIV for preference
 * names and AES256_GCM for values. The result is wrapped in SharedPreferencesSettings and exposed
 * through getPreferences, and any failure leaves the constructor through sneakyThrow.
 */
package app.connectivity2;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.daead.DeterministicAeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import androidx.security.crypto.MasterKeys;

import com.russhwolf.settings.SharedPreferencesSettings;

import kotlin.time.DurationUnit;

import kotlinx.serialization.json.Json;

import app.ui10.AppContextHolder;
import app.ui9.StringFormat;

public final class EncryptedPreferencesStore extends PreferenceCacheStorage {

    public final SharedPreferencesSettings preferences;

    public EncryptedPreferencesStore(Json jsonCodec) {
        super(1000, 180, DurationUnit.DAYS, jsonCodec);
        try {
            Context context = AppContextHolder.context;
            // Without a stored application context neither the keystore setup nor the preferences
            // file can proceed, so construction stops here.
            if (context == null) {
                throw new Exception("App cannot be started since applicationContext is null!");
            }
            context.getApplicationContext();
            MasterKey.KeyScheme scheme = MasterKey.KeyScheme.AES256_GCM;
            if (scheme == MasterKey.KeyScheme.AES256_GCM) {
                // Purposes 3 = encrypt | decrypt
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                        .setBlockModes("GCM")
                        .setEncryptionPaddings("NoPadding")
                        .setKeySize(256)
                        .build();
                if (spec == null) {
                    throw new NullPointerException("KeyGenParameterSpec was null after build() check");
                }
                Object obj = MasterKeys.class;
                // The checks that follow accept only a 256-bit key, exactly the GCM block mode,
                // encrypt-or-decrypt purposes and exactly NoPadding. Each mismatch throws
                // IllegalArgumentException naming the value found.
                if (spec.getKeySize() != 256) {
                    throw new IllegalArgumentException("invalid key size, want 256 bits got " + spec.getKeySize() + " bits");
                }
                if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                    throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(spec.getBlockModes()));
                }
                if (spec.getPurposes() != 3) {
                    throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
                            + spec.getPurposes());
                }
                if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                    throw new IllegalArgumentException("invalid padding mode, want NoPadding got "
                            + Arrays.toString(spec.getEncryptionPaddings()));
                }
                // When user authentication is required, the validity window must be at least one
                // second. This spec never enables authentication, so the check passes.
                if (spec.isUserAuthenticationRequired()
                        && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                    throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                }
                // Generate the master key in the Android keystore if it does not exist yet
                synchronized (MasterKeys.class) {
                    // Holding the MasterKeys.class lock makes the contains-then-generate steps
                    // atomic across threads of this process, so two stores cannot both create the
                    // key.
                    String alias = spec.getKeystoreAlias();
                    // The AndroidKeyStore provider must be loaded, with a null parameter, before
                    // containsAlias can be queried.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    // An existing key is reused, so values encrypted in earlier runs stay
                    // readable.
                    if (!keyStore.containsAlias(alias)) {
                        try {
                            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                            keyGenerator.init(spec);
                            keyGenerator.generateKey();
                        } catch (ProviderException e) {
                            // Provider failures during key generation surface as the checked
                            // GeneralSecurityException, which the outer catch rethrows.
                            throw new GeneralSecurityException(e.getMessage(), e);
                        }
                    }
                }
                // The alias read back is "_androidx_security_master_key_". Both keyset URIs below
                // are built from it.
                String keystoreAlias = spec.getKeystoreAlias();
                EncryptedSharedPreferences.PrefKeyEncryptionScheme keyEncoding = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
                EncryptedSharedPreferences.PrefValueEncryptionScheme valueEncoding = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
                // Registration must come before KeyTemplates.get and getPrimitive, which look up
                // the deterministic-AEAD and AEAD key types by name.
                DeterministicAeadConfig.register();
                AeadConfig.register();
                Context applicationContext = context.getApplicationContext();

                // Keyset used to encrypt preference keys
                AndroidKeysetManager.Builder keyManagerBuilder = new AndroidKeysetManager.Builder();
                // The template is looked up by the enum constant's name, here "AES256_SIV".
                keyManagerBuilder.withKeyTemplate(KeyTemplates.get(keyEncoding.name()));
                if (applicationContext == null) {
                    throw new IllegalArgumentException("need an Android context");
                }
                // The name keyset is stored under its own entry inside the same preferences file
                // the settings use.
                keyManagerBuilder.withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "OneAppEncryptedStorage");
                String keyUri = StringFormat.concat("android-keystore://", keystoreAlias);
                if (!keyUri.startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }
                keyManagerBuilder.withMasterKeyUri(keyUri);
                // build() reads the stored keyset, decrypting it with the keystore master key, or
                // generates and stores a new one from the template.
                AndroidKeysetManager keyManager = keyManagerBuilder.build();
                KeysetHandle keyKeyset;
                synchronized (keyManager) {
                    keyKeyset = keyManager.getKeysetHandle();
                }

                // Keyset used to encrypt preference values
                AndroidKeysetManager.Builder valueManagerBuilder = new AndroidKeysetManager.Builder();
                // Follows the same steps as the name keyset, but with the "AES256_GCM" template
                // and a separate keyset entry.
                valueManagerBuilder.withKeyTemplate(KeyTemplates.get(valueEncoding.name()));
                valueManagerBuilder.withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "OneAppEncryptedStorage");
                String valueUri = StringFormat.concat("android-keystore://", keystoreAlias);
                if (!valueUri.startsWith("android-keystore://")) {
                    throw new IllegalArgumentException("key URI must start with android-keystore://");
                }
                valueManagerBuilder.withMasterKeyUri(valueUri);
                AndroidKeysetManager valueManager = valueManagerBuilder.build();
                KeysetHandle valueKeyset;
                synchronized (valueManager) {
                    valueKeyset = valueManager.getKeysetHandle();
                }

                DeterministicAead keyPrimitive = keyKeyset.getPrimitive(DeterministicAead.class);
                Aead valuePrimitive = valueKeyset.getPrimitive(Aead.class);
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("OneAppEncryptedStorage", 0);
                // The library builds its encrypted preferences over the same file and keysets.
                this.preferences = new SharedPreferencesSettings(EncryptedSharedPreferences.create("OneAppEncryptedStorage", keystoreAlias, applicationContext, keyEncoding, valueEncoding), false);
            } else {
                throw new IllegalArgumentException("Unsupported scheme: " + scheme);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the encrypted settings created once in the constructor. The field is final, so every
     * call yields the same instance.
     */
    @Override
    public final SharedPreferencesSettings getPreferences() {
        return this.preferences;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never fails, so checked throwables pass through undeclared.
        // The RuntimeException return type lets the caller write "throw sneakyThrow(th)" to end
        // the block.
        throw (T) thrown;
    }
}
