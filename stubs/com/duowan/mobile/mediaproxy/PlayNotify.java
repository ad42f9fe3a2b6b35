// Stand-in for the video SDK's play notifier (com.duowan.mobile.mediaproxy.PlayNotify): tells its
// listener when the linked stream shows its first frame and when its play ends.
package com.duowan.mobile.mediaproxy;

public class PlayNotify {
    public interface PlayListner {
        void onPlayStart(long userGroupId, long streamId);

        void onPlayEnd(long userGroupId, long streamId, boolean unlinked);
    }

    private PlayListner mListener;
    private long mUserGroupId;
    private long mStreamId;
    private boolean mLinked;
    private boolean mPlaying;
    private boolean mReleased = true;

    public void Init() {
        mReleased = false;
    }

    public void Release() {
        mReleased = true;
        mListener = null;
    }

    public void setPlayListner(PlayListner listener) {
        mListener = listener;
    }

    public void setVideoIds(long userGroupId, long streamId) {
        mUserGroupId = userGroupId;
        mStreamId = streamId;
        mLinked = true;
        mPlaying = false;
    }

    /** A drawn frame: the first one of a linked stream starts its play. */
    public void DrawNotify() {
        if (mReleased || !mLinked || mPlaying) {
            return;
        }
        mPlaying = true;
        if (mListener != null) {
            mListener.onPlayStart(mUserGroupId, mStreamId);
        }
    }

    /** Ends the current play, if one started; unlinked is true when the stream itself is left. */
    public void EndPlay(boolean unlinked) {
        boolean wasPlaying = mPlaying;
        mPlaying = false;
        if (unlinked) {
            mLinked = false;
        }
        if (wasPlaying && !mReleased && mListener != null) {
            mListener.onPlayEnd(mUserGroupId, mStreamId, unlinked);
        }
    }
}
