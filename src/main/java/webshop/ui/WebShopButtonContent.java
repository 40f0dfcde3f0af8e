/*
 * Compose content lambda taking a Composer and changed flags that draws one emphasis-style button
 * labelled with the view state's web shop text, whose click runs navigator.onWebShopButtonTapped.
 * The two variants differ only in the replace-group key and the last number given to
 * NavFunctionReference; variant 0 takes the first branch and every other value takes the second.
 * The click reference is cached in the composition and rebuilt only when the navigator changes.
 */
package webshop.ui;

import app.button.ButtonStyle;

import app.ui11.EmptyCardComposables;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import references.NavFunctionReference;

import kotlin.reflect.KFunction;

public final class WebShopButtonContent implements Function2 {
    public final int variant;
    public final WebShopPromotionInterstitialViewState viewState;
    public final WebShopNavigator navigator;

    public WebShopButtonContent(WebShopPromotionInterstitialViewState viewState, WebShopNavigator navigator, int variant) {
        this.variant = variant;
        this.viewState = viewState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // When the low two flag bits equal 2 and the composer is skipping, the whole
                    // body is skipped: flags 2 or 6 can skip, while 3 or 0 always draw.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ButtonStyle style = ButtonStyle.EMPHASIS;
                        String webShopButtonText = viewState.getWebShopButtonText();
                        // This key must stay the same between recompositions, since the remembered
                        // reference is stored and looked up inside this group.
                        composer.startReplaceGroup(-1129173100);
                        WebShopNavigator webShopNavigator = this.navigator;
                        boolean changed = composer.changed(webShopNavigator);
                        Object rememberedValue = composer.rememberedValue();
                        // A new reference is made only when changed reports a different navigator
                        // or the slot still holds the Empty marker from the first composition;
                        // otherwise the cached instance is reused and the button gets the
                        // identical callback.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new NavFunctionReference(0, webShopNavigator, WebShopNavigator.class,
                                    "onWebShopButtonTapped", "onWebShopButtonTapped()V", 0, 24);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The remembered Object is cast to KFunction and then to Function0, so
                        // anything else stored in this slot would throw ClassCastException.
                        KFunction declaration = (KFunction) rememberedValue;
                        composer.endReplaceGroup();
                        EmptyCardComposables.Button(null, webShopButtonText, null, false, style, null, false, false,
                                (Function0) declaration, composer, 24576, 237);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ButtonStyle style = ButtonStyle.EMPHASIS;
                        String webShopButtonText = viewState.getWebShopButtonText();
                        composer.startReplaceGroup(640637329);
                        WebShopNavigator webShopNavigator = this.navigator;
                        boolean changed = composer.changed(webShopNavigator);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new NavFunctionReference(0, webShopNavigator, WebShopNavigator.class,
                                    "onWebShopButtonTapped", "onWebShopButtonTapped()V", 0, 26);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        KFunction declaration = (KFunction) rememberedValue;
                        composer.endReplaceGroup();
                        EmptyCardComposables.Button(null, webShopButtonText, null, false, style, null, false, false,
                                (Function0) declaration, composer, 24576, 237);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
