package app.coldstorage;

/**
 * Empty companion holder for ProfileType.
 */
public final class ProfileTypeCompanion {
}
