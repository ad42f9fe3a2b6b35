package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Response carrying a draw summary and the list of winners. Both fields start null and stay null
 * unless they are set or read.
 */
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
                e.a(summaryInfo, t.summaryInfo)
                && e.a(winners, t.winners)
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

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // The class implements Cloneable, so this branch is not expected. If assertions are
            // off, the method returns null.
            assert false;
        }
        return o;
    }

    /**
     * A null field is skipped entirely. The numbers 0 and 1 pair each field with the same number
     * in readFrom, so change both methods together.
     */
    public void writeTo(d _os)
    {
        if (null != summaryInfo)
        {
            _os.a(summaryInfo, 0);
        }
        if (null != winners)
        {
            _os.a(winners, 1);
        }
    }

    /**
     * Shared by every instance and created once at class load. readFrom passes these, not the
     * instance's own fields.
     */
    static LiveDrawSummaryInfo cache_summaryInfo = new LiveDrawSummaryInfo();
    static ArrayList<UserInfo> cache_winners = new ArrayList<>();

    /**
     * Runs once, so cache_winners always holds exactly one UserInfo before any readFrom call.
     */
    static
    {
        cache_winners.add(new UserInfo());
    }

    public void readFrom(c _is)
    {
        this.summaryInfo = (LiveDrawSummaryInfo) _is.b(cache_summaryInfo, 0, false);
        this.winners = (ArrayList<UserInfo>) (_is.a(cache_winners, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a(summaryInfo, "summaryInfo");
        _ds.a(winners, "winners");
    }
}
