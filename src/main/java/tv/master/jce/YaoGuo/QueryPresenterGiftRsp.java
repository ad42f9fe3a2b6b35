package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Reply to the paged gift query: return code, page total, two totals and the GiftDetailNode list,
 * numbered 0 to 4.
 */
public final class QueryPresenterGiftRsp
        extends JceStruct
        implements Cloneable
{

    /**
     * vNodes starts null, so a default instance writes only the four numeric fields.
     */
    public QueryPresenterGiftRsp()
    {
        iRetCode = 0;
        lTotalPage = 0L;
        lTotalMcoinBalance = 0L;
        lTotalUsd = 0L;
        vNodes = null;
    }

    public QueryPresenterGiftRsp(int iRetCode, long lTotalPage, long lTotalMcoinBalance, long lTotalUsd,
            ArrayList<GiftDetailNode> vNodes)
    {
        this.iRetCode = iRetCode;
        this.lTotalPage = lTotalPage;
        this.lTotalMcoinBalance = lTotalMcoinBalance;
        this.lTotalUsd = lTotalUsd;
        this.vNodes = vNodes;
    }

    public String className()
    {
        return "YaoGuo.QueryPresenterGiftRsp";
    }

    /**
     * Shallow copy: the clone and the original share one vNodes list, so adding a node through
     * either shows in both.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return obj;
    }

    public void display(StringBuilder sb, int level)
    {
        b formatter = new b(sb, level);
        formatter.a(iRetCode, "iRetCode");
        formatter.a(lTotalPage, "lTotalPage");
        formatter.a(lTotalMcoinBalance, "lTotalMcoinBalance");
        formatter.a(lTotalUsd, "lTotalUsd");
        formatter.a(vNodes, "vNodes");
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if (obj == null)
        {
            return flag;
        }
        QueryPresenterGiftRsp other = (QueryPresenterGiftRsp)obj;
        if (!e.a(iRetCode, other.iRetCode))
        {
            return flag;
        }
        if (!e.a(lTotalPage, other.lTotalPage))
        {
            return flag;
        }
        if (!e.a(lTotalMcoinBalance, other.lTotalMcoinBalance))
        {
            return flag;
        }
        if (!e.a(lTotalUsd, other.lTotalUsd))
        {
            return flag;
        }
        if (!e.a((Object) vNodes, (Object) other.vNodes))
        {
            return flag;
        } else
        {
            flag = true;
        }
        return flag;
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.QueryPresenterGiftRsp";
    }

    public int getIRetCode()
    {
        return iRetCode;
    }

    public long getLTotalMcoinBalance()
    {
        return lTotalMcoinBalance;
    }

    public long getLTotalPage()
    {
        return lTotalPage;
    }

    public long getLTotalUsd()
    {
        return lTotalUsd;
    }

    public ArrayList<GiftDetailNode> getVNodes()
    {
        return vNodes;
    }

    /**
     * Always 0, with a stack trace printed on every call.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Numbers 0 to 4 must stay equal to those in writeTo. vNodes is last at 4.
     */
    public void readFrom(c in)
    {
        iRetCode = in.a(iRetCode, 0, false);
        lTotalPage = in.a(lTotalPage, 1, false);
        lTotalMcoinBalance = in.a(lTotalMcoinBalance, 2, false);
        lTotalUsd = in.a(lTotalUsd, 3, false);
        vNodes = (ArrayList)in.a((Object) cache_vNodes, 4, false);
    }

    public void setIRetCode(int iRetCode)
    {
        this.iRetCode = iRetCode;
    }

    public void setLTotalMcoinBalance(long lTotalMcoinBalance)
    {
        this.lTotalMcoinBalance = lTotalMcoinBalance;
    }

    public void setLTotalPage(long lTotalPage)
    {
        this.lTotalPage = lTotalPage;
    }

    public void setLTotalUsd(long lTotalUsd)
    {
        this.lTotalUsd = lTotalUsd;
    }

    public void setVNodes(ArrayList<GiftDetailNode> vNodes)
    {
        this.vNodes = vNodes;
    }

    public void writeTo(d out)
    {
        out.a(iRetCode, 0);
        out.a(lTotalPage, 1);
        out.a(lTotalMcoinBalance, 2);
        out.a(lTotalUsd, 3);
        // Skipped only when null. An empty list is not null and is still written.
        if (vNodes != null)
        {
            out.a(vNodes, 4);
        }
    }

    /**
     * Assigned in the static block below rather than here.
     */
    static ArrayList<GiftDetailNode> cache_vNodes;
    public int iRetCode;
    public long lTotalPage;
    public long lTotalMcoinBalance;
    public long lTotalUsd;
    public ArrayList<GiftDetailNode> vNodes;

    /**
     * Runs once when the class loads, before any readFrom can use cache_vNodes. It leaves exactly
     * one default GiftDetailNode in the shared list.
     */
    static 
    {
        cache_vNodes = new ArrayList<>();
        cache_vNodes.add(new GiftDetailNode());
    }
}
