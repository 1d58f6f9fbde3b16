/*
 * Holds integer identifiers for whole screens, fragments, list items, dialogs, title bars and
 * other layouts as public compile-time constants, so other code can name a layout instead of
 * writing its number. Every value shares the upper half 0x7f03 and carries its own index in the
 * low 16 bits. The indexes rise by exactly one in declaration order from 0x0000 to 0x00be, which
 * gives 191 values with no gap and no repeat. The class has no methods and no mutable state, and
 * callers can only read these fields.
 */
package com.draneza.hospitalapp;

/**
 * @category 界面布局
 */
public final class Layout {
	// 活动界面
	public static final int activity_accountexception = 0x7f030000;
	/**
	 * The activity group takes indexes 0x0000 through 0x004a, 75 entries in all. This _new variant
	 * sits at 0x0001, directly after activity_accountexception at 0x0000.
	 */
	public static final int activity_accountexception_new = 0x7f030001;
	public static final int activity_bd_clincal_detail = 0x7f030002;
	public static final int activity_bd_clinicalrecord_check = 0x7f030003;
	public static final int activity_bd_departsource = 0x7f030004;
	/**
	 * Each field is a static final int set from a literal, so javac copies the number into every
	 * class that reads it. A changed value here reaches those classes only after they are
	 * recompiled too.
	 */
	public static final int activity_bd_dingdan_details = 0x7f030005;
	public static final int activity_bd_function_new = 0x7f030006;
	public static final int activity_bd_hdregister = 0x7f030007;
	public static final int activity_bd_hospital = 0x7f030008;
	public static final int activity_bd_main_registerdetail = 0x7f030009;
	public static final int activity_bd_my_jiuzhen = 0x7f03000a;
	public static final int activity_bd_my_jiuzhenren_edit = 0x7f03000b;
	public static final int activity_bd_pay = 0x7f03000c;
	public static final int activity_bd_pay_info = 0x7f03000d;
	public static final int activity_bd_pay_item = 0x7f03000e;
	/**
	 * Values from one upper half never meet those of another class here, since Layout uses 0x7f03,
	 * Raw 0x7f05, Strings 0x7f0a and Styles 0x7f0b. A layout number therefore never equals a
	 * string or style number.
	 */
	public static final int activity_bd_register = 0x7f03000f;
	public static final int activity_bd_registerdetail = 0x7f030010;
	public static final int activity_bd_see_doctor = 0x7f030011;
	public static final int activity_bd_see_doctor_check_info = 0x7f030012;
	public static final int activity_bd_see_doctor_info = 0x7f030013;
	public static final int activity_bd_situation = 0x7f030014;
	public static final int activity_bd_user_know = 0x7f030015;
	public static final int activity_building = 0x7f030016;
	public static final int activity_bundlecard = 0x7f030017;
	public static final int activity_city = 0x7f030018;
	public static final int activity_db_department = 0x7f030019;
	/**
	 * Because these are constant expressions, they may serve as case labels in a switch. Two equal
	 * labels in one switch would not compile, and the strictly rising indexes rule that out.
	 */
	public static final int activity_db_payment = 0x7f03001a;
	public static final int activity_db_payment_fee = 0x7f03001b;
	public static final int activity_db_registration = 0x7f03001c;
	public static final int activity_db_registration_pay_fee = 0x7f03001d;
	public static final int activity_expertdetail = 0x7f03001e;
	public static final int activity_forms = 0x7f03001f;
	public static final int activity_function_add_card = 0x7f030020;
	public static final int activity_function_add_money_success = 0x7f030021;
	public static final int activity_function_etotoken = 0x7f030022;
	public static final int activity_function_more_money = 0x7f030023;
	public static final int activity_function_my_card = 0x7f030024;
	/**
	 * activity_function_new at 0x0025 and activity_bd_function_new at 0x0006 are separate entries
	 * with different numbers. Sharing part of a name gives them no relation in value.
	 */
	public static final int activity_function_new = 0x7f030025;
	public static final int activity_function_out_money_success = 0x7f030026;
	public static final int activity_function_public = 0x7f030027;
	public static final int activity_function_refund_money = 0x7f030028;
	public static final int activity_function_refund_succsess = 0x7f030029;
	public static final int activity_guide = 0x7f03002a;
	public static final int activity_health_nous = 0x7f03002b;
	public static final int activity_health_nous_list = 0x7f03002c;
	public static final int activity_health_nous_list_info = 0x7f03002d;
	public static final int activity_healthcard = 0x7f03002e;
	public static final int activity_hospital = 0x7f03002f;
	public static final int activity_loading = 0x7f030030;
	public static final int activity_lockmodify = 0x7f030031;
	public static final int activity_locksetting = 0x7f030032;
	public static final int activity_lockshow = 0x7f030033;
	public static final int activity_login = 0x7f030034;
	/**
	 * The low half 0x0035 makes activity_main index 53, counting activity_accountexception as 0.
	 */
	public static final int activity_main = 0x7f030035;
	public static final int activity_map = 0x7f030036;
	public static final int activity_map_sign = 0x7f030037;
	public static final int activity_my = 0x7f030038;
	public static final int activity_myexpert = 0x7f030039;
	public static final int activity_paysuccess = 0x7f03003a;
	public static final int activity_pledgecashsuccess = 0x7f03003b;
	public static final int activity_queue = 0x7f03003c;
	public static final int activity_registersuccess = 0x7f03003d;
	public static final int activity_registertreaty = 0x7f03003e;
	public static final int activity_reservesuccess = 0x7f03003f;
	public static final int activity_routeplan = 0x7f030040;
	public static final int activity_scan = 0x7f030041;
	public static final int activity_see_doctor = 0x7f030042;
	public static final int activity_see_doctor_info = 0x7f030043;
	public static final int activity_setting = 0x7f030044;
	public static final int activity_transactcard = 0x7f030045;
	public static final int activity_transactcard_protocol = 0x7f030046;
	public static final int activity_user_know = 0x7f030047;
	public static final int activity_userinstructions = 0x7f030048;
	public static final int activity_webview = 0x7f030049;
	/**
	 * activity_webview_js at 0x004a (index 74) ends the activity group. The next group resumes at
	 * 0x004b, so no index is skipped at the boundary.
	 */
	public static final int activity_webview_js = 0x7f03004a;

