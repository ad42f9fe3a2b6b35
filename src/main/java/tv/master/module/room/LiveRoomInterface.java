/*
 * Event classes carried over the ArkUtils bus. Most hold a room id and presenter id; the empty
 * ones signal by their type alone. LiveRoomActivity sends JoinLiveRoom, JoinLiveRoomError and
 * ExitLiveRoom and receives LiveRoomIsLive.
 */
package tv.master.module.room;

public class LiveRoomInterface {
	
	/**
	 * Broadcast after room info confirms the room and when the player's retry is clicked.
	 */
	public static class JoinLiveRoom {
		public long roomId;
		public long pid;
		
		public JoinLiveRoom(long rid, long pid) {
			this.roomId = rid;
			this.pid = pid;
		}
	}

	public static class JoinLiveRoomError {

	}

	/**
	 * Sent once from onDestroy with the ids the room was opened with.
	 */
	public static class ExitLiveRoom {
		public long roomId;
		public long pid;
		
		public ExitLiveRoom(long rid, long pid) {
			this.roomId = rid;
			this.pid = pid;
		}
	}

	public static class RefreshLineInfo {

	}

	public static class JoinLiveRoomChannel {
		public long roomId;
		public long pid;

		public JoinLiveRoomChannel(long rid, long pid) {
			this.roomId = rid;
			this.pid = pid;
		}
	}

	public static class ExitLiveRoomChannel {
		public long roomId;
		public long pid;

		public ExitLiveRoomChannel(long rid, long pid) {
			this.roomId = rid;
			this.pid = pid;
		}
	}


	public static class ChnlWsConnectedEvent {
	}
	
	public static class ChnlWsDisconnectedEvent {
	}
	
	public static class JoinChannelSuccessEvent {
		public long roomId;
		public long pid;
		
		public JoinChannelSuccessEvent(long rid, long pid) {
			this.roomId = rid;
			this.pid = pid;
		}
	}
	
	public static class JoinChannelFailedEvent {
		public long roomId;
		public long pid;
		
		public JoinChannelFailedEvent(long rid, long pid) {
			this.roomId = rid;
			this.pid = pid;
		}
	}
	
	public static class QuitChannelSuccessEvent {
		public long roomId;
		public long pid;
		
		public QuitChannelSuccessEvent(long rid, long pid) {
			this.roomId = rid;
			this.pid = pid;
		}
	}
	
	public static class CdnLineListUpdateEvent {
		
	}

	public static class CdnLineListUpdateFailedEvent {
		
	}

	/**
	 * When isLive is false, LiveRoomActivity switches the pager to the chat tab.
	 */
	public static class LiveRoomIsLive {
		public boolean isLive;

		public LiveRoomIsLive(boolean isLive) {
			this.isLive = isLive;
		}
	}
}
