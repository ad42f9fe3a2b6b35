/*
 * Declares the bottom tabs in display order, each with title and icon resources, the fragment
 * class behind it, its FragmentManager tag and an enable flag. TAB_ARRAYS keeps the enabled tabs
 * in declaration order, and indexInTab gives a tab's place among them.
 */
package tv.master.module.main.tab.helper;

import java.util.ArrayList;

import tv.master.R;
import tv.master.module.home.HomeFragment;
import tv.master.module.user.PersonalFragment;
import tv.master.module.user.following.FollowingFragment;

public class TabHelper {
    public enum TabEnum {
        HomeTab(R.string.tab_name_home, R.drawable.state_icon_tab_game, HomeFragment.class, "HomeFragment", true),
        FollowingTab(R.string.tab_name_following, R.drawable.state_icon_tab_discover, FollowingFragment.class, "FollowingFragment", true),
        PersonalTab(R.string.tab_name_personal, R.drawable.state_icon_tab_me, PersonalFragment.class, "ou.PersonalFragment", true),
        ;
        /**
         * Filled by the static block; an enum's static fields initialise after all its constants,
         * so values() is complete there.
         */
        public static final ArrayList<TabEnum> TAB_ARRAYS = new ArrayList<>(values().length);
        private boolean enable;
        private int titleResId;
        private int iconResId;
        private Class fragmentClass;
        // 设置tag目的是为了FragmentManager 内部findFragmentByTag
        private String tag;

        static {
            for (TabEnum tab : TabEnum.values()) {
                if (tab.isEnable()) {
                    TAB_ARRAYS.add(tab);
                }
            }
        }

        /**
         * Each tag must be unique, since pages are found and tracked by it.
         */
        TabEnum(int titleResId, int iconResId, Class tabClass, String tag, boolean enable) {
            this.enable = enable;
            this.titleResId = titleResId;
            this.iconResId = iconResId;
            this.fragmentClass = tabClass;
            this.tag = tag;
        }

        public int indexInTab() {
            // Returns -1 for a disabled tab; while all three tabs are enabled it equals ordinal().
            return TAB_ARRAYS.indexOf(this);
        }


        /**
         * 是否使用
         */
        public boolean isEnable() {
            return enable;
        }

        public int getTitleResId() {
            return titleResId;
        }

        public int getIconResId() {
            return iconResId;
        }

        public Class getFragmentClass() {
            return fragmentClass;
        }

        public String getTag() {
            return tag;
        }

        // 1.Tab页面实现
        // 2.当相应Tab被显示时调用 onTabSelected();
        public interface TabSelectedInterface {
            /**
             * HomePageActivity calls this each time it shows an already-created page for the tab.
             */
            void onTabSelected();
        }
    }
}
