/*
 * Receives custom-scheme links, reads ids from them, hands them to the home page and closes
 * itself. handleSchemeIntent runs for the first intent and for each new one, after the
 * broadcasting flag is copied from the application. A host containing discoveryid is forwarded at
 * once, with its parsed values as extras. Other hosts are parsed for a series, lesson, personal or
 * training id and forwarded after a short delay. While broadcasting, no navigation happens: a
 * toast is shown and another app's launch intent is started instead.
 */
package tv.master.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.duowan.ark.util.Logger;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import tv.master.R;
import tv.master.application.MasterTVApplication;
import tv.master.common.base.BaseActivity;
import tv.master.common.ToastUtils;
import tv.master.main.HomePageActivity;

public class JumpActivity extends BaseActivity {
  /**
   * The ids default to -1 and are fields, so a value set by an earlier intent stays in place for
   * later intents that do not set it.
   */
  private int lessonId = -1;
  private int seriesId = -1;
  private long personalId = -1;
  private int trainingId = -1;
  private boolean broadcasting = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.broadcasting = MasterTVApplication.isBroadcasting;
    handleSchemeIntent(this.getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    this.broadcasting = MasterTVApplication.isBroadcasting;
    handleSchemeIntent(intent);
  }

  private void navigateHomeDelayed() {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        Intent intent = new Intent(JumpActivity.this, HomePageActivity.class);
        // Lesson id 0 is still sent because the test is > -1, whereas the other ids must be
        // positive.
        if (lessonId > -1) {
          intent.putExtra("yaoguo_scheme_lessonid", lessonId);
          Logger.info("yaoguo_scheme", "go home page scheme_lessonid : " + lessonId);
        }
        if (seriesId > 0) {
          intent.putExtra("yaoguo_scheme_seriesid", seriesId);
        }
        if (personalId > 0) {
          intent.putExtra("yaoguo_scheme_personalid", personalId);
        }
        if (trainingId > 0) {
          intent.putExtra("trainingid", trainingId);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.activity_splash_in, R.anim.activity_splash_out);
        finish();
      }
    }, 200);
  }

  private void launchHomeWithIntent(Intent intent) {
    // Reuses the incoming intent, keeping its data and any extras just added, but sends it to the
    // home page instead.
    intent.setClass(this, HomePageActivity.class);
    startActivity(intent);
    overridePendingTransition(R.anim.activity_splash_in, R.anim.activity_splash_out);
    finish();
  }

  private void showBroadcastingToast() {
    ToastUtils.showMessage("主播正在开播，无法跳转");
    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.dallevex.yaoguo");
    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
      | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    startActivity(launchIntent);
  }

  private void handleSchemeIntent(Intent intent) {
    String scheme = intent.getScheme();
    try {
      if (!TextUtils.isEmpty(scheme) && scheme.equals("yaoguo")) {
        Uri uri = intent.getData();
        if (uri != null) {
          String host = uri.getHost();
          if (!TextUtils.isEmpty(host)) {
            if (host.contains("discoveryid")) {
              if (!broadcasting) {
                String discoveryid = "-1", title = "", type = "-1", url = "";
                String[] params = uri.toString().split("&");
                if (params.length > 0) {
                  for (String p : params) {
                    String[] pair = p.split("=");
                    if (pair.length < 2) {
                      continue;
                    }
                    // Keys are matched with contains and in this order, so a key that contains
                    // several of the words counts only for the first one.
                    if (pair[0].contains("discoveryid")) {
                      discoveryid = pair[1];
                    } else if (pair[0].contains("title")) {
                      try {
                        // Title and url are percent-decoded as UTF-8; if decoding throws, the raw
                        // text is kept.
                        title = URLDecoder.decode(pair[1], "UTF-8");
                      } catch (Exception e) {
                        title = pair[1];
                      }
                    } else if (pair[0].contains("type")) {
                      type = pair[1];
                    } else if (pair[0].contains("url")) {
                      try {
                        url = URLDecoder.decode(pair[1], "UTF-8");
                      } catch (Exception e) {
                        url = pair[1];
                      }
                    }
                  }
                }
                Bundle bundle = new Bundle();
                bundle.putString("discoveryid", discoveryid);
                bundle.putString("title", title);
                bundle.putString("type", type);
                bundle.putString("url", url);
                intent.putExtras(bundle);
                launchHomeWithIntent(intent);
              } else {
                showBroadcastingToast();
              }
            } else {
              if (!TextUtils.isEmpty(host)) {
                // Only the host is parsed here. For example, seriesid=3&lessonid=7 yields both
                // keys, while a segment without exactly one = is dropped.
                String[] params = host.split("&");
                Map<String, String> paramMap = new HashMap<>();
                for (String param : params) {
                  String[] pair = param.split("=");
                  if (pair.length == 2) {
                    paramMap.put(pair[0], pair[1]);
                  }
                }
                // The delayed navigation finishes this activity itself, so return before finish()
                if (paramMap.containsKey("seriesid")) {
                  seriesId = Integer.valueOf(paramMap.get("seriesid"));
                  if (paramMap.containsKey("lessonid")) {
                    lessonId = Integer.valueOf(paramMap.get("lessonid"));
                  }
                  // A zero or negative id skips navigation and falls through to finish().
                  if (seriesId > 0) {
                    if (!broadcasting) {
                      navigateHomeDelayed();
                      return;
                    } else {
                      showBroadcastingToast();
                    }
                  }
                } else if (paramMap.containsKey("lessonid")) {
                  lessonId = Integer.valueOf(paramMap.get("lessonid"));
                  if (lessonId > 0) {
                    if (!broadcasting) {
                      navigateHomeDelayed();
                      return;
                    } else {
                      showBroadcastingToast();
                    }
                  }
                } else if (paramMap.containsKey("personalid")) {
                  personalId = Long.valueOf(paramMap.get("personalid"));
                  if (personalId > 0) {
                    if (!broadcasting) {
                      navigateHomeDelayed();
                      return;
                    } else {
                      showBroadcastingToast();
                    }
                  }
                } else if (paramMap.containsKey("trainingid")) {
                  trainingId = Integer.valueOf(paramMap.get("trainingid"));
                  if (trainingId > 0) {
                    if (!broadcasting) {
                      navigateHomeDelayed();
                      return;
                    } else {
                      showBroadcastingToast();
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached by every path that did not start delayed navigation, including other schemes and
      // unmatched hosts.
      finish();
    } catch (Exception e) {
      // Any exception above, such as a non-numeric id, is only logged, and the finish() above is
      // then not reached.
      Logger.error("yaoguo_scheme", e);
    }
  }
}
