/*
 * Finishes the work on one CacheFiles pair. When the work was cancelled, it deletes the primary
 * file and, if the backup is present on disk, the backup too, using the manager's FileMover; each
 * failed delete only logs a warning to maintainers. In both the cancelled and the normal case it
 * then removes the pair from the manager's pending set. That removal runs under a lock on the set
 * itself, so it is exclusive only against other code that locks the same set.
 */
package app.storage;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Locale;

import app.screens2.ShapeDebugScreens;

import logging.LoggerHolder;

import com.datadog.android.api.InternalLogger.Target;
import com.datadog.android.api.InternalLogger.Level;

import com.datadog.android.core.internal.persistence.file.FileMover;

public final class FileCleanupTask {
    public final CacheFiles fileContainer;
    public final ApplianceDisconnect fileManager;

    public FileCleanupTask(ApplianceDisconnect fileManager, CacheFiles fileContainer) {
        this.fileManager = fileManager;
        this.fileContainer = fileContainer;
    }

    public void cleanup(boolean cancelled) {
        if (cancelled) {
            ApplianceDisconnect dataManager = fileManager;
            CacheFiles container = fileContainer;
            File primaryFile = container.primaryFile;
            // The primary file is not checked for existence first. A false return from delete is
            // logged and does not stop the cleanup.
            if (!((FileMover)dataManager.fileOps).delete(primaryFile)) {
                ((LoggerHolder)dataManager.logger).log(Level.WARN, Target.MAINTAINER, String.format(Locale.US, "Unable to delete file: %s", new Object[]{primaryFile.getPath()}), null);
            }

            File backupFile = container.backupFile;
            // The backup is optional: null is skipped, and it is deleted only when
            // it exists on disk.
            if (backupFile != null && (ShapeDebugScreens.existsSafely(backupFile) && !((FileMover)dataManager.fileOps).delete(backupFile))) {
                ((LoggerHolder)dataManager.logger).log(Level.WARN, Target.MAINTAINER, String.format(Locale.US, "Unable to delete file: %s", new Object[]{backupFile.getPath()}), null);
            }
        }

        // This code runs whether or not the work was cancelled, so the pair leaves the pending set
        // even when a delete failed.
        ApplianceDisconnect dataManager = fileManager;
        CacheFiles container = fileContainer;
        LinkedHashSet linkedHashSet = (LinkedHashSet)dataManager.pendingTasks;
        synchronized(linkedHashSet) {
            ((LinkedHashSet)dataManager.pendingTasks).remove(container);
        }
    }
}
