package app.connectivity2;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public final class FileAppender {
    public FileAppender() {
    }

    /**
     * Opens the file in append mode every call, creating it if absent; the appender argument is
     * not read. Any failure, including I/O errors, propagates unchecked to the caller.
     */
    public static void appendText(FileAppender appender, final String file_Path, String text) {
        try {
            Writer outputStreamWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file_Path, true), kotlin.text.Charsets.UTF_8), 8192);
            try {
                outputStreamWriter.write(text);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // Closes the writer, which also flushes it, while keeping the original
                    // exception as the one thrown.
                    kotlin.io.CloseableKt.closeFinally(outputStreamWriter, e);
                }
            }
            // Normal path: the close flushes the buffered text to the file.
            kotlin.io.CloseableKt.closeFinally(outputStreamWriter, null);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** Appends [text] to the file at [filePath], as {@link #appendText(FileAppender, String, String)} does. */
    public final void appendText(String filePath, String text) {
        appendText(this, filePath, text);
    }

    /** Deletes the file at [filePath]; a file that is not there is left as it is. */
    public final void deleteFile(String filePath) {
        new java.io.File(filePath).delete();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
