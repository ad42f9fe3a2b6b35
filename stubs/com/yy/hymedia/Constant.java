// Stand-in for the media SDK's constants (com.yy.hymedia.Constant): scale modes, orientation
// types and the identity matrix.
package com.yy.hymedia;

public class Constant {
    public enum ScaleMode { AspectFit, ClipToBounds }

    public enum OrientationType { Normal }

    public static final float[] mtxIdentity = {
            1, 0, 0, 0,
            0, 1, 0, 0,
            0, 0, 1, 0,
            0, 0, 0, 1};
}
