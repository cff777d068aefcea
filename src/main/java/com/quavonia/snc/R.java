package com.quavonia.snc;

public final class R {

    public static final class array {
        public static final int languages_ar = 2131034112;
    }

    public static final class attr {
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130968576;
        public static final int activity_vertical_margin = 2130968577;
    }

    public static final class drawable {
        public static final int _check = 2130837504;
        public static final int ab_bottom_solid_example = 2130837505;
        public static final int ab_bottom_solid_shamfm = 2130837506;
        public static final int ab_solid_example = 2130837507;
        public static final int ab_solid_shamfm = 2130837508;
        public static final int ab_stacked_solid_example = 2130837509;
        public static final int ab_stacked_solid_shamfm = 2130837510;
        public static final int ab_texture_tile_example = 2130837511;
        public static final int ab_texture_tile_shamfm = 2130837512;
        public static final int ab_transparent_example = 2130837513;
        public static final int ab_transparent_shamfm = 2130837514;
        public static final int back = 2130837515;
        public static final int back_ground = 2130837516;
        public static final int back_new = 2130837517;
        public static final int back_new2 = 2130837518;
        public static final int bar_bg = 2130837519;
        public static final int bar_bg_thin = 2130837520;
        public static final int bground_ = 2130837521;
        public static final int bground_land = 2130837522;
        public static final int bnews = 2130837523;
        public static final int breaking = 2130837524;
        public static final int breakingnews_news = 2130837525;
        public static final int breakingnewsb = 2130837526;
        public static final int breakingnewss = 2130837527;
        public static final int btn_cab_done_default_example = 2130837528;
        public static final int btn_cab_done_default_shamfm = 2130837529;
        public static final int btn_cab_done_focused_example = 2130837530;
        public static final int btn_cab_done_focused_shamfm = 2130837531;
        public static final int btn_cab_done_pressed_example = 2130837532;
        public static final int btn_cab_done_pressed_shamfm = 2130837533;
        public static final int button_blue_repeat = 2130837534;
        public static final int cab_background_bottom_example = 2130837535;
        public static final int cab_background_bottom_shamfm = 2130837536;
        public static final int cab_background_top_example = 2130837537;
        public static final int cab_background_top_shamfm = 2130837538;
        public static final int check = 2130837539;
        public static final int check1 = 2130837540;
        public static final int check2 = 2130837541;
        public static final int fail = 2130837542;
        public static final int favorites = 2130837543;
        public static final int fullnews_back = 2130837544;
        public static final int gradient_background = 2130837545;
        public static final int home = 2130837546;
        public static final int ic_pulltorefresh_arrow = 2130837547;
        public static final int icon = 2130837548;
        public static final int icon_photos_tab = 2130837549;
        public static final int icon_songs_tab = 2130837550;
        public static final int icon_videos_tab = 2130837551;
        public static final int list_focused_example = 2130837552;
        public static final int list_focused_shamfm = 2130837553;
        public static final int list_pressed_example = 2130837554;
        public static final int list_pressed_shamfm = 2130837555;
        public static final int logo = 2130837556;
        public static final int logo_welcome = 2130837557;
        public static final int logoapp = 2130837558;
        public static final int menu_dropdown_panel_example = 2130837559;
        public static final int menu_dropdown_panel_shamfm = 2130837560;
        public static final int more = 2130837561;
        public static final int newss = 2130837562;
        public static final int not_favorites = 2130837563;
        public static final int p1743154_783595448335212_1825410458_n = 2130837564;
        public static final int photos_gray = 2130837565;
        public static final int photos_white = 2130837566;
        public static final int play = 2130837567;
        public static final int prime = 2130837568;
        public static final int quavonia = 2130837569;
        public static final int progress_bg_example = 2130837570;
        public static final int progress_bg_shamfm = 2130837571;
        public static final int progress_horizontal_example = 2130837572;
        public static final int progress_horizontal_shamfm = 2130837573;
        public static final int progress_primary_example = 2130837574;
        public static final int progress_primary_shamfm = 2130837575;
        public static final int progress_secondary_example = 2130837576;
        public static final int progress_secondary_shamfm = 2130837577;
        public static final int radio = 2130837578;
        public static final int radio_back = 2130837579;
        public static final int radio_back2 = 2130837580;
        public static final int radio_click = 2130837581;
        public static final int selectable_background_example = 2130837582;
        public static final int selectable_background_shamfm = 2130837583;
        public static final int settings = 2130837584;
        public static final int songs_gray = 2130837585;
        public static final int songs_white = 2130837586;
        public static final int spinner_ab_default_example = 2130837587;
        public static final int spinner_ab_default_shamfm = 2130837588;
        public static final int spinner_ab_disabled_example = 2130837589;
        public static final int spinner_ab_disabled_shamfm = 2130837590;
        public static final int spinner_ab_focused_example = 2130837591;
        public static final int spinner_ab_focused_shamfm = 2130837592;
        public static final int spinner_ab_pressed_example = 2130837593;
        public static final int spinner_ab_pressed_shamfm = 2130837594;
        public static final int spinner_background_ab_example = 2130837595;
        public static final int spinner_background_ab_shamfm = 2130837596;
        public static final int stop = 2130837597;
        public static final int stub = 2130837598;
        public static final int success = 2130837599;
        public static final int sytv = 2130837600;
        public static final int tab_indicator_ab_example = 2130837601;
        public static final int tab_indicator_ab_shamfm = 2130837602;
        public static final int tab_selected_example = 2130837603;
        public static final int tab_selected_focused_example = 2130837604;
        public static final int tab_selected_focused_shamfm = 2130837605;
        public static final int tab_selected_pressed_example = 2130837606;
        public static final int tab_selected_pressed_shamfm = 2130837607;
        public static final int tab_selected_shamfm = 2130837608;
        public static final int tab_unselected_example = 2130837609;
        public static final int tab_unselected_focused_example = 2130837610;
        public static final int tab_unselected_focused_shamfm = 2130837611;
        public static final int tab_unselected_pressed_example = 2130837612;
        public static final int tab_unselected_pressed_shamfm = 2130837613;
        public static final int tab_unselected_shamfm = 2130837614;
        public static final int tabs_bgs = 2130837615;
        public static final int tv_click = 2130837616;
        public static final int tv_play = 2130837617;
        public static final int tv_play_syria = 2130837618;
        public static final int tv_syria_is_here = 2130837619;
        public static final int tv_syria_is_here_land = 2130837620;
        public static final int tvs = 2130837621;
        public static final int un_check = 2130837622;
        public static final int videos_gray = 2130837623;
        public static final int videos_white = 2130837624;
        public static final int web_button = 2130837625;
        public static final int webs = 2130837626;
        public static final int welcome = 2130837627;
    }

