package tv.master.main.search.item;

import tv.master.jce.YaoGuo.GetKeywordHintRsp;

/**
 * The row of the server's hinted keywords.
 */
public class HintItem extends KeywordHintItem {

    public HintItem(GetKeywordHintRsp keywordHint) {
        super(keywordHint);
    }
}
