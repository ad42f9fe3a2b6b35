/*
 * Holds the reply body for the props item request: a return code at tag 0, a resource md5 at tag 1
 * and a list of props items at tag 2. writeTo always writes the return code and writes the md5 and
 * the list only when they are non-null. readFrom decodes all three as optional, using a
 * one-element static list as a template so the reader knows the element type. display prints all
 * three for debugging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 商品信息请求返回的包体
 */
public final class GetPropsItemRsp extends JceStruct  implements Cloneable{

	/**
	 * 返回码
	 */
	public int iRetCode = 0;
	/**
	 * 资源文件md5
	 */
	public String sMd5 = "";
	/**
	 * 商品信息列表
	 */
	public ArrayList<PropsItem> vPropsItemList = null;

	public GetPropsItemRsp() {
	}

	public GetPropsItemRsp(int iRetCode, String sMd5, ArrayList<PropsItem> vPropsItemList) {
		this.iRetCode = iRetCode;
		this.sMd5 = sMd5;
		this.vPropsItemList = vPropsItemList;
	}

	public String className() {
		return "YaoGuo.GetPropsItemRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.GetPropsItemRsp";
	}

	public int getIRetCode() {
		return iRetCode;
	}

	public void setIRetCode(int iRetCode) {
		this.iRetCode = iRetCode;
	}

	public String getSMd5() {
		return sMd5;
	}

	public void setSMd5(String sMd5) {
		this.sMd5 = sMd5;
	}

	public ArrayList<PropsItem> getVPropsItemList() {
		return vPropsItemList;
	}

	public void setVPropsItemList(ArrayList<PropsItem> vPropsItemList) {
		this.vPropsItemList = vPropsItemList;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetPropsItemRsp t = (GetPropsItemRsp) o;
		// The list is compared as a whole through JceUtil.equals, together with the return code
		// and the md5.
		return (JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.sMd5, t.sMd5) && JceUtil.equals(this.vPropsItemList, t.vPropsItemList));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
    public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	@Override
    public void writeTo(JceOutputStream _os) {
		// The return code is a primitive, so it is always present in the output; a default reply
		// encodes 0 here.
		_os.write(iRetCode, 0);
		if (null != sMd5) {
			_os.write(sMd5, 1);
		}
		// A null list is left out. An empty, non-null list is still written at tag 2.
		if (null != vPropsItemList) {
			_os.write(vPropsItemList, 2);
		}
	}

	/**
	 * This list is only a type template for decoding. It holds one default PropsItem so the
	 * element type can be seen at run time, and it is shared by every instance.
	 */
	static ArrayList<PropsItem> cache_vPropsItemList;
	static {
		cache_vPropsItemList = new ArrayList<PropsItem>();
		PropsItem tempStruct_0 = new PropsItem();
		cache_vPropsItemList.add(tempStruct_0);
	}

	@Override
    public void readFrom(JceInputStream _is) {
		iRetCode = _is.read(iRetCode, 0, false);
		sMd5 = _is.readString(1, false);
		// The cast is unchecked: the returned object is trusted to be a list of PropsItem built
		// from the template.
		vPropsItemList = (ArrayList<PropsItem>) _is.read((Object) cache_vPropsItemList, 2, false);
	}

	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRetCode, "iRetCode");
		_ds.display(sMd5, "sMd5");
		_ds.display(vPropsItemList, "vPropsItemList");
	}

}
