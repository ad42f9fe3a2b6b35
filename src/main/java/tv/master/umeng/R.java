package tv.master.umeng;

public final class R {
    public static final class layout {
        public static final int socialize_share_menu_item=2131427836;
        public static final int umeng_socialize_oauth_dialog=2131427843;
    }
    public static final class style {
        public static final int Theme_UMDefault=2131755378;
        public static final int umeng_socialize_popup_dialog=2131755502;
    }
    public static final class drawable {
        public static final int umeng_socialize_back_icon= 2131232109;
        public static final int umeng_socialize_btn_bg= 2131232110;
        public static final int umeng_socialize_copy= 2131232111;
        public static final int umeng_socialize_copyurl= 2131232112;
        public static final int umeng_socialize_delete= 2131232113;
        public static final int umeng_socialize_edit_bg= 2131232114;
        public static final int umeng_socialize_fav= 2131232115;
        public static final int umeng_socialize_menu_default= 2131232116;
        public static final int umeng_socialize_more= 2131232117;
        public static final int umeng_socialize_qq= 2131232118;
        public static final int umeng_socialize_qzone= 2131232119;
        public static final int umeng_socialize_share_music= 2131232120;
        public static final int umeng_socialize_share_video= 2131232121;
        public static final int umeng_socialize_share_web= 2131232122;
        public static final int umeng_socialize_sina= 2131232123;
        public static final int umeng_socialize_wechat= 2131232124;
        public static final int umeng_socialize_wxcircle= 2131232125;
    }
    public static final class string {

        public static final int app_name= 2131689555;
    }
    public static final class id {
        public static final int progress_bar_parent= 2131297331;
        public static final int socialize_image_view= 2131297497;
        public static final int socialize_text_view= 2131297498;
        public static final int umeng_back= 2131297856;
        public static final int umeng_share_btn= 2131297864;
        public static final int umeng_socialize_follow= 2131297865;
        public static final int umeng_socialize_follow_check= 2131297866;
        public static final int umeng_socialize_titlebar= 2131297867;
        public static final int umeng_title= 2131297868;
        public static final int webView= 2131297927;
    }
}
