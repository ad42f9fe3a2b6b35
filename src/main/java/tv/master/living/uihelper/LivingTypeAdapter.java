/*
 * Shows games as selectable text rows and tracks one chosen game id. Each bind marks a row as
 * checked when its game id equals mLivingType. A tap on a row stores that row's id, unchecks the
 * holder kept in mCurrSelect, checks the tapped row, notifies the onItemCheck listener and rebinds
 * every row. setLivingType presets the choice from outside, and getInfoById maps an id back to its
 * GameInfo.
 */
package tv.master.living.uihelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import tv.master.R;
import tv.master.jce.GameInfo;

public class LivingTypeAdapter extends RecyclerView.Adapter
{
    private Context mContext;
    /**
     * Game id of the selected row; it stays -1 until a row is tapped or setLivingType is called,
     * so no row shows the mark unless a game uses that id.
     */
    private int mLivingType = -1;
    ArrayList<GameInfo> vGameInfo;

    public LivingTypeAdapter(Context ctx, ArrayList<GameInfo> vGameInfo)
    {
        mContext = ctx;
        this.vGameInfo = vGameInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolderType(LayoutInflater.from(mContext).inflate(R.layout.obs_setting_type, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final ViewHolderType h = (ViewHolderType) holder;
        final GameInfo gameInfo = vGameInfo.get(position);
        h.textView.setText(gameInfo.getSFullName());
        // The check state is rebuilt from mLivingType on every bind, so a recycled holder does not
        // keep an old mark.
        h.setCheck(gameInfo.getIGameId() == mLivingType);
        h.textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // position was captured when this row was bound; this bound check guards against
                // the list having shrunk since then.
                if (position < vGameInfo.size())
                {
                    GameInfo gi = vGameInfo.get(position);
                    mLivingType = gi.getIGameId();
                    if (mCurrSelect != null && mCurrSelect.get() != null)
                    {
                        mCurrSelect.get().setCheck(false);
                    }
                    h.setCheck(true);
                    if (mItemCheckListener != null)
                    {
                        mItemCheckListener.onCheck(position, gi);
                    }
                    // Rebinds every row so each one recomputes its mark from the new mLivingType.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return vGameInfo.size();
    }

    public void setLivingType(int type)
    {
        mLivingType = type;
        notifyDataSetChanged();
    }

    public int getLivingType()
    {
        return mLivingType;
    }

    /**
     * Linear scan that returns the first entry with the given id, or null when the list is null or
     * nothing matches.
     */
    public GameInfo getInfoById(int id)
    {
        if (vGameInfo != null)
        {
            for (GameInfo info : vGameInfo)
            {
                if (info.getIGameId() == id)
                {
                    return info;
                }
            }
        }

        return null;
    }

    /**
     * Holder most recently passed true in setCheck, held weakly so that keeping it for the next
     * uncheck does not keep a recycled view alive.
     */
    private WeakReference<ViewHolderType> mCurrSelect;

    private class ViewHolderType extends RecyclerView.ViewHolder
    {
        private TextView textView;

        public ViewHolderType(View itemView)
        {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.text_type);
        }

        public void setCheck(boolean check)
        {
            if (check)
            {
                final Drawable drawable = BaseApp.gContext.getResources().getDrawable((R.drawable.following_setting_edited));
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
                // minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);

                mCurrSelect = new WeakReference<ViewHolderType>(this);
            } else
            {
                textView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    ;

    //==================================================监听================================================================//
    private onItemCheck mItemCheckListener;

    public interface onItemCheck
    {
        public void onCheck(int pos, GameInfo info);
    }

    public void setOnItemCheckListener(onItemCheck listener)
    {
        mItemCheckListener = listener;
    }

}
