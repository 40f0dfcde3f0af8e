/*
 * Remembers every component name it has seen and warns when a call brings names not seen before.
 * registerComponents collects the names, subtracts the known set and records the remainder. If
 * anything is new, it builds a QuietException message and logs it through the kermit Logger. The
 * set only ever grows.
 */
package app.components2;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;
import app.di6.DispatchingLambda;
import app.errors.QuietException;
import componentvalue.EcpApplianceComponent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class ComponentRegistry {
    public final LinkedHashSet<String> components = new LinkedHashSet<>();

    public final void registerComponents(List<EcpApplianceComponent> components) {
        // The capacity hint is the list size, or 10 if the size cannot be read.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(components, 10));
        for (EcpApplianceComponent component : components) {
            arrayList.add(component.name);
        }
        // Duplicate input names collapse here. For known {A} and input names [A, B, B], the result
        // is {B}.
        Set set = SetsKt.minus(CollectionsKt.toSet(arrayList), (Iterable) this.components);
        // Returns before logging when no name is new, so a given unknown name triggers at most one
        // warning per registry instance.
        if (set.isEmpty()) {
            return;
        }
        this.components.addAll(set);
        // Joins the whole input list, not only the new names; a limit of -1 means no truncation.
        String str = "Unknown components found: " + CollectionsKt.joinToString(components, ",", "", "", -1, "...", (kotlin.jvm.functions.Function1) new DispatchingLambda(20));
        QuietException quietException = new QuietException(str, 2);
        Logger logger = Logger.Companion;
        Severity level = Severity.Warn;
        // Logs only when the configured minimum severity is Warn or lower.
        if (logger.getConfig().getMinSeverity().compareTo(level) <= 0) {
            logger.processLog(level, "", quietException, str);
        }
    }
}
