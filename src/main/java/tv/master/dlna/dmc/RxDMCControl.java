/*
 * Wraps UPnP AV control actions for one renderer as RxJava Single and Completable sources, and
 * each source runs a Cling action callback through the shared control point when it is subscribed.
 * Every source looks up the AVTransport or RenderingControl service on the stored device at
 * subscription time. A success becomes onSuccess or onComplete, and a failure message becomes a
 * RuntimeException; once the subscriber has disposed, neither is signalled. setUriAndPlay chains
 * setAvTransportUri into play, and setAvTransportUri serializes DIDL-Lite metadata through
 * toDidlXml. seek and getConnectionInfo do not return a source, and they report nothing to the
 * caller.
 */
package tv.master.dlna.dmc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.logging.core.Logger;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.avtransport.callback.GetMediaInfo;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.ProtocolInfo;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.item.VideoItem;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;
import org.seamless.util.MimeType;

import tv.master.dlna.server.ContentTree;
import tv.master.dlna.model.RendererDevice;
import tv.master.dlna.util.TimeFormat;

public class RxDMCControl {

  /**
   * Media kind codes; mediaType holds one of them, and broadcastPlayError uses it to pick the
   * error broadcast.
   */
  public static final int TYPE_IMAGE = 1;
  public static final int TYPE_AUDIO = 2;
  public static final int TYPE_VIDEO = 3;

  public static final int TYPE_NONE = 0;
  /**
   * TYPE_DEFAULT equals TYPE_IMAGE (1), so mediaType reads as image unless the constructor sets
   * another code.
   */
  public static final int TYPE_DEFAULT = TYPE_IMAGE;
  int progress;
  String mediaUrl;
  int mode;
  String title;
  private int mediaType = TYPE_DEFAULT;
  private AndroidUpnpService upnpService;
  private RendererDevice device;
  private String url;
  private String name;
  private Activity activity;

  /**
   * Only stores collaborators, and nothing is sent to the network here. device and service must be
   * non-null before any action source is subscribed, because the action methods dereference them.
   */
  public RxDMCControl(Activity activity, int type, RendererDevice device,
      AndroidUpnpService service, String url, String name) {
    this.activity = activity;
    mediaType = type;

    this.device = device;
    this.upnpService = service;

    this.url = url;
    this.name = name;
  }

  public RendererDevice getDevice() {
    return device;
  }

  /**
   * Sends an implicit broadcast through the activity, with an action string chosen by mediaType.
   * Video and audio each have their own action, and every other value, including TYPE_NONE, uses
   * the image action.
   */
  private void broadcastPlayError() {
    Intent intent = new Intent();
    if (mediaType == TYPE_VIDEO) {
      intent.setAction("tv.master.droiddlna.action.video.play.error");
    } else if (mediaType == TYPE_AUDIO){
      intent.setAction("tv.master.droiddlna.action.audio.play.error");
    }else {
      intent.setAction("tv.master.droiddlna.action.image.play.error");
    }

    activity.sendBroadcast(intent);
  }

  private long timestamp = 0;

