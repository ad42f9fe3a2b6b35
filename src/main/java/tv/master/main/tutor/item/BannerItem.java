/*
 * Wraps a single Banner as a TutorItem list entry.
 */
package tv.master.main.tutor.item;

import tv.master.jce.YaoGuo.Banner;

public class BannerItem extends TutorItem {
    public Banner banner;
}
