package com.garderia.camera;

public final class R {

    public static final class attr {
        public static final int bottomLeftRound = 0x7f04008b;
        public static final int bottomRightRound = 0x7f04008d;
        public static final int polygon = 0x7f040438;
        public static final int shape = 0x7f040479;
        public static final int topLeftRound = 0x7f0405aa;
        public static final int topRightRound = 0x7f0405ab;

        private attr() {}
    }

    public static final class color {
        public static final int black = 0x7f060022;
        public static final int color_14B2BAC2 = 0x7f060037;
        public static final int color_212121 = 0x7f060039;
        public static final int color_69FFFFFF = 0x7f060047;
        public static final int color_80000000 = 0x7f060049;
        public static final int color_B3FFFFFF = 0x7f060053;
        public static final int color_BAFFFFFF = 0x7f060054;
        public static final int color_FBFBFB = 0x7f060065;
        public static final int color_FF1A1918 = 0x7f060068;
        public static final int color_FF2D2D2D = 0x7f06006b;
        public static final int color_FF332C2C = 0x7f06006c;
        public static final int color_FF383127 = 0x7f06006d;
        public static final int color_FF58CCCF = 0x7f060070;
        public static final int color_FF5BAF99 = 0x7f060071;
        public static final int color_FF64D5AD = 0x7f060074;
        public static final int color_FF6BB5DD = 0x7f060077;
        public static final int color_FF85D8DA = 0x7f06007b;
        public static final int color_FFA2A2A2 = 0x7f060081;
        public static final int color_FFC9C9C9 = 0x7f060083;
        public static final int color_FFF3F3F3 = 0x7f060086;
        public static final int color_FFFA8F8C = 0x7f060088;
        public static final int color_FFFCFFFF = 0x7f06008b;
        public static final int color_FFFF80E0 = 0x7f06008e;
        public static final int color_FFFF8A00 = 0x7f060090;
        public static final int color_FFFF961B = 0x7f060091;
        public static final int color_FFFFAD4A = 0x7f060093;
        public static final int color_FFFFBF73 = 0x7f060095;
        public static final int purple_200 = 0x7f060337;
        public static final int purple_500 = 0x7f060338;
        public static final int purple_700 = 0x7f060339;
        public static final int teal_200 = 0x7f060347;
        public static final int teal_700 = 0x7f060348;
        public static final int white = 0x7f060357;

        private color() {}
    }

    public static final class dimen {
        public static final int dp_28 = 0x7f070232;

        private dimen() {}
    }

    public static final class drawable {
        public static final int agree_privacy = 0x7f080078;
        public static final int bg_ffd0d0d0_6 = 0x7f080080;
        public static final int generate_picture_loading = 0x7f0800b6;
        public static final int generate_progressbar = 0x7f0800b7;
        public static final int generate_progressbar_bg = 0x7f0800b8;
        public static final int ic_launcher_background = 0x7f0800bf;
        public static final int ic_launcher_foreground = 0x7f0800c0;
        public static final int main_bottom = 0x7f0801a9;
        public static final int privacy_dialog_bg_qs = 0x7f0801f1;
        public static final int privacy_dialog_checkbox = 0x7f0801f2;
        public static final int privacy_dialog_checkbox_selected = 0x7f0801f3;
        public static final int selector_home_tab = 0x7f08023d;
        public static final int selector_mine_tab = 0x7f08023e;
        public static final int shape_ai_draw_submit_bg = 0x7f080244;
        public static final int shape_bg_6dp = 0x7f080245;
        public static final int shape_btn_bg = 0x7f080250;
        public static final int shape_camera_press_bg1 = 0x7f080254;
        public static final int shape_camera_press_bg2 = 0x7f080255;
        public static final int shape_generate_progress_bar = 0x7f08025b;
        public static final int shape_item_selector = 0x7f08025c;
        public static final int shape_mine_item_bg = 0x7f08025e;
        public static final int shape_photo_again_bg = 0x7f08025f;
        public static final int shape_photo_filter_bgs = 0x7f080261;
        public static final int shape_privacy_btn_agree_bg = 0x7f080265;
        public static final int shape_privacy_btn_refuse_bg = 0x7f080266;
        public static final int shape_toast_bg = 0x7f080272;
        public static final int shape_transparent80_bg = 0x7f080273;
        public static final int wait_loading = 0x7f080295;
        public static final int zy_qc = 0x7f080296;

        private drawable() {}
    }

