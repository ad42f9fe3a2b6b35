/*
 * Decodes a GIF from an asset, a byte array or a stream into an AnimationDrawable whose frames are
 * full-size bitmaps. readHeader parses the signature, screen size and optional global color table.
 * decodeBlocks then walks the block stream, and drawFrame LZW-decodes each image and composes it
 * onto a shared canvas bitmap before adding it as a frame. One GraphicControl is reused, so each
 * frame gets the delay, transparency and disposal from the latest control extension before it. An
 * IOException or a rejected header makes the public methods return null.
 */
package com.duowan.ark.ui.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import com.duowan.ark.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * this project use to decode gif file as AnimationDrawable directly
 * 
 */
public class GifDecoder {

    /**
     * Size of the LZW dictionary, which matches the 12-bit code limit of the GIF format.
     */
    private final static int MAX_TABLE_SIZE = 4096;

    private static class GifHeader {
        /**
         * Width is at index 0 and height at index 1; colorTable holds opaque ARGB ints and stays
         * null when the global table flag is clear.
         */
        public int[] dimensions = new int[2];
        public int[] colorTable;
        public int backgroundIndex;
    }

    /**
     * Created once per decode and overwritten by each graphic control extension, so a frame
     * without its own extension inherits the previous values; delay is in milliseconds.
     */
    private static class GraphicControl {
        public int disposalMethod;
        public boolean transparentFlag;
        public int transparentIndex;
        public int delay;
    }

    /**
     * Returns null when the asset cannot be opened or decoding fails with an IOException.
     */
    public static AnimationDrawable decodeAsset(Resources res, String path) {
        AnimationDrawable anim = null;
        try {
            InputStream is = res.getAssets().open(path);
            anim = decodeStream(res, is);
            is.close();
        } catch (IOException e) {
            Logger.logException(path, e);
        }
        return anim;
    }

    public static AnimationDrawable decodeBytes(Resources res, byte[] data) {
        return decodeFromBytes(res, data);
    }

    /**
     * Does not close the stream, so the caller keeps ownership of it.
     */
    public static AnimationDrawable decodeStream(Resources res, InputStream is) {
        return decodeFrames(res, is);
    }

    private static AnimationDrawable decodeFromBytes(Resources res, byte[] data) {
        AnimationDrawable anim = null;
        InputStream is = new ByteArrayInputStream(data);
        anim = decodeFrames(res, is);
        try {
            is.close();
        } catch (IOException ex) {
            Logger.logException(is, ex);
        }
        return anim;
    }

    /**
     * A null stream, a header that readHeader rejects, or any IOException during decoding yields
     * null.
     */
    private static AnimationDrawable decodeFrames(Resources res, InputStream input) {
        AnimationDrawable anim = null;
        if (input != null) {
            try {
                GifHeader hdr = readHeader(input);
                if (hdr != null) {
                    anim = decodeBlocks(res, input, hdr);
                }
            } catch (IOException ioe) {
                Logger.logException(input, ioe);
            }
        }
        return anim;
    }

    /**
     * Only the "GIF" prefix of the six signature bytes is checked. The 16-bit sizes must be
     * positive and their product must fit in an int, because drawFrame allocates width*height
     * arrays.
     */
    private static GifHeader readHeader(InputStream input) throws IOException {
        GifHeader hdr = null;
        String id = "";
        for (int i = 0; i < 6; i++) {
            id += (char) input.read();
        }
        if (!id.startsWith("GIF")) {
            return hdr;
        } else {
            hdr = new GifHeader();
        }
        hdr.dimensions[0] = readShort(input);
        hdr.dimensions[1] = readShort(input);
        if (hdr.dimensions[0] <= 0 || hdr.dimensions[1] <= 0
                || (long) hdr.dimensions[0] * hdr.dimensions[1] > Integer.MAX_VALUE) {
            return null;
        }
        int packed = input.read(); // packed fields
        boolean gctFlag = (packed & 0x80) != 0; // 1 : global color table
                                                // flag
        hdr.backgroundIndex = input.read(); // background color index
        input.skip(1); // skip pixel aspect ratio
        if (gctFlag) {
            // The low three bits n give 2^(n+1) entries, e.g. n=7 gives 2<<7 = 256 and n=0 gives
            // 2.
            int colorTableSize = 2 << (packed & 7);
            hdr.colorTable = readColorTable(input, colorTableSize);
        }
        return hdr;
    }

