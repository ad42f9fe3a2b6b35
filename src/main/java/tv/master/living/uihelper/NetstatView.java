/*
 * Image view that starts on the lowest of four network-level icons and maps a percentage onto one
 * of them through setPercent.
 */
package tv.master.living.uihelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import tv.master.R;

public class NetstatView extends ImageView
{
    private int[] mResArr = {R.drawable.pub_live_net_0,R.drawable.pub_live_net_1,
            R.drawable.pub_live_net_2,R.drawable.pub_live_net_3};

    public NetstatView(Context context)
    {
        super(context);
        init();
    }

    public NetstatView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public NetstatView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        setImageResource(mResArr[0]);
    }

    public int getNetLevelCount()
    {
        return mResArr.length;
    }


    /**
     * Picks the first level i where length*percent/100 <= i+1; with four icons, 30 gives 1.2 and
     * index 1, 100 gives index 3, and 0 or any negative value gives 0. Values above 100 go
     * straight to the last index, which is returned like every other choice.
     */
    public int setPercent(int percent)
    {
        if (percent <= 100)
        {
            int index = 0;
            for (int i = 0; i < mResArr.length; i++)
            {
                if (mResArr.length * percent * 1.0f / 100 <= (float) (i + 1))
                {
                    index = i;
                    break;
                }
            }
            setImageResource(mResArr[index]);
            return index;
        } else
        {
            int index = getNetLevelCount() - 1;
            setImageResource(mResArr[index]);
            return index;
        }
    }
}
