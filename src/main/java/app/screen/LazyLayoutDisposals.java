package app.screen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The onDispose blocks of two Compose lazy-layout classes that Java cannot name (see
 * .ci/library-names.md, ActionRunnable): androidx.compose.foundation.lazy.layout's
 * LazyLayoutItemContentFactory.CachedItemContent (private field _content) and
 * LazyLayoutPinnableItem (a package-private class). Both are reached through reflection on the
 * real library class, doing what the library's own onDispose does.
 */
final class LazyLayoutDisposals {
    private LazyLayoutDisposals() {
    }

    /** CachedItemContent's onDispose: drops the cached content lambda (_content = null). */
    static void clearCachedContent(Object cachedItemContent) {
        try {
            Field field = cachedItemContent.getClass().getDeclaredField("_content");
            field.setAccessible(true);
            field.set(cachedItemContent, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No _content on " + cachedItemContent.getClass().getName(), e);
        }
    }

    /** LazyLayoutPinnableItem's onDispose: onDisposed(), which releases each pin it holds. */
    static void releasePins(Object pinnableItem) {
        try {
            Method method = pinnableItem.getClass().getMethod("onDisposed");
            method.setAccessible(true);
            method.invoke(pinnableItem);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No onDisposed on " + pinnableItem.getClass().getName(), e);
        }
    }
}
