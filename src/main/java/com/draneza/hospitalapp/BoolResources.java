/*
 * Five int constants name boolean resources, numbered contiguously from 0x7f0c0000 to 0x7f0c0004
 * in the same alphabetical order they are listed.
 */
package com.draneza.hospitalapp;

public final class BoolResources {
  /** Boolean resources
    */
  public static final int default_circle_indicator_centered = 0x7f0c0000;
  public static final int default_circle_indicator_snap = 0x7f0c0001;
  public static final int default_line_indicator_centered = 0x7f0c0002;
  public static final int default_title_indicator_selected_bold = 0x7f0c0003;
  public static final int default_underline_indicator_fades = 0x7f0c0004;
}