    private static int[] readColorTable(InputStream input, int ncolors) throws IOException {
        int[] tab = new int[ncolors];
        for (int i = 0; i < ncolors; i++) {
            int r = input.read() & 0xff;
            int g = input.read() & 0xff;
            int b = input.read() & 0xff;
            // Each entry takes three bytes and is forced opaque, e.g. r=0x12, g=0x34, b=0x56 gives
            // 0xFF123456.
            tab[i] = 0xff000000 | (r << 16) | (g << 8) | b;
        }
        return tab;
    }

    /**
     * image is the running canvas that every frame is composed onto. The loop dispatches on the
     * block introducer, and an unknown byte, including -1 at the end of the stream, stops decoding
     * with the frames read so far.
     */
    private static AnimationDrawable decodeBlocks(Resources res, InputStream input, GifHeader hdr) throws IOException {
        AnimationDrawable anim = new AnimationDrawable();
        boolean done = false;
        GraphicControl gce = new GraphicControl();
        Bitmap image = Bitmap.createBitmap(hdr.dimensions[0], hdr.dimensions[1], android.graphics.Bitmap.Config.ARGB_4444);
        while (!done) {
            int code = input.read();
            switch (code) {
            case 0x2C: // image separator
                drawFrame(res, input, hdr, gce, image, anim);
                // lzwDecompress stops once it has enough pixels, so this consumes any leftover
                // data sub-blocks and the zero-length terminator.
                skipSubBlocks(input);
                break;
            case 0x21: // extension
                code = input.read();
                switch (code) {
                case 0xf9: // graphics control extension
                    // readGraphicControl reads the whole fixed-size block including its
                    // terminator, so no sub-block skipping is needed here.
                    readGraphicControl(input, gce);
                    break;
                default: // uninteresting extension
                    skipSubBlocks(input);
                }
                break;
            case 0x3b: // terminator
                done = true;
                break;
            case 0x00: // bad byte, but keep going and see what happens
                break;
            default:
                done = true;
            }
        }
        return anim;
    }

    /**
     * Reads the block size, packed byte, delay, transparent index and terminator. Disposal is bits
     * 2-4, e.g. packed 0x09 gives disposal 2 with transparency on, and a delay of 5 hundredths
     * becomes 50 ms.
     */
    private static void readGraphicControl(InputStream input, GraphicControl gce) throws IOException {
        input.skip(1); // block size
        int packed = input.read(); // packed fields
        gce.disposalMethod = (packed & 0x1c) >> 2; // disposal method
        gce.transparentFlag = (packed & 1) != 0;
        gce.delay = readShort(input) * 10; // delay in hundredths (ms)
        gce.transparentIndex = input.read();
        // transparent color index
        input.skip(1); // block terminator
    }

