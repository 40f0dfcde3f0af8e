package app.components2;

import B3.e_2;
import B3.j;
import B3.k_2;
import app.di6.DispatchingLambda;
import app.errors.QuietException;
import componentvalue.EcpApplianceComponent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ComponentRegistry {
    public final LinkedHashSet<String> components = new LinkedHashSet<>();

    public final void registerComponents(List<EcpApplianceComponent> components) {
        ArrayList arrayList = new ArrayList(qA.t_2.q(components, 10));
        for (EcpApplianceComponent component : components) {
            arrayList.add(component.name);
        }
        // Names not already in the registry; an empty result returns early, so each unknown name
        // is logged at most once.
        Set set = qA.U_2.c(qA.A_2.D0(arrayList), this.components);
        if (set.isEmpty()) {
            return;
        }
        this.components.addAll(set);
        // The message joins the full incoming component list, not only the new names.
        String str = "Unknown components found: " + qA.A_2.W(components, ",", null, null, new DispatchingLambda(20), 30);
        QuietException quietException = new QuietException(str, 2);
        B3.a_2 logger = j.r;
        k_2 level = k_2.Warn;
        // Logging happens only when the logger's configured level is at or below Warn.
        if (((e_2) logger.d).a.compareTo(level) <= 0) {
            logger.c1(level, "", str, quietException);
        }
    }
}
