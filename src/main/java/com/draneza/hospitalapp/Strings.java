/*
 * Holds integer identifiers for text such as labels, titles, prompts, payment and registration
 * wording, list refresh hints and agreement texts, as public compile-time constants. All 117
 * values share the upper half 0x7f0a and together fill the low indexes 0x0000 to 0x0074 with no
 * gap and no repeat. The fields are grouped by topic, so their declaration order does not follow
 * the numbers. There are no methods or mutable state, and callers only read these values.
 */
package com.draneza.hospitalapp;

/**
 * @category 字符串资源
 */
public final class Strings {

	public static final int app_name = 0x7f0a0000;
	public static final int setting = 0x7f0a0001;
	public static final int ok = 0x7f0a0002;
	public static final int cancel = 0x7f0a0003;
	public static final int back = 0x7f0a0004;
	public static final int next = 0x7f0a0005;
	public static final int finish = 0x7f0a0006;
	public static final int exit = 0x7f0a0007;
	public static final int register = 0x7f0a0008;
	public static final int agree = 0x7f0a0009;
	public static final int register_account = 0x7f0a000a;
	public static final int go_bind = 0x7f0a000b;
	public static final int add_card = 0x7f0a000c;
	public static final int add_zh_card = 0x7f0a000d;
	public static final int loading = 0x7f0a000e;
	public static final int title_selcard = 0x7f0a000f;
	public static final int title_pay = 0x7f0a0010;
	public static final int title_confirm = 0x7f0a0011;
	public static final int title_pay_result = 0x7f0a0012;
	public static final int title_about = 0x7f0a0013;
	public static final int title_close = 0x7f0a0014;
	public static final int title_back = 0x7f0a0015;
	public static final int login = 0x7f0a0016;
	public static final int soon_register = 0x7f0a0017;
	public static final int check = 0x7f0a0018;
	public static final int username = 0x7f0a0019;
	public static final int psw = 0x7f0a001a;
	public static final int confirm_psw = 0x7f0a001b;
	public static final int email = 0x7f0a001c;
	public static final int card_no = 0x7f0a001d;
	/**
	 * card_useway (0x001f) is declared before card_nickname (0x001e). Field order never affects a
	 * value, so swapping these lines changes nothing at runtime.
	 */
	public static final int card_useway = 0x7f0a001f;
	public static final int card_nickname = 0x7f0a001e;
	public static final int name = 0x7f0a0020;
	public static final int certificate_type = 0x7f0a0021;
	public static final int certificate_no = 0x7f0a0022;
	public static final int pay = 0x7f0a0023;
	/**
	 * Index 0x0024 is passed over here because query holds it further down. hospital therefore
	 * starts at 0x0025, right after pay at 0x0023.
	 */
	public static final int hospital = 0x7f0a0025;
	public static final int hospital_name = 0x7f0a0026;
	public static final int clinic_name = 0x7f0a0027;
	public static final int clinic_serialno = 0x7f0a0028;
	public static final int clinic_type = 0x7f0a0029;
	public static final int clinic_label = 0x7f0a002a;
	public static final int clinic_time = 0x7f0a002b;
	public static final int clinic_depart = 0x7f0a002c;
	/**
	 * clinic_pay, total_charge and clinic_pay_record use 0x0044, 0x0046 and 0x0045, while
	 * charge_type drops back to 0x0030. Before adding a field, check a number against the whole
	 * list rather than the line above it.
	 */
	public static final int clinic_pay = 0x7f0a0044;
	public static final int total_charge = 0x7f0a0046;
	public static final int clinic_pay_record = 0x7f0a0045;
	public static final int charge_type = 0x7f0a0030;
	public static final int perform_dept = 0x7f0a004e;
	public static final int depart_location = 0x7f0a002d;
	public static final int speciality = 0x7f0a002f;
	public static final int doctor = 0x7f0a002e;