    private static void drawFrame(Resources res, InputStream input, GifHeader hdr, GraphicControl gce, Bitmap image,
            AnimationDrawable anim) throws IOException {
        int imw = hdr.dimensions[0];
        int imh = hdr.dimensions[1];
        Bitmap bitmap = Bitmap.createBitmap(image);
        int[] act;
        // act snapshots the whole canvas so that transparent pixels of this frame can show what
        // lies beneath.
        int[] act_ = new int[imw * imh];
        bitmap.getPixels(act_, 0, imw, 0, 0, imw, imh);
        act = act_;
        int ix = readShort(input);
        int iy = readShort(input);
        int iw = readShort(input);
        int ih = readShort(input);
        // The frame rectangle must lie inside the logical screen, e.g. imw 100 with ix 90 and iw
        // 20 reaches 110 and aborts the whole decode.
        if (ix < 0 || iy < 0 || iw < 0 || ih < 0 || ix + iw > imw || iy + ih > imh) {
            throw new IOException("frame outside of image: " + ix + "," + iy + "," + iw + "," + ih);
        }
        int packed = input.read();
        boolean interlace = (packed & 0x40) != 0; // 2 - interlace flag
        boolean lctFlag = (packed & 0x80) != 0; // 1 - local color table
        int[] lct = null;
        if (lctFlag) {
            int lctSize = 2 << (packed & 7); // local color table size
            lct = readColorTable(input, lctSize); // read table
        } else {
            lct = hdr.colorTable;
            if (lct == null) {
                throw new IOException("no color table");
            }
            // Cloned so that clearing the transparent entry below does not alter the global table
            // for later frames.
            lct = lct.clone(); // copy
        }
        int[] dest;
        boolean transparent = gce.transparentFlag;
        // A zero entry later falls through to the canvas pixel; table colors are otherwise opaque,
        // so only this slot or an out-of-range index gives 0.
        if (transparent && gce.transparentIndex >= 0 && gce.transparentIndex < lct.length) {
            lct[gce.transparentIndex] = 0;
        }
        int[] dest_ = new int[iw * ih];
        dest = dest_;
        byte[] pixels = lzwDecompress(input, iw * ih);
        int pass = 1;
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < ih; i++) {
            int line = i;
            if (interlace) {
                while (iline >= ih && pass < 4) {
                    pass++;
                    switch (pass) {
                    case 2:
                        iline = 4;
                        break;
                    case 3:
                        iline = 2;
                        inc = 4;
                        break;
                    case 4:
                        iline = 1;
                        inc = 2;
                    default:
                        break;
                    }
                }
                line = iline;
                iline += inc;
            }
            // k indexes the decoded pixels in stream order, while line is where that row is drawn.
            int k = i * iw;
            for (int j = 0; j < iw; j++) {
                int index = pixels[k + j] & 0xff;
                int c = index < lct.length ? lct[index] : 0;
                if (c == 0) {
                    c = act[(iy + line) * imw + ix + j];
                }
                dest[line * iw + j] = c;
            }
        }
        try {
            // An out-of-range write is only logged, and the frame is still added.
            bitmap.setPixels(dest, 0, iw, ix, iy, iw, ih);
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger.error(bitmap, "e:%s|length:%s|width:%s|height:%s", e, dest.length, iw, ih);
        }

