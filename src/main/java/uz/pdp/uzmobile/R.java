package uz.pdp.uzmobile;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int enter_slide_down = 2130771996;
        public static int exit_slide_down = 2130771997;
        public static int pop_enter_slide_up = 2130772018;
        public static int pop_exit_slide_up = 2130772019;

        private anim() {
        }
    }

    public static final class attr {
        public static int accent = 2130903042;
        public static int cRadius = 2130903201;
        public static int src = 2130904081;
        public static int withStroke = 2130904333;

        private attr() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131034157;
        public static int colorPrimary = 2131034158;
        public static int colorPrimaryDark = 2131034159;
        public static int ic_launcher_background = 2131034219;
        public static int myTextColor = 2131034844;
        public static int uzmobile = 2131034870;
        public static int uzmobile_b = 2131034871;
        public static int white = 2131034872;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int fab_margin = 2131099794;
        public static int nav_header_height = 2131100423;
        public static int nav_header_vertical_spacing = 2131100424;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_main = 2131165306;
        public static int bottom_menu_background = 2131165307;
        public static int button_background = 2131165316;
        public static int circle_background = 2131165317;
        public static int circle_item_background = 2131165318;
        public static int daqiqa_icon = 2131165338;
        public static int ellipce = 2131165344;
        public static int home_btn = 2131165347;
        public static int hr = 2131165348;
        public static int ic_arrow = 2131165349;
        public static int ic_balans = 2131165351;
        public static int ic_baseline_keyboard_arrow_down_24 = 2131165352;
        public static int ic_baseline_keyboard_arrow_up_24 = 2131165353;
        public static int ic_contacts_black_24dp = 2131165356;
        public static int ic_faq = 2131165358;
        public static int ic_home = 2131165359;
        public static int ic_info_black_24dp = 2131165360;
        public static int ic_launcher = 2131165362;
        public static int ic_launcher_background = 2131165363;
        public static int ic_launcher_foreground = 2131165364;
        public static int ic_logo2 = 2131165365;
        public static int ic_menu_camera = 2131165369;
        public static int ic_menu_gallery = 2131165370;
        public static int ic_menu_manage = 2131165371;
        public static int ic_menu_send = 2131165372;
        public static int ic_menu_share = 2131165373;
        public static int ic_menu_slideshow = 2131165374;
        public static int ic_minut = 2131165375;
        public static int ic_operator = 2131165380;
        public static int ic_setting = 2131165382;
        public static int ic_share = 2131165383;
        public static int ic_share_black = 2131165384;
        public static int ic_speedometer = 2131165385;
        public static int ic_star_black_24dp = 2131165386;
        public static int ic_stars_black_24dp = 2131165387;
        public static int ic_support = 2131165388;
        public static int ic_telegram_black = 2131165389;
        public static int internet_icon = 2131165390;
        public static int lang_button_background = 2131165391;
        public static int layout_background = 2131165392;
        public static int logo2 = 2131165393;
        public static int logo_uzmobile = 2131165394;
        public static int news_icon = 2131165455;
        public static int placeholder = 2131165468;
        public static int side_nav_bar = 2131165469;
        public static int sms_icon = 2131165470;
        public static int tab_indicator_default = 2131165471;
        public static int tab_indicator_selected = 2131165472;
        public static int tab_selector = 2131165473;
        public static int tablayout_default = 2131165474;
        public static int tablayout_selected = 2131165475;
        public static int tablayout_selector = 2131165476;
        public static int tarif_icon = 2131165477;
        public static int telegramm_icon = 2131165478;
        public static int ussd_icon = 2131165482;
        public static int uzimei_icon = 2131165483;
        public static int uzmobile = 2131165484;
        public static int uzmobile_logo_text = 2131165485;
        public static int xizmatlar_icon = 2131165486;

        private drawable() {
        }
    }

    public static final class font {
        public static int rubik = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static int about = 2131296270;
        public static int action_homeTarifFragment_to_tarifFragment = 2131296319;
        public static int action_nav_home_to_cabinetFragment = 2131296326;
        public static int action_nav_home_to_contactFragment = 2131296327;
        public static int action_nav_home_to_faqFragment = 2131296328;
        public static int action_nav_home_to_homeTarifFragment = 2131296329;
        public static int action_nav_home_to_minutFragment = 2131296330;
        public static int action_nav_home_to_networkFragment = 2131296331;
        public static int action_nav_home_to_networkSpeedFragment = 2131296332;
        public static int action_nav_home_to_newsFragment = 2131296333;
        public static int action_nav_home_to_serviceFragment = 2131296334;
        public static int action_nav_home_to_smsFragment = 2131296335;
        public static int action_nav_home_to_ussdFragment = 2131296336;
        public static int action_tarifFragment_to_tarifItemFragment = 2131296337;
        public static int active_btn = 2131296340;
        public static int activity_main = 2131296342;
        public static int baholash = 2131296363;
        public static int balans = 2131296364;
        public static int balans_text = 2131296365;
        public static int batafsil = 2131296368;
        public static int batafsil_btn = 2131296369;
        public static int boglanish = 2131296374;
        public static int bottom_layout = 2131296376;
        public static int cabinet = 2131296382;
        public static int cabinetFragment = 2131296383;
        public static int cabinet_text = 2131296384;
        public static int card = 2131296389;
        public static int check_ntw_speed = 2131296399;
        public static int company_color = 2131296411;
        public static int confirmationAction = 2131296414;
        public static int contactFragment = 2131296416;
        public static int container = 2131296417;
        public static int desc = 2131296438;
        public static int description = 2131296439;
        public static int description_home_operator = 2131296440;
        public static int drawer_layout = 2131296462;
        public static int expandable = 2131296479;
        public static int expansionLayout = 2131296481;
        public static int faq = 2131296483;
        public static int faqFragment = 2131296484;
        public static int headerIndicator = 2131296509;
        public static int homeTarifFragment = 2131296514;
        public static int home_btn = 2131296515;
        public static int image = 2131296524;
        public static int img = 2131296525;
        public static int info_text = 2131296530;
        public static int internet = 2131296531;
        public static int internet_icon = 2131296532;
        public static int internet_text = 2131296533;
        public static int kr_btn = 2131296540;
        public static int layout = 2131296542;
        public static int layout_1 = 2131296543;
        public static int layout_2 = 2131296544;
        public static int layout_5 = 2131296545;
        public static int list = 2131296553;
        public static int logo_text_uzmobile = 2131296557;
        public static int logo_uzmobile = 2131296558;
        public static int m = 2131296560;
        public static int main_card = 2131296562;
        public static int mb = 2131296588;
        public static int mb_value = 2131296589;
        public static int minut = 2131296594;
        public static int minutFragment = 2131296595;
        public static int minut_icon = 2131296596;
        public static int minut_text = 2131296597;
        public static int mobile_navigation = 2131296598;
        public static int muddat = 2131296629;
        public static int muddat_text = 2131296630;
        public static int n = 2131296632;
        public static int name = 2131296633;
        public static int narx = 2131296634;
        public static int narx_text = 2131296635;
        public static int nav_gallery = 2131296637;
        public static int nav_header = 2131296638;
        public static int nav_home = 2131296639;
        public static int nav_host_fragment = 2131296640;
        public static int nav_send = 2131296642;
        public static int nav_share = 2131296643;
        public static int nav_slideshow = 2131296644;
        public static int nav_tools = 2131296645;
        public static int nav_view = 2131296646;
        public static int networkFragment = 2131296654;
        public static int networkSpeedFragment = 2131296655;
        public static int news = 2131296659;
        public static int newsFragment = 2131296660;
        public static int operator = 2131296686;
        public static int operator_text = 2131296687;
        public static int pager = 2131296692;
        public static int parent = 2131296694;
        public static int progressbar = 2131296709;
        public static int retry = 2131296715;
        public static int ru_btn = 2131296724;
        public static int scroll = 2131296730;
        public static int serviceFragment = 2131296748;
        public static int setting_text = 2131296749;
        public static int settings = 2131296750;
        public static int share = 2131296751;
        public static int sms = 2131296764;
        public static int smsFragment = 2131296765;
        public static int sms_icon = 2131296766;
        public static int sms_text = 2131296767;
        public static int tab = 2131296797;
        public static int tab_item = 2131296799;
        public static int tab_layout = 2131296800;
        public static int tab_text = 2131296801;
        public static int tab_text_1 = 2131296802;
        public static int tarif = 2131296816;
        public static int tarifFragment = 2131296817;
        public static int tarifItemFragment = 2131296818;
        public static int tarif_icon = 2131296819;
        public static int tarif_text = 2131296820;
        public static int tel = 2131296821;
        public static int tel_value = 2131296822;
        public static int telegram = 2131296823;
        public static int text = 2131296824;
        public static int text_gallery = 2131296831;
        public static int text_send = 2131296835;
        public static int text_share = 2131296836;
        public static int text_slideshow = 2131296837;
        public static int text_tools = 2131296838;
        public static int time = 2131296845;
        public static int title = 2131296846;
        public static int toggle_btn = 2131296850;
        public static int toolbar = 2131296851;
        public static int ulanish_btn = 2131296863;
        public static int ussd = 2131296869;
        public static int ussdFragment = 2131296870;
        public static int ussd_code = 2131296871;
        public static int ussd_icon = 2131296872;
        public static int ussd_name = 2131296873;
        public static int ussd_text = 2131296874;
        public static int ussd_value = 2131296875;
        public static int uz_btn = 2131296876;
        public static int uzimei = 2131296877;
        public static int v = 2131296878;
        public static int value = 2131296879;
        public static int value_text = 2131296880;
        public static int view_pager = 2131296883;
        public static int web_view = 2131296891;
        public static int webview = 2131296892;
        public static int xizmat = 2131296903;
        public static int xizmat_icon = 2131296904;
        public static int xizmat_text = 2131296905;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_lang = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_setting = 2131492894;
        public static int activity_splash = 2131492895;
        public static int alert_info_view = 2131492896;
        public static int app_bar_main = 2131492897;
        public static int content_main = 2131492898;
        public static int custom_tab = 2131492900;
        public static int custom_tab_1 = 2131492901;
        public static int faq_fragment = 2131492917;
        public static int faq_item = 2131492918;
        public static int fragment_banner = 2131492919;
        public static int fragment_cabinet = 2131492920;
        public static int fragment_contact = 2131492921;
        public static int fragment_gallery = 2131492922;
        public static int fragment_home = 2131492923;
        public static int fragment_home_tarif = 2131492924;
        public static int fragment_minut = 2131492925;
        public static int fragment_network = 2131492926;
        public static int fragment_news = 2131492927;
        public static int fragment_send = 2131492928;
        public static int fragment_service = 2131492929;
        public static int fragment_share = 2131492930;
        public static int fragment_slideshow = 2131492931;
        public static int fragment_sms = 2131492932;
        public static int fragment_tarif = 2131492933;
        public static int fragment_tools = 2131492934;
        public static int fragment_ussd = 2131492935;
        public static int item_contact = 2131492936;
        public static int item_network = 2131492937;
        public static int item_network_fragment = 2131492938;
        public static int item_news = 2131492939;
        public static int item_service = 2131492940;
        public static int item_sim_list = 2131492941;
        public static int item_sim_slot = 2131492942;
        public static int item_tarif = 2131492943;
        public static int item_tarif_fragment = 2131492944;
        public static int item_ussd = 2131492945;
        public static int nav_header_main = 2131492997;
        public static int network_dialog = 2131492998;
        public static int speed_test_fragment = 2131493017;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_main_drawer = 2131623936;
        public static int main = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static int about = 2131951643;
        public static int action_settings = 2131951644;
        public static int aktivlashtirish = 2131951645;
        public static int amal_qilish_muddati = 2131951646;
        public static int app_name = 2131951648;
        public static int baholash = 2131951650;
        public static int balans = 2131951651;
        public static int batafsil = 2131951652;
        public static int berilgan_trafik_hajmi = 2131951653;
        public static int boglanish = 2131951654;
        public static int call = 2131951661;
        public static int check_network_connection = 2131951665;
        public static int check_network_speed = 2131951666;
        public static int connect_operator = 2131951686;
        public static int default_web_client_id = 2131951687;
        public static int faq = 2131951694;
        public static int firebase_database_url = 2131951696;
        public static int gcm_defaultSenderId = 2131951697;
        public static int google_api_key = 2131951698;
        public static int google_app_id = 2131951699;
        public static int google_crash_reporting_api_key = 2131951700;
        public static int google_storage_bucket = 2131951701;
        public static int hello_blank_fragment = 2131951702;
        public static int internet = 2131951705;
        public static int menu_gallery = 2131951745;
        public static int menu_home = 2131951746;
        public static int menu_send = 2131951747;
        public static int menu_share = 2131951748;
        public static int menu_slideshow = 2131951749;
        public static int menu_tools = 2131951750;
        public static int minutlar = 2131951751;
        public static int nav_header_desc = 2131951816;
        public static int nav_header_subtitle = 2131951817;
        public static int nav_header_title = 2131951818;
        public static int navigation_drawer_close = 2131951819;
        public static int navigation_drawer_open = 2131951820;
        public static int news = 2131951821;
        public static int operator = 2131951822;
        public static int orqaga = 2131951823;
        public static int project_id = 2131951829;
        public static int retry = 2131951830;
        public static int send_message = 2131951835;
        public static int share = 2131951836;
        public static int shaxsiy_kabinet = 2131951837;
        public static int sms = 2131951840;
        public static int sozlamalar = 2131951841;
        public static int stock = 2131951843;
        public static int tarif_ozgartirish = 2131951844;
        public static int tariflar = 2131951845;
        public static int telegram_kanal = 2131951846;
        public static int to_plam_narxi = 2131951847;
        public static int ulanish = 2131951848;
        public static int uzimei_text = 2131951849;
        public static int uzmobile_description = 2131951850;
        public static int xizmatlar = 2131951851;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017163;
        public static int AppTheme_AppBarOverlay = 2132017164;
        public static int AppTheme_NoActionBar = 2132017165;
        public static int AppTheme_PopupOverlay = 2132017166;
        public static int RobotoTextViewStyle = 2132017480;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] RoundTabLayout = {R.attr.accent, R.attr.cRadius, R.attr.src, R.attr.withStroke};
        public static int RoundTabLayout_accent = 0;
        public static int RoundTabLayout_cRadius = 1;
        public static int RoundTabLayout_src = 2;
        public static int RoundTabLayout_withStroke = 3;

        private styleable() {
        }
    }
}
