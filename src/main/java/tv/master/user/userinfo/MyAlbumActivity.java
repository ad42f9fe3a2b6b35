/*
 * Lets the user edit an album of cover images in a three-column grid, first filled from the covers
 * cached by PresenterManager. Tapping the trailing add cell opens the system gallery, tapping an
 * image offers to delete it, and a long-press drag reorders images; each of these sets modified,
 * and then back asks for confirmation before leaving. Saving uploads each locally picked image,
 * replaces albumItems with the results in order, and sends the whole url list to
 * updatePresenterCoverList. On code 0 it writes the list back to the cover cache and closes.
 */
package tv.master.user.userinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;

import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.dialog.DialogBuilder;
import tv.master.dialog.MasterDialog;
import tv.master.jce.YaoGuo.UpdatePresenterCoverListReq;
import tv.master.ui.LifecycleImageLoader;
import tv.master.user.PresenterManager;
import tv.master.util.BitmapUtils;
import tv.master.util.FileUtil;
import tv.master.utils.report.StatisticsEvent;

/**
 * 我的相册
 */
public class MyAlbumActivity extends BaseThemeActivity {
    /**
     * Request code matched in onActivityResult to recognise the gallery result.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    private RecyclerView recyclerView;
    private AlbumAdapter adapter;
    /**
     * Set by adding, deleting or moving an image and cleared only after a successful save;
     * onBackPressed reads it to decide whether to confirm.
     */
    private boolean modified = false;
    /**
     * Order here is both the grid order and the order of urls sent to the server.
     */
    private List<AlbumItem> albumItems = new LinkedList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_album);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AlbumAdapter();
        recyclerView.setAdapter(adapter);
        // Attaches AlbumTouchCallback, which enables the long-press drag reordering.
        new ItemTouchHelper(new AlbumTouchCallback()).attachToRecyclerView(recyclerView);
        findViewById(R.id.comm_live_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });


        // Reads the current cover list once; later changes to the cache do not reach this screen,
        // and null leaves only the add cell.
        List<String> urls = PresenterManager.getInstance().getCoversSubject().getValue();
        if (urls != null) {
            for (String url : urls) {
                AlbumItem item = new AlbumItem();
                item.url = url;
                albumItems.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                AlbumItem item = new AlbumItem();
                // A picked image enters with only localUri set; its empty url is what makes
                // upload() send it to the server.
                item.localUri = uri;
                albumItems.add(item);
                adapter.notifyDataSetChanged();
                modified = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!modified) {
            super.onBackPressed();
        } else {
            new MasterDialog.MasterDialogBuilder(this)
                    .setMessage("当前修改未保存是否离开")
                    .setPositiveStyle(1)
                    .setPositiveButton("离开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MyAlbumActivity.this.finish();
                        }
                    })
                    .setNegativeStyle(1)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .create()
                    .show();
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showMessageShort("无法打开系统相册");
        }
    }

    /**
     * position is captured when the dialog opens; the delete button removes that index and redraws
     * the whole grid rather than animating one removal.
     */
    private void showDeleteDialog(final int position) {
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_delete_album, null);
        final Dialog dialog = new DialogBuilder(this)
                .setContentView(root)
                .setDimBackground(true)
                .setDimAmount(0.5f)
                .setTransparentBackground(true)
                .setNoTitle(true)
                .setNoFrame(false)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setSlideAnimation(true)
                .create();
        dialog.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                modified = true;
                albumItems.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @SuppressLint("CheckResult")
    private void upload() {
        // The progress dialog cannot be cancelled, so the user waits until one of the two
        // subscribers ends the chain; both of them dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在上传图片...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Steps: upload the items that have only a local image, collect all items in order,
        // replace albumItems, send the full url list, then, once the server accepts it, refresh the
        // cached covers.
        Observable.fromIterable(albumItems)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<AlbumItem, AlbumItem>() {
                    @Override
                    public AlbumItem apply(AlbumItem item) throws Exception {
                        // items picked locally have no url yet and are uploaded first
                        if (TextUtils.isEmpty(item.url)) {
                            // Runs on an io thread and blocks on the network call. If it throws,
                            // the chain ends in the error consumer, but the images already
                            // uploaded keep their new url, because these are the same objects that
                            // albumItems holds.
                            item.url = uploadImage(item.localUri);
                        }
                        return item;
                    }
                })
                .toList(new Callable<ArrayList<AlbumItem>>() {
                    @Override
                    public ArrayList<AlbumItem> call() throws Exception {
                        // Supplies an ArrayList, the type that the later steps expect, to collect
                        // the items in their original order.
                        return new ArrayList<>();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<ArrayList<AlbumItem>>() {
                    @Override
                    public void accept(ArrayList<AlbumItem> list) throws Exception {
                        // Replaces the contents on the main thread, where the adapter reads them;
                        // the same item objects come back, now each with a url.
                        albumItems.clear();
                        albumItems.addAll(list);
                        progressDialog.setMessage("正在更新相册...");
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new io.reactivex.functions.Function<ArrayList<AlbumItem>, SingleSource<Result<JceStruct>>>() {
                    @Override
                    public SingleSource<Result<JceStruct>> apply(ArrayList<AlbumItem> list) throws Exception {
                        // The request carries the whole list, so deletions and reordering reach
                        // the server as well as new images.
                        ArrayList<String> urls = new ArrayList<>();
                        for (AlbumItem item : list) {
                            urls.add(item.url);
                        }
                        // firstOrError turns the service's Observable into the Single that flatMap
                        // needs; an empty stream fails with NoSuchElementException and goes to the
                        // error consumer.
                        return ApiFactory.create(YaoGuoService.class)
                                .updatePresenterCoverList(new UpdatePresenterCoverListReq(LoginHelper.buildUserId(), urls))
                                .firstOrError();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Result<JceStruct>>() {
                    @Override
                    public void accept(Result<JceStruct> res) throws Exception {
                        if (res.getCode() == 0) {
                            modified = false;
                            StatisticsEvent.MY_INFO_ALBUM_UPLOAD_SUCCESS.report();
                            ToastUtils.showMessageShort("上传成功");
                            finish();
                        } else {
                            ToastUtils.showMessageShort("上传失败，code " + res.getCode());
                        }
                        // finish() only schedules the close, so on success the cover cache is still
                        // updated below, and the dialog is dismissed in every case.
                        ArrayList<String> urls = new ArrayList<>();
                        for (AlbumItem item : albumItems) {
                            urls.add(item.url);
                        }
                        if (res.getCode() == 0) {
                            PresenterManager.getInstance().setCovers(urls);
                        }
                        progressDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtils.showMessageShort("上传失败 " + throwable.getMessage());
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Decodes the image behind uri at a reduced size, rotates it by the angle BitmapUtils reports
     * for its file path, and posts it as a JPEG of quality 80 in a multipart field named file. It
     * returns the uri found in the server's JSON reply.
     */
    private String uploadImage(final Uri uri) throws Exception {
        // This stream is used only for the bounds pass; decoding consumes it, so a second stream
        // is opened for the real decode.
        InputStream input = getContentResolver().openInputStream(uri);
        final String path;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            path = FileUtil.getPathKitKat(this, uri);
        } else {
            path = FileUtil.getPathLegacy(this, uri);
        }
        // Stays 0 when no valid file path can be found for the uri, and the image is then uploaded
        // unrotated.
        int rotation = 0;
        if(FileUtil.isValidPath(path)) {
            rotation = BitmapUtils.getRotation(path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, options);
        // scale down so that the shorter side is about 1080 pixels
        int needWidth = 1080;
        int needHeight = 1080;
        int needValue = Math.min(needWidth, needHeight);
        int curValue = Math.min(options.outWidth, options.outHeight);
        // Images whose shorter side is at most 1080 are decoded at full size.
        if (curValue > needValue) {
            // Example: a 4000x3000 photo gives 3000 / 1080 = 2, so inSampleSize is 2 and the
            // sampled shorter side is 1500; inTargetDensity 2160 over inDensity 3000 then scales
            // it by 0.72 to about 1080.
            options.inSampleSize = Integer.highestOneBit(curValue / needValue);
            options.inScaled = true;
            options.inTargetDensity = needValue * options.inSampleSize;
            options.inDensity = curValue;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri), null, options);
        if (bitmap == null) {
            throw new IOException("decode bitmap failed");
        }
        // Rotates about the bitmap's centre, and only when a positive angle was found.
        if (rotation > 0) {
            bitmap = BitmapUtils.rotate(bitmap, rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
        }
        if (bitmap == null) {
            throw new IOException("rotate bitmap failed");
        }
        final Bitmap source = bitmap;
        // Compresses straight into the request sink each time writeTo is called, so no encoded
        // copy is kept; contentLength is not overridden, so OkHttp treats the length as unknown.
        RequestBody body = new RequestBody() {
            @Nullable
            @Override
            public MediaType contentType() {
                return MediaType.parse("image/jpeg");
            }

            @Override
            public void writeTo(@NonNull okio.BufferedSink sink) throws IOException {
                OutputStream output = sink.outputStream();
                source.compress(Bitmap.CompressFormat.JPEG, 80, output);
            }
        };
        // A new client is built for each image, and execute() below blocks the calling io thread
        // until the reply arrives.
        OkHttpClient client = new OkHttpClient.Builder().build();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", "file", body);
        // The server base comes from the tv.master.server system property, with the built-in
        // default used when it is unset.
        Request request = new Request.Builder()
                .url(System.getProperty("tv.master.server", "https://upload.service.example") + "/api/upload/file")
                .post(builder.build())
                .build();
        InputStream responseStream = client.newCall(request).execute().body().byteStream();
        JsonReader reader = new JsonReader(new InputStreamReader(responseStream));
        UploadResponse uploadResponse = new Gson().fromJson(reader, UploadResponse.class);
        // Any status other than 200 throws with the server's msg text, which the upload chain's
        // error consumer shows in its toast.
        if (uploadResponse.status != 200) {
            throw new RuntimeException(uploadResponse.message);
        }
        return uploadResponse.data.uri;
    }

    /**
     * Shows albumItems and, while there are fewer than eight of them, one trailing add cell; view
     * type 1 marks that cell.
     */
    class AlbumAdapter extends RecyclerView.Adapter<AlbumViewHolder> {
        @Override
        public void onBindViewHolder(AlbumViewHolder holder, int position) {
            bindAlbumItem(holder, position);
        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAlbumViewHolder(parent, viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return position >= albumItems.size() ? 1 : 0;
        }

        public AlbumViewHolder createAlbumViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new AlbumViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_album, parent, false));
            } else {
                return new AlbumViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_list_album_add, parent, false));
            }
        }

        public void bindAlbumItem(AlbumViewHolder holder, int position) {
            if (getItemViewType(position) == 0) {
                AlbumItem item = albumItems.get(position);
                // url takes precedence over localUri, so after an upload the grid shows the remote
                // copy.
                if (!TextUtils.isEmpty(item.url)) {
                    LifecycleImageLoader.displayImageRounded(MyAlbumActivity.this, item.url, holder.image);
                } else if (item.localUri != null) {
                    LifecycleImageLoader.displayImageRounded(MyAlbumActivity.this, item.localUri.toString(), holder.image);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Example: 3 images give 4 cells, the last being the add cell; 8 or more images give
            // exactly that many cells and no add cell.
            return albumItems.size() < 8 ? albumItems.size() + 1 : albumItems.size();
        }
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        AlbumViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs while the adapter is being updated, and the tap is then
                    // ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        if (position >= albumItems.size()) {
                            openGallery();
                        } else {
                            showDeleteDialog(position);
                        }
                    }
                }
            });
        }
    }

    class AlbumTouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed in all four directions, and the swipe flags are 0, so onSwiped is
            // never called.
            return makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return super.isLongPressDragEnabled();
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            boolean moved;
            // Refuses any move that involves the add cell, which keeps that cell last.
            if (fromPosition < albumItems.size() && toPosition < albumItems.size()) {
                // Adjacent swaps shift the items in between; moving from 0 to 2 turns [A,B,C] into
                // [B,A,C] and then [B,C,A].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(albumItems, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(albumItems, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);
                modified = true;
                moved = true;
            } else {
                moved = false;
            }
            return moved;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

    }

    /**
     * Holds either a url already on the server or, for a newly picked image, only localUri until
     * upload() fills in the url.
     */
    static class AlbumItem {
        String url;
        Uri localUri;
    }

    /**
     * The JSON keys status, msg and data map onto these fields; msg lands in message.
     */
    static class UploadResponse {
        @SerializedName("status")
        int status;
        @SerializedName("msg")
        String message;
        @SerializedName("data")
        UploadData data;
    }

    static class UploadData {
        @SerializedName("uri")
        String uri;
    }
}
