/*
 * Shows the anchor income web page inside MasterWebActivity, plus a history button. Before calling
 * super.onCreate, onCreate puts the cookie flag and the income URL built from ServerUrls.webHost
 * on the launching intent. That way the base class finds them when it starts.
 */
package tv.master.main.mine;

import android.os.Bundle;
import android.view.View;

import tv.master.R;
import tv.master.prefs.ServerUrls;
import tv.master.user.UserNavigator;
import tv.master.utils.report.StatisticsEvent;
import tv.master.webview.MasterWebActivity;

public class IncomeActivity extends MasterWebActivity implements MasterWebActivity.TitleExempt
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_user_income;
    }

    @Override
    protected void onCreate( final Bundle savedInstanceState )
    {
        // Both extras must be on the intent before super.onCreate below, because this is the only
        // place they are set.
        getIntent().putExtra( "master_tv_web_need_cookie", true );
        getIntent().putExtra( "url", String.format("%s/app/anchor-income-new", ServerUrls.webHost) );
        super.onCreate( savedInstanceState );
        setmTitle( "收益" );

        findViewById( R.id.income_history ).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v )
            {
                // The history page is the same path with type=history, opened with cookies; each
                // tap also reports MY_INCOME_HISTORY.
                UserNavigator.openWebPageWithCookie(IncomeActivity.this, "历史收益",String.format("%s/app/anchor-income-new?type=history",ServerUrls.webHost) );
                StatisticsEvent.MY_INCOME_HISTORY.report();
            }
        } );
    }

}
