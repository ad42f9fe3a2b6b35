// Stand-in for the video SDK's constants (com.duowan.mobile.Constant): the view scale modes.
package com.duowan.mobile;

public class Constant {
    public enum ScaleMode { AspectFit, ClipToBounds, FillParent }
}
