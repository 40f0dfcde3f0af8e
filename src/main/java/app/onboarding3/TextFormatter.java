/*
 * Abstract ApplianceStateChange subtype whose subclasses supply header, body, footer and summary
 * strings for a boolean flag and accept a title.
 */
package app.onboarding3;

import app.uievent.ApplianceStateChange;

public abstract class TextFormatter extends ApplianceStateChange {
    public abstract String formatBody(boolean flag);

    public abstract String formatFooter(boolean flag);

    public abstract String formatHeader(boolean flag);

    public abstract String formatSummary(boolean flag);

    public abstract void setTitle(String title);
}
