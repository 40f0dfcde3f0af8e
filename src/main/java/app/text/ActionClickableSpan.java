package app.text;

import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.text.LinkAnnotation;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Bridges an Android ClickableSpan to a Compose LinkAnnotation: a click forwards to the
 * annotation's interaction listener, passing the annotation itself, and does nothing when no
 * listener is set.
 */
public final class ActionClickableSpan extends ClickableSpan {
    public final LinkAnnotation action;

    public ActionClickableSpan(LinkAnnotation tileProvider) {
        this.action = tileProvider;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        LinkAnnotation tileProvider = this.action;
        LinkInteractionListener listener = tileProvider.getLinkInteractionListener();
        if (listener != null) {
            listener.onClick(tileProvider);
        }
    }
}
