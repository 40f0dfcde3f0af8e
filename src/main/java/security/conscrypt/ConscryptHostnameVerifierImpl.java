package security.conscrypt;

import org.conscrypt.ConscryptHostnameVerifier;

/** Shared instance of an empty ConscryptHostnameVerifier. */
public final class ConscryptHostnameVerifierImpl implements ConscryptHostnameVerifier {
  /**
   * Single shared instance with no overridden methods; reuse it instead of constructing new ones.
   */
  public static final ConscryptHostnameVerifierImpl instance = new ConscryptHostnameVerifierImpl();
}
