package app.listitem;

import color.Color2;
import color.TintFilterFactory;
import color.TintPainter;
import androidx.compose.runtime.Composer;
import screens2.IconBase;
import theme.AppTheme;

public class BaseIcon extends IconBase {
    public final int iconRes;
    public final Color2 tint;

    public BaseIcon(int i, Color2 color2) {
        this.iconRes = i;
        this.tint = color2;
    }

    /**
     * An explicit tint wins; otherwise AccentIcon takes the theme accent colour and every other
     * icon takes the theme icon colour. Each branch opens and closes its own group with a distinct
     * key, so composition can tell the branches apart. Keep start and end calls balanced when
     * adding branches.
     */
    public final TintPainter painter(Composer composer) {
        TintPainter tintPainter = null;
        composer.startReplaceGroup(1900638000);
        Color2 color2 = this.tint;
        if (color2 != null) {
            composer.startReplaceGroup(737525939);
            composer.endReplaceGroup();
            tintPainter = new TintPainter(
                color2.value,
                5,
                TintFilterFactory.DEFAULT.create(color2.value, 5)
            );
        } else {
            // This is an exact type check, so only AccentIcon reaches this branch; other BaseIcon
            // subclasses fall through to the icon colour.
            if (this instanceof AccentIcon) {
                composer.startReplaceGroup(737528419);
                long l = AppTheme.colors((Composer)composer).accentColor();
                composer.endReplaceGroup();
                tintPainter = new TintPainter(
                    l,
                    5,
                    TintFilterFactory.DEFAULT.create(l, 5)
                );
            } else {
                composer.startReplaceGroup(737530112);
                long l2 = AppTheme.colors((Composer)composer).iconColor();
                composer.endReplaceGroup();
                tintPainter = new TintPainter(
                    l2,
                    5,
                    TintFilterFactory.DEFAULT.create(l2, 5)
                );
            }
        }
        composer.endReplaceGroup();
        return tintPainter;
    }
}
