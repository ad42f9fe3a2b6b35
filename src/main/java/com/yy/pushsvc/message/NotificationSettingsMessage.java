/*
 * Decodes a message of three UTF-8 strings, an extra byte array and an optional string map. It
 * then answers whether the map's notification_ctrl entry equals "0", "1" or "2". The three isCtrl
 * methods all go through getCtrlValue and differ only in the constant they compare with.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;
import com.yy.pushsvc.util.ExceptionUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

public class NotificationSettingsMessage extends Marshallable {

	public static final String TICKER_TYPE = "ticker";	
	public static final String ACTIVITY_TYPE = "activity";
	public static final String NOTIFICATION_CTRL_KEY = "notification_ctrl";
	public static final String CTRL_VALUE_0 = "0";
	public static final String CTRL_VALUE_1 = "1";
	public static final String CTRL_VALUE_2 = "2";

	public String firstText;
	public String secondText;
	public String thirdText;

	public byte[] extra;

	public Map<String, String> ctrlMap = null;

	/**
	 * Returns true only when the control value passes the ExceptionUtil.isEmpty check and equals
	 * "0" exactly; other text such as "00" gives false.
	 */
	public boolean isCtrlZero() {

		String value = this.getCtrlValue();
		if (ExceptionUtil.isEmpty(value)) {
			return false;
		}

		if (value.equals(NotificationSettingsMessage.CTRL_VALUE_0)) {
			return true;
		}

		return false;
	}

	public boolean isCtrlOne() {

		String value = this.getCtrlValue();
		if (ExceptionUtil.isEmpty(value)) {
			return false;
		}

		if (value.equals(NotificationSettingsMessage.CTRL_VALUE_1)) {
			return true;
		}

		return false;
	}

	public boolean isCtrlTwo() {

		String value = this.getCtrlValue();
		if (ExceptionUtil.isEmpty(value)) {
			return false;
		}

		if (value.equals(NotificationSettingsMessage.CTRL_VALUE_2)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns null when ctrlMap is null or lacks the control key; otherwise it returns the mapped
	 * value.
	 */
	private String getCtrlValue() {

		String value = null;

		if ((this.ctrlMap != null)&& (this.ctrlMap.containsKey(NotificationSettingsMessage.NOTIFICATION_CTRL_KEY))) {
			value = this.ctrlMap.get(NotificationSettingsMessage.NOTIFICATION_CTRL_KEY);
		}

		return value;
	}

	public void unmarshall(byte[] data) {

		// The byte order is set on the wrapped buffer before the base class receives it, so
		// reading starts from a little-endian view of data.
		ByteBuffer buffer = ByteBuffer.wrap(data);
		buffer.order(ByteOrder.LITTLE_ENDIAN);

		super.unmarshall(buffer);

		// leading int is read and ignored
		this.popInt();

		this.firstText = this.popString16("utf-8");
		this.secondText = this.popString16("utf-8");
		this.thirdText = this.popString16("utf-8");

		this.extra = this.popBytes();

		// The map is read only when bytes remain; otherwise ctrlMap keeps its value, which is null
		// on a new instance.
		if (this.hasRemainingBuffer()) {
			this.ctrlMap = this.popMap(String.class, String.class);
		}
	}
}
