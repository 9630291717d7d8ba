package uk.co.cydador.android.colorscheme;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040002;
        public static final int button_text=0x7f040005;
        public static final int dark_gray=0x7f040004;
        public static final int gray=0x7f040003;
        public static final int header_border_bottom=0x7f040007;
        public static final int header_border_top=0x7f040006;
        public static final int header_divider_1=0x7f040008;
        public static final int header_divider_2=0x7f040009;
        public static final int translucent_white=0x7f040001;
        public static final int white=0x7f040000;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int button=0x7f020001;
        public static final int button_pressed=0x7f020002;
        public static final int button_selector=0x7f020003;
        public static final int header_box=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int shaded_background=0x7f020006;
        public static final int white_tint=0x7f020007;
    }
    public static final class id {
        public static final int adView=0x7f070000;
        public static final int arrow=0x7f070004;
        public static final int color_cymk_text=0x7f07000c;
        public static final int color_hex_text=0x7f07000a;
        public static final int color_rgb_text=0x7f07000b;
        public static final int color_row=0x7f070009;
        public static final int delete_button=0x7f070008;
        public static final int divider_2=0x7f070011;
        public static final int footer=0x7f070006;
        public static final int share_button=0x7f070007;
        public static final int source_header=0x7f070001;
        public static final int source_image=0x7f070012;
        public static final int source_image_thumb=0x7f070003;
        public static final int source_thumbnail_text=0x7f070005;
        public static final int header=0x7f07000d;
        public static final int header_add_container=0x7f07000f;
        public static final int header_add_text=0x7f070010;
        public static final int header_border_top=0x7f070002;
        public static final int header_text=0x7f07000e;
        public static final int scheme_view=0x7f070013;
    }
    public static final class layout {
        public static final int colorschemeactivity=0x7f030000;
        public static final int colorschemeactivity_row=0x7f030001;
        public static final int colorschemelistactivity=0x7f030002;
        public static final int colorschemelistactivity_row=0x7f030003;
        public static final int colorschemelistactivity_source_row=0x7f030004;
        public static final int imageviewactivity=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
    public static final class style {
        public static final int colorscheme_activity=0x7f060000;
    }
}
