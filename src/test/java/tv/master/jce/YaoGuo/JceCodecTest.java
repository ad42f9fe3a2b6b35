/*
 * Encodes YaoGuo JCE structs to bytes and decodes them back, directly through streams and inside a
 * UniPacket, and checks that the decoded values equal what was written. The helper liveInfo builds
 * one response full of edge values, and two tests encode it. Each call builds a fresh object, so
 * comparing a decoded packet with a second call's result checks equal values, not the same
 * instance. Other tests check that a decode of incomplete bytes throws, and that websocket enum
 * constants convert back from their wire ints.
 */
package tv.master.jce.YaoGuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

import tv.master.websocket.jce.EAppType;
import tv.master.websocket.jce.EIdType;
import tv.master.websocket.jce.EPktType;
import tv.master.websocket.jce.EProtocolType;
import tv.master.websocket.jce.ETErrCode;

public class JceCodecTest {

    /**
     * Builds the shared fixture with edge values: a negative int, an empty string, a 300-char
     * string, an int above 16 bits, an empty list under map key 20, and a long past 32 bits.
     */
    private static GetYGLiveInfoRsp liveInfo() {
        ArrayList<CdnLineInfo> lines = new ArrayList<>();
        lines.add(new CdnLineInfo(1, "flv://a", "hls://a", "line one", 1200));
        lines.add(new CdnLineInfo(-2, "", "h".repeat(300), "line two", 70000));
        HashMap<Integer, ArrayList<CdnLineInfo>> map = new HashMap<>();
        map.put(3, lines);
        map.put(20, new ArrayList<>());
        GetYGLiveInfoRsp rsp = new GetYGLiveInfoRsp();
        rsp.mLineInfo = map;
        rsp.bLiving = false;
        YGLiveBaseInfo base = new YGLiveBaseInfo();
        // 1L << 40 is 1099511627776, which needs more than 32 bits to survive the round trip.
        base.lLiveId = 1L << 40;
        base.iState = -1;
        // The base info set above goes in as the detail's first argument; test 58 reads it back at
        // tYGLiveDetailInfo.tYGLiveBaseInfo.
        rsp.tYGLiveDetailInfo = new YGLiveDetailInfo(base, 2, 3, 40000, 0, "yoga", "fit", "nick", "avatar");
        rsp.roomStatus = 5;
        rsp.lessonInfo = new LessonInfo();
        rsp.lessonInfo.iSeriesID = 24;
        rsp.lessonInfo.sAvatar = "tag 29";
        return rsp;
    }

    @Test
    public void structWithNestedStructListAndMapReadsBackEqual() {
        GetYGLiveInfoRsp rsp = liveInfo();
        JceOutputStream os = new JceOutputStream(0);
        rsp.writeTo(os);

        GetYGLiveInfoRsp back = new GetYGLiveInfoRsp();
        back.readFrom(new JceInputStream(os.toByteArray()));

        assertEquals(rsp, back);
        assertFalse(back.bLiving);
        assertEquals(1L << 40, back.tYGLiveDetailInfo.tYGLiveBaseInfo.lLiveId);
        assertEquals(300, back.mLineInfo.get(3).get(1).sHlsUrl.length());
        assertEquals("tag 29", back.lessonInfo.sAvatar);

        TagV2 tag = new TagV2(7, 1, "Level", "#ff0000", new ArrayList<ChildTag>());
        // Set after the constructor, so the assertion at 68 shows the field is written and read
        // even when it is assigned separately.
        tag.iMultiSelect = 1;
        JceOutputStream tagOut = new JceOutputStream(0);
        tag.writeTo(tagOut);
        TagV2 tagBack = new TagV2();
        tagBack.readFrom(new JceInputStream(tagOut.toByteArray()));
        assertEquals(1, tagBack.iMultiSelect);
        assertEquals("Level", tagBack.sTagName);
    }

    @Test
    public void missingRequiredFieldThrows() {
        // Writes only tags 0, 1 and 2, so reading AddLessonRatingReq from these bytes is expected
        // to throw JceDecodeException.
        JceOutputStream os = new JceOutputStream();
        os.write(new UserId(), 0);
        os.write(7, 1);
        os.write(8, 2);
        AddLessonRatingReq req = new AddLessonRatingReq();
        assertThrows(JceDecodeException.class, () -> req.readFrom(new JceInputStream(os.toByteArray())));
    }

    @Test
    public void uniPacketCarriesNamesIdAndNamedStruct() {
        UniPacket packet = new UniPacket(true);
        packet.setServantName("yaoguo");
        packet.setFuncName("getYGLiveInfo");
        packet.put("tRsp", liveInfo());
        // An empty string is used as a value name to check that it still round-trips.
        packet.put("", -3);

        UniPacket back = new UniPacket();
        back.decode(packet.encode());

        assertEquals(packet.getRequestId(), back.getRequestId());
        assertEquals("yaoguo", back.getServantName());
        assertEquals("getYGLiveInfo", back.getFuncName());
        assertEquals(liveInfo(), back.getValue("tRsp", new GetYGLiveInfoRsp()));
        assertEquals(-3, (int) back.getOrDefault("", 0, 0));
        // A name that was never put returns the given default, here 9.
        assertEquals(9, (int) back.getOrDefault("absent", 0, 9));
    }

    @Test
    public void theWebsocketsEnumClassesLoadAndConvertTheirWireValues() {
        // Each convert call takes the underscore int constant and must return the matching enum
        // instance.
        assertEquals(EPktType.kTDownMsg, EPktType.convert(EPktType._kTDownMsg));
        assertEquals(EAppType.EMessageServer, EAppType.convert(EAppType._EMessageServer));
        assertEquals(ETErrCode.ERR_NOLOGIN, ETErrCode.convert(ETErrCode._ERR_NOLOGIN));
        assertEquals(EIdType.kGuid, EIdType.convert(EIdType._kGuid));
        assertEquals(EProtocolType.EWUP, EProtocolType.convert(EProtocolType._EWUP));
    }
}
