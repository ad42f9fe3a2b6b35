/*
 * Decides whether the device needs the lower-platform camera handling, based on OS level and a
 * short list of device models, and logs the result.
 */
package tv.master.living.living.helper;

import android.os.Build;
import android.text.TextUtils;

import com.duowan.ark.util.L;

import java.util.ArrayList;
import java.util.List;

public class LivingUtils {

	/**
	 * Returns true when the OS is below API 18 (JELLY_BEAN_MR2) or when Build.MODEL exactly
	 * matches one of the three listed models; the list is rebuilt on every call.
	 */
	public static boolean isLowerJelly() {
		List<String> lowerJellyMobList = new ArrayList<String>() {
			{
				add("PE-TL10");
				add("H60-L01");
				add("HUAWEI P7-L05");
			}
		};
		boolean killeCamera = false;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
			killeCamera = true;
		}

		String model = Build.MODEL;
		if (!TextUtils.isEmpty(model) && lowerJellyMobList.contains(model)) {
			killeCamera = true;
		}
		L.info("LiveUtil", "model:%s,isLowerJelly:%b", model, killeCamera);
		return killeCamera;
	}
}
