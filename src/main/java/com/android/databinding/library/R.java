package com.android.databinding.library;

public final class R {

    private R() {
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968795, 2130968803, 2130968804, 2130968805, 2130969208};

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624223;
        public static final int TextAppearance_Compat_Notification_Info = 2131624224;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624226;
        public static final int TextAppearance_Compat_Notification_Time = 2131624229;
        public static final int TextAppearance_Compat_Notification_Title = 2131624231;
        public static final int Widget_Compat_NotificationActionContainer = 2131624360;
        public static final int Widget_Compat_NotificationActionText = 2131624361;

        private style() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131558744;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427461;
        public static final int notification_action_tombstone = 2131427462;
        public static final int notification_template_custom_big = 2131427469;
        public static final int notification_template_icon_group = 2131427470;
        public static final int notification_template_part_chronometer = 2131427474;
        public static final int notification_template_part_time = 2131427475;

        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361803;

        private integer() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296281;
        public static final int action_divider = 2131296283;
        public static final int action_image = 2131296284;
        public static final int action_text = 2131296290;
        public static final int actions = 2131296291;
        public static final int async = 2131296301;
        public static final int blocking = 2131296312;
        public static final int chronometer = 2131296351;
        public static final int dataBinding = 2131296368;
        public static final int forever = 2131296442;
        public static final int icon = 2131296475;
        public static final int icon_group = 2131296476;
        public static final int info = 2131296514;
        public static final int italic = 2131296532;
        public static final int line1 = 2131296558;
        public static final int line3 = 2131296559;
        public static final int normal = 2131296610;
        public static final int notification_background = 2131296611;
        public static final int notification_main_column = 2131296612;
        public static final int notification_main_column_container = 2131296613;
        public static final int right_icon = 2131296671;
        public static final int right_side = 2131296672;
        public static final int text = 2131296790;
        public static final int text2 = 2131296791;
        public static final int time = 2131296812;
        public static final int title = 2131296813;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230999;
        public static final int notification_bg = 2131231000;
        public static final int notification_bg_low = 2131231001;
        public static final int notification_bg_low_normal = 2131231002;
        public static final int notification_bg_low_pressed = 2131231003;
        public static final int notification_bg_normal = 2131231004;
        public static final int notification_bg_normal_pressed = 2131231005;
        public static final int notification_icon_background = 2131231007;
        public static final int notification_template_icon_bg = 2131231008;
        public static final int notification_template_icon_low_bg = 2131231009;
        public static final int notification_tile_bg = 2131231010;
        public static final int notify_panel_notification_icon_bg = 2131231011;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165268;
        public static final int compat_button_inset_vertical_material = 2131165269;
        public static final int compat_button_padding_horizontal_material = 2131165270;
        public static final int compat_button_padding_vertical_material = 2131165271;
        public static final int compat_control_corner_material = 2131165272;
        public static final int notification_action_icon_size = 2131165342;
        public static final int notification_action_text_size = 2131165343;
        public static final int notification_big_circle_margin = 2131165344;
        public static final int notification_content_margin_start = 2131165345;
        public static final int notification_large_icon_height = 2131165346;
        public static final int notification_large_icon_width = 2131165347;
        public static final int notification_main_column_padding_top = 2131165348;
        public static final int notification_media_narrow_margin = 2131165349;
        public static final int notification_right_icon_size = 2131165350;
        public static final int notification_right_side_padding_top = 2131165351;
        public static final int notification_small_icon_background_padding = 2131165352;
        public static final int notification_small_icon_size_as_large = 2131165353;
        public static final int notification_subtext_size = 2131165354;
        public static final int notification_top_pad = 2131165355;
        public static final int notification_top_pad_large_text = 2131165356;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099795;
        public static final int notification_icon_bg_color = 2131099796;
        public static final int ripple_material_light = 2131099809;
        public static final int secondary_text_default_material_light = 2131099811;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130968795;
        public static final int fontProviderAuthority = 2130968797;
        public static final int fontProviderCerts = 2130968798;
        public static final int fontProviderFetchStrategy = 2130968799;
        public static final int fontProviderFetchTimeout = 2130968800;
        public static final int fontProviderPackage = 2130968801;
        public static final int fontProviderQuery = 2130968802;
        public static final int fontStyle = 2130968803;
        public static final int fontWeight = 2130968805;

        private attr() {
        }
    }
}
