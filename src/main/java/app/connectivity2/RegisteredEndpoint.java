package app.connectivity2;

/**
 * One endpoint kept in {@link ListenerRegistry#endpoints}: its address, its verb and how an address is matched against it.
 */
public final class RegisteredEndpoint {
    public final String url;
    public final String verb;
    public final boolean matchesAllVerbsByPrefix;
    public final boolean ignoresTrailingSlash;
    public final boolean matchesByPrefix;

    public RegisteredEndpoint(String url, String verb, boolean matchesAllVerbsByPrefix, boolean ignoresTrailingSlash, boolean matchesByPrefix) {
        this.url = url;
        this.verb = verb;
        this.matchesAllVerbsByPrefix = matchesAllVerbsByPrefix;
        this.ignoresTrailingSlash = ignoresTrailingSlash;
        this.matchesByPrefix = matchesByPrefix;
    }
}
