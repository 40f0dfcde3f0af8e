/*
 * Consent text provider built from legal information URLs, adding nothing to its parent.
 */
package app.consent.text;

import app.legal.LegalInformationUrls;

public final class ProgressModel extends ConsentTextProvider3 {
    public ProgressModel(LegalInformationUrls legalInformationUrls) {
        super(legalInformationUrls);
    }
}
