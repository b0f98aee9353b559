package com.views.lib;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int pickerview_dialog_scale_in = 2130772012;
        public static final int pickerview_dialog_scale_out = 2130772013;
        public static final int pickerview_slide_in_bottom = 2130772014;
        public static final int pickerview_slide_out_bottom = 2130772015;

        private anim() {
        }
    }

    public static final class attr {
        public static final int isIndicator = 2130969121;
        public static final int isTextBold = 2130969128;
        public static final int labelBackground = 2130969164;
        public static final int labelGravity = 2130969166;
        public static final int labelTextColor = 2130969168;
        public static final int labelTextHeight = 2130969169;
        public static final int labelTextPadding = 2130969170;
        public static final int labelTextPaddingBottom = 2130969171;
        public static final int labelTextPaddingLeft = 2130969172;
        public static final int labelTextPaddingRight = 2130969173;
        public static final int labelTextPaddingTop = 2130969174;
        public static final int labelTextSize = 2130969175;
        public static final int labelTextWidth = 2130969176;
        public static final int lineMargin = 2130969268;
        public static final int max = 2130969333;
        public static final int maxColumns = 2130969338;
        public static final int maxLines = 2130969342;
        public static final int maxSelect = 2130969343;
        public static final int minSelect = 2130969357;
        public static final int progress = 2130969466;
        public static final int progressBackgroundColor = 2130969467;
        public static final int progressColor = 2130969471;
        public static final int progressRadius = 2130969472;
        public static final int progressStartAngle = 2130969473;
        public static final int progressStrokeWidth = 2130969474;
        public static final int progressTextColor = 2130969476;
        public static final int progressTextSize = 2130969477;
        public static final int progressTextVisibility = 2130969478;
        public static final int selectType = 2130969515;
        public static final int singleLine = 2130969551;
        public static final int strokeCapRound = 2130969660;
        public static final int wheelview_dividerColor = 2130969857;
        public static final int wheelview_dividerWidth = 2130969858;
        public static final int wheelview_gravity = 2130969859;
        public static final int wheelview_lineSpacingMultiplier = 2130969860;
        public static final int wheelview_textColorCenter = 2130969861;
        public static final int wheelview_textColorOut = 2130969862;
        public static final int wheelview_textSize = 2130969863;
        public static final int wordMargin = 2130969874;

        private attr() {
        }
    }

    public static final class color {
        public static final int pickerview_bgColor_overlay = 2131100245;
        public static final int pickerview_bg_topbar = 2131100246;
        public static final int pickerview_timebtn_nor = 2131100247;
        public static final int pickerview_timebtn_pre = 2131100248;
        public static final int pickerview_topbar_title = 2131100249;
        public static final int selector_pickerview_btn = 2131100265;

        private color() {
        }
    }

    public static final class dimen {
        public static final int pickerview_textsize = 2131165755;
        public static final int pickerview_topbar_btn_textsize = 2131165756;
        public static final int pickerview_topbar_height = 2131165757;
        public static final int pickerview_topbar_padding = 2131165758;
        public static final int pickerview_topbar_title_textsize = 2131165759;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int default_label_bg = 2131230852;

        private drawable() {
        }
    }

    public static final class id {
        public static final int MULTI = 2131296272;
        public static final int NONE = 2131296274;
        public static final int SINGLE = 2131296281;
        public static final int SINGLE_IRREVOCABLY = 2131296282;
        public static final int btnCancel = 2131296376;
        public static final int btnSubmit = 2131296377;
        public static final int calendar_body_content = 2131296382;
        public static final int calendar_body_week = 2131296383;
        public static final int center = 2131296407;
        public static final int content_container = 2131296446;
        public static final int day = 2131296457;
        public static final int fill_parent = 2131296525;
        public static final int hour = 2131296570;
        public static final int invisible = 2131296583;
        public static final int left = 2131296648;
        public static final int match_parent = 2131296694;
        public static final int min = 2131296719;
        public static final int month = 2131296721;
        public static final int options1 = 2131296778;
        public static final int options2 = 2131296779;
        public static final int options3 = 2131296780;
        public static final int optionspicker = 2131296781;
        public static final int outmost_container = 2131296783;
        public static final int right = 2131296837;
        public static final int rv_topbar = 2131296851;
        public static final int second = 2131296873;
        public static final int tag_key_data = 2131296931;
        public static final int tag_key_position = 2131296932;
        public static final int timepicker = 2131296964;
        public static final int tvTitle = 2131297126;
        public static final int visible = 2131297219;
        public static final int wrap_content = 2131297226;
        public static final int year = 2131297229;

        private id() {
        }
    }

    public static final class integer {
        public static final int animation_default_duration = 2131361794;

        private integer() {
        }
    }

    public static final class layout {
        public static final int calendar_body = 2131492901;
        public static final int include_pickerview_topbar = 2131492948;
        public static final int layout_basepickerview = 2131492971;
        public static final int pickerview_options = 2131493044;
        public static final int pickerview_time = 2131493045;

        private layout() {
        }
    }

    public static final class string {
        public static final int pickerview_cancel = 2131755238;
        public static final int pickerview_day = 2131755239;
        public static final int pickerview_hours = 2131755240;
        public static final int pickerview_minutes = 2131755241;
        public static final int pickerview_month = 2131755242;
        public static final int pickerview_seconds = 2131755243;
        public static final int pickerview_submit = 2131755244;
        public static final int pickerview_year = 2131755245;

        private string() {
        }
    }

    public static final class style {
        public static final int custom_dialog2 = 2131821608;
        public static final int picker_view_scale_anim = 2131821611;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] CircleProgressView = new int[]{2130969333, 2130969466, 2130969467, 2130969471, 2130969472, 2130969473, 2130969474, 2130969476, 2130969477, 2130969478, 2130969660};
        public static final int CircleProgressView_max = 0;
        public static final int CircleProgressView_progress = 1;
        public static final int CircleProgressView_progressBackgroundColor = 2;
        public static final int CircleProgressView_progressColor = 3;
        public static final int CircleProgressView_progressRadius = 4;
        public static final int CircleProgressView_progressStartAngle = 5;
        public static final int CircleProgressView_progressStrokeWidth = 6;
        public static final int CircleProgressView_progressTextColor = 7;
        public static final int CircleProgressView_progressTextSize = 8;
        public static final int CircleProgressView_progressTextVisibility = 9;
        public static final int CircleProgressView_strokeCapRound = 10;
        public static final int[] LabelsView = new int[]{2130969121, 2130969128, 2130969164, 2130969166, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969268, 2130969338, 2130969342, 2130969343, 2130969357, 2130969515, 2130969551, 2130969874};
        public static final int LabelsView_isIndicator = 0;
        public static final int LabelsView_isTextBold = 1;
        public static final int LabelsView_labelBackground = 2;
        public static final int LabelsView_labelGravity = 3;
        public static final int LabelsView_labelTextColor = 4;
        public static final int LabelsView_labelTextHeight = 5;
        public static final int LabelsView_labelTextPadding = 6;
        public static final int LabelsView_labelTextPaddingBottom = 7;
        public static final int LabelsView_labelTextPaddingLeft = 8;
        public static final int LabelsView_labelTextPaddingRight = 9;
        public static final int LabelsView_labelTextPaddingTop = 10;
        public static final int LabelsView_labelTextSize = 11;
        public static final int LabelsView_labelTextWidth = 12;
        public static final int LabelsView_lineMargin = 13;
        public static final int LabelsView_maxColumns = 14;
        public static final int LabelsView_maxLines = 15;
        public static final int LabelsView_maxSelect = 16;
        public static final int LabelsView_minSelect = 17;
        public static final int LabelsView_selectType = 18;
        public static final int LabelsView_singleLine = 19;
        public static final int LabelsView_wordMargin = 20;
        public static final int[] WheelView = new int[]{2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863};
        public static final int WheelView_wheelview_dividerColor = 0;
        public static final int WheelView_wheelview_dividerWidth = 1;
        public static final int WheelView_wheelview_gravity = 2;
        public static final int WheelView_wheelview_lineSpacingMultiplier = 3;
        public static final int WheelView_wheelview_textColorCenter = 4;
        public static final int WheelView_wheelview_textColorOut = 5;
        public static final int WheelView_wheelview_textSize = 6;

        private styleable() {
        }
    }
}
