/*
 * Persists the chosen stream definition in the app's Config store through a lazily created
 * singleton.
 */
package tv.master.living.living.helper;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Config;

public class LivingData {
	private LivingData(){
		
	}
	
	public static LivingData getInstance(){
		return Holder.instance;
	}
	
	private static class Holder {
		/**
		 * Built the first time Holder is touched, on the first getInstance call, and class
		 * initialization runs only once.
		 */
		private static LivingData instance = new LivingData();
	}
	/**
	 * 直播清晰度
	 */
	public final static String KEY_LIVE_DEFINITION = "anchor_living_definition";
  
	public int getDefinition(){
		// With the key never set, this returns 1, which is medium.
		return config().getInt(KEY_LIVE_DEFINITION, LiveDefine.DEFAULT_DEFINITION);
	}
  
  public void setDefinition(int flag){
	  config().setInt(KEY_LIVE_DEFINITION, flag);
  }
  
	private static Config config(){
		return Config.getInstance(BaseApp.gContext);
	}
}
