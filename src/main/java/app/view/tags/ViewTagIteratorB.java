/*
 * Tag property that behaves like ViewTagIteratorA. position is the tag key, putTag writes straight
 * through, and shouldUpdate is true only for unequal values, with two nulls counting as equal.
 */
package app.view.tags;

import android.view.View;

import java.util.Objects;

/** Tag-backed property stored under the view tag key. */
public final class ViewTagIteratorB extends ViewTagIterator {

    @Override
    public Object getTag(View view) {
        return view.getTag(position);
    }

    @Override
    public void putTag(View view, Object value) {
        view.setTag(position, value);
    }

    @Override
    public boolean shouldUpdate(Object oldValue, Object newValue) {
        return !Objects.equals(oldValue, newValue);
    }
}
