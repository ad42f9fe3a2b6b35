// Stand-in for the media SDK's decoder output texture (com.yy.hymedia.glyy.OMXTexture).
package com.yy.hymedia.glyy;

public class OMXTexture {
    public void release() {
    }
}
