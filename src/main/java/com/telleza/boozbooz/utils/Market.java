/*
 * Holds one public, non-final static string that any caller can reassign.
 */
package com.telleza.boozbooz.utils;

public class Market {

    public static String marcket = "hamrahPay" ;
}
