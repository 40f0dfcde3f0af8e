package app.storage;

/**
 * What Koin hands the care feature repository as its third dependency; no caller reads a member of
 * it yet.
 */
public final class StorageModeProvider {
}
