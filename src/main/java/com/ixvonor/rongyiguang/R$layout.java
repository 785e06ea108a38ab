/*
 * Maps each layout resource name to the int ID that Android's resource APIs, such as
 * setContentView and LayoutInflater.inflate, accept in place of the layout itself. Every value
 * shares the prefix 0x7f03, so only the low 16 bits tell the constants apart. Those low bits run
 * without gaps from 0x0000 at the first constant to 0x0211 at the last, one step per constant, and
 * the names are sorted in ASCII order. The class has no state and no logic, and reading a constant
 * as R$layout.name needs no instance. Because the numbering is what keeps each ID unique, the
 * names, their order and their numbers have to stay consistent with one another.
 */
package com.ixvonor.rongyiguang;

/**
 * Declared final, so no subclass can add or hide constants, and every member is static. Each field
 * is a static final int set from a constant expression, which makes it a compile-time constant.
 * The compiler therefore copies its value into every class compiled against it. If a value here
 * changes, those classes keep the old number until they are recompiled.
 */
public final class R$layout{
	/**
	 * The ID splits into three fields. The top byte 0x7f is the application package byte, the next
	 * byte 0x03 is the resource type byte shared by every constant in this class, and the low 16
	 * bits 0x0000 are the entry index. That makes this constant entry 0. Because the top byte is
	 * 0x7f, the sign bit is clear, so every value in the class is a positive, nonzero int.
	 */
	public static final int abc_action_bar_title_item=0x7f030000;
	/**
	 * From here on, each constant is one more than the one above it. A constant's value is
	 * 0x7f030000 plus its zero-based position in the list. This is entry 1, and it follows
	 * abc_action_bar_title_item because "t" sorts before "u".
	 */
	public static final int abc_action_bar_up_container=0x7f030001;
	public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
	public static final int abc_action_menu_item_layout=0x7f030003;
	public static final int abc_action_menu_layout=0x7f030004;
	public static final int abc_action_mode_bar=0x7f030005;
	public static final int abc_action_mode_close_item_material=0x7f030006;
	public static final int abc_activity_chooser_view=0x7f030007;
	public static final int abc_activity_chooser_view_list_item=0x7f030008;
	public static final int abc_alert_dialog_material=0x7f030009;
	public static final int abc_dialog_title_material=0x7f03000a;
	public static final int abc_expanded_menu_layout=0x7f03000b;
	public static final int abc_list_menu_item_checkbox=0x7f03000c;
	public static final int abc_list_menu_item_icon=0x7f03000d;
	public static final int abc_list_menu_item_layout=0x7f03000e;
	public static final int abc_list_menu_item_radio=0x7f03000f;
	public static final int abc_popup_menu_item_layout=0x7f030010;
	public static final int abc_screen_content_include=0x7f030011;
	public static final int abc_screen_simple=0x7f030012;
	public static final int abc_screen_simple_overlay_action_mode=0x7f030013;
	public static final int abc_screen_toolbar=0x7f030014;
	public static final int abc_search_dropdown_item_icons_2line=0x7f030015;
	public static final int abc_search_view=0x7f030016;
	public static final int abc_select_dialog_material=0x7f030017;
	/**
	 * Entry 0x18 (24) comes right after abc_select_dialog_material at 0x17 (23). Every "abc" name
	 * sorts ahead of "act" because "b" is less than "c" at the third letter.
	 */
	public static final int actionbar_padding=0x7f030018;
	/**
	 * The activity_ names run from 0x19 (25) to 0x4b (75) at activity_web_view. That is 75 - 25 +
	 * 1 = 51 consecutive entries with no gaps.
	 */
	public static final int activity_apply_change_city_activities_dialog=0x7f030019;
	public static final int activity_apply_city_activities_dialog=0x7f03001a;
	public static final int activity_brand_detail=0x7f03001b;
	public static final int activity_buyer_detail=0x7f03001c;
	public static final int activity_calculate_score=0x7f03001d;
	public static final int activity_capture=0x7f03001e;
	public static final int activity_chat_message=0x7f03001f;
	public static final int activity_check_coupon_dialog=0x7f030020;
	public static final int activity_collection=0x7f030021;
	public static final int activity_commodity_search=0x7f030022;
	public static final int activity_coupon_pop_collection=0x7f030023;
	public static final int activity_creat_barcode=0x7f030024;
	public static final int activity_crop_picture=0x7f030025;
	public static final int activity_cropimage=0x7f030026;
	public static final int activity_deductible_coupon_detail_commodity_coupon=0x7f030027;
	public static final int activity_deductible_detail_for_commodity_or_coupon=0x7f030028;
	/**
	 * A generic-sounding name gets no special value. It is entry 0x29 (41) purely because of where
	 * "default" falls among the other activity_ names.
	 */
	public static final int activity_default=0x7f030029;
	public static final int activity_device_login=0x7f03002a;
	public static final int activity_device_sign=0x7f03002b;
	public static final int activity_flash_purchase_detail_web_view=0x7f03002c;
	public static final int activity_flash_purchase_web_view=0x7f03002d;
	public static final int activity_flot_lottery_view=0x7f03002e;
	public static final int activity_fragment_base=0x7f03002f;
	public static final int activity_home_recommend=0x7f030030;
	public static final int activity_home_screen=0x7f030031;
	public static final int activity_launcher=0x7f030032;
	public static final int activity_live_detail=0x7f030033;
	public static final int activity_live_list=0x7f030034;
	public static final int activity_loading=0x7f030035;
	/**
	 * When one name is a prefix of another, the shorter name sorts first. So activity_loading
	 * takes 0x35 and activity_loading2 takes 0x36. The two are separate layouts with separate IDs.
	 */
	public static final int activity_loading2=0x7f030036;
	public static final int activity_location_search=0x7f030037;
	public static final int activity_mall_detail=0x7f030038;
	public static final int activity_mall_map=0x7f030039;
	public static final int activity_map_view=0x7f03003a;
	public static final int activity_my_order_manage=0x7f03003b;
	public static final int activity_path_map=0x7f03003c;
	public static final int activity_path_planning=0x7f03003d;
	/**
	 * The same prefix rule puts activity_picture_detail at 0x3e, ahead of activity_picture_detail2
	 * at 0x3f.
	 */
	public static final int activity_picture_detail=0x7f03003e;
	public static final int activity_picture_detail2=0x7f03003f;
	public static final int activity_preview_picture=0x7f030040;
	public static final int activity_rebate_detail=0x7f030041;
	public static final int activity_rebate_detail2=0x7f030042;
	public static final int activity_receive_coupon=0x7f030043;
	public static final int activity_refund_detail=0x7f030044;
	public static final int activity_search_view=0x7f030045;
	public static final int activity_shopping_commodity=0x7f030046;
	public static final int activity_show_im_picture=0x7f030047;
	public static final int activity_system_message_detail=0x7f030048;
	public static final int activity_updata_app_version=0x7f030049;
	public static final int activity_web_detail=0x7f03004a;
	public static final int activity_web_view=0x7f03004b;
	/**
	 * The activity_ group ends at 0x4b, so the brand_ names take over at 0x4c (76). This shows
	 * that the numbering runs across the whole class and does not restart for each prefix.
	 */
	public static final int brand_category_head_view=0x7f03004c;
	public static final int brand_description_head_view=0x7f03004d;
	public static final int cmp_customer_actionbar=0x7f03004e;
	public static final int crop_image_view=0x7f03004f;
	/**
	 * The design_ names occupy 0x50 through 0x58, nine consecutive entries. They sort between cmp_
	 * and crop_ names and the dialog_ names by ordinary ASCII order.
	 */
	public static final int design_layout_snackbar=0x7f030050;
	public static final int design_layout_snackbar_include=0x7f030051;
	public static final int design_layout_tab_icon=0x7f030052;
	public static final int design_layout_tab_text=0x7f030053;
	public static final int design_navigation_item=0x7f030054;
	public static final int design_navigation_item_header=0x7f030055;
	public static final int design_navigation_item_separator=0x7f030056;
	public static final int design_navigation_item_subheader=0x7f030057;
	public static final int design_navigation_menu=0x7f030058;
	/**
	 * Entry 0x59 (89). The layout names here that start with dialog_ are grouped together only
	 * because they sort together, not because they have a separate number range.
	 */
	public static final int dialog_check_coupon=0x7f030059;
	public static final int dialog_coupon_failed=0x7f03005a;
	public static final int dialog_fanpai_surplus_times=0x7f03005b;
	public static final int dialog_ixvonor_order_buyer=0x7f03005c;
	public static final int dialog_ixvonor_order_commodity=0x7f03005d;
	public static final int dialog_ixvonor_order_coupon=0x7f03005e;
	public static final int dialog_ixvonor_order_sale=0x7f03005f;
	/**
	 * Entry 0x60 (96). It is the only name starting with "e", so it sits alone between the dialog_
	 * block and the fragment_ block.
	 */
	public static final int expression_gridview=0x7f030060;
	/**
	 * The fragment_ names run from 0x61 (97) to 0xc8 (200) at fragment_walk_and_drive_line. That
	 * gives 200 - 97 + 1 = 104 entries, the longest single prefix run before the include_ and
	 * item_ blocks.
	 */
	public static final int fragment_after_sales=0x7f030061;
	public static final int fragment_after_sales_apply_refund=0x7f030062;
	public static final int fragment_after_sales_refund_finish=0x7f030063;
	public static final int fragment_after_sales_seller_handle=0x7f030064;
	public static final int fragment_apply_order=0x7f030065;
	public static final int fragment_attention_us=0x7f030066;
	public static final int fragment_bind_phone_number=0x7f030067;
	public static final int fragment_bind_phone_number_success=0x7f030068;
	public static final int fragment_brand_category=0x7f030069;
	public static final int fragment_brand_category_view=0x7f03006a;
	public static final int fragment_brand_description=0x7f03006b;
	public static final int fragment_brand_description_view=0x7f03006c;
	public static final int fragment_brand_detail_commodity_list_view=0x7f03006d;
	public static final int fragment_brand_detail_view=0x7f03006e;
	public static final int fragment_brand_list_view=0x7f03006f;
	public static final int fragment_brand_view=0x7f030070;
	public static final int fragment_brand_wall=0x7f030071;
	public static final int fragment_buy_coupon_over_limit=0x7f030072;
	public static final int fragment_buyer_live=0x7f030073;
	public static final int fragment_change_password=0x7f030074;
	public static final int fragment_change_uesr_name=0x7f030075;
	public static final int fragment_choose_administrative_area_address=0x7f030076;
	public static final int fragment_choose_deductible_coupon=0x7f030077;
	public static final int fragment_commodity_advert=0x7f030078;
	public static final int fragment_commodity_advert_list=0x7f030079;
	public static final int fragment_commodity_category=0x7f03007a;
	public static final int fragment_commodity_category_bay_now=0x7f03007b;
	public static final int fragment_commodity_category_no_choose=0x7f03007c;
	public static final int fragment_commodity_payment_fail=0x7f03007d;
	public static final int fragment_commodity_payment_success=0x7f03007e;
	public static final int fragment_commodity_search=0x7f03007f;
	public static final int fragment_commodity_search_result=0x7f030080;
	public static final int fragment_confirm_commodity_order=0x7f030081;
	public static final int fragment_confirm_order=0x7f030082;
	public static final int fragment_contact_customer_service=0x7f030083;
	public static final int fragment_coupon=0x7f030084;
	public static final int fragment_coupon_detail=0x7f030085;
	public static final int fragment_coupon_refund=0x7f030086;
	public static final int fragment_coupon_refund_detail=0x7f030087;
	public static final int fragment_create_my_order=0x7f030088;
	public static final int fragment_detail_web=0x7f030089;
	public static final int fragment_districts=0x7f03008a;
	public static final int fragment_edit_address=0x7f03008b;
	public static final int fragment_edit_comment=0x7f03008c;
	public static final int fragment_edit_express_info=0x7f03008d;
	public static final int fragment_edit_intelligence=0x7f03008e;
	public static final int fragment_edit_weibo_share_content_view=0x7f03008f;
	public static final int fragment_feed_back=0x7f030090;
	public static final int fragment_find_password_first_step=0x7f030091;
	public static final int fragment_find_password_second_step=0x7f030092;
	public static final int fragment_find_shop=0x7f030093;
	public static final int fragment_float_btn_recycle_refresh_base=0x7f030094;
	public static final int fragment_float_btn_recycle_refresh_base2=0x7f030095;
	public static final int fragment_group_coupon_detail=0x7f030096;
	/**
	 * By the prefix rule, fragment_home (0x97) comes before fragment_home_another (0x98) and the
	 * other fragment_home_ names.
	 */
	public static final int fragment_home=0x7f030097;
	public static final int fragment_home_another=0x7f030098;
	public static final int fragment_home_coupon=0x7f030099;
	public static final int fragment_home_find_shop=0x7f03009a;
	public static final int fragment_home_product=0x7f03009b;
	public static final int fragment_home_recommend=0x7f03009c;
	/**
	 * This name and fragment_home_recommend on the line above differ only at their last letter.
	 * "d" (0x64) sorts before "t" (0x74), so the two get 0x9c and 0x9d. They are distinct
	 * constants, and referring to one does not load the other's layout.
	 */
	public static final int fragment_home_recomment=0x7f03009d;
	public static final int fragment_home_shopping_cart=0x7f03009e;
	public static final int fragment_launcher_image=0x7f03009f;
	public static final int fragment_login=0x7f0300a0;
	public static final int fragment_mall_detail_view=0x7f0300a1;
	public static final int fragment_mall_find=0x7f0300a2;
	public static final int fragment_mall_floor_shops=0x7f0300a3;
	public static final int fragment_mall_live=0x7f0300a4;
	public static final int fragment_manage_address=0x7f0300a5;
	public static final int fragment_map_view=0x7f0300a6;
	public static final int fragment_more=0x7f0300a7;
	public static final int fragment_multi_image=0x7f0300a8;
	public static final int fragment_my_coupon_detail=0x7f0300a9;
	public static final int fragment_my_face_score=0x7f0300aa;
	public static final int fragment_my_face_score_base=0x7f0300ab;
	public static final int fragment_my_order_detail=0x7f0300ac;
	public static final int fragment_order_evaluate=0x7f0300ad;
	public static final int fragment_order_manage=0x7f0300ae;
	public static final int fragment_order_pay=0x7f0300af;
	public static final int fragment_payment_success=0x7f0300b0;
	public static final int fragment_phone_login=0x7f0300b1;
	public static final int fragment_profile=0x7f0300b2;
	public static final int fragment_pull_to_refresh_base_view=0x7f0300b3;
	public static final int fragment_recommend_detail_view=0x7f0300b4;
	public static final int fragment_recommend_same_city_view=0x7f0300b5;
	public static final int fragment_recycle_refresh_base=0x7f0300b6;
	public static final int fragment_recycler_view=0x7f0300b7;
	public static final int fragment_refund_success=0x7f0300b8;
	public static final int fragment_register_first_step=0x7f0300b9;
	public static final int fragment_reset_password=0x7f0300ba;
	public static final int fragment_safeguard_apply=0x7f0300bb;
	public static final int fragment_safeguard_cancel=0x7f0300bc;
	public static final int fragment_safeguard_finish=0x7f0300bd;
	public static final int fragment_safeguard_handle=0x7f0300be;
	public static final int fragment_search_commodity_list_view=0x7f0300bf;
	public static final int fragment_share=0x7f0300c0;
	public static final int fragment_share_to_friend=0x7f0300c1;
	public static final int fragment_shop_detail_view=0x7f0300c2;
	public static final int fragment_shop_guide_info=0x7f0300c3;
	public static final int fragment_shopping_cart=0x7f0300c4;
	public static final int fragment_shopping_commodity=0x7f0300c5;
	public static final int fragment_third_party_login_setpassword=0x7f0300c6;
	public static final int fragment_user_info=0x7f0300c7;
	public static final int fragment_walk_and_drive_line=0x7f0300c8;
	/**
	 * Entry 0xc9 (201). A single short name with no prefix group still takes exactly one step in
	 * the sequence.
	 */
	public static final int handy=0x7f0300c9;
	/**
	 * Inserting a name that sorts between handy and this one would push this constant from
	 * 0x7f0300ca to 0x7f0300cb and shift every later value by one as well. Classes already
	 * compiled against the old numbers would then point at the wrong layouts.
	 */
	public static final int home_bottom_float_btn=0x7f0300ca;
	public static final int home_item_coupon_view=0x7f0300cb;
	public static final int home_item_home_banner_view=0x7f0300cc;
	public static final int home_item_hot_line_view=0x7f0300cd;
	public static final int home_item_live_view=0x7f0300ce;
	public static final int home_item_quick_entry_view=0x7f0300cf;
	public static final int home_item_recommend_label_view=0x7f0300d0;
	public static final int home_item_star_shop_view=0x7f0300d1;
	public static final int home_item_web_view=0x7f0300d2;
	public static final int home_recycler_header=0x7f0300d3;
	/**
	 * The im_ names take 0xd4 through 0xdf, twelve entries. The received (rec) names come before
	 * the sent ones because "r" sorts ahead of "s".
	 */
	public static final int im_chat_footer_view=0x7f0300d4;
	public static final int im_include_date=0x7f0300d5;
	public static final int im_item_rec_commodity_view=0x7f0300d6;
	public static final int im_item_rec_face_view=0x7f0300d7;
	public static final int im_item_rec_messages_view=0x7f0300d8;
	public static final int im_item_rec_picture_view=0x7f0300d9;
	public static final int im_item_rec_voice_view=0x7f0300da;
	public static final int im_item_sent_commodity_view=0x7f0300db;
	public static final int im_item_sent_face_view=0x7f0300dc;
	public static final int im_item_sent_messages_view=0x7f0300dd;
	public static final int im_item_sent_picture_view=0x7f0300de;
	public static final int im_item_sent_voice_view=0x7f0300df;
	/**
	 * The include_ block runs from 0xe0 (224) to 0x15a (346) at include_wide_line_view, which is
	 * 346 - 224 + 1 = 123 entries.
	 */
	public static final int include_after_sales2_notify_bar=0x7f0300e0;
	public static final int include_after_sales_choose=0x7f0300e1;
	public static final int include_apply_order_info=0x7f0300e2;
	public static final int include_banner_view=0x7f0300e3;
	public static final int include_bind_phone_number_view=0x7f0300e4;
	public static final int include_bottom_apply_view=0x7f0300e5;
	public static final int include_bottom_button=0x7f0300e6;
	public static final int include_bottom_space_view=0x7f0300e7;
	/**
	 * This name sorts before include_brand_category_head because "_" (0x5F) is less than "d"
	 * (0x64) at the fifth letter. The order is plain character-code order, not dictionary order,
	 * so this entry gets 0xe8 and the brand names follow from 0xe9.
	 */
	public static final int include_bran_detail_head_view=0x7f0300e8;
	public static final int include_brand_category_head=0x7f0300e9;
	public static final int include_brand_category_view=0x7f0300ea;
	public static final int include_brand_description_view=0x7f0300eb;
	public static final int include_brand_detail_bottom_view=0x7f0300ec;
	public static final int include_brand_detail_shop_mall_view=0x7f0300ed;
	public static final int include_brand_filter_view=0x7f0300ee;
	public static final int include_brand_head_view=0x7f0300ef;
	public static final int include_brand_shop_view=0x7f0300f0;
	public static final int include_brand_space_view=0x7f0300f1;
	public static final int include_brand_tag_view=0x7f0300f2;
	public static final int include_buyer_detail_view=0x7f0300f3;
	public static final int include_circle_image_view=0x7f0300f4;
	public static final int include_collection_loading=0x7f0300f5;
	public static final int include_collection_view=0x7f0300f6;
	public static final int include_commodity_category_head_view=0x7f0300f7;
	public static final int include_commodity_comment=0x7f0300f8;
	public static final int include_commodity_comment_item=0x7f0300f9;
	public static final int include_commodity_info_view=0x7f0300fa;
	public static final int include_commodity_order_bottom=0x7f0300fb;
	public static final int include_commodity_search_empty_view=0x7f0300fc;
	public static final int include_commodity_shipping_address=0x7f0300fd;
	public static final int include_commodity_shop_info=0x7f0300fe;
	/**
	 * The prefix rule gives 0xff to the shorter name and 0x100 to the one ending in 2. Here the
	 * low 16 bits carry from 0x00ff to 0x0100 without affecting the 0x7f03 prefix.
	 */
	public static final int include_commodity_shoping_address_nocard=0x7f0300ff;
	public static final int include_commodity_shoping_address_nocard2=0x7f030100;
	public static final int include_commodity_spec_bottom=0x7f030101;
	public static final int include_confirm_order_info=0x7f030102;
	public static final int include_coupon_activity=0x7f030103;
	public static final int include_coupon_content_view=0x7f030104;
	public static final int include_coupon_order_detail=0x7f030105;
	public static final int include_coupon_refund_number=0x7f030106;
	public static final int include_coupon_refund_way=0x7f030107;
	public static final int include_cust_my_order_tab_view=0x7f030108;
	public static final int include_custom_list_view=0x7f030109;
	public static final int include_custom_loading=0x7f03010a;
	public static final int include_daily_spike_view=0x7f03010b;
	public static final int include_deductible_coupon_detail_heard=0x7f03010c;
	public static final int include_edit_apply_view=0x7f03010d;
	public static final int include_empty_view=0x7f03010e;
	public static final int include_error_view=0x7f03010f;
	public static final int include_evaluate=0x7f030110;
	public static final int include_evaluation_shop=0x7f030111;
	public static final int include_filter_view=0x7f030112;
	public static final int include_find_shop_recommend_view=0x7f030113;
	public static final int include_group_coupon_detail_content_view=0x7f030114;
	public static final int include_group_coupon_detail_header_view=0x7f030115;
	public static final int include_group_coupon_detail_zoom_view=0x7f030116;
	public static final int include_home_list=0x7f030117;
	public static final int include_hot_line_view=0x7f030118;
	public static final int include_image_text_view=0x7f030119;
	public static final int include_list_filter_view=0x7f03011a;
	public static final int include_loading_view=0x7f03011b;
	public static final int include_mall_floor_guide_view=0x7f03011c;
	public static final int include_map_window_view=0x7f03011d;
	public static final int include_my_order_handle_bar=0x7f03011e;
	public static final int include_my_order_list_commodity=0x7f03011f;
	public static final int include_order_bind_phone=0x7f030120;
	public static final int include_order_bottom_view=0x7f030121;
	public static final int include_order_create_info=0x7f030122;
	public static final int include_order_detail_commodity_view=0x7f030123;
	public static final int include_order_pay_success_info_view=0x7f030124;
	public static final int include_order_payment=0x7f030125;
	public static final int include_order_receiver_address=0x7f030126;
	public static final int include_order_title=0x7f030127;
	public static final int include_pager_pop_view=0x7f030128;
	public static final int include_phone_list_dialog=0x7f030129;
	public static final int include_picture_guide_view=0x7f03012a;
	public static final int include_point_view=0x7f03012b;
	public static final int include_profile_order_info=0x7f03012c;
	public static final int include_progress_image_view=0x7f03012d;
	public static final int include_pull_refresh_fragment=0x7f03012e;
	public static final int include_recommend_base_info=0x7f03012f;
	public static final int include_recommend_comment=0x7f030130;
	public static final int include_recommend_comment_empty=0x7f030131;
	public static final int include_recommend_comment_item=0x7f030132;
	public static final int include_recommend_content=0x7f030133;
	public static final int include_recommend_customer=0x7f030134;
	public static final int include_recommend_map=0x7f030135;
	public static final int include_recommend_point=0x7f030136;
	public static final int include_recommend_same_city_info=0x7f030137;
	public static final int include_recommend_shop_mall_view=0x7f030138;
	public static final int include_recommend_vote=0x7f030139;
	public static final int include_recommend_vote_item=0x7f03013a;
	public static final int include_recyclerview=0x7f03013b;
	public static final int include_safeguard_notify_bar=0x7f03013c;
	public static final int include_search_history_tips_view=0x7f03013d;
	public static final int include_search_view=0x7f03013e;
	public static final int include_shop_brand_view=0x7f03013f;
	public static final int include_shop_commodity_order_info_view=0x7f030140;
	public static final int include_shop_commodity_order_view=0x7f030141;
	public static final int include_shop_info_view=0x7f030142;
	public static final int include_shop_mall_base_info=0x7f030143;
	public static final int include_shop_mall_head_view=0x7f030144;
	public static final int include_shop_notice_show=0x7f030145;
	public static final int include_shop_order_detail_view=0x7f030146;
	public static final int include_shop_product_info_view=0x7f030147;
	public static final int include_shoping_card_commodity_view=0x7f030148;
	public static final int include_shopping_card_commodity=0x7f030149;
	public static final int include_shopping_card_empty_view=0x7f03014a;
	public static final int include_shopping_card_shop_info_view=0x7f03014b;
	public static final int include_shopping_guide_bottom_view=0x7f03014c;
	public static final int include_shopping_guide_default=0x7f03014d;
	/**
	 * include_slim_line (0x14e) is a prefix of include_slim_line_view (0x14f), so it comes first.
	 * The same holds for include_wide_line and include_wide_line_view at 0x159 and 0x15a.
	 */
	public static final int include_slim_line=0x7f03014e;
	public static final int include_slim_line_view=0x7f03014f;
	public static final int include_spec_display_view=0x7f030150;
	public static final int include_spec_view=0x7f030151;
	public static final int include_superrecyclerview_more_view=0x7f030152;
	public static final int include_superrecyclerview_progress_view=0x7f030153;
	public static final int include_text_view=0x7f030154;
	public static final int include_update_progress=0x7f030155;
	public static final int include_view_dp_height=0x7f030156;
	public static final int include_view_switcher_view=0x7f030157;
	public static final int include_weather_view=0x7f030158;
	public static final int include_wide_line=0x7f030159;
	public static final int include_wide_line_view=0x7f03015a;
	/**
	 * The item_ block runs from 0x15b (347) to 0x1da (474) at item_up_load_head_img_view, giving
	 * 474 - 347 + 1 = 128 entries.
	 */
	public static final int item_after_sales_data_choose=0x7f03015b;
	public static final int item_after_sales_data_choose_input=0x7f03015c;
	public static final int item_app_info=0x7f03015d;
	public static final int item_apply_info=0x7f03015e;
	public static final int item_area_address_view=0x7f03015f;
	public static final int item_brand_shop_view=0x7f030160;
	public static final int item_brand_wall_bottom=0x7f030161;
	public static final int item_brand_wall_header=0x7f030162;
	public static final int item_buyer_header_view=0x7f030163;
	public static final int item_buyer_list=0x7f030164;
	public static final int item_buyer_live_list=0x7f030165;
	public static final int item_category_group_view=0x7f030166;
	public static final int item_category_view=0x7f030167;
	public static final int item_choose_deductible_coupon=0x7f030168;
	public static final int item_choose_deductible_coupon_label=0x7f030169;
	public static final int item_choose_deductible_coupon_label2=0x7f03016a;
	public static final int item_choose_rebate_label=0x7f03016b;
	public static final int item_city_header_view=0x7f03016c;
	public static final int item_city_view=0x7f03016d;
	public static final int item_classify_child_view=0x7f03016e;
	public static final int item_classify_group_view=0x7f03016f;
	public static final int item_collection_brand_list=0x7f030170;
	public static final int item_comment_list_view=0x7f030171;
	public static final int item_commodity_adlist_header_view=0x7f030172;
	public static final int item_commodity_category_title=0x7f030173;
	public static final int item_commodity_header_view=0x7f030174;
	public static final int item_commodity_order=0x7f030175;
	public static final int item_commodity_order_list=0x7f030176;
	public static final int item_commodity_rebate_choose=0x7f030177;
	public static final int item_commodity_spu_view=0x7f030178;
	/**
	 * Entry 0x179 follows item_commodity_spu_view at 0x178. The names match through "com", and
	 * then "m" sorts before "o", so the single-m spelling lands after the whole commodity run.
	 */
	public static final int item_comodity_search_choose=0x7f030179;
	public static final int item_confirm_order=0x7f03017a;
	public static final int item_confirm_order_list=0x7f03017b;
	public static final int item_coupon_detail_list=0x7f03017c;
	public static final int item_coupon_group_view=0x7f03017d;
	public static final int item_coupon_normal_view=0x7f03017e;
	public static final int item_coupon_refund_detail=0x7f03017f;
	public static final int item_coupon_refund_detail2=0x7f030180;
	public static final int item_create_my_order=0x7f030181;
	public static final int item_create_my_order_list=0x7f030182;
	public static final int item_custcategoryselect_text=0x7f030183;
	public static final int item_customer_view=0x7f030184;
	public static final int item_daily_spike_view=0x7f030185;
	public static final int item_district_child_view=0x7f030186;
	public static final int item_district_group_view=0x7f030187;
	public static final int item_district_header_view=0x7f030188;
	public static final int item_district_view=0x7f030189;
	public static final int item_district_view_card=0x7f03018a;
	public static final int item_district_view_higher=0x7f03018b;
	public static final int item_evaluate_picture=0x7f03018c;
	public static final int item_exclusive_shopping_guide=0x7f03018d;
	public static final int item_filter_dialog_view=0x7f03018e;
	public static final int item_filter_view=0x7f03018f;
	public static final int item_find_shop_pictures_view=0x7f030190;
	public static final int item_findshop_header_view=0x7f030191;
	public static final int item_flash_buy_view=0x7f030192;
	public static final int item_header_order_info=0x7f030193;
	public static final int item_home_another_header_view=0x7f030194;
	/**
	 * This name comes before item_home_coupon (0x196) because the two words differ at their fourth
	 * letter, where "o" sorts before "p". That gives it 0x195.
	 */
	public static final int item_home_couopn_classify=0x7f030195;
	public static final int item_home_coupon=0x7f030196;
	public static final int item_home_daily_sale_view=0x7f030197;
	public static final int item_home_filter_view=0x7f030198;
	public static final int item_home_header_view=0x7f030199;
	public static final int item_home_product_hot_sale_brand=0x7f03019a;
	public static final int item_home_quick_entry=0x7f03019b;
	public static final int item_home_quick_entry_geometric=0x7f03019c;
	public static final int item_home_quick_entry_view=0x7f03019d;
	public static final int item_home_sale_label=0x7f03019e;
	/**
	 * Entry 0x19f (415). The low byte reaches 0x9f here, and the next entry continues at 0x1a0
	 * with no skipped values.
	 */
	public static final int item_imagview=0x7f03019f;
	public static final int item_info_list_nocard_view=0x7f0301a0;
	public static final int item_info_list_view=0x7f0301a1;
	public static final int item_line_detail_view=0x7f0301a2;
	public static final int item_list_coupon_info=0x7f0301a3;
	public static final int item_list_coupon_info_no_card=0x7f0301a4;
	public static final int item_mall_activities_view=0x7f0301a5;
	public static final int item_mall_bean_detail=0x7f0301a6;
	public static final int item_mall_detail_commodity_label=0x7f0301a7;
	public static final int item_mall_detail_coupon_label=0x7f0301a8;
	public static final int item_mall_floor_shop=0x7f0301a9;
	public static final int item_mall_live_list=0x7f0301aa;
	public static final int item_mall_payment_coupon_no_card_view=0x7f0301ab;
	public static final int item_mall_payment_coupon_view=0x7f0301ac;
	public static final int item_manage_address=0x7f0301ad;
	public static final int item_messages_center_normal_view=0x7f0301ae;
	public static final int item_messages_center_view=0x7f0301af;
	public static final int item_my_activities=0x7f0301b0;
	public static final int item_my_deductible_coupon=0x7f0301b1;
	public static final int item_my_face_score=0x7f0301b2;
	public static final int item_my_order=0x7f0301b3;
	public static final int item_my_order_detail=0x7f0301b4;
	public static final int item_my_order_list=0x7f0301b5;
	public static final int item_order_evaluate=0x7f0301b6;
	public static final int item_order_list_detail_view=0x7f0301b7;
	public static final int item_order_list_view=0x7f0301b8;
	public static final int item_order_refund_imglist=0x7f0301b9;
	public static final int item_order_view=0x7f0301ba;
	public static final int item_phone_list=0x7f0301bb;
	public static final int item_picture=0x7f0301bc;
	public static final int item_rebate=0x7f0301bd;
	public static final int item_rebate_can_use=0x7f0301be;
	public static final int item_recommend_card=0x7f0301bf;
	public static final int item_recommend_category=0x7f0301c0;
	public static final int item_recommend_view=0x7f0301c1;
	public static final int item_refund_reason_view=0x7f0301c2;
	public static final int item_search_map=0x7f0301c3;
	public static final int item_search_view=0x7f0301c4;
	public static final int item_select_brand=0x7f0301c5;
	public static final int item_select_number_view=0x7f0301c6;
	public static final int item_share_dialog_view=0x7f0301c7;
	public static final int item_shop_guess_prefernce_view=0x7f0301c8;
	public static final int item_shop_list=0x7f0301c9;
	public static final int item_shop_mall_view=0x7f0301ca;
	public static final int item_shop_notice_list=0x7f0301cb;
	public static final int item_shop_product_info_view=0x7f0301cc;
	public static final int item_shopping_brand_view=0x7f0301cd;
	public static final int item_shopping_card=0x7f0301ce;
	public static final int item_shopping_cart=0x7f0301cf;
	public static final int item_shopping_cart_content=0x7f0301d0;
	public static final int item_shopping_cart_header=0x7f0301d1;
	public static final int item_shopping_guide=0x7f0301d2;
	public static final int item_shopping_guide_header=0x7f0301d3;
	public static final int item_star_shop=0x7f0301d4;
	public static final int item_sub_view=0x7f0301d5;
	public static final int item_system_message=0x7f0301d6;
	public static final int item_tell_friend=0x7f0301d7;
	public static final int item_traffic_line_view=0x7f0301d8;
	public static final int item_transaction_message=0x7f0301d9;
	public static final int item_up_load_head_img_view=0x7f0301da;
	/**
	 * Entry 0x1db. Traced as decimal, 1×256 + 13×16 + 11 = 475.
	 */
	public static final int layout_header_node=0x7f0301db;
	public static final int layout_icon_node=0x7f0301dc;
	public static final int layout_more_progress=0x7f0301dd;
	public static final int layout_profile_node=0x7f0301de;
	public static final int layout_progress=0x7f0301df;
	public static final int layout_progress_recyclerview=0x7f0301e0;
	public static final int layout_recyclerview_horizontalscroll=0x7f0301e1;
	public static final int layout_recyclerview_verticalscroll=0x7f0301e2;
	public static final int layout_social_node=0x7f0301e3;
	public static final int list_item_camera=0x7f0301e4;
	public static final int list_item_folder=0x7f0301e5;
	public static final int list_item_image=0x7f0301e6;
	/**
	 * Entry 0x1e7, which is 256 + 224 + 7 = 487. The md_ names follow at 0x1e9 because "a" in
	 * "material" sorts before "d" in "md".
	 */
	public static final int material_dialog_edit_text=0x7f0301e7;
	public static final int material_dialog_edit_text2=0x7f0301e8;
	public static final int md_dialog=0x7f0301e9;
	public static final int md_listitem=0x7f0301ea;
	public static final int md_listitem_multichoice=0x7f0301eb;
	public static final int md_listitem_singlechoice=0x7f0301ec;
	public static final int menu_badge=0x7f0301ed;
	public static final int menu_badge_large=0x7f0301ee;
	public static final int menu_coupon_detail=0x7f0301ef;
	public static final int menu_cust_icon_text=0x7f0301f0;
	public static final int menu_include_goto_shop=0x7f0301f1;
	/**
	 * The notification_ names take 0x1f2 through 0x1f9, eight consecutive entries.
	 */
	public static final int notification_media_action=0x7f0301f2;
	public static final int notification_media_cancel_action=0x7f0301f3;
	public static final int notification_template_big_media=0x7f0301f4;
	public static final int notification_template_big_media_narrow=0x7f0301f5;
	public static final int notification_template_lines=0x7f0301f6;
	public static final int notification_template_media=0x7f0301f7;
	public static final int notification_template_part_chronometer=0x7f0301f8;
	public static final int notification_template_part_time=0x7f0301f9;
	public static final int order_label_view=0x7f0301fa;
	public static final int profile_content_view=0x7f0301fb;
	public static final int profile_exchange_record=0x7f0301fc;
	public static final int profile_head_view=0x7f0301fd;
	public static final int profile_mall_bean=0x7f0301fe;
	/**
	 * Entry 0x1ff (511) is immediately followed by 0x200 (512) on the next line. The 16-bit entry
	 * field has room up to 0xffff, so crossing 0x200 changes nothing about how the ID splits into
	 * its three fields.
	 */
	public static final int profile_web_view=0x7f0301ff;
	public static final int rebate_detail_head_view=0x7f030200;
	public static final int row_expression=0x7f030201;
	/**
	 * Entry 0x202 (514). The prefix "rvp" has no separate meaning in the numbering; it lands here
	 * only by sort order, between row_expression and the select_dialog_ names.
	 */
	public static final int rvp_fragment_container=0x7f030202;
	public static final int select_dialog_item_material=0x7f030203;
	public static final int select_dialog_multichoice_material=0x7f030204;
	public static final int select_dialog_singlechoice_material=0x7f030205;
	public static final int service_notification_custom_builder=0x7f030206;
	public static final int share_dialog_view=0x7f030207;
	public static final int shop_mall_coupon_view=0x7f030208;
	public static final int shopping_brand_popupwindow=0x7f030209;
	public static final int showcase_button=0x7f03020a;
	public static final int specify_rebate_detail=0x7f03020b;
	/**
	 * Entry 0x20c (524). It sorts after shopping_brand_popupwindow, showcase_button and
	 * specify_rebate_detail because "u" is greater than "h" and "p" at the second letter.
	 */
	public static final int support_simple_spinner_dropdown_item=0x7f03020c;
	/**
	 * The shortest name in the class still takes exactly one entry, 0x20d (525). It sorts after
	 * every "s" name because "t" comes after "s".
	 */
	public static final int tab=0x7f03020d;
	public static final int toolbar_spinner=0x7f03020e;
	public static final int toolbar_spinner_item_actionbar=0x7f03020f;
	public static final int toolbar_spinner_item_dropdown=0x7f030210;
	/**
	 * This is the last entry. 0x211 is 2×256 + 1×16 + 1 = 529, so the class holds 530 constants
	 * indexed from 0 through 529.
	 */
	public static final int transparent_header_view=0x7f030211;
	/**
	 * The class has no instance fields, so an object built here carries no data. The explicit
	 * super() call only does what the compiler would insert anyway, and every constant is read
	 * through the class name rather than through an instance.
	 */
	public R$layout(){
		super();
	}
}
