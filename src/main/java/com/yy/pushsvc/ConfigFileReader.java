/*
 * Loads a text configuration file from a fixed folder on external storage and returns its contents
 * decoded as UTF-8. If the file is missing, empty or fails to read, it returns an empty string
 * instead. loadConfigFile builds the full path, checks it with isFileReadable and then reads it
 * whole with readFileAsString.
 */
package com.yy.pushsvc;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

/*
 * 读取外部存储中的本地配置文件
 */
public class ConfigFileReader {
	private static final String CONFIG_FILE_NAME = "config.txt";
	/**
	 * The folder is fixed once, when the class loads, from the service name and a config
	 * subfolder. It starts with a separator so it can be appended directly to the external storage
	 * root path.
	 */
	private static final String CONFIG_DIR_PATH = File.separator + 
		PushConstants.getYYPushServiceName() + "/" +
		"config/";
	
	public static String loadConfigFile() {
		String configURL = "";		
		configURL = Environment.getExternalStorageDirectory().getPath() + CONFIG_DIR_PATH + CONFIG_FILE_NAME;		
		
		String s = "";
		if (isFileReadable(configURL)){
			try {
				s = readFileAsString(configURL);

			} catch (Throwable e) {
				Log.e("PushSDK", "loadConfig.readSDFile exception, " + e);
				s = "";
			}
		} else {	
			Log.i("PushSDK", "loadConfig.readSDFile file not exist");
			s = "";
		}
		
		return s;	
	}
	
	public static Boolean isFileReadable(String name) {
		
		if (name == null || name.equals("") ) {
			return false;
		}
		
		try {
			File file = new File(name);
			
			// A zero-length file counts as unreadable, so callers get the same empty result for an
			// empty file as for a missing one.
			return (file.exists() && file.length() > 0);						
		} catch (Exception e) {
			return false;
		}
		
	}
	
	public static String readFileAsString(String fileName) throws IOException {
		File file = new File(fileName);
		FileInputStream fis = new FileInputStream(file);							
		byte[] b = new byte[fis.available()];
		fis.read(b);					
		String result = EncodingUtils.getString(b, "UTF-8");
		fis.close();
		return result;
	}

}
