/*
 * Six int constants name animation resources; their values run contiguously from 0x7f040000 to
 * 0x7f040005, following the alphabetical order of the names.
 */
package com.draneza.hospitalapp;

public final class AnimResources {
  /** Animation resources
    */
  public static final int advice_move_left_right = 0x7f040000;
  public static final int loading = 0x7f040001;
  public static final int move_left_in = 0x7f040002;
  public static final int move_left_out = 0x7f040003;
  public static final int move_right_in = 0x7f040004;
  public static final int move_right_out = 0x7f040005;
}
