/*
 * Collects build, OS, memory, storage, connectivity and screen details into string-keyed maps,
 * mostly by reading Build fields or delegating to InfoManager.HardwareInfo, InfoManager.ScreenInfo
 * and IntenetUtil. getDeviceInfo nests these maps under fixed keys. writeDeviceInfoToFile turns
 * the nested map into JSON with Gson, optionally passes it through XorCipher.encrypt, and writes
 * device.txt under the app's files directory. getCommInfo also derives a unique id: it prefers the
 * value saved in uid.dat on external storage, otherwise it falls back through IMEI, Android id,
 * MAC address and a random UUID. It then writes the chosen id back to that file on every call.
 */
package tv.master.utils.device;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.duowan.ark.app.BaseApp;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import tv.master.util.FileUtil;
import tv.master.utils.XorCipher;

public class DeviceInformation{
	
	/**
	 * <p>
	 * build info of current device
	 * </p>
	 * 
	 */
	public static Map getBuildInfo()
	{
		Map map = new HashMap();
		
		map.put("Board", Build.BOARD);
		
		map.put("Bootloader", Build.BOOTLOADER);

		map.put("Brand", Build.BRAND);
		
		map.put("Characteristic", InfoManager.HardwareInfo.getChar());
		
		map.put("CPU ABI", Build.CPU_ABI);
		
		map.put("CPU ABI 2", Build.CPU_ABI2);
		
		map.put("Device", Build.DEVICE);
		
		map.put("Display", Build.DISPLAY);
		
		map.put("Fingerprint", Build.FINGERPRINT);
		
		map.put("Hardware", Build.HARDWARE);
		
		map.put("Host", Build.HOST);
		
		map.put("ID", Build.ID);
		
		map.put("Manufacturer", Build.MANUFACTURER);
		
		map.put("Model", Build.MODEL);
		
		map.put("Product", Build.PRODUCT);
		
		// Below Ice Cream Sandwich the radio version comes from the Build.RADIO field. From then
		// on getRadioVersion is used, and a null or empty result is reported as "unknown".
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			map.put("Radio", Build.RADIO);
		}
		else
		{
			String radio = Build.getRadioVersion();
			if(radio == null || radio.equals(""))
			{
				radio = "unknown";
			}
			map.put("Radio", radio);
		}
		
