/*
 * Sixteen int constants name attribute resources and fill 0x7f010000 through 0x7f01000f with no
 * gaps; names are listed alphabetically but values follow another order, so a name's position does
 * not predict its value.
 */
package com.draneza.hospitalapp;

public final class AttrResources {
  /** Attribute resources
    */
  public static final int aspect = 0x7f010000;
  public static final int centered = 0x7f010007;
  public static final int fillColor = 0x7f01000b;
  public static final int pageColor = 0x7f01000c;
  public static final int radius = 0x7f01000d;
  public static final int selectedColor = 0x7f010008;
  public static final int snap = 0x7f01000e;
  public static final int strokeColor = 0x7f01000f;
  public static final int strokeWidth = 0x7f010009;
  public static final int unselectedColor = 0x7f01000a;
  /**
   * The six vpi-prefixed entries take the consecutive low values 0x01 to 0x06, right after aspect
   * at 0x00.
   */
  public static final int vpiCirclePageIndicatorStyle = 0x7f010001;
  public static final int vpiIconPageIndicatorStyle = 0x7f010002;
  public static final int vpiLinePageIndicatorStyle = 0x7f010003;
  public static final int vpiTabPageIndicatorStyle = 0x7f010005;
  public static final int vpiTitlePageIndicatorStyle = 0x7f010004;
  public static final int vpiUnderlinePageIndicatorStyle = 0x7f010006;
}
