/*
 * Holds two integer constants, beep and msgcome, numbered consecutively from 0x7f050000.
 */
package com.draneza.hospitalapp;

public final class Raw {
    public static final int beep=0x7f050000;
    public static final int msgcome=0x7f050001;
}