  /**
   * ConnectionManager query with no result for the caller. It returns quietly when the device has
   * no such service, prints any exception instead of rethrowing it, and leaves the outcome to
   * CurrentConnectionInfoCallback's logging.
   */
  public void getConnectionInfo(int selectIdx) {
    try {
      Device realDevice = device.getDevice();
      Service service = realDevice.findService(new UDAServiceType("ConnectionManager"));
      if (service == null) {
        return;
      }

      upnpService.getControlPoint()
          .execute(new CurrentConnectionInfoCallback(service, upnpService.getControlPoint(),
              selectIdx));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Cold Single, so nothing is sent until subscription, and each subscription issues a fresh
   * GetMediaInfo action. The isDisposed checks keep a late reply from signalling a subscriber that
   * has already gone.
   */
  public Single<MediaInfo> getMediaInfo() {
    return Single.create(new SingleOnSubscribe<MediaInfo>() {
      @Override public void subscribe(final SingleEmitter<MediaInfo> emitter) throws Exception {
        Service service =
            device.getDevice().findService(new UDAServiceType("AVTransport"));
        upnpService.getControlPoint().execute(new GetMediaInfo(service) {
          @Override public void received(ActionInvocation actionInvocation, MediaInfo mediaInfo) {
            if (!emitter.isDisposed()) {
              emitter.onSuccess(mediaInfo);
            }
          }

          @Override
          public void failure(ActionInvocation invocation, UpnpResponse operation, String msg) {
            if (!emitter.isDisposed()) {
              emitter.onError(new RuntimeException(msg));
            }
          }
        });
      }
    });
  }

  /**
   * Same pattern as getMediaInfo, for the renderer's current position; each subscription sends one
   * GetPositionInfo action.
   */
  public Single<PositionInfo> getPositionInfo() {
    return Single.create(new SingleOnSubscribe<PositionInfo>() {
      @Override public void subscribe(final SingleEmitter<PositionInfo> emitter) throws Exception {
        Service service = device.getDevice().findService(new UDAServiceType("AVTransport"));
        upnpService.getControlPoint().execute(new GetPositionInfo(service) {
          @Override public void received(ActionInvocation actionInvocation, PositionInfo info) {
            if (!emitter.isDisposed()) {
              emitter.onSuccess(info);
            }
          }

          @Override
          public void failure(ActionInvocation actionInvocation, UpnpResponse response, String msg) {
            if (!emitter.isDisposed()) {
              emitter.onError(new RuntimeException(msg));
            }
          }
        });
      }
    });
  }

  public boolean playing = false;
  public boolean paused = false;
  private boolean muted = false;

  /**
   * Completes only after the Pause action's own success handling (super.success) has run. A
   * failure instead ends the source with onError carrying the renderer's message.
   */
  public Completable pause() {
    return Completable.create(new CompletableOnSubscribe() {
      @Override public void subscribe(final CompletableEmitter emitter) throws Exception {
        upnpService.getControlPoint().execute(new Pause(getAvTransportService()) {
          @Override public void failure(ActionInvocation invocation, UpnpResponse operation,
              String msg) {
            if (!emitter.isDisposed()) {
              emitter.onError(new RuntimeException(msg));
            }
          }

          @Override public void success(ActionInvocation invocation) {
            super.success(invocation);
            if (!emitter.isDisposed()) {
              emitter.onComplete();
            }
          }
        });
      }
    });
  }

  /**
   * Sends Play to the AVTransport service resolved at subscription time. Completion reports only
   * that the action invocation succeeded.
   */
  public Completable play() {
    return Completable.create(new CompletableOnSubscribe() {
      @Override public void subscribe(final CompletableEmitter emitter) throws Exception {
        Logger.info("play");
        upnpService.getControlPoint().execute(new Play(getAvTransportService()) {
          @Override public void failure(ActionInvocation invocation, UpnpResponse operation,
              String msg) {

            if (!emitter.isDisposed()) {
              emitter.onError(new RuntimeException(msg));
            }
          }

          @Override public void success(ActionInvocation invocation) {
            super.success(invocation);
            Logger.info("play succeed");
            if (!emitter.isDisposed()) {
              emitter.onComplete();
            }
          }
        });
      }
    });
  }

  public Completable setUriAndPlay(String url, boolean isVideo) {
    // The null checks walk device, details and manufacturer details, so a missing piece leaves
    // manufacturer null instead of throwing.
    String manufacturer = null;
    if (device != null && device.getDevice() != null
        && device.getDevice().getDetails() != null && device.getDevice().getDetails()
        .getManufacturerDetails() != null
        && device.getDevice().getDetails().getManufacturerDetails().getManufacturer() != null) {
      manufacturer = device.getDevice().getDetails().getManufacturerDetails().getManufacturer();
      Logger.info("manufacturer %s", manufacturer);
    }

    // Xiaomi renderers get a two-second pause between setting the URI and playing
    boolean isXiaomi = manufacturer != null && manufacturer.toLowerCase().contains("xiaomi");
    // Both chains are built here but are cold, and only the one returned runs on subscription. In
    // each, play() is subscribed only after setAvTransportUri completes, so a URI error ends the
    // chain before Play is sent. observeOn moves each continuation onto the Android main thread.
    Completable obFlush = setAvTransportUri(url, isVideo)
        .observeOn(AndroidSchedulers.mainThread())
        .andThen(Completable.timer(2, TimeUnit.SECONDS))
        .observeOn(AndroidSchedulers.mainThread())
        .andThen(play());
    Completable obPlay = setAvTransportUri(url, isVideo)
        .observeOn(AndroidSchedulers.mainThread())
        .andThen(play());
    return isXiaomi ? obFlush : obPlay;
  }

  /**
   * Converts progress with TimeFormat.toTimeString into the target string for the Seek action.
   * Success and failure are ignored and exceptions are printed, so the caller never learns the
   * outcome.
   */
  public void seek(int progress) {
    try {
      Device realDevice = device.getDevice();
      Log.e("control action", "seekBarPosition");
      Service service = realDevice.findService(new UDAServiceType("AVTransport"));
      if (service != null) {
        String target = TimeFormat.toTimeString(progress);
        upnpService.getControlPoint().execute(new Seek(service, target) {
          @Override public void success(ActionInvocation invocation) {
            super.success(invocation);
          }

          @Override
          public void failure(ActionInvocation invocation, UpnpResponse operation, String msg) {
          }
        });
      } else {
        Log.e("null", "null");
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public Completable setAvTransportUri(final String url, final boolean isVideo) {
    return Completable.create(new CompletableOnSubscribe() {
      @Override public void subscribe(final CompletableEmitter emitter) throws Exception {
        Logger.info("setAVTransport %s", url);
        // TextUtils.isEmpty covers both null and "", so either ends the source with onError before
        // any service lookup or metadata work.
        if (TextUtils.isEmpty(url)) {
          if (!emitter.isDisposed()) {
            emitter.onError(new RuntimeException("setAVTransportURI, empty url"));
          }
          return;
        }
        String metaData = isVideo ? getMetadataForUrl(url) : buildMetadata(url, "id", "name", "0");
        String transportUrl = isVideo
            ? ((VideoItem) ContentTree.getNode(url).getItem()).getFirstResource().getValue() : url;

        upnpService.getControlPoint().execute(
            new SetAVTransportURI(getAvTransportService(), transportUrl, metaData) {
              @Override public void failure(ActionInvocation invocation, UpnpResponse operation,
                  String msg) {
                if (!emitter.isDisposed()) {
                  emitter.onError(new RuntimeException(msg));
                }
              }

              @Override public void success(ActionInvocation invocation) {
                super.success(invocation);
                Logger.info("setAVTransportURI succeed");
                if (!emitter.isDisposed()) {
                  emitter.onComplete();
                }
              }
            });
      }
    });
  }

  /**
   * Only updates the stored url and name and sends nothing to the renderer; setAvTransportUri
   * takes its url as an argument and does not read these fields.
   */
  public void setSource(String url, String customName) {
    this.url = url;
    this.name = customName;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Resolved on each call, not cached; Cling's findService returns null when the device lacks the
   * service type.
   */
  private Service getAvTransportService() {
    return device.getDevice().findService(new UDAServiceType("AVTransport"));
  }

  private Service getRenderingService() {
    return device.getDevice().findService(new UDAServiceType("RenderingControl"));
  }

  /**
   * Same completion mapping as pause, here for the Stop action.
   */
  public Completable stop() {
    return Completable.create(new CompletableOnSubscribe() {
      @Override public void subscribe(final CompletableEmitter emitter) throws Exception {
        Service avTransportService = getAvTransportService();
        upnpService.getControlPoint().execute(new Stop(avTransportService) {
          @Override
          public void failure(ActionInvocation invocation, UpnpResponse operation, String msg) {
            if (!emitter.isDisposed()) {
              emitter.onError(new RuntimeException(msg));
            }
          }

          @Override public void success(ActionInvocation invocation) {
            super.success(invocation);
            if (!emitter.isDisposed()) {
              emitter.onComplete();
            }
          }
        });
      }
    });
  }

  /**
   * Starts at 20. getVolume returns only this field and does not query the renderer, and neither
   * fetchVolume nor setVolume writes it.
   */
  private int volume = 20;

  public int getVolume() {
    return volume;
  }

  /**
   * Returns null for a null or empty url, or for one ContentTree does not report as video.
   * Otherwise it serializes that node's VideoItem through toDidlXml.
   */
  private String getMetadataForUrl(String mediaUrl) {
    String metaData = null;
    if (mediaUrl != null && !mediaUrl.isEmpty()) {
      boolean isVideo = ContentTree.isVideo(mediaUrl);
      if (isVideo) {
        VideoItem item = (VideoItem) ContentTree.getNode(mediaUrl).getItem();
        metaData = toDidlXml(item);
        Log.e("DMCControl", "metadata: " + metaData);
      }
    }

    return metaData;
  }

  private String buildMetadata(String mediaUrl, String resourceId, String name, String parentId) {
    MimeType mimeType = new MimeType("*", "*");
    Res item = new Res(mimeType, 0L, mediaUrl);
    VideoItem videoItem = new VideoItem(resourceId, "0", name, "unknow", item);

    String metaData = toDidlXml(videoItem);
    Log.e("DMCControl", "metadata: " + metaData);
    return metaData;
  }

  /**
   * Pieces of every document toDidlXml builds: the XML declaration, then a DIDL-Lite root that
   * declares the default, dc, upnp and dlna namespaces, closed by DIDL_FOOTER.
   */
  private static final String DIDL_HEADER = "<?xml version=\"1.0\"?>";
  private static final String DIDL_XML_HEAD =
      "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
          + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" "
          + "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" "
          + "xmlns:dlna=\"urn:schemas-dlna-org:metadata-1-0/\">";
  private static final String DIDL_FOOTER = "</DIDL-Lite>";

  private static String escapeXml(String s) {
    // TextUtils.htmlEncode escapes markup characters such as <, > and &. A null input stays null,
    // and String.format then writes it as the text null.
    return s == null ? null : TextUtils.htmlEncode(s);
  }

  /**
   * Builds a one-item DIDL-Lite document by hand. It writes the item attributes id, parentID and
   * restricted ("1" or "0"), then title, artist, class and date, and a res element only when the
   * object has a first resource.
   */
  private String toDidlXml(DIDLObject obj) {
    StringBuilder builder = new StringBuilder();
    builder.append(DIDL_HEADER).append(DIDL_XML_HEAD);

    builder.append(String.format("<item id=\"%s\" parentID=\"%s\" restricted=\"%s\">", obj.getId(),
        obj.getParentID(), obj.isRestricted() ? "1" : "0"));
    builder.append(String.format("<dc:title>%s</dc:title>", escapeXml(obj.getTitle())));
    String creator = obj.getCreator();
    // The creator is not entity-escaped; angle brackets become underscores instead, so "<a>" is
    // written as "_a_", and a null creator prints as null.
    if (creator != null) {
      creator = creator.replaceAll("<", "_").replaceAll(">", "_");
    }
    builder.append(String.format("<upnp:artist>%s</upnp:artist>", creator));
    builder.append(String.format("<upnp:class>%s</upnp:class>", obj.getClazz().getValue()));
    // The date is the moment of serialization, formatted in the device's default time zone and
    // locale, not a property of the media.
    builder.append(String.format("<dc:date>%s</dc:date>",
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())));

    Res res = obj.getFirstResource();
    if (res != null) {
      // res attribute
      String protocolInfo = "";
      ProtocolInfo pInfo = res.getProtocolInfo();
      if (pInfo != null) {
        // Joins the four ProtocolInfo fields with colons, for example
        // protocolInfo="http-get:*:video/mp4:*"; without a ProtocolInfo the attribute is left out.
        protocolInfo = String.format("protocolInfo=\"%s:%s:%s:%s\"", pInfo.getProtocol(),
            pInfo.getNetwork(), pInfo.getContentFormatMimeType(), pInfo.getAdditionalInfo());
      }

      Log.e("DMCControl", "protocolinfo: " + protocolInfo);

      String resolution = "";
      if (res.getResolution() != null && res.getResolution().length() > 0) {
        resolution = String.format("resolution=\"%s\"", res.getResolution());
      }

      String duration = "";
      if (res.getDuration() != null && res.getDuration().length() > 0) {
        duration = String.format("duration=\"%s\"", res.getDuration());
      }

      // Absent optional attributes become empty strings, so their separating spaces stay inside
      // the tag. The resource URL text is escaped before it is appended.
      builder.append(String.format("<res %s %s %s>", protocolInfo, resolution, duration));
      builder.append(escapeXml(res.getValue()));
      builder.append("</res>");
    }

    builder.append("</item>");

    // DIDL footer
    builder.append(DIDL_FOOTER);
    return builder.toString();
  }

  /**
   * Each subscription sends GetVolume to RenderingControl and emits the integer the callback
   * reports; the volume field is not updated.
   */
  public Single<Integer> fetchVolume() {
    return Single.create(new SingleOnSubscribe<Integer>() {
      @Override public void subscribe(final SingleEmitter<Integer> emitter) throws Exception {
        upnpService.getControlPoint().execute(new GetVolume(getRenderingService()) {
          @Override public void received(ActionInvocation actionInvocation, int i) {
            if (!emitter.isDisposed()) {
              emitter.onSuccess(i);
            }
          }

          @Override public void failure(ActionInvocation invocation, UpnpResponse operation,
              String msg) {
            if (!emitter.isDisposed()) {
              emitter.onError(new RuntimeException(msg));
            }
          }
        });
      }
    });
  }

  /**
   * Sends SetVolume with the given value to RenderingControl and completes when the action
   * succeeds; the local volume field is left unchanged.
   */
  public Completable setVolume(final int volume) {
    return Completable.create(new CompletableOnSubscribe() {
      @Override public void subscribe(final CompletableEmitter emitter) throws Exception {
        upnpService.getControlPoint().execute(new SetVolume(getRenderingService(), volume) {
          @Override public void failure(ActionInvocation invocation, UpnpResponse operation,
              String msg) {
            if (!emitter.isDisposed()) {
              emitter.onError(new RuntimeException(msg));
            }
          }

          @Override public void success(ActionInvocation invocation) {
            super.success(invocation);
            if (!emitter.isDisposed()) {
              emitter.onComplete();
            }
          }
        });
      }
    });
  }

  public static class ActionException extends RuntimeException {
  }

  /**
   * Emits the renderer's TransportInfo, which holds transport state and status, from one
   * GetTransportInfo action per subscription.
   */
  public Single<TransportInfo> getTransportInfo() {
    return Single.create(new SingleOnSubscribe<TransportInfo>() {
      @Override public void subscribe(final SingleEmitter<TransportInfo> emitter) throws Exception {
        upnpService.getControlPoint().execute(new GetTransportInfo(getAvTransportService()) {
          @Override public void received(ActionInvocation actionInvocation, TransportInfo i) {
            if (!emitter.isDisposed()) {
              emitter.onSuccess(i);
            }
          }

          @Override public void failure(ActionInvocation invocation, UpnpResponse operation,
              String msg) {
            if (!emitter.isDisposed()) {
              emitter.onError(new RuntimeException(msg));
            }
          }
        });
      }
    });
  }

  public static boolean enabled = false;
}
