/*
 * Cuts reservation codes to shorter forms at fixed character positions; main prints one sample.
 */
package com.quadevio.nomadic.domain;

import timber.log.Timber;

public class ReservationUtil {

    public static String getShortCode(String code) {
        // Ej AMS-OVA-010003-A
        String result = code.substring(0, 5) + code.substring(7,10) + code.substring(11,14);
        Timber.d("ReservationUtil.getShortCode() " + code + " --> " + result);
        return result;
    }

    public static String getShortCodeCity(String code) {
        return "" + code.substring(0, 5);
    }

    public static void main(String[] args){
        System.out.println(getShortCode("AMS-OVA-010003-A"));
    }
}
