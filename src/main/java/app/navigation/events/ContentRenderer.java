package app.navigation.events;

import DA.k_2;
import DA.n_2;

import app.connectivity2.LabelResolver;

import app.ui11.OvenAssistantScreens;

import pA.C_2;

import y0.d_2;
import y0.p_2;

/**
 * Which constructor was used decides the screen: the one taking the callback second sets kind 1
 * (doneness content), the one taking the resolver second sets kind 0 (doneness details).
 */
public final class ContentRenderer implements n_2 {

    public final k_2 callback;
    public final LabelResolver navigator;
    public final ProgramSelectionViewState state;

    public final int kind;

    public final int flags;


    /**
     * Overloads differ only in argument order, so swapping the callback and the resolver silently
     * picks the other screen.
     */
    public ContentRenderer(ProgramSelectionViewState stateArg, k_2 callbackArg, LabelResolver navigatorArg, int flagsArg) {
        this.state = (ProgramSelectionViewState) stateArg;
        this.callback = (k_2) callbackArg;
        this.navigator = (LabelResolver) navigatorArg;
        this.flags = (int) flagsArg;
        this.kind = 1;
    }

    public ContentRenderer(ProgramSelectionViewState stateArg, LabelResolver navigatorArg, k_2 callbackArg, int flagsArg) {
        this.kind = 0;
        this.state = (ProgramSelectionViewState) stateArg;
        this.navigator = (LabelResolver) navigatorArg;
        this.callback = (k_2) callbackArg;
        this.flags = (int) flagsArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg){
        final p_2 composer = (p_2)composerArg;
        ((Integer)changedArg).intValue();

        if(this.kind == 0){
            // Bit 0 is forced on in the forwarded flags whichever screen is drawn.
            int flg = d_2.d0(this.flags | 0x1);
            OvenAssistantScreens.DonenessDetails(
                    flg, this.callback, this.navigator, this.state, composer);
        }
        else{
            int code2 = d_2.d0(this.flags | 0x1);
            OvenAssistantScreens.DonenessContent(
                    code2, this.callback, this.navigator, this.state, composer);
        }

        return (Object)C_2.a;
    }
}
