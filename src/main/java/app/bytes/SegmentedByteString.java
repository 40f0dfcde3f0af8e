/*
 * Exposes an array of okio ByteString segments as a random-access list, with an int directory
 * array stored alongside it.
 */
package app.bytes;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import okio.ByteString;

public final class SegmentedByteString extends AbstractList implements RandomAccess {
    public final ByteString[] segments;

    @Override
    public final boolean contains(Object obj) {
        // A non-ByteString argument returns false here, and -1 in the two index lookups, before
        // the parent's element scan runs.
        if (!(obj instanceof ByteString)) {
            return false;
        }
        return super.contains((ByteString) obj);
    }

    @Override
    public final int getSize() {
        // The size is the number of segments, not the total byte length.
        return this.segments.length;
    }

    @Override
    public final Object get(int i) {
        return this.segments[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.indexOf((ByteString) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ByteString)) {
            return -1;
        }
        return super.lastIndexOf((ByteString) obj);
    }

    /**
     * Both arrays are stored by reference, so later changes to either array show through this
     * object.
     */
    public SegmentedByteString(ByteString[] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }

    public final int[] directory;
}
