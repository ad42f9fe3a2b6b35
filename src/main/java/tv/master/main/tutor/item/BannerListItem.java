/*
 * Wraps a list of Banners as a single TutorItem entry.
 */
package tv.master.main.tutor.item;

import java.util.List;

import tv.master.jce.YaoGuo.Banner;

public class BannerListItem extends TutorItem {
    public List<Banner> banners;
}
