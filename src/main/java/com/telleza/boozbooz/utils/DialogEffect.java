/*
 * Picks a dialog animation at random: a fresh Random draws an index, which a switch maps to one
 * Effectstype constant.
 */
package com.telleza.boozbooz.utils;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;

import java.util.Random;

public class DialogEffect {
    //Random animation for dialogs
    static public Effectstype getRandomEffect() {
        Effectstype effectstype = Effectstype.Slidetop;
        // A new Random is created on each call.
        Random r = new Random();
        // nextInt(10) yields 0 to 9, the minus and plus zero changing nothing; a 0 becomes 1
        // below, so RotateLeft is picked for two of the ten values and each effect in cases 2 to 9
        // for one, e.g. a draw of 5 gives Fadein.
        int randomIndex = r.nextInt(10 - 0) + 0;
        if(randomIndex==0){
            randomIndex = 1;
        }
        switch (randomIndex) {
            case 0:
                effectstype = Effectstype.Slidetop;
                break;
            case 1:
                effectstype = Effectstype.RotateLeft;
                break;
            case 2:
                effectstype = Effectstype.SlideBottom;
                break;
            case 3:
                effectstype = Effectstype.Fall;
                break;
            case 4:
                effectstype = Effectstype.Flipv;
                break;
            case 5:
                effectstype = Effectstype.Fadein;
                break;
            case 6:
                effectstype = Effectstype.Shake;
                break;
            case 7:
                effectstype = Effectstype.Slit;
                break;
            case 8:
                effectstype = Effectstype.Fliph;
                break;
            case 9:
                effectstype = Effectstype.Newspager;
                break;
            default:
                break;
        }
        return effectstype;
    }
}
