/*
 * ListIterator over a list, driven by a single cursor index. next reads at the cursor and then
 * advances. previous steps back first and then reads. add inserts at the cursor and moves past the
 * new element. Every call goes straight to the backing list with no modification count, so changes
 * made by other code are seen at once.
 */
package app.iterator;

import kotlin.jvm.internal.markers.KMutableListIterator;

import java.util.List;
import java.util.ListIterator;

public final class ListCursorIterator implements ListIterator, KMutableListIterator {
    public int cursor;
    public final Object list;

    /**
     * i is the starting cursor; 0 begins before the first element, and size begins after the last.
     */
    public ListCursorIterator(int i, List list) {
        this.list = list;
        this.cursor = i;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        ((List) this.list).add(this.cursor, obj);
        // Moving past the inserted element means a following next returns the element that was at
        // the cursor before the insert.
        this.cursor++;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < ((List) this.list).size();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        int i = this.cursor;
        this.cursor = i + 1;
        return ((List) this.list).get(i);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        // Steps back before reading, so from cursor 0 the get uses index -1 and the list throws;
        // hasPrevious guards against this.
        int i = this.cursor - 1;
        this.cursor = i;
        return ((List) this.list).get(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        // Removes the element just before the cursor and pulls the cursor back with it, so next
        // still returns the element that followed; e.g. cursor 3 removes index 2 and leaves the
        // cursor at 2.
        int i = this.cursor - 1;
        this.cursor = i;
        ((List) this.list).remove(i);
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        ((List) this.list).set(this.cursor - 1, obj);
    }
}