    public static final class id {
        public static final int banner_image = 0x7f090075;
        public static final int bottom_navigation_view = 0x7f090084;
        public static final int cb = 0x7f09009e;
        public static final int cdPreView = 0x7f0900a0;
        public static final int circle = 0x7f0900ac;
        public static final int clItem = 0x7f0900b0;
        public static final int cl_about = 0x7f0900b2;
        public static final int cl_individuation = 0x7f0900b3;
        public static final int cl_privacy = 0x7f0900b6;
        public static final int cl_service = 0x7f0900b8;
        public static final int constraint = 0x7f0900c8;
        public static final int fl_progressbar = 0x7f090126;
        public static final int guideline = 0x7f090148;
        public static final int heart = 0x7f09014b;
        public static final int homeFragment = 0x7f090150;
        public static final int imageView = 0x7f09015b;
        public static final int img = 0x7f09015d;
        public static final int img1 = 0x7f09015e;
        public static final int img2 = 0x7f09015f;
        public static final int img3 = 0x7f090160;
        public static final int img4 = 0x7f090161;
        public static final int ivBg = 0x7f090183;
        public static final int ivCamera = 0x7f090184;
        public static final int ivCameraBtn = 0x7f090185;
        public static final int ivFilterContent = 0x7f090187;
        public static final int ivLipBg = 0x7f09018a;
        public static final int ivPhoto = 0x7f09018c;
        public static final int ivReversalBtn = 0x7f090191;
        public static final int ivStylePhoto = 0x7f090192;
        public static final int ivTop = 0x7f090193;
        public static final int iv_about = 0x7f090194;
        public static final int iv_back = 0x7f090196;
        public static final int iv_background = 0x7f090197;
        public static final int iv_camera = 0x7f090199;
        public static final int iv_individuation = 0x7f09019b;
        public static final int iv_loading = 0x7f0901a8;
        public static final int iv_logo = 0x7f0901ab;
        public static final int iv_privacy = 0x7f0901b0;
        public static final int iv_service = 0x7f0901b5;
        public static final int ll = 0x7f09041a;
        public static final int ll_bottom = 0x7f09041f;
        public static final int ll_get_same = 0x7f090422;
        public static final int mineFragment = 0x7f090459;
        public static final int nav_graph = 0x7f090480;
        public static final int nav_host_fragment = 0x7f090481;
        public static final int pb_progressbar = 0x7f0904ae;
        public static final int polygon = 0x7f0904bc;
        public static final int previewView = 0x7f0904c3;
        public static final int root = 0x7f0904f2;
        public static final int round = 0x7f0904f9;
        public static final int rvSelFilter = 0x7f0904ff;
        public static final int rvTemple = 0x7f090501;
        public static final int setting = 0x7f090531;
        public static final int splash_container = 0x7f090545;
        public static final int star = 0x7f09055b;
        public static final int topTitleBar = 0x7f0905a1;
        public static final int tvNext = 0x7f0905c5;
        public static final int tvPhotoFilterBg = 0x7f0905c7;
        public static final int tvSave = 0x7f0905ca;
        public static final int tvStyleText = 0x7f0905ce;
        public static final int tv_about = 0x7f0905d3;
        public static final int tv_agree = 0x7f0905d4;
        public static final int tv_app_name = 0x7f0905d7;
        public static final int tv_app_version = 0x7f0905d9;
        public static final int tv_cancel = 0x7f0905db;
        public static final int tv_content = 0x7f0905dd;
        public static final int tv_individuation = 0x7f0905e9;
        public static final int tv_privacy = 0x7f090602;
        public static final int tv_progress = 0x7f090603;
        public static final int tv_service = 0x7f090613;
        public static final int tv_tips = 0x7f09061f;
        public static final int tv_welcome = 0x7f090627;
        public static final int viewBottom = 0x7f09063b;
        public static final int webview_container = 0x7f090652;

        private id() {}
    }

    public static final class layout {
        public static final int activity_camera = 0x7f0c001d;
        public static final int activity_individuation = 0x7f0c001e;
        public static final int activity_main = 0x7f0c001f;
        public static final int activity_nature_about = 0x7f0c0020;
        public static final int activity_nature_setting = 0x7f0c0021;
        public static final int activity_photo_filter = 0x7f0c0023;
        public static final int activity_result = 0x7f0c0033;
        public static final int activity_splash = 0x7f0c0034;
        public static final int activity_template_list = 0x7f0c0035;
        public static final int activity_temple_single = 0x7f0c0036;
        public static final int adapter_photo_filter = 0x7f0c0037;
        public static final int adapter_template_item = 0x7f0c0038;
        public static final int dialog_permission_qs = 0x7f0c0057;
        public static final int dialog_splash = 0x7f0c0059;
        public static final int fragment_home = 0x7f0c005a;
        public static final int fragment_mine = 0x7f0c005c;
        public static final int item_adapter_photo_filter = 0x7f0c0061;
        public static final int item_background_template = 0x7f0c0062;
        public static final int item_custom_view = 0x7f0c0063;
        public static final int layout_generate_picture_waiting = 0x7f0c0107;

