package com.talravan.transport.driverl.img_picker;

/**
 * 图片选择器
 */

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int mis_btn_back = 0x7f0800bd;
        public static final int mis_default_error = 0x7f0800c1;
        public static final int mis_action_btn = 0x7f0800bb;
        public static final int mis_asy = 0x7f0800bc;
        public static final int mis_btn_unselected = 0x7f0800bf;
        public static final int mis_btn_selected = 0x7f0800be;
        public static final int icon_default = 0x7f08009d;
        public static final int mis_text_indicator = 0x7f0800c2;
        public static final int mis_default_check = 0x7f0800c0;
        private drawable() {
        }
    }

    public static final class layout {
        public static final int mis_list_item_camera = 0x7f0c008a;
        public static final int mis_fragment_multi_image = 0x7f0c0089;
        public static final int mis_list_item_image = 0x7f0c008c;
        public static final int mis_list_item_folder = 0x7f0c008b;
        public static final int mis_activity_default = 0x7f0c0088;
        private layout() {
        }
    }

    public static final class dimen {
        public static final int mis_space_size = 0x7f070169;
        public static final int mis_folder_cover_size = 0x7f070168;
        private dimen() {
        }
    }

    public static final class string {
        public static final int mis_error_image_not_exist = 0x7f100094;
        public static final int mis_error_no_permission = 0x7f100095;
        public static final int mis_msg_amount_limit = 0x7f100097;
        public static final int mis_photo_unit = 0x7f100099;
        public static final int mis_tip_take_photo = 0x7f10009a;
        public static final int mis_folder_all = 0x7f100096;
        public static final int mis_action_done = 0x7f100093;
        public static final int mis_action_button_string = 0x7f100092;
        public static final int mis_msg_no_camera = 0x7f100098;
        private string() {
        }
    }

    public static final class color {
        public static final int mis_folder_text_color = 0x7f06021a;
        public static final int mis_actionbar_color = 0x7f060218;
        public static final int mis_default_text_color = 0x7f060219;
        private color() {
        }
    }


    public static final class id {
        public static final int mask = 0x7f0901b4;
        public static final int indicator = 0x7f090144;
        public static final int cover = 0x7f0900c3;
        public static final int footer = 0x7f090120;
        public static final int name = 0x7f0901f1;
        public static final int grid = 0x7f09012d;
        public static final int image = 0x7f090140;
        public static final int path = 0x7f090219;
        public static final int image_grid = 0x7f090141;
        public static final int size = 0x7f090275;
        public static final int checkmark = 0x7f0900a2;
        public static final int commit = 0x7f0900b8;
        public static final int toolbar = 0x7f0902cb;
        public static final int category_btn = 0x7f090096;
        private id() {
        }
    }
}
