// Stand-in for SVGAPlayer's SVGAVideoEntity (the library is not served by a registry): the parsed movie
// parameters (view box, frame rate, frame count). Sprites are not kept: no renderer stands behind it.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final SVGARect videoSize;
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(SVGARect videoSize, int fps, int frames) {
        this.videoSize = videoSize;
        this.fps = fps;
        this.frames = frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}
