/*
 * Supplies the AppSpacing float tokens as compile-time constants: eleven base sizes from 0 to 48
 * plus 72, 80 and 224, and alias chains (Alt, AltB up to AltI) that each copy the previous link
 * and so always equal their base. The single INSTANCE exposes them through interface getters that
 * return the fields unchanged. Because every field is a constant variable, Java inlines the values
 * into any class that reads a field directly, so such readers see a changed value only after
 * recompiling.
 */
package app.theme;

import tokens.AppSpacing;

public final class DimensionTokens implements AppSpacing {
    public static final DimensionTokens INSTANCE = new DimensionTokens();

    /**
     * Base values; each is the root of its alias chain, so editing one here moves every alias
     * below, e.g. spaceForty feeds eight aliases through spaceFortyAltH.
     */
    public static final float spaceOne = 1.0f;
    public static final float spaceTwo = 2.0f;
    public static final float spaceZero = 0.0f;
    public static final float spaceFour = 4.0f;
    public static final float spaceEight = 8.0f;
    public static final float spaceTwelve = 12.0f;
    public static final float spaceSixteen = 16.0f;
    public static final float spaceTwentyFour = 24.0f;
    public static final float spaceThirtyTwo = 32.0f;
    public static final float spaceForty = 40.0f;
    public static final float spaceFortyEight = 48.0f;

    /**
     * These three sizes have no alias chain apart from space80Alt, declared last.
     */
    public static final float space72 = 72.0f;
    public static final float space80 = 80.0f;
    public static final float space224 = 224.0f;

    /**
     * First alias link: each Alt copies its base, so spaceOneAlt is 1 and spaceFortyEightAlt 48; a
     * field may only name fields declared above it, so links must stay below their sources.
     */
    public static final float spaceZeroAlt = spaceZero;
    public static final float spaceTwoAlt = spaceTwo;
    public static final float spaceFourAlt = spaceFour;
    public static final float spaceEightAlt = spaceEight;
    public static final float spaceTwelveAlt = spaceTwelve;
    public static final float spaceSixteenAlt = spaceSixteen;
    public static final float spaceTwentyFourAlt = spaceTwentyFour;
    public static final float spaceThirtyTwoAlt = spaceThirtyTwo;
    public static final float spaceFortyAlt = spaceForty;
    public static final float spaceFortyEightAlt = spaceFortyEight;
    public static final float spaceOneAlt = spaceOne;

    /**
     * Second link copies Alt; spaceZeroAltB is 0 and sits after the other B fields, which is
     * allowed because spaceZeroAlt is already declared. No B alias exists for One.
     */
    public static final float spaceTwoAltB = spaceTwoAlt;
    public static final float spaceFourAltB = spaceFourAlt;
    public static final float spaceEightAltB = spaceEightAlt;
    public static final float spaceTwelveAltB = spaceTwelveAlt;
    public static final float spaceSixteenAltB = spaceSixteenAlt;
    public static final float spaceTwentyFourAltB = spaceTwentyFourAlt;
    public static final float spaceThirtyTwoAltB = spaceThirtyTwoAlt;
    public static final float spaceFortyAltB = spaceFortyAlt;
    public static final float spaceFortyEightAltB = spaceFortyEightAlt;
    public static final float spaceZeroAltB = spaceZeroAlt;

    /**
     * Third link covers nine sizes; Zero and One stop before C, so for example there is no
     * spaceZeroAltC.
     */
    public static final float spaceSixteenAltC = spaceSixteenAltB;
    public static final float spaceTwentyFourAltC = spaceTwentyFourAltB;
    public static final float spaceThirtyTwoAltC = spaceThirtyTwoAltB;
    public static final float spaceFortyAltC = spaceFortyAltB;
    public static final float spaceFortyEightAltC = spaceFortyEightAltB;
    public static final float spaceTwoAltC = spaceTwoAltB;
    public static final float spaceFourAltC = spaceFourAltB;
    public static final float spaceEightAltC = spaceEightAltB;
    public static final float spaceTwelveAltC = spaceTwelveAltB;

    /**
     * Fourth link drops Four and Twelve: spaceFourAltC and spaceTwelveAltC are the last links for
     * those sizes.
     */
    public static final float spaceSixteenAltD = spaceSixteenAltC;
    public static final float spaceTwentyFourAltD = spaceTwentyFourAltC;
    public static final float spaceThirtyTwoAltD = spaceThirtyTwoAltC;
    public static final float spaceFortyAltD = spaceFortyAltC;
    public static final float spaceFortyEightAltD = spaceFortyEightAltC;
    public static final float spaceTwoAltD = spaceTwoAltC;
    public static final float spaceEightAltD = spaceEightAltC;

