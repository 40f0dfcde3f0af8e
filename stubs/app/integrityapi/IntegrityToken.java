package app.integrityapi;

/**
 * Stand-in for the Play Integrity library's express integrity token (see
 * {@link IntegrityConnection}): the token text that the app sends to its verifier.
 */
public final class IntegrityToken {
    public final String token;

    public IntegrityToken(String token) {
        this.token = token;
    }
}
