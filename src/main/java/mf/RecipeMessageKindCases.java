package mf;

import recipe.RecipeMessageKind;

/** The case a recipe message's kind takes when it is shown: 1 for a warning, 0 for the rest. */
public final class RecipeMessageKindCases {
    public static final int[] $SwitchMap$sn$n_2 = new int[RecipeMessageKind.values().length];

    static {
        $SwitchMap$sn$n_2[RecipeMessageKind.WARNING.ordinal()] = 1;
    }

    private RecipeMessageKindCases() {
    }
}
