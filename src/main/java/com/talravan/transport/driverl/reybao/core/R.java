package com.talravan.transport.driverl.reybao.core;

public final class R
{
    private R()
    {
    }

    public static final class string
    {
        private string()
        {
        }

        public static final int custom_toast_network_disconnected = 2131755083;

        public static final int network_time_out = 2131755200;

        public static final int phone_customer = 2131755237;

        public static final int server_tihshi2 = 2131755254;

        public static final int server_tishi1 = 2131755255;

        public static final int unknown_host_tips = 2131755284;

    }

    public static final class layout
    {
        private layout()
        {
        }

        public static final int activity_fragment_agency = 2131492894;

        public static final int dialog_confirm = 2131492920;

        public static final int dialog_fragment_pick_tel = 2131492921;
        public static final int easyfloat_perfect_profile = 2131492927;
        public static final int easyfloat_rob_hint = 2131492928;
        public static final int easyfloat_subscribe_hint = 2131492929;
        public static final int item_server_no_responding = 2131492968;

        public static final int layout_dialog_common = 2131492972;

        public static final int layout_dialog_content_text = 2131492973;

        public static final int layout_progress_danger = 2131492977;

        public static final int layout_toast = 2131492979;

        public static final int layout_toast_sign = 2131492980;
    }

    public static final class drawable
    {
        private drawable()
        {
        }

        public static final int bg_btn_black_solid_stroke = 2131230811;

        public static final int bg_button_gradient_blue = 2131230812;

        public static final int bg_dialog_button_left = 2131230814;

        public static final int bg_dialog_button_right = 2131230815;

        public static final int bg_item_msg = 2131230819;

        public static final int bg_progress_hud = 2131230821;

        public static final int bg_server_no_respond = 2131230823;

        public static final int bg_sign_gm = 2131230826;

        public static final int bg_sign_jb = 2131230827;

        public static final int bg_sign_xx = 2131230828;

        public static final int gray_stroke_corner_3 = 2131230863;

        public static final int ic_name_verify = 2131230875;

        public static final int ic_news_notify = 2131230876;

        public static final int icon_goods_close = 2131230880;

        public static final int icon_server_respond = 2131230881;

        public static final int icon_success_white = 2131230882;

        public static final int spinner_0 = 2131230965;
    }

    public static final class id
    {
        private id()
        {
        }

        public static final int btLeft = 2131296373;

        public static final int btRight = 2131296374;

        public static final int btn_layout = 2131296378;

        public static final int dialog_sign = 2131296469;

        public static final int flContent = 2131296534;

        public static final int gif_xx = 2131296552;

        public static final int guide_view = 2131296560;

        public static final int ho = 2131296564;

        public static final int hold_layout = 2131296565;

        public static final int integral = 2131296582;

        public static final int item_sub_layout = 2131296589;

        public static final int item_tv_content = 2131296591;

        public static final int item_tv_title = 2131296592;

        public static final int ivClose = 2131296602;

        public static final int ivStatus = 2131296622;

        public static final int layoutContent = 2131296645;

        public static final int layoutTitle = 2131296647;

        public static final int llAuthStatus = 2131296658;

        public static final int llBottom = 2131296659;

        public static final int message = 2131296715;

        public static final int sign_jb = 2131296883;

        public static final int spinnerImageView = 2131296897;

        public static final int status_bar = 2131296919;

        public static final int tag_click_time = 2131296930;

        public static final int tvCancel = 2131296994;

        public static final int tvContent = 2131297011;

        public static final int tvDesc = 2131297015;

        public static final int tvHint = 2131297051;

        public static final int tvMessage = 2131297064;

        public static final int tvName = 2131297069;

        public static final int tvPhone = 2131297079;

        public static final int tvPrice = 2131297081;

        public static final int tvRight = 2131297089;

        public static final int tvRob = 2131297090;

        public static final int tvRoute = 2131297091;

        public static final int tvSure = 2131297113;

        public static final int tvTitle = 2131297126;

        public static final int tv_click_quit = 2131297157;

        public static final int tv_click_send = 2131297158;

        public static final int ve = 2131297210;

        public static final int vMid = 2131297205;

    }

    public static final class style
    {
        private style()
        {
        }

        public static final int Dialog_Custom = 2131820820;

    }

    public static final class attr
    {
        private attr()
        {
        }

        public static final int borderColor = 2130968675;

        public static final int borderWidth = 2130968676;

        public static final int corner = 2130968852;

        public static final int dashColor = 2130968884;

        public static final int dashDirection = 2130968885;

        public static final int dashLen = 2130968886;

        public static final int dashSpace = 2130968887;

        public static final int dashWid = 2130968888;

        public static final int decorationBound = 2130968893;

        public static final int decorationSrc = 2130968894;

        public static final int effectOnSelect = 2130968945;

        public static final int gif = 2130969068;

        public static final int gifViewStyle = 2130969069;

        public static final int mediumFonts = 2130969347;

        public static final int paused = 2130969434;

        public static final int roundCap = 2130969505;

        public static final int src = 2130969564;

        public static final int srcBorderColor = 2130969565;

        public static final int srcBorderWidth = 2130969566;

        public static final int srcCorner = 2130969568;

        public static final int strokeWid = 2130969662;

    }

    public static final class styleable
    {
        private styleable()
        {
        }

        public static final int[] CustomTheme = new int[]{ 2130969069 };

        public static final int CustomTheme_gifViewStyle = 0;

        public static final int[] DashLine = new int[]{ 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130969505 };

        public static final int DashLine_dashColor = 0;

        public static final int DashLine_dashDirection = 1;

        public static final int DashLine_dashLen = 2;

        public static final int DashLine_dashSpace = 3;

        public static final int DashLine_dashWid = 4;

        public static final int DashLine_roundCap = 5;

        public static final int[] DecorationImageView = new int[]{ 2130968893, 2130968894, 2130969564, 2130969565, 2130969566, 2130969568 };

        public static final int DecorationImageView_decorationBound = 0;

        public static final int DecorationImageView_decorationSrc = 1;

        public static final int DecorationImageView_src = 2;

        public static final int DecorationImageView_srcBorderColor = 3;

        public static final int DecorationImageView_srcBorderWidth = 4;

        public static final int DecorationImageView_srcCorner = 5;

        public static final int[] GifView = new int[]{ 2130969068, 2130969434 };

        public static final int GifView_gif = 0;

        public static final int GifView_paused = 1;

        public static final int[] MediumBoldTextView = new int[]{ 2130968945, 2130969347, 2130969662 };

        public static final int MediumBoldTextView_effectOnSelect = 0;

        public static final int MediumBoldTextView_mediumFonts = 1;

        public static final int MediumBoldTextView_strokeWid = 2;

        public static final int[] RoundCornerImageView = new int[]{ 2130968675, 2130968676, 2130968852 };

        public static final int RoundCornerImageView_borderColor = 0;

        public static final int RoundCornerImageView_borderWidth = 1;

        public static final int RoundCornerImageView_corner = 2;

    }

}
