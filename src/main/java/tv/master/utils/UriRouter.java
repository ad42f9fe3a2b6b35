/*
 * Turns a URI into an in-app screen through ActivityNavigator and returns whether it opened one.
 * After the scheme check, a host containing discoveryid is treated as a discovery link, and its
 * parameters are read from the whole URI text. Any other host is read as key=value pairs joined by
 * &. Those pairs are routed by the first key present, checked in the order seriesid, lessonid,
 * personalid, trainingid. Unparseable or non-positive ids make the method return false.
 */
package tv.master.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import tv.master.activity.ActivityNavigator;

public class UriRouter {

    public static boolean handleUri(Context context, String sourceUri) {
        Uri uri = Uri.parse(sourceUri);
        String scheme = uri.getScheme();
        // Any scheme other than the expected one, including no scheme at all, returns false
        // straight away.
        if (!TextUtils.equals(scheme, "")){
            return false;
        }

        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        if (host.contains("discoveryid")) {
            // discovery
            String discoveryId = "-1";
            String type = "-1";
            String url = "";
            String title = "";
            String uriContent = uri.toString();
            // The whole URI text is split, so the first piece still carries the scheme and host in
            // front of the first key. Keys are matched with contains, which lets that first piece
            // count as discoveryid. It also means a key such as subtitle passes the title test.
            String[] uriParams = uriContent.split("&");
            if(uriParams.length > 0){
                for(String s : uriParams){
                    // Splitting on = keeps only the text between the first and second equals sign,
                    // and pieces with no value are skipped.
                    String[] subParams = s.split("=");
                    if (subParams.length < 2) {
                        continue;
                    }
                    if (subParams[0].contains("discoveryid")) {
                        discoveryId = subParams[1];
                    } else if(subParams[0].contains("title")){
                        try {
                            // title and url are percent-decoded as UTF-8. If decoding throws, the
                            // raw text is kept.
                            title = URLDecoder.decode(subParams[1], "UTF-8");
                        } catch (Exception e) {
                            title = subParams[1];
                        }
                    } else if(subParams[0].contains("type")){
                        type = subParams[1];
                    } else if(subParams[0].contains("url")){
                        try {
                            url = URLDecoder.decode(subParams[1], "UTF-8");
                        } catch (Exception e) {
                            url = subParams[1];
                        }
                    }
                }
            }

            // discoveryId defaults to -1 and is only checked for being non-empty. Opening the page
            // needs type 1 or 3 plus an http or https url. type=2, or a missing type (which stays
            // -1), returns false.
            if (TextUtils.isEmpty(discoveryId) == false) {
                try {
                    int typeInt = Integer.parseInt(type);
                    if((typeInt == 1 || typeInt == 3)
                            && TextUtils.isEmpty(url) == false
                            && (url.startsWith("http://") || url.startsWith("https://"))){
                        ActivityNavigator.openDiscoveryDetail(context, "", title, url);
                        return true;
                    }
                } catch (NumberFormatException e) {
                }
            }
        } else if(!TextUtils.isEmpty(host)){
            // Here the host itself holds the parameters. For example, a host of
            // seriesid=12&lessonid=34 opens lesson 34 of series 12, and pieces that do not split
            // into exactly two parts are ignored.
            String[] segs = host.split("&");
            Map<String, String> params = new HashMap<>();
            for (String seg : segs) {
                String[] splits = seg.split("=");
                if (splits.length == 2) {
                    params.put(splits[0], splits[1]);
                }
            }

            // seriesid takes precedence: when the key is present, the other keys are never
            // consulted, even if its value turns out invalid.
            if(params.containsKey("seriesid")){
                try {
                    int seriesid = Integer.valueOf(params.get("seriesid"));
                    if (seriesid > 0) {
                        if(params.containsKey("lessonid")){
                            // A lessonid that fails to parse here is caught by the broad catch
                            // below. The series is then not opened either, and the method returns
                            // false.
                            int lessonId = Integer.valueOf(params.get("lessonid"));
                            ActivityNavigator.openCourse(context, seriesid, lessonId);
                        } else {
                            ActivityNavigator.openCourseBySeries(context, seriesid);
                        }
                        return true;
                    }
                } catch (Exception e) {
                }
            } else if(params.containsKey("lessonid")){
                try {
                    int lessonId = Integer.valueOf(params.get("lessonid"));
                    if(lessonId > 0){
                        ActivityNavigator.openCourseByLesson(context, lessonId);
                        return true;
                    }
                } catch (NumberFormatException e) {
                }
            }else if(params.containsKey("personalid")){
                try {
                    // personalid is parsed as a long, while the other ids are ints.
                    long masterId = Long.valueOf(params.get("personalid"));
                    if(masterId > 0){
                        ActivityNavigator.openPersonalPage(context, masterId);
                        return true;
                    }
                } catch (NumberFormatException e) {
                }
            }
            else if(params.containsKey("trainingid")){
                try {
                    int trainingId = Integer.valueOf(params.get("trainingid"));
                    if(trainingId > 0){
                        ActivityNavigator.openTrainingDetail(context, trainingId);
                        return true;
                    }
                } catch (NumberFormatException e) {
                }
            }
        }
        return false;
    }

}