    /**
     * Fifth link keeps only 40, 48, 32 and 8; spaceEightAltE resolves through D, C, B, Alt and
     * spaceEight, giving 8.
     */
    public static final float spaceFortyAltE = spaceFortyAltD;
    public static final float spaceFortyEightAltE = spaceFortyEightAltD;
    public static final float spaceThirtyTwoAltE = spaceThirtyTwoAltD;
    public static final float spaceEightAltE = spaceEightAltD;

    /**
     * From here only the 40 and 48 chains continue, each link still copying the one before.
     */
    public static final float spaceFortyAltF = spaceFortyAltE;
    public static final float spaceFortyEightAltF = spaceFortyEightAltE;

    public static final float spaceFortyAltG = spaceFortyAltF;
    public static final float spaceFortyEightAltG = spaceFortyEightAltF;

    /**
     * AltH is the end of the 40 chain, eight links from spaceForty.
     */
    public static final float spaceFortyAltH = spaceFortyAltG;
    public static final float spaceFortyEightAltH = spaceFortyEightAltG;

    /**
     * Longest chain: H, G, F, E, D, C, B, Alt, spaceFortyEight, so the value is 48, nine links
     * deep.
     */
    public static final float spaceFortyEightAltI = spaceFortyEightAltH;

    /**
     * Sole alias of space80; space72 and space224 have none.
     */
    public static final float space80Alt = space80;

    /**
     * Getters appear in no size order; each returns its field, so getSpaceZeroAlt gives 0.
     */
    @Override
    public float getSpaceZeroAlt() {
        return spaceZeroAlt;
    }

    /**
     * Returns 16 via C, B, Alt and spaceSixteen.
     */
    @Override
    public float getSpaceSixteenAltD() {
        return spaceSixteenAltD;
    }

    @Override
    public float getSpaceTwentyFourAlt() {
        return spaceTwentyFourAlt;
    }

    @Override
    public float getSpaceTwoAltB() {
        return spaceTwoAltB;
    }

    @Override
    public float getSpace80Alt() {
        return space80Alt;
    }

    @Override
    public float getSpaceThirtyTwoAltD() {
        return spaceThirtyTwoAltD;
    }

    /**
     * Returns 48; editing spaceFortyEightAltD instead of the base would change this getter and
     * AltE to AltI but not AltC or earlier.
     */
    @Override
    public float getSpaceFortyEightAltG() {
        return spaceFortyEightAltG;
    }

    @Override
    public float getSpaceFortyEightAltF() {
        return spaceFortyEightAltF;
    }

    @Override
    public float getSpaceThirtyTwoAltB() {
        return spaceThirtyTwoAltB;
    }

    @Override
    public float getSpaceSixteenAlt() {
        return spaceSixteenAlt;
    }

    /**
     * Returns 72; like 224 this size has only a base field.
     */
    @Override
    public float getSpace72() {
        return space72;
    }

    @Override
    public float getSpaceTwentyFourAltD() {
        return spaceTwentyFourAltD;
    }

    @Override
    public float getSpaceTwoAltC() {
        return spaceTwoAltC;
    }

    /**
     * Returns 1; spaceOneAlt is the only alias of spaceOne.
     */
    @Override
    public float getSpaceOneAlt() {
        return spaceOneAlt;
    }

    /**
     * Returns 48 through the nine-link chain ending at spaceFortyEight.
     */
    @Override
    public float getSpaceFortyEightAltI() {
        return spaceFortyEightAltI;
    }

    @Override
    public float getSpaceTwoAlt() {
        return spaceTwoAlt;
    }

    @Override
    public float getSpaceEight() {
        return spaceEight;
    }

    /**
     * Returns 4 via B, Alt and spaceFour; the four chain ends at C.
     */
    @Override
    public float getSpaceFourAltC() {
        return spaceFourAltC;
    }

    @Override
    public float getSpaceEightAlt() {
        return spaceEightAlt;
    }

    @Override
    public float getSpaceEightAltD() {
        return spaceEightAltD;
    }

    @Override
    public float getSpaceTwentyFour() {
        return spaceTwentyFour;
    }

    @Override
    public float getSpaceTwentyFourAltB() {
        return spaceTwentyFourAltB;
    }

