/*
 * Sends text to the server for audit and turns the reply into a single display string. verifyText
 * fills a TextVerifyReq with the audit type, the content and the user id from LoginHelper. It
 * sends the request through the YaoGuoService proxy, applies RxUtil's io2main transformer, and
 * maps the reply to a string.
 */
package tv.master.global;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.TextVerifyReq;
import tv.master.jce.YaoGuo.TextVerifyRsp;

public class TextVerifier {

    public static Observable<String> verifyText(int type, String content) {
        TextVerifyReq req = new TextVerifyReq();
        req.content = content;
        req.auditType = type;
        req.tId = LoginHelper.buildUserId();

        return ApiFactory.create(YaoGuoService.class)
            .textVerify(req)
            .compose(RxUtil.observable_io2main())
            .map(new Function<TextVerifyRsp, String>() {
                @Override
                public String apply(TextVerifyRsp textVerifyRsp) throws Exception {
                    return toDisplayText(textVerifyRsp);
                }

                public String toDisplayText(TextVerifyRsp rsp) throws Exception {
                    // Code 1 yields the blacklist description and code 2 the matched word. Any
                    // other code comes back as its decimal text, so 0 becomes "0".
                    if (rsp.code == 1) {
                        return rsp.blackListDesc;
                    } else if (rsp.code == 2) {
                        return rsp.blackWord;
                    } else {
                        return String.valueOf(rsp.code);
                    }
                }
            });
    }
}
