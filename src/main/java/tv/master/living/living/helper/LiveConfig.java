/*
 * Holds the mutable settings of one live session: room, channel and app ids, topic, heartbeat
 * interval, stream parameters, transmit rates and on/off toggles, each read and written through
 * plain getters and setters. Beauty, praise and flashlight start from the LiveDefine defaults, and
 * the other numeric and boolean fields start at zero or false. Camera type is not stored here but
 * forwarded to the held LivingParams, so setLivingParams must run before either camera accessor.
 */
package tv.master.living.living.helper;

import dalritro.tv.yystreampusher.livetube.LivingParams;

public class LiveConfig {
	private long mRoomId;
	private String mTopic;
	private long mSid =0l;
	private long mAsid=0l;
	private long mSubSid=0l;
	private int mGameId =0;
	private int mHearbeatInterval=0;
	private int mAppId;
	private int mSrvIdChatMsgDebug;
	private int mSrvIdChatMsgRelease;
	private LivingParams mLivingParams;
	private boolean mIsOW = false;
	private boolean mMultiRateEnable = false; 
	/**
	 * The previous and current transmit rates are kept as a pair so a caller can compare two
	 * samples; this class only stores them and never updates them itself.
	 */
	private long preTxKbs = 0, currTxkbs = 0;//网速 kbs
	private long mLiveId;
	private boolean mIsBeautyOn;
	public long getPreTxKbs() {
		return preTxKbs;
	}
	public void setPreTxKbs(long preTxKbs) {
		this.preTxKbs = preTxKbs;
	}
	public long getCurrTxkbs() {
		return currTxkbs;
	}
	public void setCurrTxkbs(long currTxkbs) {
		this.currTxkbs = currTxkbs;
	}
	private boolean mIsPraiseOn = LiveDefine.DEFAULT_PRAISE_ON;
	private boolean mIsFlashlightOn = LiveDefine.DEFAULT_FLASHLIGHT_ON;
	
	//guess
	private boolean mIsGuess = false;
	
	public LiveConfig() {
		// Field initializers run before this body, so praise and flashlight already hold their
		// defaults here and only beauty is assigned.
		mIsBeautyOn = LiveDefine.DEFAULT_BEAUTY_ON;
	}
	
	public void setAppId(int id){
		mAppId = id;
	}
	public int getAppId(){
		return mAppId;
	}

	public void setSid(long sid){
		mSid = sid;
	}
	public long getSid(){
		return mSid;
	}

	public void setSubSid(long subSid){
		mSubSid = subSid;
	}
	public long getSubSid(){
		return mSubSid;
	}
	public long getAsid() {
		return mAsid;
	}
	public void setAsid(long mAsid) {
		this.mAsid = mAsid;
	}

	public void setGameId(int gameId){
		mGameId = gameId;
	}
	public int getGameId(){
		return mGameId;
	}
	public void setTopic(String topic){
		mTopic = topic;
	}
	public String getTopic(){
		return mTopic;
	}
	public void setLivingParams(LivingParams lp){
		mLivingParams = lp;
	}
	public LivingParams getLivingParams(){
		return mLivingParams;
	}

	public void setHearbeatInterval(int interval){
		mHearbeatInterval = interval;
	}
	public int getHearbeatInterval(){
		return mHearbeatInterval;
	}
	
	public void setLiveId(long liveId) {
		this.mLiveId = liveId;
	}

	public long getLiveId() {
		return mLiveId;
	}
	
	public boolean isPraiseOn() {
		return mIsPraiseOn;
	}

	public void setIsPraiseOn(boolean mIsPraiseOn) {
		this.mIsPraiseOn = mIsPraiseOn;
	}

	public boolean isFlashlightOn() {
		return mIsFlashlightOn;
	}

	public void setIsFlashlightOn(boolean mIsFlashlightOn) {
		this.mIsFlashlightOn = mIsFlashlightOn;
	}
	
	public boolean isGuess() {
		return mIsGuess;
	}

	public void setIsGuess(boolean isGuess) {
		this.mIsGuess = isGuess;
	}
	
	public boolean isBeautyOn() {
		return mIsBeautyOn;
	}

	public void setIsBeautyOn(boolean isBeautyOn) {
		this.mIsBeautyOn = isBeautyOn;
	}
	
	public void setCameraType(LivingParams.CameraType type) {
		// Writes into the held LivingParams object, so anyone else holding that object sees the
		// change; with no params set this throws NullPointerException.
		mLivingParams.setCameraType(type);
	}
	
	/**
	 * Reads from the held LivingParams rather than from a field of this class, so setLivingParams
	 * must have run first.
	 */
	public LivingParams.CameraType getCamaraType() {
		return mLivingParams.getCameraType();
	}
	
	public boolean isOW() {
		return mIsOW;
	}

	public void setIsOW(boolean isOW) {
		this.mIsOW = isOW;
	}

	public boolean isMultiRateEnable() {
		return mMultiRateEnable;
	}

	public void setMultiRateEnable(boolean enable) {
		mMultiRateEnable = enable;
	}
	public void setRoomId(long id){
		mRoomId =id;
	}
	public long getRoomId(){
		return mRoomId;
	}
}
