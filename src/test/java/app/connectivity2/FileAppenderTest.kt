package app.connectivity2

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The log file writer: each call appends to the file, creating it first; delete removes it. */
class FileAppenderTest {

    @Test
    fun textIsAppendedAcrossCallsAndTheFileCanBeDeleted() {
        val file = File.createTempFile("appender", ".log").apply { delete() }
        val appender = FileAppender()
        appender.appendText(file.path, "first line\n")
        appender.appendText(file.path, "second line ü\n")
        assertEquals("first line\nsecond line ü\n", file.readText(Charsets.UTF_8))

        appender.deleteFile(file.path)
        assertFalse(file.exists())
        appender.deleteFile(file.path)
    }
}
