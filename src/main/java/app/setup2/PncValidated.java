/*
 * Singleton state that is also Reportable, supplying an empty title and messages built from one
 * fixed text.
 */
package app.setup2;

import app.event.Reportable;
import app.text.DependencyScope;
import java.util.List;

public final class PncValidated extends ApplianceStateBaseC implements Reportable {
    public static final PncValidated INSTANCE = new PncValidated();

    @Override // app.event.Reportable
    public final String getTitle() {
        // new String() gives an empty, non-null title.
        return new String();
    }

    @Override // app.event.Reportable
    public final List<String> getMessages() {
        // The fixed text and the other arguments go to DependencyScope.messageList$default
        // unchanged.
        return DependencyScope.messageList$default("PNC validated successfully", null, null, false, 30);
    }
}
