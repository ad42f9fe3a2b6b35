/*
 * Shows a running list of chat text received while the activity is open, but only for a user who
 * has presenter info set; otherwise the activity closes at once. Pushed MessageNotice events go
 * through insertMessage, which picks a formatter by the sender uid, drops empty results and
 * appends the text to mMessages. ChatAdapter renders mMessages as one plain TextView per row, so
 * every change to the list must be followed by notifyDataSetChanged. At startup getLocalData
 * clears the list and reads a JSON file from the SD root.
 */
package tv.master.module.user.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.FileUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import tv.master.R;
import tv.master.base.BaseSwipeBackActivity;
import tv.master.biz.TvProperties;
import tv.master.jce.MessageNotice;
import tv.master.module.room.tab.chat.ChatInterface;
import tv.master.util.FileUtil;

public class BarrageAssistantActivity extends BaseSwipeBackActivity
{
    private static final String TAG = "ou.master.BarrageAssistant";
    /**
     * Once the list grows past MAX_MESSAGE_COUNT, the oldest DELETE_MESSAGE_COUNT entries are
     * dropped in one step.
     */
    private static final int MAX_MESSAGE_COUNT = 200;
    private static final int DELETE_MESSAGE_COUNT = 50;
    private RecyclerView mMessageRecyclerView;
    private ChatAdapter mMessagesAdapter = new ChatAdapter();
    private List<String> mMessages = new ArrayList<String>();
    private HashMap<Integer,String> msgMap = new HashMap<>();
    public static final String mMessageFileName = "master_message";
    /**
     * Built once per instance from the SD root directory; getLocalData reads this file.
     */
    String path = FileUtils.getSDYYRootDir() + File.separator + mMessageFileName;
    String msg_time = "msg_time";
    String msg_content = "msg_content";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barrage_assistant);
        setmTitle(getString(R.string.personal_bga));

        // Without presenter info the activity finishes and the recycler view is never set up.
        if(TvProperties.presenterInfo.get() == null){
            finish();
        }else {
            mMessageRecyclerView = (RecyclerView) findViewById(R.id.message_recycler_view);
            mMessageRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            mMessageRecyclerView.setAdapter(mMessagesAdapter);

            getLocalData();
        }

    }

    /**
     * Forwards the notice inside each pushed chat event to the MessageNotice overload of
     * insertMessage.
     */
    @IASlot(executorID = 1)
    public void onMessagePushEvent(ChatInterface.MessagePushEvent evt) {
        insertMessage(evt.getMessageNotice());
    }

    /**
     * A uid of -2 selects the subscribe formatter, -1 the system formatter, and any other uid the
     * user formatter. A null or empty result is dropped so no blank row appears.
     */
    private void insertMessage(MessageNotice msg)
    {
        if(msg == null){
            return;
        }
        String text;
        //1. judge type of Msg
        if(msg.tUserInfo.lUid == -2){
            //订阅消息
            text = parseSubscribeMessage(msg);
        }else if(msg.tUserInfo.lUid == -1){
            //系统消息
            text = parseSystemMessage(msg);
        }
        else{
            //普通文字消息
            text = parseUserSendMessage(msg);
        }

        //2.handle message according to msg type
        if(text == null || text.isEmpty())
            return;

        insertMessage(text);

    }

    /**
     * Worked example: the 201st message makes the size 201, so the first 50 are cleared and 151
     * remain. The list therefore swings between 151 and 200 entries.
     */
    private void insertMessage(String msg)
    {
        mMessages.add(msg);
        if (mMessages.size() > MAX_MESSAGE_COUNT)
        {
            // Only the first 50 entries are removed by position; later equal strings are kept.
            mMessages.subList(0, DELETE_MESSAGE_COUNT).clear();
        }
        mMessagesAdapter.notifyDataSetChanged();
    }

    private String parseSystemMessage(MessageNotice msg){
        return getString(R.string.msg_notice_system_msg) + ": " + msg.getSContent();
    }

    /**
     * Reads the notice content as JSON into SubscribeCentent. A parse failure, or a missing or
     * empty nickname, returns an empty string, which the caller drops.
     */
    private String parseSubscribeMessage(MessageNotice msg){
        SubscribeCentent centent;
        Gson gson = new Gson();
        try {
            centent = gson.fromJson(msg.sContent, SubscribeCentent.class);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
        return (centent.nickname != null && !centent.nickname.isEmpty())? (centent.nickname + getString(R.string.chat_subscribe_msg)) : "";
    }

    private String parseUserSendMessage(MessageNotice msg){
        return msg.tUserInfo.getSNickName() + ": " + msg.getSContent();
    }



    /**
     * Every row is one TextView with 10px padding, showing the string at the same index in
     * mMessages.
     */
    private class ChatAdapter extends RecyclerView.Adapter
    {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position)
        {
            TextView convertView = new TextView(BarrageAssistantActivity.this);
            convertView.setPadding(10,10,10,10);
            RecyclerView.ViewHolder holder = new SimpleMsgViewHolder(convertView);
            convertView.setTag(holder);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            TextView tv1 = (TextView)holder.itemView;
            tv1.setText(mMessages.get(position));
        }

        @Override
        public int getItemCount()
        {
            return mMessages.size();
        }
    }

    /**
     * Gson target for subscribe notices; only the nickname key is read.
     */
    private class SubscribeCentent{
        public String nickname;
    }

    private static class SimpleMsgViewHolder extends RecyclerView.ViewHolder{
        public SimpleMsgViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Clears the list and the map, then parses the file text as a JSON array. A JSONException is
     * printed and leaves the list empty.
     */
    private void getLocalData(){
        mMessages.clear();
        msgMap.clear();
        String json = FileUtil.readFileSdcard(path);
        try {
            JSONArray jsonArray = new JSONArray(json);
            if(jsonArray != null && jsonArray.length() > 0){
                for(int i = 0; i < jsonArray.length(); i++){
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveMessage(){

    }
}
