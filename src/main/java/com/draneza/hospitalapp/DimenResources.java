/*
 * Twenty-four int constants name dimension resources and fill 0x7f080000 to 0x7f080017 once each.
 * Names are listed alphabetically, but values follow another order, so titlebar_size holds the
 * lowest value, 0x00, even though it appears near the end.
 */
package com.draneza.hospitalapp;

public final class DimenResources {
  /** Dimension resources
    */
  public static final int btn_size = 0x7f080003;
  /**
   * The default_ indicator dimensions form one run from 0x0b to 0x17, though within it gap_width
   * (0x0e) comes after line_width (0x0d) in value.
   */
  public static final int default_circle_indicator_radius = 0x7f08000b;
  public static final int default_circle_indicator_stroke_width = 0x7f08000c;
  public static final int default_line_indicator_gap_width = 0x7f08000e;
  public static final int default_line_indicator_line_width = 0x7f08000d;
  public static final int default_line_indicator_stroke_width = 0x7f08000f;
  public static final int default_title_indicator_clip_padding = 0x7f080010;
  public static final int default_title_indicator_footer_indicator_height = 0x7f080012;
  public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f080013;
  public static final int default_title_indicator_footer_line_height = 0x7f080011;
  public static final int default_title_indicator_footer_padding = 0x7f080014;
  public static final int default_title_indicator_text_size = 0x7f080015;
  public static final int default_title_indicator_title_padding = 0x7f080016;
  public static final int default_title_indicator_top_padding = 0x7f080017;
  /**
   * left_margin at 0x0a and top_margin at 0x09 sit just below the default_ run.
   */
  public static final int left_margin = 0x7f08000a;
  public static final int list_size = 0x7f080005;
  public static final int sendmsg_size = 0x7f080006;
  public static final int tap_height = 0x7f080008;
  public static final int tap_width = 0x7f080007;
  public static final int title_btn_text_size = 0x7f080002;
  public static final int title_size = 0x7f080004;
  public static final int title_text_size = 0x7f080001;
  public static final int titlebar_size = 0x7f080000;
  public static final int top_margin = 0x7f080009;
}