	/**
	 * query fills 0x0024, the one index between pay and hospital in the block above.
	 */
	public static final int query = 0x7f0a0024;
	public static final int personalpay = 0x7f0a0032;
	public static final int note = 0x7f0a0033;
	public static final int total_fee = 0x7f0a0031;
	public static final int price = 0x7f0a0034;
	public static final int doctor_colon = 0x7f0a0035;
	public static final int identity_card = 0x7f0a0036;
	public static final int insurance_user = 0x7f0a0037;
	public static final int notinsurance_user = 0x7f0a0038;
	public static final int start_reserve = 0x7f0a0039;
	public static final int reserve = 0x7f0a003a;
	public static final int confirm_reserve = 0x7f0a003b;
	public static final int reserve_record = 0x7f0a003c;
	public static final int cancel_reserve = 0x7f0a003d;
	public static final int start_register = 0x7f0a003e;
	public static final int register_in_hospital = 0x7f0a003f;
	public static final int confirm_register = 0x7f0a0040;
	public static final int refund = 0x7f0a0041;
	public static final int register_again = 0x7f0a0042;
	public static final int register_record = 0x7f0a0043;

	/**
	 * This block covers 0x0047 through 0x0054 in shuffled order, for example project_name 0x004d
	 * before confirm_pay 0x004c. Together with perform_dept at 0x004e above, each index in that
	 * span is used once.
	 */
	public static final int project_name = 0x7f0a004d;
	public static final int confirm_pay = 0x7f0a004c;
	public static final int soon_pay = 0x7f0a004b;
	public static final int item_spec = 0x7f0a0048;
	public static final int item_name = 0x7f0a0047;
	public static final int item_amount = 0x7f0a0049;
	public static final int item_price = 0x7f0a004a;
	public static final int confirmpay_verif = 0x7f0a0050;
	public static final int confirmpay_getverif = 0x7f0a0051;
	public static final int project_price = 0x7f0a004f;
	public static final int tip_nobill = 0x7f0a0052;
	public static final int tip_nocard = 0x7f0a0053;
	public static final int tip_nopayrecord = 0x7f0a0054;

	public static final int intro = 0x7f0a0055;
	public static final int prompt_loadfailed = 0x7f0a0056;
	public static final int prompt_requestfailed = 0x7f0a0057;
	public static final int prompt_exit_msg = 0x7f0a0058;
	public static final int prompt_exiting = 0x7f0a0059;
	public static final int prompt_exit_error = 0x7f0a005a;
	public static final int prompt_nocard = 0x7f0a005b;
	public static final int prompt_social = 0x7f0a005c;
	public static final int prompt_paysuccess = 0x7f0a005d;
	public static final int prompt_registersuccess = 0x7f0a005e;
	public static final int prompt_reservesuccess = 0x7f0a005f;
	public static final int addpatient = 0x7f0a0060;
	public static final int prompt_addpatient_who = 0x7f0a0061;
	public static final int prompt_addpatient_amount = 0x7f0a0062;
	public static final int question = 0x7f0a0063;
	public static final int register_treaty_title = 0x7f0a0064;
	public static final int register_treaty = 0x7f0a0065;
	public static final int register_notice = 0x7f0a0066;

	/**
	 * The four lockscreen entries run in order from 0x0067 to 0x006a.
	 */
	public static final int lockscreen_access_pattern_start = 0x7f0a0067;
	public static final int lockscreen_access_pattern_cleared = 0x7f0a0068;
	public static final int lockscreen_access_pattern_cell_added = 0x7f0a0069;
	public static final int lockscreen_access_pattern_detected = 0x7f0a006a;

	/**
	 * The six xlistview hints are consecutive, 0x006b to 0x0070, with header hints first and
	 * footer hints after.
	 */
	public static final int xlistview_header_hint_normal = 0x7f0a006b;
	public static final int xlistview_header_hint_ready = 0x7f0a006c;
	public static final int xlistview_header_hint_loading = 0x7f0a006d;
	public static final int xlistview_header_last_time = 0x7f0a006e;
	public static final int xlistview_footer_hint_normal = 0x7f0a006f;
	public static final int xlistview_footer_hint_ready = 0x7f0a0070;

	/**
	 * card_protocol 0x0071 through user_know_bd 0x0074 close the range. userinstructions and
	 * user_know appear in the reverse of their numeric order, 0x0073 and then 0x0072, and 0x0074
	 * is the 117th value counting from zero.
	 */
	public static final int card_protocol = 0x7f0a0071;
	public static final int userinstructions = 0x7f0a0073;
	public static final int user_know = 0x7f0a0072;
	public static final int user_know_bd = 0x7f0a0074;
}