		// Build.SERIAL is read only from Gingerbread on; older versions get the literal "Unknown".
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			map.put("Serial", Build.SERIAL);
		}
		else
		{
			map.put("Serial", "Unknown");
		}
		
		map.put("Tags", Build.TAGS);
		
		map.put("Time", Build.TIME);
		
		map.put("Type", Build.TYPE);
		
		map.put("User", Build.USER);
		
		return map;
	}
	
	public static Map getOsInfo()
	{
		Map map = new HashMap();
		
		map.put("Android Version", Build.VERSION.RELEASE);
		
		map.put("Version Code", InfoManager.HardwareInfo.getVersionCode(Build.VERSION.SDK_INT));
		
		map.put("API Version", Build.VERSION.SDK_INT);
		
		map.put("Incremental", Build.VERSION.INCREMENTAL);
		
		map.put("Codename", Build.VERSION.CODENAME);

		return map;
	}

	public static Map getRAMInfo()
	{
		Map map = new HashMap();
		
		map.put("Total Memory", InfoManager.HardwareInfo.getMemory());
		
		// trim is called directly on each heap value, so these getters must return non-null
		// strings.
		map.put("Heap Size", InfoManager.HardwareInfo.getHeapSize().trim());
		
		map.put("Heap Start Size", InfoManager.HardwareInfo.getHeapStartSize().trim());
		
		map.put("Heap Growth Limit", InfoManager.HardwareInfo.getHeapGrowthLimit().trim());
		
		return map;
	}
	
	public static Map getROMInfo()
	{
		Map map = new HashMap();
		// Any exception from the storage queries is printed and swallowed. The map then keeps only
		// the entries added before the failure, possibly none.
		try
		{
			map.put("Internal Storage", InfoManager.HardwareInfo.getTotalInternalStorage());

			map.put("External Storage", InfoManager.HardwareInfo.getTotalExternalStorage());
			
			map.put("SD Card Supported", InfoManager.HardwareInfo.isSDSupported());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
	
	public static Map getCommInfo(Context activity)
	{
		Map map = new HashMap();
		
		map.put("Telephony", InfoManager.HardwareInfo.hasTelephony(activity));
		
		map.put("Cellular", InfoManager.HardwareInfo.hasCellular(activity));
		
		map.put("GPS", InfoManager.HardwareInfo.hasGps(activity));
		
		map.put("Bluetooth", InfoManager.HardwareInfo.hasBluetooth(activity));
		
		map.put("WiFi", InfoManager.HardwareInfo.hasWiFi(activity));
		
		map.put("WiFi Direct", InfoManager.HardwareInfo.hasWiFiDirect(activity));
		
		map.put("USB OTG", InfoManager.HardwareInfo.hasOTG(activity));
		
		map.put("USB Accessory", InfoManager.HardwareInfo.hasAOA(activity));
		
		map.put("NFC", InfoManager.HardwareInfo.hasNFC(activity));
		
		map.put("NFC HCE", InfoManager.HardwareInfo.hasNFCHost(activity));

        map.put("Network",IntenetUtil.getNetworkState(activity));

        map.put("NetworkStr",IntenetUtil.getNetworkStateString(activity));
		
		TelephonyManager telemamanger = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        String imsi_t = null;
        String imei_t = null;
        String gsf_t = null;
        String android_id = null;

        // All five identifiers are read first. Each null is then replaced by an empty string, so
        // the map always holds strings and the uid fallback below only needs to check for empty
        // values.
        String sim = telemamanger.getSimSerialNumber();
            imsi_t = telemamanger.getSubscriberId();
            imei_t = telemamanger.getDeviceId();
            gsf_t = InfoManager.HardwareInfo.getGsfAndroidId(activity);
            android_id = Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.ANDROID_ID);
        if(null == sim){
            sim = "";
        }
		map.put("SimSerialNumber",sim);


        if(null == imsi_t){
            imsi_t = "";
        }
		map.put("IMSI",imsi_t);

        if(null == imei_t){
            imei_t = "";
        }
		map.put("IMEI",imei_t);

        if(null == gsf_t){
            gsf_t = "";
        }
        map.put("GsfAndroidId",gsf_t);

        if(null == android_id){
            android_id = "";
        }
        map.put("Android_id",android_id);


        // The WiFi MAC address gets the same null-to-empty treatment and serves as the last
        // identifier fallback.
        WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String macAddress = wifiInfo.getMacAddress();
        if(null == macAddress){
               macAddress = "";
           }
        map.put("MacAddress",macAddress);

        // getUidFromFile returns "" rather than null when uid.dat is missing, so the empty check
        // here is what triggers the fallback chain.
        String uid = getUidFromFile();

        // fall back to IMEI, then a usable Android id, then the MAC address
        if(uid==null || uid.equalsIgnoreCase(""))
        {
            // The first non-empty source wins, in this order: IMEI, then Android id (skipped if it
            // equals the one excluded constant), then MAC address. For example, an empty IMEI and
            // an Android id of "abc" give a uid of "abc".
            if(map.get("IMEI")!=null && !((String) map.get("IMEI")).equalsIgnoreCase(""))
            {
                uid = (String) map.get("IMEI");
            }else if(map.get("Android_id")!=null && !((String) map.get("Android_id")).equalsIgnoreCase("") && !((String) map.get("Android_id")).equalsIgnoreCase("9774d56d682e549c"))
            {
                uid = (String) map.get("Android_id");
            }else if(map.get("MacAddress")!=null && !((String) map.get("MacAddress")).equalsIgnoreCase(""))
            {
                uid = (String) map.get("MacAddress");
            }
        }

        // If every source was empty, a random UUID is used, so from here on uid is never empty.
        if(uid==null || uid.equalsIgnoreCase(""))
        {
            uid = UUID.randomUUID().toString();
        }

        // The id is written back on each call. Later calls therefore read it from the file and
        // skip the fallback chain, keeping the same value even when it came from a UUID.
        writeUid(uid);

            map.put("UniqueId",uid.trim());
		return map;
	}
	
	public static Map getScreenInfo(Activity activity)
	{
		Map map = new HashMap();
		
		map.put("Resolution(PX)", InfoManager.ScreenInfo.getResolutionPX(activity));
		
		map.put("Resolution(DP)", InfoManager.ScreenInfo.getResolutionDP(activity));
		
		map.put("DPI(X)", InfoManager.ScreenInfo.getDpiX(activity));
		
		map.put("DPI(Y)", InfoManager.ScreenInfo.getDpiY(activity));
		
		map.put("DPI", InfoManager.ScreenInfo.getDpi(activity));
		
		map.put("Size", InfoManager.ScreenInfo.getScreenSize(activity));
		
		map.put("Density", InfoManager.ScreenInfo.getDensity(activity));
		
		map.put("Multitouch", InfoManager.ScreenInfo.getMultitouch(activity));

		return map;
	}
	
	public static Map getDeviceInfo(Activity activity)
	{
		Map map = new HashMap();
		
		map.put("buildInfo", getBuildInfo());
		
		map.put("osInfo", getOsInfo());
		
		map.put("RAMInfo", getRAMInfo());
		
		map.put("ROMInfo", getROMInfo());
		
		// Without an activity, the application context BaseApp.gContext is used for commInfo.
		// screenInfo is left out because its queries need an Activity.
		map.put("commInfo", getCommInfo(activity==null?BaseApp.gContext:activity));
		
		if(activity!=null)
		{
			map.put("screenInfo", getScreenInfo(activity));
		}
		
		return map;
	}
	
	public static void writeDeviceInfoToFile(Activity activity,boolean isEncrypt)
	{
		try
		{
			Map map = getDeviceInfo(activity);
			
			Gson gson = new Gson();
			
			String str = gson.toJson(map);
		
			// The log directory sits under the files directory of the same context chosen above;
			// mkdirs creates any missing parent folders.
			String path = (activity==null?BaseApp.gContext:activity).getFilesDir().getPath()+"/yaoguo/log/";
			if(!new File(path).exists())
			{
				new File(path).mkdirs();
			}
			// Encryption is applied to the whole JSON string before it is encoded as UTF-8 bytes.
			if(isEncrypt)
			{
				str = XorCipher.encrypt(str);
			}
			// Opening the stream this way replaces any existing device.txt instead of appending to
			// it.
			FileOutputStream fos = new FileOutputStream(new File(path+"device.txt"));
			
			
			fos.write(str.getBytes("utf-8"));
			fos.close();
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
    /**
     * Returns the trimmed contents of uid.dat, or "" when the file is absent or the read yields
     * null.
     */
    private static String getUidFromFile()
    {
        String uid = null;
        if(new File(Environment.getExternalStorageDirectory().getPath()+"/yaoguo/uid.dat").exists())
        {
            uid = FileUtil
                    .readFile(new File(Environment.getExternalStorageDirectory().getPath()+"/yaoguo/uid.dat"));
        }

        return uid==null?"":uid.trim();
    }
    /**
     * Returns the stored id when there is one. Otherwise it runs the full getCommInfo collection,
     * which derives, saves and returns an id. The result is never null.
     */
    public static String  getAndWriteUid(Context context){
        String uid = getUidFromFile();
        if(uid==null || uid.equalsIgnoreCase("")){
            Map commMap = getCommInfo(context);
            uid =  (String) commMap.get("UniqueId");
        }
        return uid==null?"":uid.trim();
    }
    /**
     * A null or empty id is skipped, so uid.dat is never overwritten with a blank value. The
     * yaoguo directory is not created here, so a missing directory ends in a printed IOException.
     */
    private static void writeUid(String uid)
    {
        try
        {
            if(uid!=null && !uid.equalsIgnoreCase(""))
            {
                FileOutputStream fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory().getPath()+"/yaoguo/uid.dat"));
                fos.write(uid.trim().getBytes("utf-8"));

                fos.close();
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
    }
}
