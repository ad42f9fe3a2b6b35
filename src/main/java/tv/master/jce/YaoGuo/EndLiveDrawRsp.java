/*
 * Pairs a LiveDrawSummaryInfo with a list of UserInfo entries and moves them to and from the Jce
 * tagged binary format. writeTo emits the summary under tag 0 and the list under tag 1, skipping
 * either one when it is null. readFrom decodes the same two tags, using the static cache objects
 * as type templates. equals, clone and display work over the same two fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EndLiveDrawRsp extends JceStruct implements Cloneable
{
    public LiveDrawSummaryInfo summaryInfo = null;
    public ArrayList<UserInfo> winners = null;

    public String className()
    {
        return "YaoGuo.EndLiveDrawRsp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.EndLiveDrawRsp";
    }

    public EndLiveDrawRsp()
    {
    }

    public EndLiveDrawRsp(LiveDrawSummaryInfo summaryInfo, ArrayList<UserInfo> winners)
    {
        this.summaryInfo = summaryInfo;
        this.winners = winners;
    }

    public LiveDrawSummaryInfo getSummaryInfo()
    {
        return summaryInfo;
    }

    public void setSummaryInfo(LiveDrawSummaryInfo summaryInfo)
    {
        this.summaryInfo = summaryInfo;
    }

    public ArrayList<UserInfo> getWinners()
    {
        return winners;
    }

    public void setWinners(ArrayList<UserInfo> winners)
    {
        this.winners = winners;
    }

    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        EndLiveDrawRsp t = (EndLiveDrawRsp) o;
        return (
                JceUtil.equals(summaryInfo, t.summaryInfo)
                && JceUtil.equals(winners, t.winners)
        );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The copy comes from super.clone() and shares the same summary object and winners list with
     * the original. If cloning throws, null is returned when assertions are disabled.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * A null field writes nothing, so its tag is missing from the output; readFrom reads both tags
     * as optional and accepts that gap.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != summaryInfo)
        {
            _os.write(summaryInfo, 0);
        }
        if (null != winners)
        {
            _os.write(winners, 1);
        }
    }

    static LiveDrawSummaryInfo cache_summaryInfo = new LiveDrawSummaryInfo();
    /**
     * The one UserInfo added in the static block gives the reader the list's element type. The
     * list is only a template for decoding tag 1.
     */
    static ArrayList<UserInfo> cache_winners = new ArrayList<>();

    static
    {
        cache_winners.add(new UserInfo());
    }

    /**
     * Tags here must match writeTo: 0 for the summary and 1 for the winners. Neither is required,
     * so a stream lacking one does not throw.
     */
    public void readFrom(JceInputStream _is)
    {
        this.summaryInfo = (LiveDrawSummaryInfo) _is.read(cache_summaryInfo, 0, false);
        this.winners = (ArrayList<UserInfo>) (_is.read(cache_winners, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(summaryInfo, "summaryInfo");
        _ds.display(winners, "winners");
    }
}