        BitmapDrawable dr = new BitmapDrawable(res, bitmap);
        anim.addFrame(dr, gce.delay);
        // Disposal 2 fills the frame's area of the canvas with the background color from this
        // frame's table, 3 leaves the canvas unchanged, and any other value makes the composed
        // frame the new canvas for the next frame.
        if (gce.disposalMethod == 2) {
            int[] dest_2 = new int[iw * ih];
            int background = (hdr.backgroundIndex >= 0 && hdr.backgroundIndex < lct.length)
                    ? lct[hdr.backgroundIndex] : 0;
            for (int j = 0; j < dest_2.length; j++) {
                dest_2[j] = background;
            }
            try {
                image.setPixels(dest_2, 0, iw, ix, iy, iw, ih);
            } catch (ArrayIndexOutOfBoundsException e) {
                Logger.error(bitmap, "e:%s|length:%s|width:%s|height:%s", e, dest.length, iw, ih);
            }
        } else if (gce.disposalMethod == 3) {
        } else {
            bitmap.getPixels(act, 0, imw, 0, 0, imw, imh);
            image.setPixels(act, 0, imw, 0, 0, imw, imh);
        }
    }

    /**
     * Returns exactly npix color indices. The code size is limited to 11 so that codes never
     * exceed 12 bits, e.g. size 8 gives clear 256, end 257, first free code 258 and 9-bit codes
     * with mask 511.
     */
    private static byte[] lzwDecompress(InputStream input, int npix) throws IOException {
        int nullCode = -1;
        short[] prefix = new short[MAX_TABLE_SIZE];
        byte[] suffix = new byte[MAX_TABLE_SIZE];
        byte[] pixelStack = new byte[MAX_TABLE_SIZE + 1];
        byte[] pixels = new byte[npix];

        // Initialize GIF data stream decoder.
        int dataSize = input.read();
        if (dataSize < 0 || dataSize > 11) {
            throw new IOException("invalid LZW code size: " + dataSize);
        }
        int clearCode = 1 << dataSize;
        int endOfInformationCode = clearCode + 1;
        int avail = clearCode + 2;
        int bits = dataSize + 1;
        int codeMask = (1 << bits) - 1;

        for (int code = 0; code < clearCode; code++) {
            prefix[code] = 0; // XXX ArrayIndexOutOfBoundsException
            suffix[code] = (byte) code;
        }

        // Decode GIF pixel stream.
        byte[] block = new byte[] { 0 };
        int pi = 0;
        int top = 0;
        int first = 0;
        int datum = 0;
        int count = 0;
        int bitCount = 0; // bits currently held in datum
        int oldCode = nullCode;
        int bi = 0;
        // Bits from each sub-block are packed into datum least significant first. A decoded string
        // is pushed onto pixelStack in reverse and popped one pixel per iteration.
        for (int decoded = 0; decoded < npix;) {
            if (top == 0) {
                if (bitCount < bits) {
                    // Load bytes until there are enough bits for a code.
                    if (count == 0) {
                        block = readSubBlock(input);
                        count = block.length;
                        // A zero-length terminator or the end of the stream stops decoding, and
                        // the pixels still missing are zeroed below.
                        if (count <= 0) {
                            break;
                        }
                        bi = 0;
                    }
                    datum += (block[bi] & 0xff) << bitCount;
                    bitCount += 8;
                    bi++;
                    count--;
                    continue;
                }
                // Get the next code.
                int code = datum & codeMask;
                datum >>= bits;
                bitCount -= bits;
                // Interpret the code
                if ((code > avail) || (code == endOfInformationCode)) {
                    break;
                }
                if (code == clearCode) {
                    // Reset decoder.
                    bits = dataSize + 1;
                    codeMask = (1 << bits) - 1;
                    avail = clearCode + 2;
                    oldCode = nullCode;
                    continue;
                }
                // The first code after a clear is always a root, which is output directly.
                if (oldCode == nullCode) {
                    pixelStack[top] = suffix[code];
                    top++;
                    oldCode = code;
                    first = code;
                    continue;
                }
                int in = code;
                // A code equal to avail is not yet in the table; its string is oldCode's string
                // followed by that string's first pixel.
                if (code == avail) {
                    pixelStack[top] = (byte) first;
                    top++;
                    code = oldCode;
                }
                // Walks the prefix chain and pushes suffixes until it reaches a root code.
                while (code > clearCode) {
                    pixelStack[top] = suffix[code];
                    top++;
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;
                if (avail >= MAX_TABLE_SIZE) {
                    break;
                }
                pixelStack[top] = (byte) first;
                top++;
                prefix[avail] = (short) oldCode;
                suffix[avail] = (byte) first;
                avail++;
                // Widens codes once avail reaches the next power of two, e.g. avail 512 makes the
                // mask 511+512 = 1023 and bits 10.
                if (((avail & codeMask) == 0) && (avail < MAX_TABLE_SIZE)) {
                    bits++;
                    codeMask += avail;
                }
                oldCode = in;
            }
            // Pop a pixel off the pixel stack.
            top--;
            pixels[pi++] = pixelStack[top];
            decoded++;
        }
        for (int i = pi; i < npix; i++) {
            pixels[i] = 0; // clear missing pixels
        }
        return pixels;
    }

    /**
     * Stops at a zero-length block, which is also what readSubBlock returns at the end of the
     * stream.
     */
    private static void skipSubBlocks(InputStream input) throws IOException {
        byte[] block;
        do {
            block = readSubBlock(input);
        } while ((block.length != 0));
    }
    
    private static byte[] readSubBlock(InputStream input) throws IOException {
        int n = input.read();
        if (n < 0) {
            return new byte[0];
        }
        // If the stream ends early, the rest of the block stays zero.
        byte[] block = new byte[n];
        for (int i = 0; i < n;) {
            int count = input.read(block, i, n - i);
            if (count == -1)
                break;
            i += count;
        }
        return block;
    }

    private static int readShort(InputStream input) throws IOException {
        // Little-endian 16-bit value, e.g. bytes 0x2C 0x01 give 300; at the end of the stream it
        // yields -1.
        return (input.read() | (input.read() << 8));
    }
}
