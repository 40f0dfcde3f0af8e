/*
 * An immutable group of a primary file, a backup file that may be null, and the
 * ApplianceDisconnect that owns both.
 */
package app.storage;

import java.io.File;

public final class CacheFiles {
    public final File backupFile;
    public final ApplianceDisconnect owner;
    public final File primaryFile;

    public CacheFiles(File primaryFile, ApplianceDisconnect owner, File backupFile) {
        this.primaryFile = primaryFile;
        this.owner = owner;
        this.backupFile = backupFile;
    }
}