    public static final class id {
        public static final int ButtonParse = 2131296277;
        public static final int EditTextURL = 2131296276;
        public static final int EnterURLTextView = 2131296275;
        public static final int PlayButton = 2131296279;
        public static final int PlaylistTextView = 2131296278;
        public static final int StopButton = 2131296280;
        public static final int VideoView = 2131296284;
        public static final int btnRegister = 2131296260;
        public static final int btnUnRegister = 2131296261;
        public static final int button1 = 2131296283;
        public static final int gallery1 = 2131296272;
        public static final int image = 2131296274;
        public static final int imageView1 = 2131296264;
        public static final int imgLogo = 2131296262;
        public static final int lblMessage = 2131296273;
        public static final int list = 2131296269;
        public static final int mediaController1 = 2131296281;
        public static final int notify = 2131296287;
        public static final int progressBar1 = 2131296270;
        public static final int refreshBN = 2131296286;
        public static final int scrollView1 = 2131296256;
        public static final int spinner1 = 2131296271;
        public static final int text = 2131296266;
        public static final int text1 = 2131296267;
        public static final int text2 = 2131296268;
        public static final int textView1 = 2131296257;
        public static final int textView2 = 2131296263;
        public static final int textView3 = 2131296265;
        public static final int toggleButton1 = 2131296282;
        public static final int txtEmail = 2131296259;
        public static final int txtName = 2131296258;
        public static final int webview = 2131296285;
    }

    public static final class layout {
        public static final int activity_article = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int activity_register = 2130903042;
        public static final int activity_splash = 2130903043;
        public static final int articleview = 2130903044;
        public static final int bnewsview_row = 2130903045;
        public static final int category_list_row_2 = 2130903046;
        public static final int favourites_list_row = 2130903047;
        public static final int gallery_view = 2130903048;
        public static final int gcm_activity_main = 2130903049;
        public static final int list_arabic_art = 2130903050;
        public static final int list_row = 2130903051;
        public static final int listview_row = 2130903052;
        public static final int listview_row_en = 2130903053;
        public static final int main_radio = 2130903054;
        public static final int main_splash_screen = 2130903055;
        public static final int media_layout = 2130903056;
        public static final int media_layout2 = 2130903057;
        public static final int mediacontroller_view = 2130903058;
        public static final int options_layout = 2130903059;
        public static final int pull_to_refresh = 2130903060;
        public static final int radio_layout = 2130903061;
        public static final int result = 2130903062;
        public static final int videoview_main = 2130903063;
        public static final int webview = 2130903064;
    }

    public static final class menu {
        public static final int main = 2131230720;
    }

    public static final class string {
        public static final int action_settings = 2131099650;
        public static final int already_registered = 2131099656;
        public static final int app_name = 2131099649;
        public static final int error_config = 2131099655;
        public static final int formatedText = 2131099652;
        public static final int gcm_deleted = 2131099662;
        public static final int gcm_error = 2131099660;
        public static final int gcm_message = 2131099659;
        public static final int gcm_recoverable_error = 2131099661;
        public static final int gcm_registered = 2131099657;
        public static final int gcm_unregistered = 2131099658;
        public static final int hello_world = 2131099651;
        public static final int languages_propmt = 2131099648;
        public static final int options_clear = 2131099670;
        public static final int options_exit = 2131099671;
        public static final int options_register = 2131099668;
        public static final int options_unregister = 2131099669;
        public static final int server_register_error = 2131099666;
        public static final int server_registered = 2131099664;
        public static final int server_registering = 2131099663;
        public static final int server_unregister_error = 2131099667;
        public static final int server_unregistered = 2131099665;
        public static final int spinner_prompt = 2131099653;
        public static final int title_activity_main = 2131099654;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
    }
}