        private layout() {}
    }

    public static final class menu {
        public static final int bottom_nav_menu = 0x7f0e0000;

        private menu() {}
    }

    public static final class mipmap {
        public static final int about_ic_qc = 0x7f0f0000;
        public static final int back_ic_huanran = 0x7f0f0023;
        public static final int back_ic_qc = 0x7f0f0024;
        public static final int bg_01 = 0x7f0f0025;
        public static final int bg_02 = 0x7f0f0026;
        public static final int bg_03 = 0x7f0f0027;
        public static final int bg_04 = 0x7f0f0028;
        public static final int bg_05 = 0x7f0f0029;
        public static final int bg_06 = 0x7f0f002a;
        public static final int bg_07 = 0x7f0f002b;
        public static final int bg_08 = 0x7f0f002c;
        public static final int bg_start = 0x7f0f002d;
        public static final int bq_four = 0x7f0f0040;
        public static final int bq_one = 0x7f0f0041;
        public static final int bq_three = 0x7f0f0042;
        public static final int bq_two = 0x7f0f0043;
        public static final int change_bg_qc = 0x7f0f0048;
        public static final int de_ic_huanran = 0x7f0f004f;
        public static final int fengge_ti = 0x7f0f005e;
        public static final int font = 0x7f0f0060;
        public static final int four = 0x7f0f0061;
        public static final int fq_four_qc = 0x7f0f0062;
        public static final int fq_one_qc = 0x7f0f0063;
        public static final int fq_three_qc = 0x7f0f0064;
        public static final int fq_two_qc = 0x7f0f0065;
        public static final int fuwu_ic_qc = 0x7f0f0066;
        public static final int go_home_qicai = 0x7f0f0068;
        public static final int home_bg = 0x7f0f006d;
        public static final int home_bm_qc = 0x7f0f006e;
        public static final int home_dql_qc = 0x7f0f006f;
        public static final int home_zy_qc = 0x7f0f0071;
        public static final int hot_ic_qc = 0x7f0f0072;
        public static final int ic_home_apply_color = 0x7f0f007f;
        public static final int ic_home_banner = 0x7f0f0080;
        public static final int ic_home_change_color = 0x7f0f0081;
        public static final int ic_home_get_img = 0x7f0f0082;
        public static final int ic_launcher = 0x7f0f0083;
        public static final int ic_launcher_round = 0x7f0f0084;
        public static final int ic_logo = 0x7f0f0088;
        public static final int icon_arc = 0x7f0f00b9;
        public static final int icon_camera_reversal = 0x7f0f00ba;
        public static final int icon_next = 0x7f0f00bf;
        public static final int icon_next_small = 0x7f0f00c0;
        public static final int icon_pass_camera = 0x7f0f00c1;
        public static final int icon_photo_filter_1 = 0x7f0f00c3;
        public static final int icon_photo_filter_10 = 0x7f0f00c4;
        public static final int icon_photo_filter_11 = 0x7f0f00c5;
        public static final int icon_photo_filter_12 = 0x7f0f00c6;
        public static final int icon_photo_filter_13 = 0x7f0f00c7;
        public static final int icon_photo_filter_2 = 0x7f0f00c8;
        public static final int icon_photo_filter_3 = 0x7f0f00c9;
        public static final int icon_photo_filter_4 = 0x7f0f00ca;
        public static final int icon_photo_filter_5 = 0x7f0f00cb;
        public static final int icon_photo_filter_6 = 0x7f0f00cc;
        public static final int icon_photo_filter_7 = 0x7f0f00cd;
        public static final int icon_photo_filter_8 = 0x7f0f00ce;
        public static final int icon_photo_filter_9 = 0x7f0f00cf;
        public static final int icon_setting = 0x7f0f00d2;
        public static final int icon_toplogo = 0x7f0f00d4;
        public static final int logo_qc = 0x7f0f00d7;
        public static final int mine_about = 0x7f0f00d8;
        public static final int mine_bg_qc = 0x7f0f00d9;
        public static final int mine_button_close = 0x7f0f00db;
        public static final int mine_button_open = 0x7f0f00dc;
        public static final int mine_logo = 0x7f0f00dd;
        public static final int mine_privacy = 0x7f0f00de;
        public static final int mine_right_arrow = 0x7f0f00df;
        public static final int mine_service = 0x7f0f00e0;
        public static final int mine_setting = 0x7f0f00e1;
        public static final int more_ic_qc = 0x7f0f00e2;
        public static final int nature_icon_aboutus = 0x7f0f00e3;
        public static final int nature_icon_push = 0x7f0f00e4;
        public static final int nature_icon_right = 0x7f0f00e5;
        public static final int nature_icon_service = 0x7f0f00e6;
        public static final int nature_icon_yinsi = 0x7f0f00e7;
        public static final int nature_logo_my = 0x7f0f00e8;
        public static final int one = 0x7f0f00eb;
        public static final int privacy_dialog_checkbox_normal = 0x7f0f00ee;
        public static final int privacy_dialog_checkbox_selected = 0x7f0f00ef;
        public static final int privacy_dialog_line = 0x7f0f00f0;
        public static final int result_bg_qicai = 0x7f0f00f3;
        public static final int result_logo_qicai = 0x7f0f00f4;
        public static final int return_ic_huanran = 0x7f0f00f5;
        public static final int splash_bg = 0x7f0f00fc;
        public static final int tab_ai = 0x7f0f0101;
        public static final int tab_home_select = 0x7f0f0102;
        public static final int tab_home_un_select = 0x7f0f0103;
        public static final int tab_me_select = 0x7f0f0104;
        public static final int tab_me_un_select = 0x7f0f0105;
        public static final int three = 0x7f0f0108;
        public static final int tuisong_ic_qc = 0x7f0f010b;
        public static final int two = 0x7f0f010c;
        public static final int yinsi_ic_qc = 0x7f0f017a;
        public static final int yuantu_img_checked_qc = 0x7f0f017b;
        public static final int yuantu_img_qc = 0x7f0f017c;

