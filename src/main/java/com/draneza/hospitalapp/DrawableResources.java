/*
 * Two hundred ninety-seven int constants name drawable resources. Here listing order and numbering
 * agree: names are sorted by character code and each is exactly one above the one before, from
 * 0x7f020000 for ad_selector to 0x7f020128 for zhongyineling. Any entry's value is therefore
 * 0x7f020000 plus its zero-based position, and adding or removing a name shifts every later value
 * by one. Because Java inlines static final ints, code that read an old value keeps it until it is
 * rebuilt.
 */
package com.draneza.hospitalapp;

public final class DrawableResources {
  /** Drawable resources
    */
  public static final int ad_selector = 0x7f020000;
  public static final int addcard_selector = 0x7f020001;
  public static final int allcheck_selector = 0x7f020002;
  /**
   * The alp_ names follow allcheck_selector because the third letters compare as l then p; green
   * precedes red, giving 0x03 and 0x04.
   */
  public static final int alp_indicator_code_lock_point_area_green_holo = 0x7f020003;
  public static final int alp_indicator_code_lock_point_area_red_holo = 0x7f020004;
  /**
   * arrow_down and arrow_downpress come before arrowdown_selector because the underscore, code
   * 0x5F, sorts below the letter d.
   */
  public static final int arrow_down = 0x7f020005;
  public static final int arrow_downpress = 0x7f020006;
  public static final int arrowdown_selector = 0x7f020007;
  public static final int arrowside = 0x7f020008;
  public static final int background = 0x7f020009;
  public static final int background_two = 0x7f02000a;
  public static final int bangdingka = 0x7f02000b;
  public static final int banner = 0x7f02000c;
  /**
   * banner_1 and banner_2 follow banner directly, since a name that is a prefix of another sorts
   * ahead of it.
   */
  public static final int banner_1 = 0x7f02000d;
  public static final int banner_2 = 0x7f02000e;
  public static final int banner_bj = 0x7f02000f;
  public static final int banner_jiazai = 0x7f020010;
  public static final int banner_jiazai_viewpager = 0x7f020011;
  public static final int bd_check_state = 0x7f020012;
  public static final int bd_guahaochenggong = 0x7f020013;
  /**
   * The bg_ run starts here at 0x14 and ends at bg_zyyjin, 0x34, thirty-three entries.
   */
  public static final int bg_add = 0x7f020014;
  public static final int bg_addcard = 0x7f020015;
  public static final int bg_addcardpress = 0x7f020016;
  public static final int bg_bank = 0x7f020017;
  public static final int bg_blue = 0x7f020018;
  public static final int bg_bluepress = 0x7f020019;
  public static final int bg_card2 = 0x7f02001a;
  public static final int bg_code = 0x7f02001b;
  public static final int bg_codepress = 0x7f02001c;
  public static final int bg_edittext = 0x7f02001d;
  /**
   * bg_gh_gray, bg_gh_right, bg_gh_right2 and bg_gh_white run from 0x1e to 0x21.
   */
  public static final int bg_gh_gray = 0x7f02001e;
  public static final int bg_gh_right = 0x7f02001f;
  public static final int bg_gh_right2 = 0x7f020020;
  public static final int bg_gh_white = 0x7f020021;
  public static final int bg_green2 = 0x7f020022;
  public static final int bg_guahao = 0x7f020023;
  public static final int bg_hydan = 0x7f020024;
  public static final int bg_jcbgao = 0x7f020025;
  public static final int bg_ketui = 0x7f020026;
  public static final int bg_mzjfei = 0x7f020027;
  public static final int bg_nav = 0x7f020028;
  public static final int bg_noketui = 0x7f020029;
  public static final int bg_order = 0x7f02002a;
  public static final int bg_paper = 0x7f02002b;
  public static final int bg_pay = 0x7f02002c;
  public static final int bg_pdtxing = 0x7f02002d;
  public static final int bg_toast = 0x7f02002e;
  /**
   * bg_white, bg_white1, bg_white2 and bg_whitepress take 0x2f through 0x32, because digits sort
   * below lowercase letters.
   */
  public static final int bg_white = 0x7f02002f;
  public static final int bg_white1 = 0x7f020030;
  public static final int bg_white2 = 0x7f020031;
  public static final int bg_whitepress = 0x7f020032;
  public static final int bg_yyzdao = 0x7f020033;
  public static final int bg_zyyjin = 0x7f020034;
  public static final int blue_inbox = 0x7f020035;
  /**
   * The btn_ names run from btn_addcrad at 0x36 to btn_yellowpress at 0x5b, thirty-eight entries.
   */
  public static final int btn_addcrad = 0x7f020036;
  public static final int btn_back = 0x7f020037;
  public static final int btn_back_selector = 0x7f020038;
  public static final int btn_backpress = 0x7f020039;
  public static final int btn_bd_pay_selector = 0x7f02003a;
  /**
   * Worked example: btn_blue is at position 59, so its value is 0x7f020000 + 59 = 0x7f02003b.
   */
  public static final int btn_blue = 0x7f02003b;
  /**
   * The underscore forms of btn_blue sort before btn_bluepress because 0x5F is below p, which
   * pushes btn_bluepress to 0x3f and btn_bluepress_map_true to 0x40.
   */
  public static final int btn_blue_map_false = 0x7f02003c;
  public static final int btn_blue_selector = 0x7f02003d;
  public static final int btn_blue_selector_map = 0x7f02003e;
  public static final int btn_bluepress = 0x7f02003f;
  public static final int btn_bluepress_map_true = 0x7f020040;
  /**
   * btn_enrol, btn_enter, btn_gh, btn_tiyan and btn_yellow are each followed directly by their
   * press-suffixed name at the next value.
   */
  public static final int btn_enrol = 0x7f020041;
  public static final int btn_enrolpress = 0x7f020042;
  public static final int btn_enter = 0x7f020043;
  public static final int btn_enterpress = 0x7f020044;
  public static final int btn_gh = 0x7f020045;
  public static final int btn_ghpress = 0x7f020046;
  public static final int btn_gray = 0x7f020047;
  public static final int btn_gray_selector = 0x7f020048;
  public static final int btn_guide_selector = 0x7f020049;
  public static final int btn_left = 0x7f02004a;
  public static final int btn_leftcheck = 0x7f02004b;
  public static final int btn_light_selector = 0x7f02004c;
  public static final int btn_login_selector = 0x7f02004d;
  public static final int btn_noback = 0x7f02004e;
  public static final int btn_nobackpress = 0x7f02004f;
  public static final int btn_orange_selector = 0x7f020050;
  public static final int btn_p203_bar = 0x7f020051;
  public static final int btn_p203_barpress = 0x7f020052;
  public static final int btn_refresh_selector = 0x7f020053;
  public static final int btn_register_selector = 0x7f020054;
  public static final int btn_right = 0x7f020055;
  public static final int btn_rightcheck = 0x7f020056;
  public static final int btn_tiyan = 0x7f020057;
  public static final int btn_tiyanpress = 0x7f020058;
  public static final int btn_update_user_grid = 0x7f020059;
  public static final int btn_yellow = 0x7f02005a;
  public static final int btn_yellowpress = 0x7f02005b;
  /**
   * The button_ names sort after every btn_ name, since btn and but first differ at t and u.
   */
  public static final int button_down = 0x7f02005c;
  public static final int button_on = 0x7f02005d;
  public static final int button_style = 0x7f02005e;
  /**
   * changjiangwenti and changjianwenti are distinct names differing in one letter; they hold 0x5f
   * and 0x60 and must not be mixed up.
   */
  public static final int changjiangwenti = 0x7f02005f;
  public static final int changjianwenti = 0x7f020060;
  /**
   * check_selector sorts before checkbox because the underscore sorts below b.
   */
  public static final int check_selector = 0x7f020061;
  public static final int checkbox = 0x7f020062;
  /**
   * The suffixes all, cf, jc and jy reappear under uncheckbox_ in the same order, so each
   * uncheckbox value is its checkbox counterpart plus 0xb0, as in 0x63 + 0xb0 = 0x113; this holds
   * only while no name is added between the two groups.
   */
  public static final int checkbox_all = 0x7f020063;
  public static final int checkbox_cf = 0x7f020064;
  public static final int checkbox_jc = 0x7f020065;
  public static final int checkbox_jy = 0x7f020066;
  public static final int chongzhi = 0x7f020067;
  public static final int chongzhichenggong = 0x7f020068;
  public static final int chongzhichenggong_out = 0x7f020069;
  public static final int dongtaikouling = 0x7f02006a;
  public static final int failed = 0x7f02006b;
  /**
   * The eleven func_ selector entries occupy 0x6c to 0x76 consecutively.
   */
  public static final int func_gh_selector = 0x7f02006c;
  public static final int func_grzx_selector = 0x7f02006d;
  public static final int func_hyd_selector = 0x7f02006e;
  public static final int func_jcbg_selector = 0x7f02006f;
  public static final int func_mzjf_selector = 0x7f020070;
  public static final int func_pdtx_selector = 0x7f020071;
  public static final int func_sz_selector = 0x7f020072;
  public static final int func_yndh_selector = 0x7f020073;
  public static final int func_yygk_selector = 0x7f020074;
  public static final int func_yyzd_selector = 0x7f020075;
  public static final int func_zyyj_selector = 0x7f020076;
  public static final int guahao = 0x7f020077;
  /**
   * guahaojilu and guahaojilu_bd follow guahao at 0x78 and 0x79, again by the prefix rule.
   */
  public static final int guahaojilu = 0x7f020078;
  public static final int guahaojilu_bd = 0x7f020079;
  public static final int guanyu = 0x7f02007a;
  public static final int guide_btn_selector = 0x7f02007b;
  public static final int guide_indicator1 = 0x7f02007c;
  public static final int guide_indicator2 = 0x7f02007d;
  public static final int guide_indicator_selector = 0x7f02007e;
  /**
   * ic_launcher, at 0x7f, sorts before every icon_ name because the underscore is below o.
   */
  public static final int ic_launcher = 0x7f02007f;
  /**
   * The icon_ run covers 0x80 to 0xb0, forty-nine entries, and many names are followed at the next
   * value by a press-suffixed partner.
   */
  public static final int icon_adress = 0x7f020080;
  public static final int icon_app = 0x7f020081;
  public static final int icon_arrow2 = 0x7f020082;
  public static final int icon_back = 0x7f020083;
  public static final int icon_card = 0x7f020084;
  public static final int icon_checkmark = 0x7f020085;
  public static final int icon_close = 0x7f020086;
  public static final int icon_code = 0x7f020087;
  /**
   * icon_dingwei and icon_dingweipress show the prefix rule: 0x88, then 0x89.
   */
  public static final int icon_dingwei = 0x7f020088;
  public static final int icon_dingweipress = 0x7f020089;
  public static final int icon_en = 0x7f02008a;
  public static final int icon_ewm_baise = 0x7f02008b;
  public static final int icon_greencheck = 0x7f02008c;
  public static final int icon_grzx = 0x7f02008d;
  public static final int icon_grzxpress = 0x7f02008e;
  public static final int icon_hyd = 0x7f02008f;
  public static final int icon_hydpress = 0x7f020090;
  public static final int icon_inf = 0x7f020091;
  public static final int icon_jcbg = 0x7f020092;
  public static final int icon_jcbgpress = 0x7f020093;
  public static final int icon_light = 0x7f020094;
  public static final int icon_lightpress = 0x7f020095;
  public static final int icon_mark = 0x7f020096;
  public static final int icon_mzjf = 0x7f020097;
  public static final int icon_mzjfpress = 0x7f020098;
  public static final int icon_name = 0x7f020099;
  public static final int icon_park = 0x7f02009a;
  public static final int icon_pdtx = 0x7f02009b;
  public static final int icon_pdtxpress = 0x7f02009c;
  public static final int icon_rearch = 0x7f02009d;
  /**
   * icon_refurbish_press has an underscore, unlike its neighbours, but still lands at 0x9f, right
   * after icon_refurbish.
   */
  public static final int icon_refurbish = 0x7f02009e;
  public static final int icon_refurbish_press = 0x7f02009f;
  public static final int icon_sign = 0x7f0200a0;
  public static final int icon_st = 0x7f0200a1;
  public static final int icon_sys = 0x7f0200a2;
  public static final int icon_sz = 0x7f0200a3;
  public static final int icon_szpress = 0x7f0200a4;
  public static final int icon_tele = 0x7f0200a5;
  public static final int icon_yndh = 0x7f0200a6;
  public static final int icon_yndhpress = 0x7f0200a7;
  public static final int icon_yygh = 0x7f0200a8;
  public static final int icon_yyghpress = 0x7f0200a9;
  public static final int icon_yygk = 0x7f0200aa;
  public static final int icon_yygkpress = 0x7f0200ab;
  public static final int icon_yyjj = 0x7f0200ac;
  public static final int icon_yyzd = 0x7f0200ad;
  public static final int icon_yyzdpress = 0x7f0200ae;
  public static final int icon_zyyj = 0x7f0200af;
  public static final int icon_zyyjpress = 0x7f0200b0;
  /**
   * imag_money sorts ahead of every image_ name because the underscore is below e, so it takes
   * 0xb1.
   */
  public static final int imag_money = 0x7f0200b1;
  public static final int image_add2 = 0x7f0200b2;
  public static final int image_addcard = 0x7f0200b3;
  public static final int image_card = 0x7f0200b4;
  public static final int image_guide_1 = 0x7f0200b5;
  public static final int image_guide_2 = 0x7f0200b6;
  /**
   * image_hebei and image_hebei_ are separate names; the trailing underscore makes the second sort
   * after the first, at 0xb8.
   */
  public static final int image_hebei = 0x7f0200b7;
  public static final int image_hebei_ = 0x7f0200b8;
  public static final int image_login = 0x7f0200b9;
  public static final int image_my_banner = 0x7f0200ba;
  public static final int image_pay = 0x7f0200bb;
  public static final int image_person_bg = 0x7f0200bc;
  public static final int image_person_logout = 0x7f0200bd;
  /**
   * info and itme_gree_selector are the only names between the image_ run and the j names, at 0xbe
   * and 0xbf.
   */
  public static final int info = 0x7f0200be;
  public static final int itme_gree_selector = 0x7f0200bf;
  public static final int jianchabaogao = 0x7f0200c0;
  public static final int jiankangchangshi = 0x7f0200c1;
  public static final int jiankangguanli = 0x7f0200c2;
  public static final int jianyan_ditu = 0x7f0200c3;
  /**
   * jiaofei, jiaofei_bd, jiaofeijilu and jiaofeijilu_bd take 0xc4 to 0xc7; the underscore form
   * comes before jiaofeijilu since 0x5F is below j.
   */
  public static final int jiaofei = 0x7f0200c4;
  public static final int jiaofei_bd = 0x7f0200c5;
  public static final int jiaofeijilu = 0x7f0200c6;
  public static final int jiaofeijilu_bd = 0x7f0200c7;
  public static final int jiazai = 0x7f0200c8;
  public static final int jiazai_moren = 0x7f0200c9;
  public static final int jihuamianyi = 0x7f0200ca;
  public static final int jikong = 0x7f0200cb;
  public static final int jishengfuwu = 0x7f0200cc;
  public static final int jiuzhenjilv = 0x7f0200cd;
  public static final int jiuzhenren = 0x7f0200ce;
  public static final int jygh_btn_xz = 0x7f0200cf;
  public static final int jygh_btn_xz_p = 0x7f0200d0;
  public static final int kaishiguahao = 0x7f0200d1;
  public static final int list_bg_selector = 0x7f0200d2;
  public static final int list_selector = 0x7f0200d3;
  /**
   * loading here is 0x7f0200d4 while AnimResources.loading is 0x7f040001; the enclosing class, not
   * the name, decides which resource is meant.
   */
  public static final int loading = 0x7f0200d4;
  /**
   * loading_01 through loading_07 take 0xd5 to 0xdb in digit order, with loading_bg next at 0xdc.
   */
  public static final int loading_01 = 0x7f0200d5;
  public static final int loading_02 = 0x7f0200d6;
  public static final int loading_03 = 0x7f0200d7;
  public static final int loading_04 = 0x7f0200d8;
  public static final int loading_05 = 0x7f0200d9;
  public static final int loading_06 = 0x7f0200da;
  public static final int loading_07 = 0x7f0200db;
  public static final int loading_bg = 0x7f0200dc;
  /**
   * The loadinglayout_ names follow the loading_ names because the underscore is below l.
   */
  public static final int loadinglayout_image_load = 0x7f0200dd;
  public static final int loadinglayout_image_loadfailed = 0x7f0200de;
  public static final int loadinglayout_image_nodata = 0x7f0200df;
  /**
   * The lock_ names sort as drag, phone, view, giving 0xe0, then 0xe1 to 0xe3, then 0xe4 to 0xe6.
   */
  public static final int lock_drag_direction_green_up = 0x7f0200e0;
  public static final int lock_phone_c = 0x7f0200e1;
  public static final int lock_phone_d = 0x7f0200e2;
  public static final int lock_phone_e = 0x7f0200e3;
  public static final int lock_view_b = 0x7f0200e4;
  public static final int lock_view_c = 0x7f0200e5;
  public static final int lock_view_d = 0x7f0200e6;
  /**
   * logo at 0xe7 comes before logo_301, logo_bank_301 and logo_big; the digit 3 sorts before b.
   */
  public static final int logo = 0x7f0200e7;
  public static final int logo_301 = 0x7f0200e8;
  public static final int logo_bank_301 = 0x7f0200e9;
  public static final int logo_big = 0x7f0200ea;
  public static final int main_image_login = 0x7f0200eb;
  public static final int map = 0x7f0200ec;
  public static final int mianyi = 0x7f0200ed;
  public static final int mimaguanli = 0x7f0200ee;
  public static final int mmoren = 0x7f0200ef;
  /**
   * next_ and pre_ keep their trailing underscores; popup sits between them at 0xf1.
   */
  public static final int next_ = 0x7f0200f0;
  public static final int popup = 0x7f0200f1;
  public static final int pre_ = 0x7f0200f2;
  /**
   * radio_check precedes radio_normal, at 0xf3 and 0xf4.
   */
  public static final int radio_check = 0x7f0200f3;
  public static final int radio_normal = 0x7f0200f4;
  public static final int returnss = 0x7f0200f5;
  public static final int search_close = 0x7f0200f6;
  public static final int search_selector = 0x7f0200f7;
  public static final int select_no = 0x7f0200f8;
  public static final int select_yes = 0x7f0200f9;
  public static final int sendmsg_selector = 0x7f0200fa;
  public static final int shape_stroke_selector = 0x7f0200fb;
  public static final int shape_stroke_with_corner = 0x7f0200fc;
  public static final int shape_stroke_with_corner_p = 0x7f0200fd;
  public static final int shezhi = 0x7f0200fe;
  /**
   * sign_selector holds the last value below 0x100, 0xff; the next entry, sm_paysuccess, moves to
   * 0x100.
   */
  public static final int sign_selector = 0x7f0200ff;
  /**
   * The sm_ names precede smallbtn_ names because the underscore is below a.
   */
  public static final int sm_paysuccess = 0x7f020100;
  public static final int sm_saled = 0x7f020101;
  public static final int smallbtn_blue_selector = 0x7f020102;
  public static final int smallbtn_orange_selector = 0x7f020103;
  /**
   * switch_off sorts before switch_on because f is below n, so they hold 0x104 and 0x105.
   */
  public static final int switch_off = 0x7f020104;
  public static final int switch_on = 0x7f020105;
  public static final int tap_left_selector = 0x7f020106;
  public static final int tap_right_selector = 0x7f020107;
  public static final int text_background = 0x7f020108;
  public static final int text_background_select = 0x7f020109;
  public static final int title_btn_selector = 0x7f02010a;
  public static final int title_right_image = 0x7f02010b;
  /**
   * touxiang and touxiang_, like tuikuan and tuikuang, are distinct names that sort by the prefix
   * rule.
   */
  public static final int touxiang = 0x7f02010c;
  public static final int touxiang_ = 0x7f02010d;
  public static final int tui = 0x7f02010e;
  public static final int tuikuan = 0x7f02010f;
  public static final int tuikuang = 0x7f020110;
  public static final int tujiazai = 0x7f020111;
  public static final int uncheckbox = 0x7f020112;
  public static final int uncheckbox_all = 0x7f020113;
  public static final int uncheckbox_cf = 0x7f020114;
  public static final int uncheckbox_jc = 0x7f020115;
  public static final int uncheckbox_jy = 0x7f020116;
  public static final int user = 0x7f020117;
  public static final int wode = 0x7f020118;
  public static final int wodejiankangka = 0x7f020119;
  public static final int wodezhuanjia = 0x7f02011a;
  public static final int wuxiaoxi = 0x7f02011b;
  public static final int xiala = 0x7f02011c;
  public static final int xinzengzhonghangka = 0x7f02011d;
  public static final int xlistview_arrow = 0x7f02011e;
  public static final int yinhangkaguanli = 0x7f02011f;
  public static final int yiyuan = 0x7f020120;
  public static final int yiyuangaikuang = 0x7f020121;
  public static final int yiyuangaikuang_bd = 0x7f020122;
  /**
   * yonghuxuezhi_bd precedes yonghuxuzhi at 0x123 because e sorts below z at their first differing
   * letter.
   */
  public static final int yonghuxuezhi_bd = 0x7f020123;
  public static final int yonghuxuzhi = 0x7f020124;
  public static final int yuyueguahao = 0x7f020125;
  public static final int yuyueguahao_bd = 0x7f020126;
  public static final int zhangshangyiliao = 0x7f020127;
  /**
   * This is the highest value, 0x128 = 296, so the list holds 297 entries.
   */
  public static final int zhongyineling = 0x7f020128;
}
