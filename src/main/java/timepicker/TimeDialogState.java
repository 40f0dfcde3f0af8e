/*
 * Builds dialogState once, when the class loads. DEFAULT_TERMS is invoked on a fresh TermsResponse
 * rooted at ConstantNode(0), then the formats read from that response are wrapped in a
 * CookerHoodFilter. CUSTOM_TERMS is also invoked, on a separate response of its own.
 */
package timepicker;

import app.ui10.RequestBuilderKt;
import fieldspec.ConstantNode;

public abstract class TimeDialogState {
    public static final CookerHoodFilter dialogState;

    static {
        TermsBuilder builder = TermsBuilder.DEFAULT_TERMS;
        TermsResponse termsResponse = new TermsResponse(new ConstantNode(0));
        builder.invoke(termsResponse);
        dialogState = new CookerHoodFilter(RequestBuilderKt.getFormats(termsResponse));
        TermsBuilder builder2 = TermsBuilder.CUSTOM_TERMS;
        TermsResponse termsResponse2 = new TermsResponse(new ConstantNode(0));
        builder2.invoke(termsResponse2);
        RequestBuilderKt.getFormats(termsResponse2);
    }
}
