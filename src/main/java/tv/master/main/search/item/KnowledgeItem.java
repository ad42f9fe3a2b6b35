/*
 * Search row with type code 8 that wraps one Knowledge record; the second constructor also sets
 * the inherited hideDivider flag directly.
 */
package tv.master.main.search.item;

import tv.master.jce.YaoGuo.Knowledge;

public class KnowledgeItem extends SearchItem {

    public Knowledge knowledge;

    public KnowledgeItem(Knowledge knowledge) {
        super(8);
        this.knowledge = knowledge;
    }


    public KnowledgeItem(Knowledge knowledge, boolean hideDivider) {
        super(8);
        this.knowledge = knowledge;
        this.hideDivider = hideDivider;
    }
}
