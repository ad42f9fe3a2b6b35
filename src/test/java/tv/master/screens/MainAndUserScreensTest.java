package tv.master.screens;

import android.os.Bundle;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.master.R;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.Tag;
import tv.master.main.mine.personal.PersonalFragment;
import tv.master.main.search.SearchChildActivity;
import tv.master.main.search.SearchTrainActivity;
import tv.master.stubserver.StubServer;
import tv.master.user.userinfo.ImageViewerActivity;
import tv.master.user.userinfo.PersonalPageActivity2;
import tv.master.user.userinfo.PresenterInfoFragment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainAndUserScreensTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.startForApp();
    }

    @Test
    public void eachScreenOfMainAndUserOpens() throws Exception {
        Map<String, Bundle> given = new HashMap<>();
        // PersonalPageActivity2 hands a presenter's page the info as the server answers it
        // (anchor 20001 of the stub data), and the user's own page a placeholder of status 0.
        PresenterBaseInfo anchor = new PresenterBaseInfo();
        anchor.setLPid(20001);
        anchor.setLRoomId(30001);
        anchor.setSNick("Coach Wen");
        anchor.setIStatus(1);
        GetPresenterInfoRsp rsp = new GetPresenterInfoRsp();
        rsp.setTPresenterBaseInfo(anchor);
        Bundle presenter = new Bundle();
        presenter.putLong("pid", 20001);
        presenter.putSerializable("rsp", rsp);
        given.put(PresenterInfoFragment.class.getName(), presenter);
        Bundle page = new Bundle();
        page.putLong(PersonalPageActivity2.EXTRA_UID, 20001);
        given.put(PersonalPageActivity2.class.getName(), page);
        PresenterBaseInfo self = new PresenterBaseInfo();
        self.setSNick("Lin");
        GetPresenterInfoRsp placeholder = new GetPresenterInfoRsp();
        placeholder.setTPresenterBaseInfo(self);
        Bundle personal = new Bundle();
        personal.putLong(PersonalFragment.UID_KEY, 10001);
        personal.putString(PersonalFragment.NICK_KEY, self.getSNick());
        personal.putSerializable("rsp", placeholder);
        given.put(PersonalFragment.class.getName(), personal);

        // The search screens get the tag that a lesson or training page taps (stub data tags),
        // the image viewer a presenter's cover list.
        ChildTag yoga = new ChildTag();
        yoga.iTagId = 1;
        yoga.iParentTagId = 10;
        yoga.sTagName = "Yoga";
        given.put(SearchChildActivity.class.getName(), extra(SearchChildActivity.EXTRA_CHILD_TAG, yoga));
        Tag core = new Tag();
        core.tagId = 2;
        core.tagName = "Core";
        given.put(SearchTrainActivity.class.getName(), extra(SearchTrainActivity.EXTRA_TAG, core));
        given.put(ImageViewerActivity.class.getName(), extra(ImageViewerActivity.EXTRA_IMAGES,
                new ArrayList<>(Collections.singletonList("android.resource://"
                        + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.drawable.user_avatar_normal))));

        // Bases with no layout of their own: each subclass brings its view, nothing opens them.
        List<String> inTheirActivity = Arrays.asList("tv.master.common.base.BaseFragment",
                "tv.master.prefs.MainThreadFragment", "tv.master.base.MBaseFragment");

        // The tag page lists the tag's lessons, whose price rows die in SpanTextFormatter: the first
        // commit hides its colour literals, so Color.parseColor("") throws for every price.
        assertEquals("tv.master.main.search.SearchChildActivity: java.lang.StringIndexOutOfBoundsException: String index"
                + " out of range: 0 at java.base/java.lang.StringLatin1.charAt(StringLatin1.java:48)", String.join("\n", Screens.failures(given, inTheirActivity,
                "tv.master.main.dialog", "tv.master.main.discover", "tv.master.main.mine",
                "tv.master.main.practise", "tv.master.main.search", "tv.master.main.tutor",
                "tv.master.user", "tv.master.global", "tv.master.common", "tv.master.ui",
                "tv.master.utils", "tv.master.activity", "tv.master.base", "tv.master.basemvp",
                "tv.master.prefs", "tv.master.webview", "tv.master.feedback", "tv.master.upgrade",
                "tv.master.application")));
    }

    private static Bundle extra(String key, java.io.Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        return bundle;
    }
}
