/*
 * Search row with type code 12 that wraps one keyword hint response exactly as it was received.
 */
package tv.master.main.search.item;

import tv.master.jce.YaoGuo.GetKeywordHintRsp;

public class KeywordHintItem extends SearchItem {
    public GetKeywordHintRsp keywordHint;

    public KeywordHintItem(GetKeywordHintRsp keywordHint) {
        super(12);
        this.keywordHint = keywordHint;
    }
}
