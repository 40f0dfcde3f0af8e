package zu;

import labels.LabelStyle;

/** The case a label's style takes when a labelled checkbox picks its colour and type: 1 for a control's label. */
public final class LabelStyleCases {
    public static final int[] $SwitchMap$zu$c_2 = new int[LabelStyle.values().length];

    static {
        $SwitchMap$zu$c_2[LabelStyle.CONTROL.ordinal()] = 1;
    }

    private LabelStyleCases() {
    }
}
