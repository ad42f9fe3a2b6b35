/*
 * Serves a packaged asset to the media player as a random-access source. The constructor opens the
 * asset's descriptor and stream, readAt keeps reading from that stream while requests run on in
 * order, getSize reports the descriptor's length, and close releases both. Only a jump to a
 * different position pays for reopening the asset.
 */
package tv.master.training;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.tencent.ijk.media.player.misc.IMediaDataSource;

import java.io.FileInputStream;
import java.io.IOException;

class AssetMediaDataSource implements IMediaDataSource {

    private AssetFileDescriptor descriptor;
    private FileInputStream stream;
    private Context context;
    private String path;

    /**
     * Offset just past the bytes returned by the previous readAt, compared against each new
     * request to detect a jump.
     */
    private long position = 0;

    public AssetMediaDataSource(Context context, String path) {
        this.context = context;
        this.path = path;
        try {
            this.descriptor = context.getAssets().openFd(path);
            stream = descriptor.createInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // An asset stream cannot rewind, so a request at any other offset reopens the asset and
        // skips forward from its start. Example: after 4096 bytes read at 0, a request at 4096
        // reuses the open stream, while a request at 100 reopens it and skips 100 bytes.
        if (this.position != position){
            if (stream != null) {
                stream.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
            descriptor = context.getAssets().openFd(path);
            stream = descriptor.createInputStream();
            stream.skip(position);
        }
        int i = stream.read(buffer, offset, size);
        this.position = position + i;
        return i;
    }

    @Override
    public long getSize() throws IOException {
        return this.descriptor.getLength();
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
        if (descriptor != null) {
            descriptor.close();
        }
    }
}
