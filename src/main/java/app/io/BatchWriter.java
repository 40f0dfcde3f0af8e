/*
 * A closeable sink that takes its records in batches, each passed as an ArrayList.
 */
package app.io;

import java.io.Closeable;
import java.util.ArrayList;

public interface BatchWriter extends Closeable
{
    void writeBatch(ArrayList<?> arrayList);
}
