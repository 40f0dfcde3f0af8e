package app.ui7;

import G0.f_2;

/**
 * Six button styles; five come from slider preview content and the icon style comes from a
 * PreviewSlot constant.
 */
public abstract class ButtonStyles {
    public static final f_2 buttonIcon;
    public static final f_2 buttonLarge;
    public static final f_2 buttonMedium;
    public static final f_2 buttonMuted;
    public static final f_2 buttonSmall;
    public static final f_2 buttonStrong;

    static {
        ComposablePreviewContent composablePreviewContent = ComposablePreviewContent.SliderValuePreview;
        buttonLarge = new f_2(composablePreviewContent, 1468740351, false);
        buttonMedium = new f_2(ComposablePreviewContent.SliderMinValuePreview, -351515146, false);
        buttonSmall = new f_2(ComposablePreviewContent.SliderMaxValuePreview, 1737809783, false);
        buttonStrong = new f_2(ComposablePreviewContent.SliderStepsPreview, -467832584, false);
        buttonMuted = new f_2(ComposablePreviewContent.SliderSuffixPreview, 1621492345, false);
        // buttonIcon is the only style in this group drawn from PreviewSlot, so it does not follow
        // the slider preview pairing.
        buttonIcon = new f_2(PreviewSlot.DecimalPlacesSlot, -682647218, false);
    }
}