	// 布局
	public static final int ad_layout = 0x7f03004b;
	/**
	 * The group that opens with ad_layout at 0x004b runs to drugdirect_item at 0x005a, 16 entries.
	 * That places bd_item3_pay_chufang second, at 0x004c.
	 */
	public static final int bd_item3_pay_chufang = 0x7f03004c;
	public static final int building_item = 0x7f03004d;
	public static final int card_item = 0x7f03004e;
	public static final int city_item = 0x7f03004f;
	public static final int cityresult_item = 0x7f030050;
	public static final int clinicalbill_item = 0x7f030051;
	public static final int clinicalbilldetail_item = 0x7f030052;
	public static final int clinicalrecord_item = 0x7f030053;
	public static final int clinicalrecord_item_check = 0x7f030054;
	public static final int date_picker_dialog = 0x7f030055;
	public static final int departsource_item = 0x7f030056;
	public static final int doctor_item = 0x7f030057;
	public static final int doctorsource_item = 0x7f030058;
	public static final int drugdirect_detail_item = 0x7f030059;
	public static final int drugdirect_item = 0x7f03005a;

	// 界面片段
	public static final int fragment_choosepatient = 0x7f03005b;
	/**
	 * Fragment layouts run from fragment_choosepatient at 0x005b to fragment_testbill_detail at
	 * 0x0087, 45 entries. fragment_clinicalbill follows the first one by exactly one.
	 */
	public static final int fragment_clinicalbill = 0x7f03005c;
	public static final int fragment_clinicalbilldetail = 0x7f03005d;
	public static final int fragment_clinicalpay = 0x7f03005e;
	public static final int fragment_clinicalrecord = 0x7f03005f;
	public static final int fragment_completeinfo = 0x7f030060;
	public static final int fragment_department = 0x7f030061;
	public static final int fragment_departsource = 0x7f030062;
	public static final int fragment_doctor = 0x7f030063;
	public static final int fragment_doctorsource = 0x7f030064;
	public static final int fragment_drugdetail = 0x7f030065;
	public static final int fragment_drugdirect = 0x7f030066;
	public static final int fragment_fastpay = 0x7f030067;
	public static final int fragment_fzhcheck = 0x7f030068;
	public static final int fragment_hospitalcash = 0x7f030069;
	public static final int fragment_hospitalcash_add = 0x7f03006a;
	public static final int fragment_hospitalcash_pay = 0x7f03006b;
	public static final int fragment_hospitalcash_record = 0x7f03006c;
	public static final int fragment_introduction = 0x7f03006d;
	public static final int fragment_park = 0x7f03006e;
	public static final int fragment_pay = 0x7f03006f;
	public static final int fragment_pdfshow = 0x7f030070;
	public static final int fragment_personal_addpatient = 0x7f030071;
	public static final int fragment_personal_home = 0x7f030072;
	public static final int fragment_personal_howget = 0x7f030073;
	public static final int fragment_personal_modifypsw = 0x7f030074;
	public static final int fragment_personal_patientmanage = 0x7f030075;
	/**
	 * Each value is written out as a literal, not derived from its neighbour. Adding or removing a
	 * field therefore moves no other number, and a new field needs an index not used elsewhere in
	 * this class.
	 */
	public static final int fragment_register = 0x7f030076;
	public static final int fragment_registerconfirm = 0x7f030077;
	public static final int fragment_registerconfirm_affirm = 0x7f030078;
	public static final int fragment_registerconfirm_succese = 0x7f030079;
	public static final int fragment_registerdetail = 0x7f03007a;
	public static final int fragment_registerdetail_main = 0x7f03007b;
	public static final int fragment_registermain = 0x7f03007c;
	public static final int fragment_registernotice = 0x7f03007d;
	public static final int fragment_registerrecord = 0x7f03007e;
	public static final int fragment_registerrecord_main = 0x7f03007f;
	public static final int fragment_report = 0x7f030080;
	public static final int fragment_reservemain = 0x7f030081;
	public static final int fragment_reserverecord = 0x7f030082;
	public static final int fragment_setting_about = 0x7f030083;
	public static final int fragment_setting_main = 0x7f030084;
	public static final int fragment_setting_text = 0x7f030085;
	public static final int fragment_testbill = 0x7f030086;
	/**
	 * fragment_testbill_detail at 0x0087 (index 135) closes the fragment run, and function_item
	 * continues at 0x0088.
	 */
	public static final int fragment_testbill_detail = 0x7f030087;

