package app.text;

import app.interaction.VolumeUnit;
import app.textlayout.TileProvider;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Click span that passes the tile provider to that provider's current click listener.
 */
public final class ActionClickableSpan extends ClickableSpan {
    public final TileProvider action;

    public ActionClickableSpan(TileProvider tileProvider) {
        this.action = tileProvider;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        TileProvider tileProvider = this.action;
        // The listener is read at click time, so a listener set after the span is made still gets
        // the click. A null listener makes the click do nothing.
        VolumeUnit listener = tileProvider.getClickListener();
        if (listener != null) {
            listener.handle(tileProvider);
        }
    }
}
