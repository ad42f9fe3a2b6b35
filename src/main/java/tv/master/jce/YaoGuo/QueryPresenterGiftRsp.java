/*
 * Response carrying a return code, page and total counters, and a list of GiftDetailNode entries,
 * serialized as a Jce struct under tags 0 to 4. writeTo and readFrom use the same tag numbers in
 * the same order; the four numeric fields are always written, while vNodes is written only when
 * non-null. The static cache_vNodes list, filled once in the static initializer with a single
 * empty GiftDetailNode, is what readFrom hands to the stream so it knows that tag 4 is a list and
 * which type each element is decoded as.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryPresenterGiftRsp
        extends JceStruct
        implements Cloneable
{

    public QueryPresenterGiftRsp()
    {
        // A fresh instance has zero code and totals and no list; the zeros also act as the
        // fallbacks readFrom keeps when those numeric tags are missing.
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
        JceDisplayer formatter = new JceDisplayer(sb, level);
        formatter.display(iRetCode, "iRetCode");
        formatter.display(lTotalPage, "lTotalPage");
        formatter.display(lTotalMcoinBalance, "lTotalMcoinBalance");
        formatter.display(lTotalUsd, "lTotalUsd");
        formatter.display(vNodes, "vNodes");
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if (obj == null)
        {
            return flag;
        }
        QueryPresenterGiftRsp other = (QueryPresenterGiftRsp)obj;
        if (!JceUtil.equals(iRetCode, other.iRetCode))
        {
            return flag;
        }
        if (!JceUtil.equals(lTotalPage, other.lTotalPage))
        {
            return flag;
        }
        if (!JceUtil.equals(lTotalMcoinBalance, other.lTotalMcoinBalance))
        {
            return flag;
        }
        if (!JceUtil.equals(lTotalUsd, other.lTotalUsd))
        {
            return flag;
        }
        // The casts select the Object overload of JceUtil.equals for the list comparison.
        if (!JceUtil.equals((Object) vNodes, (Object) other.vNodes))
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

    public void readFrom(JceInputStream in)
    {
        // Read in ascending tag order matching writeTo; each numeric read returns the field's
        // current value when its tag is absent.
        iRetCode = in.read(iRetCode, 0, false);
        lTotalPage = in.read(lTotalPage, 1, false);
        lTotalMcoinBalance = in.read(lTotalMcoinBalance, 2, false);
        lTotalUsd = in.read(lTotalUsd, 3, false);
        // The stream returns a plain Object and generic types are erased at runtime, so the raw
        // cast is needed and the element type comes only from the prototype in cache_vNodes.
        vNodes = (ArrayList)in.read((Object) cache_vNodes, 4, false);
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

    public void writeTo(JceOutputStream out)
    {
        out.write(iRetCode, 0);
        out.write(lTotalPage, 1);
        out.write(lTotalMcoinBalance, 2);
        out.write(lTotalUsd, 3);
        // Only a null list is omitted; an empty list is still written under tag 4.
        if (vNodes != null)
        {
            out.write(vNodes, 4);
        }
    }

    /**
     * Prototype for decoding, not data: its one element only tells the stream what type each list
     * item is.
     */
    static ArrayList<GiftDetailNode> cache_vNodes;
    public int iRetCode;
    public long lTotalPage;
    public long lTotalMcoinBalance;
    public long lTotalUsd;
    public ArrayList<GiftDetailNode> vNodes;

    static 
    {
        // Built in the static initializer so it exists before any readFrom call, with one element
        // for the stream to take the element type from.
        cache_vNodes = new ArrayList<>();
        cache_vNodes.add(new GiftDetailNode());
    }
}