	/**
	 * The rest of the class, from 0x0088 to 0x00be, is one unbroken run of 55 entries. It holds
	 * list items, guide pages, title bars, overlays, spinners, toasts and dialogs.
	 */
	public static final int function_item = 0x7f030088;
	public static final int function_item_public = 0x7f030089;
	public static final int guide_01 = 0x7f03008a;
	public static final int guide_02 = 0x7f03008b;
	public static final int health_nous_item = 0x7f03008c;
	public static final int hospitalbill_item = 0x7f03008d;
	public static final int hospitalcashrecord_item = 0x7f03008e;
	public static final int item_bd_departments = 0x7f03008f;
	public static final int item_bd_departsource = 0x7f030090;
	public static final int item_bd_my_jiuzhen = 0x7f030091;
	public static final int item_bd_pay_chufang_info = 0x7f030092;
	public static final int item_bd_pay_chufanguge = 0x7f030093;
	public static final int item_bd_see_doctor = 0x7f030094;
	public static final int item_bd_see_doctor_info = 0x7f030095;
	public static final int item_begintime = 0x7f030096;
	public static final int item_city = 0x7f030097;
	public static final int item_health_card = 0x7f030098;
	public static final int item_hospital = 0x7f030099;
	public static final int item_myexpert = 0x7f03009a;

	public static final int layout_loading = 0x7f03009b;
	public static final int layout_slideshow = 0x7f03009c;
	public static final int layout_spinner = 0x7f03009d;
	/**
	 * The title-bar layouts layout_title through layout_title_text_close take 0x009e to 0x00a1.
	 * They are distinct from title_layout at 0x00bc and main_title at 0x00a5, which keep numbers
	 * of their own.
	 */
	public static final int layout_title = 0x7f03009e;
	public static final int layout_title_bd = 0x7f03009f;
	public static final int layout_title_right_image = 0x7f0300a0;
	public static final int layout_title_text_close = 0x7f0300a1;
	public static final int letter_overlay = 0x7f0300a2;
	public static final int letter_overlay_name = 0x7f0300a3;
	public static final int list_item_fooderview_add = 0x7f0300a4;
	public static final int main_title = 0x7f0300a5;
	public static final int maindepart_item = 0x7f0300a6;
	public static final int map_layout = 0x7f0300a7;
	public static final int mapsign_layout = 0x7f0300a8;
	public static final int my_health_card_item = 0x7f0300a9;
	public static final int my_toast = 0x7f0300aa;
	public static final int myspinner = 0x7f0300ab;
	public static final int page_image = 0x7f0300ac;
	public static final int patient_item = 0x7f0300ad;
	public static final int patienttips_layout = 0x7f0300ae;
	/**
	 * progress_dialog at 0x00af is index 175. The same count can be worked out for any field by
	 * reading its low 16 bits as a decimal.
	 */
	public static final int progress_dialog = 0x7f0300af;
	public static final int queue_item = 0x7f0300b0;
	public static final int registerrecord_bd_item = 0x7f0300b1;
	public static final int registerrecord_item = 0x7f0300b2;
	public static final int registerrecord_item_main = 0x7f0300b3;
	public static final int report_item = 0x7f0300b4;
	public static final int reserverecord_item = 0x7f0300b5;
	public static final int seconddepart_item = 0x7f0300b6;
	public static final int see_a_doctor_item = 0x7f0300b7;
	public static final int setting_text_item = 0x7f0300b8;
	public static final int spiner_item = 0x7f0300b9;
	public static final int testbill_detail_item = 0x7f0300ba;
	public static final int testbill_item = 0x7f0300bb;
	public static final int title_layout = 0x7f0300bc;

	/**
	 * xlistview_footer and xlistview_header hold the two highest indexes, 0x00bd and 0x00be (189
	 * and 190). Counting from zero, the class therefore ends at 191 values.
	 */
	public static final int xlistview_footer = 0x7f0300bd;
	public static final int xlistview_header = 0x7f0300be;

}
