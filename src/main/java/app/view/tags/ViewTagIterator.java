package app.view.tags;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import p2.V_2;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import kotlin.collections.builders.MapBuilder;

/**
 * Shared base for tag-backed view properties, map iterators and buffer readers. The fields serve
 * each role differently: as an iterator they hold the cursor, the last returned index, the expected
 * modification count and the iterated map; as a view property the tag key, the minimum SDK level,
 * the content change type and the value class; as a buffer reader the start offset, the table size
 * and the buffer.
 */
public abstract class ViewTagIterator {
    /**
     * As an iterator, position is the next slot to scan; as a view property it is the tag key
     * passed to View.getTag/setTag.
     */
    public int position;
    /**
     * Iterator: -1 means no element may be removed. View property: minimum SDK level. Buffer
     * reader: start offset.
     */
    public int lastIndex;
    /**
     * Iterator: map modification count seen at last sync. View property: value passed to V_2.K.
     * Buffer reader: table size.
     */
    public int expectedModCount;
    public Object target;

    public ViewTagIterator() {
        // Make sure the shared default instance exists.
        if (az.a_2.d == null) {
            az.a_2.d = new az.a_2(2);
        }
    }

    /** Reads a short at the given offset from the start, or 0 if the offset is outside the table. */
    public int readShort(int offset) {
        // Offsets at or past the table size return 0 instead of reading. For example, with start
        // 40 and size 8, offset 6 reads at 46 and offset 8 returns 0.
        return offset < expectedModCount ? (int) ((ByteBuffer) target).getShort(lastIndex + offset) : 0;
    }

    /**
     * @throws ConcurrentModificationException if the iterated map has been modified concurrently
     */
    public void checkForComodification() {
        if (((MapBuilder) target).X != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public abstract Object getTag(View view);

    public abstract void putTag(View view, Object value);

    /** Advances the cursor past removed entries. */
    public void skipRemoved() {
        // Slots whose g entry is negative count as removed and are stepped over; the scan stops at
        // y, the end of used slots.
        while (position < ((MapBuilder) target).y && ((MapBuilder) target).g[position] < 0) {
            position++;
        }
    }

    public void setTag(View view, Object value) {
        // From the minimum SDK level on, the subclass stores the value directly and no change
        // check or notification runs.
        if (Build.VERSION.SDK_INT >= lastIndex) {
            putTag(view, value);
        } else {
            Object previousValue;
            // This repeats the outer test and cannot be true here, so the stored tag is always
            // read through View.getTag.
            if (Build.VERSION.SDK_INT >= lastIndex) {
                previousValue = getTag(view);
            } else {
                previousValue = view.getTag(position);
                // A stored tag of another type counts as no previous value.
                if (!((Class) target).isInstance(previousValue)) {
                    previousValue = null;
                }
            }
            // Only a real change installs a delegate, writes the tag and reports the change type,
            // so equal values cause no notification.
            if (shouldUpdate(previousValue, value)) {
                AccessibilityDelegateCompat delegate = ViewCompat.getAccessibilityDelegate(view);
                // An existing delegate is kept; a new one is set only when the view has none.
                ViewCompat.setAccessibilityDelegate(view, delegate == null ? new AccessibilityDelegateCompat() : delegate);
                view.setTag(position, value);
                V_2.K(view, expectedModCount);
            }
        }
    }

    public abstract boolean shouldUpdate(Object oldValue, Object newValue);

    /** Returns {@code true} if the iteration has more elements. */
    public boolean hasNext() {
        // Removed slots are not skipped here; skipRemoved must run first for this to mean a live
        // entry exists.
        return position < ((MapBuilder) target).y;
    }

    /**
     * @throws IllegalStateException if next() was not called or remove() was already called after
     *   the last call to next()
     * @throws ConcurrentModificationException if the iterated map has been modified concurrently
     */
    public void remove() {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        MapBuilder map = (MapBuilder) this.target;
        // The comodification check comes first, so a stale iterator fails before the index check
        // or any map change.
        map.c();
        map.n(lastIndex);
        // Clearing the index makes a second remove without next() throw IllegalStateException.
        lastIndex = -1;
        // Resync with the count after our own removal so the next check does not throw.
        expectedModCount = map.X;
    }

    /**
     * This constructor skips the shared default instance set-up done by the no-arg constructor.
     */
    public ViewTagIterator(int i) {}
}
