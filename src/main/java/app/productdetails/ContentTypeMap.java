/*
 * Builds a table from ContentType ordinals to case numbers when the class loads. It numbers
 * SafetyWarning 1 through Repair 5, so Repair, which is declared first with ordinal 0, maps to 5.
 * Each store has its own try block, so a missing constant leaves only its own slot at 0.
 */
package app.productdetails;

public abstract class ContentTypeMap {
    public static final int[] $SwitchMap$app$productdetails$ContentType;

    static {
        int[] iArr = new int[ContentType.values().length];
        try {
            iArr[ContentType.SafetyWarning.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ContentType.AssemblyInstructions.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ContentType.ProductDetails.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ContentType.DocumentDownload.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ContentType.Repair.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$productdetails$ContentType = iArr;
    }
}
