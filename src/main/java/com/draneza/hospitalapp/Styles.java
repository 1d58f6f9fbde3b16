/*
 * Holds integer identifiers for themes and view styles as public compile-time constants: text,
 * button, list item and divider styles, plus dialog and checkbox themes. The 37 values share the
 * upper half 0x7f0b and rise by one in declaration order from 0x0000 to 0x0024. Other classes only
 * read these numbers.
 */
package com.draneza.hospitalapp;

public final class Styles {
    public static final int AppBaseTheme=0x7f0b0000;
    public static final int AppTheme=0x7f0b0001;
    public static final int TextTheme=0x7f0b0002;
    public static final int dialog_tansparent=0x7f0b0003;
    public static final int text_nodata=0x7f0b0004;
    public static final int text_super_orange=0x7f0b0005;
    public static final int text_big_black=0x7f0b0006;
    public static final int text_big_gray=0x7f0b0007;
    public static final int text_mid_black=0x7f0b0008;
    public static final int value_mid_black=0x7f0b0009;
    public static final int text_mid_orange=0x7f0b000a;
    public static final int text_mid_gray=0x7f0b000b;
    public static final int text_mid_blue=0x7f0b000c;
    public static final int value_mid_blue=0x7f0b000d;
    public static final int text_low_black=0x7f0b000e;
    public static final int text_low_blue=0x7f0b000f;
    public static final int text_low_green=0x7f0b0010;
    public static final int text_low_gray=0x7f0b0011;
    /**
     * text_agency at 0x0012 is index 18, which sits between the text colour styles and the title
     * and button styles that follow.
     */
    public static final int text_agency=0x7f0b0012;
    public static final int title=0x7f0b0013;
    public static final int title_btn=0x7f0b0014;
    public static final int back_btn=0x7f0b0015;
    public static final int smallbtn_blue=0x7f0b0016;
    public static final int btn_blue=0x7f0b0017;
    public static final int btn_orange_two=0x7f0b0018;
    public static final int btn_map_blue=0x7f0b0019;
    public static final int smallbtn_orange=0x7f0b001a;
    public static final int btn_orange=0x7f0b001b;
    public static final int btn_style=0x7f0b001c;
    public static final int item_big_style=0x7f0b001d;
    public static final int item_mid_style=0x7f0b001e;
    public static final int item_noclick_big_style=0x7f0b001f;
    public static final int line=0x7f0b0020;
    public static final int vertical_line=0x7f0b0021;
    public static final int vertical_line_no_margin=0x7f0b0022;
    public static final int text_my_card=0x7f0b0023;
    /**
     * CustomCheckboxTheme takes 0x0024 (index 36), one past text_my_card. A further style would
     * need 0x0025 or another low half unused in this class.
     */
    public static final int CustomCheckboxTheme = 0x7f0b0024;
}
