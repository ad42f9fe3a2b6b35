/*
 * Title row item of type 1 that carries its text and divider flag.
 */
package tv.master.global.filtertag;

public class SectionTitleItem extends FilterItem {
    public String title;

    public SectionTitleItem(String title, boolean hideDivider) {
        super(1, hideDivider);
        this.title = title;
    }
}