    @Override
    public float getSpaceFortyAlt() {
        return spaceFortyAlt;
    }

    @Override
    public float getSpaceSixteenAltB() {
        return spaceSixteenAltB;
    }

    @Override
    public float getSpaceSixteen() {
        return spaceSixteen;
    }

    @Override
    public float getSpaceFortyEightAltC() {
        return spaceFortyEightAltC;
    }

    @Override
    public float getSpaceTwelveAlt() {
        return spaceTwelveAlt;
    }

    @Override
    public float getSpaceEightAltC() {
        return spaceEightAltC;
    }

    @Override
    public float getSpaceFortyEightAlt() {
        return spaceFortyEightAlt;
    }

    @Override
    public float getSpaceThirtyTwoAlt() {
        return spaceThirtyTwoAlt;
    }

    @Override
    public float getSpaceFortyEightAltH() {
        return spaceFortyEightAltH;
    }

    @Override
    public float getSpaceEightAltB() {
        return spaceEightAltB;
    }

    @Override
    public float getSpaceFortyAltG() {
        return spaceFortyAltG;
    }

    /**
     * Returns 2 from the end of the two chain, four links from spaceTwo.
     */
    @Override
    public float getSpaceTwoAltD() {
        return spaceTwoAltD;
    }

    @Override
    public float getSpaceFortyEight() {
        return spaceFortyEight;
    }

    /**
     * Returns the base 80, the same value as getSpace80Alt.
     */
    @Override
    public float getSpace80() {
        return space80;
    }

    @Override
    public float getSpaceThirtyTwoAltE() {
        return spaceThirtyTwoAltE;
    }

    @Override
    public float getSpaceFour() {
        return spaceFour;
    }

    /**
     * Returns 40, the end of the forty chain.
     */
    @Override
    public float getSpaceFortyAltH() {
        return spaceFortyAltH;
    }

    @Override
    public float getSpaceSixteenAltC() {
        return spaceSixteenAltC;
    }

    /**
     * Returns the base 0, equal to getSpaceZeroAlt and getSpaceZeroAltB.
     */
    @Override
    public float getSpaceZero() {
        return spaceZero;
    }

    @Override
    public float getSpaceOne() {
        return spaceOne;
    }

    @Override
    public float getSpaceFortyAltF() {
        return spaceFortyAltF;
    }

    @Override
    public float getSpaceFortyEightAltB() {
        return spaceFortyEightAltB;
    }

    @Override
    public float getSpaceFortyAltD() {
        return spaceFortyAltD;
    }

    /**
     * Returns 8 from the last link of the eight chain.
     */
    @Override
    public float getSpaceEightAltE() {
        return spaceEightAltE;
    }

    @Override
    public float getSpaceZeroAltB() {
        return spaceZeroAltB;
    }

    @Override
    public float getSpaceFortyAltE() {
        return spaceFortyAltE;
    }

    /**
     * Returns 224, a base with no alias.
     */
    @Override
    public float getSpace224() {
        return space224;
    }

    @Override
    public float getSpaceFortyAltB() {
        return spaceFortyAltB;
    }

    @Override
    public float getSpaceFortyEightAltD() {
        return spaceFortyEightAltD;
    }

    @Override
    public float getSpaceFourAlt() {
        return spaceFourAlt;
    }

    @Override
    public float getSpaceTwelve() {
        return spaceTwelve;
    }

    @Override
    public float getSpaceThirtyTwo() {
        return spaceThirtyTwo;
    }

    @Override
    public float getSpaceFourAltB() {
        return spaceFourAltB;
    }

    @Override
    public float getSpaceTwentyFourAltC() {
        return spaceTwentyFourAltC;
    }

    @Override
    public float getSpaceThirtyTwoAltC() {
        return spaceThirtyTwoAltC;
    }

    @Override
    public float getSpaceFortyAltC() {
        return spaceFortyAltC;
    }

    @Override
    public float getSpaceTwelveAltC() {
        return spaceTwelveAltC;
    }

    @Override
    public float getSpaceForty() {
        return spaceForty;
    }

    @Override
    public float getSpaceTwelveAltB() {
        return spaceTwelveAltB;
    }

    @Override
    public float getSpaceFortyEightAltE() {
        return spaceFortyEightAltE;
    }

    /**
     * Returns the base 2, also reached by getSpaceTwoAlt through getSpaceTwoAltD.
     */
    @Override
    public float getSpaceTwo() {
        return spaceTwo;
    }
}
