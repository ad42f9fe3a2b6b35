/*
 * Holds world extents (left/right, half-heights, bottom/top) along with screen and view sizes, and
 * converts lengths between world units and view units. Camera2 reads these extents to build its
 * matrices. Only fromArray sets every extent; the setters change just the screen size, the view
 * size, bottom and top.
 */
package com.duowan.ark.gl.core;

public final class Viewport
{
    private float right = 1.0f;
    /**
     * Field initializers run in textual order, so left, fullHeight, bottomHalf and yCenter come
     * from the values above: -1, 2, -1 and 0.
     */
    private float left = -right;
    private float topHalf = 1.0f;
    private float fullHeight = topHalf * 2.0f;
    private float bottomHalf = -topHalf;
    private float yCenter = topHalf + bottomHalf;

    private float bottom = -1.0f;
    private float top = -bottom;

    private float screenWidth = 1.0f;
    public float getScreenWidth() {
        return screenWidth;
    }

    private float screenHeight = 1.0f;
    public float getScreenHeight() {
        return screenHeight;
    }

    private float viewWidth = 1.0f;
    public float getViewWidth() {
        return viewWidth;
    }

    private float viewHeight = 1.0f;
    public float getViewHeight() {
        return viewHeight;
    }

    private Viewport()
    {
    }

    /**
     * Reads exactly twelve values by position, in declaration order from right to viewHeight;
     * fewer than twelve throws ArrayIndexOutOfBoundsException, and any extras are ignored.
     */
    public static Viewport fromArray( float... values )
    {
        Viewport vp = new Viewport();

        int i=0;
        vp.right        = values[i++];
        vp.left         = values[i++];
        vp.topHalf      = values[i++];
        vp.fullHeight   = values[i++];
        vp.bottomHalf   = values[i++];
        vp.yCenter      = values[i++];

        vp.bottom = values[i++];
        vp.top = values[i++];

        vp.screenWidth 	= values[i++];
        vp.screenHeight = values[i++];

        vp.viewWidth 	= values[i++];
        vp.viewHeight 	= values[i++];

        return vp;
    }

    /**
     * Scales by the screen aspect ratio: on a 1080 by 1920 screen, x = 1 gives 0.5625. A zero size
     * yields float infinity or NaN rather than an exception.
     */
    public float convertXToScreen( float x )
    {
        return x * screenWidth / screenHeight;
    }

    public float convertYToScreen( float y )
    {
        return y * screenHeight / screenWidth;
    }

    /**
     * Maps a length across viewWidth onto the bottom-to-top span: with bottom -1, top 1 and
     * viewWidth 540, 270 gives 1.0, and screenHeightOf turns 1.0 back into 540.
     */
    public float worldHeightOf( float projectX )
    {
        return projectX * Math.abs( bottom - top ) / viewWidth;
    }

    public float worldWidthOf( float projectY ) {
        return projectY * Math.abs( right - left ) / viewHeight;
    }

    public float screenHeightOf( float unifyX )
    {
        return unifyX * viewWidth / Math.abs( bottom - top );
    }

    public float screenWidthOf( float unifyY ) {
        return unifyY * viewHeight / Math.abs( right - left );
    }

    /**
     * With the default bottom -1 and top 1, the span is 2, so a ratio of 0.5 gives 1.0.
     */
    public float spanY( float ratio ) {
        return Math.abs( bottom - top ) * ratio;
    }

    public float spanX( float ratio ) {
        return Math.abs( right - left ) * ratio;
    }

    // setters
    public void setScreenWidth( float width )
    {
        screenWidth = width;
    }

    public void setScreenHeight( float height )
    {
        screenHeight = height;
    }

    public void setViewSize( float w, float h )
    {
        viewWidth = w;
        viewHeight = h;
    }

    public void setBottom( float bottom )
    {
        this.bottom = bottom;
    }

    public void setTop( float top )
    {
        this.top = top;
    }

    // getters
    public float getRight()
    {
        return right;
    }

    public float getLeft()
    {
        return left;
    }

    public float getTopHalf()
    {
        return topHalf;
    }

    public float getYCenter()
    {
        return yCenter;
    }

    public float getFullHeight()
    {
        return fullHeight;
    }

    public float getBottomHalf()
    {
        return bottomHalf;
    }

    public float getBottom()
    {
        return bottom;
    }

    public float getTop()
    {
        return top;
    }
}
