// Thin adapter, not app code: reaches the lazy-layout members that foundation keeps package-private
// or private (LazySaveableStateHolder.wrappedHolder, LazyLayoutItemContentFactory's cached item
// content and its SkippableItem), for app/compose/navigation/SwitchLambda cases 8 and 10, which are
// those library lambdas' bodies.
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Objects;

public final class LazyItemAccess {
    private LazyItemAccess() {
    }

    /** LazySaveableStateHolderProvider's content: holder.wrappedHolder = wrapped. */
    public static void setWrappedHolder(Object holder, SaveableStateHolder wrapped) {
        ((LazySaveableStateHolder) holder).setWrappedHolder(wrapped);
    }

    /** CachedItemContent's content lambda: finds the item's current index and shows it. */
    public static void itemContent(LazyLayoutItemContentFactory factory, Object cached, Composer composer) {
        try {
            LazyLayoutItemProvider itemProvider = factory.getItemProvider().invoke();
            Class<?> cachedClass = cached.getClass();
            Method getIndex = cachedClass.getMethod("getIndex");
            getIndex.setAccessible(true);
            Method getKey = cachedClass.getMethod("getKey");
            getKey.setAccessible(true);
            int index = (Integer) getIndex.invoke(cached);
            Object key = getKey.invoke(cached);
            if (index >= itemProvider.getItemCount() || !Objects.equals(itemProvider.getKey(index), key)) {
                index = itemProvider.getIndex(key);
                if (index != -1) {
                    Field indexField = cachedClass.getDeclaredField("index");
                    indexField.setAccessible(true);
                    indexField.setInt(cached, index);
                }
            }
            if (index != -1) {
                composer.startReplaceGroup(-660479623);
                Field holderField = LazyLayoutItemContentFactory.class.getDeclaredField("saveableStateHolder");
                holderField.setAccessible(true);
                Method skippableItem = LazyLayoutItemContentFactoryKt.class.getDeclaredMethod("SkippableItem-JVlU9Rs",
                        LazyLayoutItemProvider.class, Object.class, int.class, Object.class, Composer.class, int.class);
                skippableItem.setAccessible(true);
                skippableItem.invoke(null, itemProvider, holderField.get(factory), index, key, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-660272047);
                composer.endReplaceGroup();
            }
            Field contentField = cachedClass.getDeclaredField("_content");
            contentField.setAccessible(true);
            EffectsKt.DisposableEffect(key, scope -> new DisposableEffectResult() {
                @Override
                public void dispose() {
                    try {
                        contentField.set(cached, null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }, composer, 0);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a member renamed in another foundation build, ends
            // here as an IllegalStateException; the library's own content lambda reaches these
            // members directly and so has no such failure path.
            throw new IllegalStateException("lazy item content not reachable", e);
        }
    }
}