        private mipmap() {}
    }

    public static final class navigation {
        public static final int nav_graph = 0x7f100000;

        private navigation() {}
    }

    public static final class string {
        public static final int activity_about = 0x7f13001c;
        public static final int ad_manager_splash_title = 0x7f13001d;
        public static final int app_name = 0x7f13001f;
        public static final int fragment_min_privacy = 0x7f130059;
        public static final int fragment_min_service = 0x7f13005a;
        public static final int generating_loading_text = 0x7f13005e;
        public static final int home = 0x7f130060;
        public static final int individuation_title = 0x7f130065;
        public static final int label_morning = 0x7f130095;
        public static final int label_night = 0x7f130096;
        public static final int mine = 0x7f1300ca;
        public static final int mine_click_login = 0x7f1300cc;
        public static final int mine_individuation = 0x7f1300cd;
        public static final int mine_un_login = 0x7f1300d0;
        public static final int new_splash_activity_first = 0x7f13011b;
        public static final int permission_store_camera = 0x7f130130;
        public static final int permission_store_camera_self = 0x7f130131;
        public static final int privacy_dialog_cb_text = 0x7f13013a;
        public static final int sky_temple_title = 0x7f13019f;
        public static final int splash_dialog_agree = 0x7f1301a1;
        public static final int splash_dialog_cancel = 0x7f1301a2;
        public static final int splash_dialog_hello = 0x7f1301a3;
        public static final int splash_dialog_hello_content = 0x7f1301a4;
        public static final int splash_dialog_hello_tips = 0x7f1301a5;
        public static final int splash_dialog_loading = 0x7f1301a6;
        public static final int splash_loading = 0x7f1301a8;

        private string() {}
    }

    public static final class style {
        public static final int CustomCheckBox = 0x7f140124;
        public static final int FullTheme = 0x7f140132;
        public static final int NotTitleTheme = 0x7f140147;
        public static final int NotTitleThemeAbout = 0x7f140148;
        public static final int SplashTheme = 0x7f1401aa;
        public static final int SplashTheme1 = 0x7f1401ab;
        public static final int Theme_ComCameraV1 = 0x7f14028b;
        public static final int Theme_Xianlu = 0x7f14028c;
        public static final int Theme_Xiaomaer = 0x7f14028d;

        private style() {}
    }

    public static final class styleable {
        public static final int[] ShapeViewGroup = {0x7f04008b, 0x7f04008d, 0x7f040438, 0x7f040479, 0x7f0405aa, 0x7f0405ab};
        public static final int ShapeViewGroup_bottomLeftRound = 0x00000000;
        public static final int ShapeViewGroup_bottomRightRound = 0x00000001;
        public static final int ShapeViewGroup_polygon = 0x00000002;
        public static final int ShapeViewGroup_shape = 0x00000003;
        public static final int ShapeViewGroup_topLeftRound = 0x00000004;
        public static final int ShapeViewGroup_topRightRound = 0x00000005;

        private styleable() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160008;
        public static final int file_path = 0x7f160009;
        public static final int network_config = 0x7f16000d;

        private xml() {}
    }

}
