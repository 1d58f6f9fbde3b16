/*
 * Sixty-four int constants name color resources and together occupy every value from 0x7f070000 to
 * 0x7f07003f exactly once. Names are sorted by character code, while values follow a separate
 * order, so a name's place in the list says nothing about its number. Java inlines these static
 * final values into code that reads them, so a changed value reaches callers only once they are
 * rebuilt.
 */
package com.draneza.hospitalapp;

public final class ColorResources {
  /** Color resources
    */
  public static final int Text = 0x7f070029;
  /**
   * app_bg holds the lowest value, 0x7f070000; it and title_bg and title_line fill the first
   * entries 0x00 to 0x02.
   */
  public static final int app_bg = 0x7f070000;
  public static final int background_blue = 0x7f070027;
  public static final int background_default = 0x7f07002d;
  public static final int bg_lock = 0x7f070011;
  public static final int black = 0x7f070009;
  public static final int blue = 0x7f070010;
  public static final int blue_2978DA = 0x7f07002b;
  public static final int btn_bg = 0x7f070013;
  public static final int btn_gray = 0x7f070023;
  public static final int btn_pressed_gray = 0x7f070024;
  public static final int cyan = 0x7f07000d;
  public static final int dark_gray = 0x7f07001c;
  public static final int darkgray = 0x7f070012;
  /**
   * The nine default_ indicator colors run without gaps from 0x2f to 0x37 in the order listed
   * here.
   */
  public static final int default_circle_indicator_fill_color = 0x7f07002f;
  public static final int default_circle_indicator_page_color = 0x7f070030;
  public static final int default_circle_indicator_stroke_color = 0x7f070031;
  public static final int default_line_indicator_selected_color = 0x7f070032;
  public static final int default_line_indicator_unselected_color = 0x7f070033;
  public static final int default_title_indicator_footer_color = 0x7f070034;
  public static final int default_title_indicator_selected_color = 0x7f070035;
  public static final int default_title_indicator_text_color = 0x7f070036;
  public static final int default_underline_indicator_selected_color = 0x7f070037;
  public static final int dept_bg = 0x7f070004;
  public static final int dialog_text = 0x7f070014;
  public static final int green = 0x7f07000f;
  public static final int greensimple = 0x7f07002e;
  /**
   * A hex-looking suffix such as BBBBBB is only part of the name; the constant's value is
   * 0x7f07002c and shares nothing with that suffix, so no color can be read out of the name.
   */
  public static final int grey_BBBBBB = 0x7f07002c;
  public static final int grey_DFE5DB = 0x7f07002a;
  public static final int grey_EEEEEE = 0x7f070028;
  public static final int line = 0x7f070003;
  public static final int line_blue = 0x7f070025;
  public static final int list_select = 0x7f07001d;
  public static final int orange = 0x7f07000b;
  public static final int orange_bg = 0x7f07000c;
  public static final int possible_result_points = 0x7f070022;
  public static final int prompt_text = 0x7f070019;
  public static final int red = 0x7f07000a;
  public static final int result_view = 0x7f070021;
  public static final int select_bg = 0x7f07001a;
  public static final int select_prompt = 0x7f07001b;
  public static final int text_blue = 0x7f070015;
  public static final int text_gray = 0x7f070016;
  public static final int text_moregray = 0x7f070018;
  public static final int text_red = 0x7f070017;
  public static final int title_bg = 0x7f070001;
  public static final int title_blue = 0x7f070026;
  public static final int title_btn_text = 0x7f070006;
  public static final int title_line = 0x7f070002;
  public static final int title_text = 0x7f070005;
  public static final int transparent = 0x7f070007;
  public static final int viewfinder_frame = 0x7f07001e;
  public static final int viewfinder_laser = 0x7f07001f;
  public static final int viewfinder_mask = 0x7f070020;
  /**
   * The eight vpi__ colors take the top values 0x38 to 0x3f, sorting after the viewfinder_ names
   * since p follows i.
   */
  public static final int vpi__background_holo_dark = 0x7f070038;
  public static final int vpi__background_holo_light = 0x7f070039;
  /**
   * Listing and numbering diverge here: the disabled pair is listed before the plain holo pair but
   * holds 0x3c and 0x3d, above the holo pair's 0x3a and 0x3b.
   */
  public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f07003c;
  public static final int vpi__bright_foreground_disabled_holo_light = 0x7f07003d;
  public static final int vpi__bright_foreground_holo_dark = 0x7f07003a;
  public static final int vpi__bright_foreground_holo_light = 0x7f07003b;
  public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f07003e;
  public static final int vpi__bright_foreground_inverse_holo_light = 0x7f07003f;
  public static final int white = 0x7f070008;
  public static final int yellow = 0x7f07000e;
}
