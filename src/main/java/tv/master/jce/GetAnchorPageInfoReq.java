/*
 * Describes a request for a page of anchor records: a guid, a page index, a records-per-page
 * count, a keyword and a user identity, encoded as JCE tags 0 to 4 in that order. Constructors
 * fill defaults and then route every value through the setters. writeTo and readFrom must agree on
 * the tag numbers, and display lists the fields in the same order.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAnchorPageInfoReq extends JceStruct
    implements Cloneable
{
    public String className()
    {
        return "YaoGuo.GetAnchorPageInfoReq";
    }

    public String fullClassName()
    {
        return "tv.master.jce.GetAnchorPageInfoReq";
    }

    public GetAnchorPageInfoReq()
    {
        sGuid = "";
        iPageIdx = 0;
        iRecordPerPage = 0;
        sKeyWord = "";
        tId = null;
        setSGuid(sGuid);
        setIPageIdx(iPageIdx);
        setIRecordPerPage(iRecordPerPage);
        setSKeyWord(sKeyWord);
        setTId(tId);
    }

    /**
     * Fields are first reset to the no-arg defaults and then overwritten by the setters, so a null
     * argument is stored as null rather than as the empty default.
     */
    public GetAnchorPageInfoReq(String sGuid, int iPageIdx, int iRecordPerPage, String sKeyWord, UserId tId)
    {
        this.sGuid = "";
        this.iPageIdx = 0;
        this.iRecordPerPage = 0;
        this.sKeyWord = "";
        this.tId = null;
        setSGuid(sGuid);
        setIPageIdx(iPageIdx);
        setIRecordPerPage(iRecordPerPage);
        setSKeyWord(sKeyWord);
        setTId(tId);
    }

    public String getSGuid()
    {
        return sGuid;
    }

    public void setSGuid(String sGuid)
    {
        this.sGuid = sGuid;
    }

    public int getIPageIdx()
    {
        return iPageIdx;
    }

    public void setIPageIdx(int iPageIdx)
    {
        this.iPageIdx = iPageIdx;
    }

    public int getIRecordPerPage()
    {
        return iRecordPerPage;
    }

    public void setIRecordPerPage(int iRecordPerPage)
    {
        this.iRecordPerPage = iRecordPerPage;
    }

    public String getSKeyWord()
    {
        return sKeyWord;
    }

    public void setSKeyWord(String sKeyWord)
    {
        this.sKeyWord = sKeyWord;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    /**
     * Compares all five fields through JceUtil, so two requests match only when guid, both paging
     * numbers, keyword and tId all agree.
     */
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }
        if(o == null || getClass() != o.getClass())
        {
            return false;
        }
        GetAnchorPageInfoReq t = (GetAnchorPageInfoReq)o;
        return JceUtil.equals(sGuid, t.sGuid) && JceUtil.equals(iPageIdx, t.iPageIdx) && JceUtil.equals(iRecordPerPage, t.iRecordPerPage) && JceUtil.equals(sKeyWord, t.sKeyWord) && JceUtil.equals(tId, t.tId);
    }

    /**
     * Returns 0 after printing a stack trace on each call.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone shares the tId object with the original, and the strings are
     * immutable.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * Null strings and a null tId are left out, but both ints are always written; for example page
     * 2 with 20 per page and a null keyword writes tags 0, 1, 2 and 4 only.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(sGuid != null)
        {
            _os.write(sGuid, 0);
        }
        _os.write(iPageIdx, 1);
        _os.write(iRecordPerPage, 2);
        if(sKeyWord != null)
        {
            _os.write(sKeyWord, 3);
        }
        if(tId != null)
        {
            _os.write(tId, 4);
        }
    }

    /**
     * Shared prototype that tells the reader which type tag 4 holds; it is built on the first
     * read.
     */
    static UserId cache_tId;

    /**
     * Reads the tags back in the order they were written; the two ints fall back to their current
     * values when their tags are absent.
     */
    public void readFrom(JceInputStream _is)
    {
        setSGuid(_is.readString(0, false));
        setIPageIdx(_is.read(iPageIdx, 1, false));
        setIRecordPerPage(_is.read(iRecordPerPage, 2, false));
        setSKeyWord(_is.readString(3, false));
        if(cache_tId == null)
        {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 4, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sGuid, "sGuid");
        _ds.display(iPageIdx, "iPageIdx");
        _ds.display(iRecordPerPage, "iRecordPerPage");
        _ds.display(sKeyWord, "sKeyWord");
        _ds.display(tId, "tId");
    }

    public String sGuid;
    public int iPageIdx;
    public int iRecordPerPage;
    public String sKeyWord;
    public UserId tId;
}
