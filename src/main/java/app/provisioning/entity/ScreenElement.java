/*
 * Kinds of screen element, each either a plain element or its yellow variant, carrying a string
 * value.
 */
package app.provisioning.entity;

import app.ui10.TextHelpers;

import kotlin.enums.EnumEntries;

public enum ScreenElement {
    /**
     * Each value is the constant's name in lower case; for example, BODY3_YELLOW gives
     * "body3_yellow", and getValue returns that form.
     */
    HEADER("header"),
    HEADER_YELLOW("header_yellow"),
    BODY1("body1"),
    BODY1_YELLOW("body1_yellow"),
    BODY2("body2"),
    BODY2_YELLOW("body2_yellow"),
    BODY3("body3"),
    BODY3_YELLOW("body3_yellow"),
    BODY4("body4"),
    BODY4_YELLOW("body4_yellow"),
    IMAGE("image"),
    IMAGE_YELLOW("image_yellow"),
    LOTTIE("lottie"),
    LOTTIE_YELLOW("lottie_yellow");

    private final String value;
    private static final EnumEntries entries = TextHelpers.enumEntries(values());

    ScreenElement(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
