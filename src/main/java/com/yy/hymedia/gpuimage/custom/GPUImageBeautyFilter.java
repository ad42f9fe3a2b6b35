/*
 * Applies a multi-pass skin-smoothing and brightening effect on the GPU by chaining six
 * fragment-shader programs through three RGBA textures of output size. The skin pass converts the
 * input to luma/chroma and stores a per-pixel skin weight in alpha. Two guided-filter passes
 * smooth luma horizontally then vertically, with a radius scaled by that weight. Two box-blur
 * passes then blend the smoothed detail back into the luma, brighten it and tint the colour,
 * writing to whichever framebuffer was bound before the draw. onInit and onInitExt must both run
 * before onDraw, because each builds programs and buffers the draw uses.
 */
package com.yy.hymedia.gpuimage.custom;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.yy.hymedia.gles.Drawable2d;
import com.yy.hymedia.gpuimage.GPUImageFilter;
import com.yy.hymedia.gpuimage.util.GLShaderProgram;
import com.yy.hymedia.gpuimage.util.GLTexture;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class GPUImageBeautyFilter extends GPUImageFilter {

    /**
     * Vertex shader for the parent filter's program, built in the constructor; the passes below
     * use passthrouth_vs instead, whose attribute names drawQuad feeds.
     */
    private static final String vertex_shader = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";

    /**
     * Skin detector. The three dot products plus offsets give luma in x and two chroma values
     * centred on 0.5 in y and z; passpost1_fs reverses this exactly. Each chroma term is
     * (uMaxSkinVal - |c - target|) / uMaxSkinVal. The average is squared, then bent by an S curve
     * (2x² below 0.5, 1 - 2(1-x)² above). Example with defaults: Cb off by 0.0915 and Cr exact
     * gives terms 0.5 and 1, average 0.75, squared 0.5625, curved 0.6171875. Alpha holds this
     * weight.
     */
    public static String skin_fs = ""
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D uTexture0;\n"
            + "uniform float uSkinCb;\n"
            + "uniform float uSkinCr;\n"
            + "uniform float uMaxSkinVal;\n"
            + "void main ()\n"
            + "{\n"
            + "  lowp vec3 val_1;\n"
            + "  val_1 = texture2D (uTexture0, vTexCoord).xyz;\n"
            + "  lowp vec3 yuv_2;\n"
            + "  yuv_2.x = dot (val_1, vec3(0.256816, 0.504154, 0.0979137));\n"
            + "  yuv_2.y = dot (val_1, vec3(-0.148246, -0.29102, 0.439266));\n"
            + "  yuv_2.z = dot (val_1, vec3(0.439271, -0.367833, -0.071438));\n"
            + "  lowp vec3 tmpvar_3;\n"
            + "  tmpvar_3 = (yuv_2 + vec3(0.0625, 0.5, 0.5));\n"
            + "  yuv_2 = tmpvar_3;\n"
            + "  lowp float tmpvar_4;\n"
            + "  tmpvar_4 = pow (((\n"
            + "    ((uMaxSkinVal - abs((tmpvar_3.y - uSkinCb))) / uMaxSkinVal)\n"
            + "   + \n"
            + "    ((uMaxSkinVal - abs((tmpvar_3.z - uSkinCr))) / uMaxSkinVal)\n"
            + "  ) * 0.5), 2.0);\n"
            + "  lowp float tmpvar_5;\n"
            + "  if ((tmpvar_4 <= 0.5)) {\n"
            + "    tmpvar_5 = (pow (tmpvar_4, 2.0) * 2.0);\n"
            + "  } else {\n"
            + "    tmpvar_5 = (1.0 - (pow (\n"
            + "      (1.0 - tmpvar_4)\n"
            + "    , 2.0) * 2.0));\n"
            + "  };\n"
            + "  lowp vec4 tmpvar_6;\n"
            + "  tmpvar_6.xyz = tmpvar_3;\n"
            + "  tmpvar_6.w = tmpvar_5;\n"
            + "  gl_FragColor = tmpvar_6;\n"
            + "}";

    /**
     * Shared vertex shader for every pass; it forwards aTextureCoord as vTexCoord without
     * transforming it.
     */
    public static final String passthrouth_vs = "" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = aPosition;\n" +
            "    vTexCoord = aTextureCoord.xy;\n" +
            "}";

    /**
     * Same skin weight as skin_fs, but it reads the chroma pair from the red and alpha channels
     * and writes the weight as an opaque grey.
     */
    public static final String skinpass0_fsh = "" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "\n" +
            "uniform sampler2D uTexture0;\n" +
            "\n" +
            "uniform float uSkinCb;\n" +
            "uniform float uSkinCr;\n" +
            "uniform float uMaxSkinVal;\n" +
            "\n" +
            "float getSkinVal(float cb, float cr)\n" +
            "{\n" +
            "    float maxSkinVal = uMaxSkinVal;\n" +
            "    float skinValueCb = (maxSkinVal - abs(cb - uSkinCb)) / maxSkinVal;\n" +
            "    float skinValueCr = (maxSkinVal - abs(cr - uSkinCr)) / maxSkinVal;\n" +
            "    return pow((skinValueCb + skinValueCr) * 0.5, 2.0);\n" +
            "}\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec2 uv = texture2D(uTexture0, vTexCoord).ra;\n" +
            "    float skinVal = getSkinVal(uv.x, uv.y);\n" +
            "    skinVal = ((skinVal) <= 0.5 ? (pow(skinVal, 2.0) * 2.0) : (1.0 - pow((1.0 - skinVal), 2.0) * 2.0) );\n" +
            "    // skinVal = ((skinVal) <= 0.5 ? (pow(skinVal, 2.0) * 2.0) : (1.0 - pow((1.0 - skinVal), 2.0) * 2.0) );\n" +
            "    gl_FragColor = vec4(skinVal, skinVal, skinVal, 1.0);\n" +
            "}\n";

    /**
     * Averages the red channel of three textures into an opaque grey value.
     */
    public static final String skinpass1_fsh = "" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "\n" +
            "uniform sampler2D uTexture0;\n" +
            "uniform sampler2D uTexture1;\n" +
            "uniform sampler2D uTexture2;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "\tfloat skin0 = texture2D(uTexture0, vTexCoord).r;\n" +
            "\tfloat skin1 = texture2D(uTexture1, vTexCoord).r;\n" +
            "\tfloat skin2 = texture2D(uTexture2, vTexCoord).r;\n" +
            "\tfloat res = (skin0 + skin1 + skin2) / 3.0;\n" +
            "    gl_FragColor = vec4(res, res, res, 1.0);\n" +
            "}\n";

    /**
     * Horizontal half of a guided filter. x is luma and w is the skin weight. Taps sit
     * i*uStep/uWidth apart, for i from 1 while i < int(uBlurRadius * skin). With radius 5 and skin
     * 1, i runs 1 to 4, giving 9 samples. With skin below 0.4 the loop never runs and only the
     * centre counts. Output is mean luma, mean squared luma, skin weight and the original luma.
     */
    public static final String passguided0_fs = ""
            + "precision mediump float;\n"
            + "uniform sampler2D uTexture0;\n"
            + "uniform float uBlurRadius;\n"
            + "uniform float uWidth;\n"
            + "uniform float uStep;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main ()\n"
            + "{\n"
            + "  lowp float xstep_1;\n"
            + "  int i_2;\n"
            + "  lowp float sum_II_3;\n"
            + "  lowp float sum_I_4;\n"
            + "  lowp float skinVal_5;\n"
            + "  lowp vec4 tmpvar_6;\n"
            + "  tmpvar_6 = texture2D (uTexture0, vTexCoord);\n"
            + "  lowp float tmpvar_7;\n"
            + "  tmpvar_7 = tmpvar_6.x;\n"
            + "  lowp float tmpvar_8;\n"
            + "  tmpvar_8 = tmpvar_6.w;\n"
            + "  skinVal_5 = tmpvar_8;\n"
            + "  sum_I_4 = tmpvar_7;\n"
            + "  sum_II_3 = (tmpvar_6.x * tmpvar_6.x);\n"
            + "  xstep_1 = (uStep / uWidth);\n"
            + "  i_2 = 1;\n"
            + "  for (; i_2 < int((uBlurRadius * skinVal_5)); i_2++) {\n"
            + "    lowp vec2 tmpvar_9;\n"
            + "    tmpvar_9.y = 0.0;\n"
            + "    tmpvar_9.x = (float(i_2) * xstep_1);\n"
            + "    lowp vec4 tmpvar_10;\n"
            + "    tmpvar_10 = texture2D (uTexture0, (vTexCoord - tmpvar_9));\n"
            + "    lowp vec4 tmpvar_11;\n"
            + "    tmpvar_11 = texture2D (uTexture0, (vTexCoord + tmpvar_9));\n"
            + "    sum_I_4 = (sum_I_4 + (tmpvar_10.x + tmpvar_11.x));\n"
            + "    sum_II_3 = (sum_II_3 + ((tmpvar_10.x * tmpvar_10.x) + (tmpvar_11.x * tmpvar_11.x)));\n"
            + "  };\n"
            + "  int tmpvar_12;\n"
            + "  tmpvar_12 = (1 + ((i_2 - 1) * 2));\n"
            + "  lowp vec4 tmpvar_13;\n"
            + "  tmpvar_13.x = (sum_I_4 / float(tmpvar_12));\n"
            + "  tmpvar_13.y = (sum_II_3 / float(tmpvar_12));\n"
            + "  tmpvar_13.z = tmpvar_8;\n"
            + "  tmpvar_13.w = tmpvar_7;\n"
            + "  gl_FragColor = tmpvar_13;\n"
            + "}\n";

    public static final String passguided1_fs = ""
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D uTexture0;\n"
            + "uniform float uEps;\n"
            + "uniform float uBlurRadius;\n"
            + "uniform float uHeight;\n"
            + "uniform float uStep;\n"
            + "void main ()\n"
            + "{\n"
            + "  lowp float ystep_1;\n"
            + "  int i_2;\n"
            + "  lowp float sum_II_3;\n"
            + "  lowp float sum_I_4;\n"
            + "  lowp vec4 lastRes_5;\n"
            + "  lowp vec4 tmpvar_6;\n"
            + "  tmpvar_6 = texture2D (uTexture0, vTexCoord);\n"
            + "  lastRes_5 = tmpvar_6;\n"
            + "  sum_I_4 = tmpvar_6.x;\n"
            + "  sum_II_3 = tmpvar_6.y;\n"
            + "  ystep_1 = (uStep / uHeight);\n"
            + "  i_2 = 1;\n"
            + "  for (; i_2 < int((uBlurRadius * lastRes_5.z)); i_2++) {\n"
            + "    lowp vec2 tmpvar_7;\n"
            + "    tmpvar_7.x = 0.0;\n"
            + "    tmpvar_7.y = (float(i_2) * ystep_1);\n"
            + "    lowp vec4 tmpvar_8;\n"
            + "    tmpvar_8 = texture2D (uTexture0, (vTexCoord - tmpvar_7));\n"
            + "    lowp vec4 tmpvar_9;\n"
            + "    tmpvar_9 = texture2D (uTexture0, (vTexCoord + tmpvar_7));\n"
            + "    sum_I_4 = (sum_I_4 + (tmpvar_8.x + tmpvar_9.x));\n"
            + "    sum_II_3 = (sum_II_3 + (tmpvar_8.y + tmpvar_9.y));\n"
            + "  };\n"
            + "  int tmpvar_10;\n"
            + "  tmpvar_10 = (1 + ((i_2 - 1) * 2));\n"
            + "  lowp float tmpvar_11;\n"
            + "  tmpvar_11 = (sum_I_4 / float(tmpvar_10));\n"
            + "  lowp float tmpvar_12;\n"
            + "  tmpvar_12 = ((sum_II_3 / float(tmpvar_10)) - (tmpvar_11 * tmpvar_11));\n"
            + "  lowp float tmpvar_13;\n"
            + "  tmpvar_13 = (tmpvar_12 / (tmpvar_12 + uEps));\n"
            + "  lowp float tmpvar_14;\n"
            + "  tmpvar_14 = ((tmpvar_13 * tmpvar_6.w) + (tmpvar_11 - (tmpvar_13 * tmpvar_11)));\n"
            + "  lowp vec4 tmpvar_15;\n"
            + "  tmpvar_15.w = 1.0;\n"
            + "  tmpvar_15.x = ((tmpvar_14 - tmpvar_6.w) + 0.5);\n"
            + "  tmpvar_15.y = tmpvar_14;\n"
            + "  tmpvar_15.z = tmpvar_6.z;\n"
            + "  gl_FragColor = tmpvar_15;\n"
            + "}";

    /**
     * Horizontal box blur of all four channels. It takes int(uSkinLook) - 1 pairs of taps, each
     * uSkinLookStep apart, and divides by the tap count.
     */
    public static final String passpost0_fs = "" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D uTexture0;\n" +
            "uniform float uSkinLook;\n" +
            "uniform float uSkinLookStep;\n" +
            "void main ()\n" +
            "{\n" +
            "  int i_1;\n" +
            "  lowp vec4 sum_2;\n" +
            "  sum_2 = texture2D (uTexture0, vTexCoord);\n" +
            "  i_1 = 1;\n" +
            "  for (; i_1 < int(uSkinLook); i_1++) {\n" +
            "    lowp vec2 tmpvar_3;\n" +
            "    tmpvar_3.y = 0.0;\n" +
            "    tmpvar_3.x = (float(i_1) * uSkinLookStep);\n" +
            "    sum_2 = (sum_2 + (texture2D (uTexture0, (vTexCoord - tmpvar_3)) + texture2D (uTexture0, (vTexCoord + tmpvar_3))));\n" +
            "  };\n" +
            "  lowp vec4 tmpvar_4;\n" +
            "  tmpvar_4 = (sum_2 / float((1 + \n" +
            "    ((i_1 - 1) * 2)\n" +
            "  )));\n" +
            "  sum_2 = tmpvar_4;\n" +
            "  gl_FragColor = tmpvar_4;\n" +
            "}\n\n";

    /**
     * Vertical box blur like passpost0_fs, followed by the final composite. It reads the original
     * luma/chroma from uTexture1. Luma becomes clamp(Y + 2x - 1), where x is the blurred change,
     * so x = 0.5 leaves Y unchanged. That is mixed by uOpacity*skin. Whitening maps Y to
     * log(Y(w-1)+1)/log(w), keeping 0 and 1 fixed. With w = 1.54, Y = 0.5 becomes about 0.554,
     * mixed in by skin. After converting back to RGB, a fixed 3x3 matrix tint is mixed in by
     * uPink*skin.
     */
    public static final String passpost1_fs = "" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D uTexture0;\n" +
            "uniform sampler2D uTexture1;\n" +
            "uniform float uSkinLook;\n" +
            "uniform float uSkinLookStep;\n" +
            "uniform float uWhiteness;\n" +
            "uniform float uPink;\n" +
            "uniform float uOpacity;\n" +
            "void main ()\n" +
            "{\n" +
            "  lowp vec4 yuv_1;\n" +
            "  int i_2;\n" +
            "  lowp vec4 sum_3;\n" +
            "  sum_3 = texture2D (uTexture0, vTexCoord);\n" +
            "  i_2 = 1;\n" +
            "  for (; i_2 < int(uSkinLook); i_2++) {\n" +
            "    lowp vec2 tmpvar_4;\n" +
            "    tmpvar_4.x = 0.0;\n" +
            "    tmpvar_4.y = (float(i_2) * uSkinLookStep);\n" +
            "    sum_3 = (sum_3 + (texture2D (uTexture0, (vTexCoord - tmpvar_4)) + texture2D (uTexture0, (vTexCoord + tmpvar_4))));\n" +
            "  };\n" +
            "  lowp vec4 tmpvar_5;\n" +
            "  tmpvar_5 = (sum_3 / float((1 + \n" +
            "    ((i_2 - 1) * 2)\n" +
            "  )));\n" +
            "  sum_3 = tmpvar_5;\n" +
            "  lowp vec4 tmpvar_6;\n" +
            "  tmpvar_6 = texture2D (uTexture1, vTexCoord);\n" +
            "  yuv_1.yzw = tmpvar_6.yzw;\n" +
            "  lowp float tmpvar_7;\n" +
            "  tmpvar_7 = mix (tmpvar_6.x, min (1.0, max (0.0, \n" +
            "    ((tmpvar_6.x + (2.0 * tmpvar_5.x)) - 1.0)\n" +
            "  )), (uOpacity * tmpvar_5.z));\n" +
            "  yuv_1.x = mix (tmpvar_7, (log(\n" +
            "    ((tmpvar_7 * (uWhiteness - 1.0)) + 1.0)\n" +
            "  ) / log(uWhiteness)), tmpvar_5.z);\n" +
            "  lowp vec3 rgb_8;\n" +
            "  lowp vec3 tmpvar_9;\n" +
            "  tmpvar_9 = (yuv_1.xyz + vec3(-0.0625, -0.5, -0.5));\n" +
            "  rgb_8.x = dot (tmpvar_9, vec3(1.164, 0.0, 1.596));\n" +
            "  rgb_8.y = dot (tmpvar_9, vec3(1.164, -0.391, -0.813));\n" +
            "  rgb_8.z = dot (tmpvar_9, vec3(1.164, 2.018, 0.0));\n" +
            "  lowp vec4 tmpvar_10;\n" +
            "  tmpvar_10.w = 1.0;\n" +
            "  tmpvar_10.xyz = mix (rgb_8, (rgb_8 * mat3(1.1102, -0.0598, -0.061, -0.0774, 1.0826, -0.1186, -0.0228, -0.0228, 1.1772)), (uPink * tmpvar_5.z));\n" +
            "  gl_FragColor = tmpvar_10;\n" +
            "}";

    /**
     * Copies the sampled colour unchanged.
     */
    public static final String passthrouth_fs = "" +
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D uTexture0;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(uTexture0, vTexCoord);\n" +
            "    gl_FragColor = color; //vec4(color.y, color.y, color.y, 1.0);\n" +
            "}";

    /**
     * Programs compiled in onInit, except mPassSkin, which onInitExt compiles; each stays null
     * until then, and onDestroy checks for that.
     */
    private GLShaderProgram mPassThrough = null;
    private GLShaderProgram mPassSkin = null;
    private GLShaderProgram mPassGuided0 = null;
    private GLShaderProgram mPassGuided1 = null;
    private GLShaderProgram mPassPost0 = null;
    private GLShaderProgram mPassPost1 = null;
    /**
     * Intermediate targets, created on the first draw and resized with the output. After the skin
     * pass, 0 holds luma/chroma plus skin weight and must survive until the last pass. 1 is
     * written twice, and 2 holds the guided result.
     */
    private GLTexture mTempTexture0 = null;
    private GLTexture mTempTexture1 = null;
    private GLTexture mTempTexture2 = null;

    /**
     * One framebuffer name from onInit, reused by every offscreen pass with a different texture.
     */
    private IntBuffer mFramebuffer = null;

    /**
     * Holds the framebuffer bound when onDraw starts, so the final pass can draw there.
     */
    private IntBuffer mOldFramebuffer = null;

    /**
     * Full-screen quad for the passes that read intermediate textures, which already match the
     * output layout.
     */
    private Drawable2d mRectDrawable = new Drawable2d(Drawable2d.Prefab.FULL_RECTANGLE);

    /**
     * Sent as uOpacity, scaling how much smoothed luma replaces the original on skin.
     */
    private float mIntensity = 0.7f;
    /**
     * Skin colour targets and tolerance for the skin pass; all three values are in the 0 to 1
     * chroma scale that skin_fs computes.
     */
    private float mSkinCb = 0.400f;
    private float mSkinCr = 0.574f;
    private float mMaxSkinVal = 0.183f;


    /**
     * The parent gets a plain sampling program; the beauty passes use their own programs built in
     * onInit and onInitExt.
     */
    public GPUImageBeautyFilter() {
        super(vertex_shader, "varying highp vec2 textureCoordinate;\n" + " \n"
                + "uniform sampler2D inputImageTexture;\n" 
                + " \n" 
                + "void main()\n"
                + "{\n" 
                + "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" 
                + "}");
    }

    /**
     * Stored without range checks; it takes effect on the next onDraw.
     */
    public void setIntensity(float intensity) {
        mIntensity = intensity;
    }

    public float getIntensity() {
        return  mIntensity;
    }

    public void setSkinCb(float value) {
        mSkinCb = value;
    }
    
    public void setSkinCr(float value) {
         mSkinCr = value;
    }

    /**
     * The skin shader divides by this value, so zero makes the weight undefined.
     */
    public void setMaxSkinVal(float value) {
        mMaxSkinVal = value;
    }

    /**
     * Allocates the framebuffer and five of the six programs; the skin pass waits for onInitExt,
     * which knows the input texture type.
     */
    @Override
    public void onInit() {
        super.onInit();

        // glGenFramebuffers writes the new name into slot 0, which onDraw reads through get(0).
        mFramebuffer = IntBuffer.allocate(1);
        GLES20.glGenFramebuffers(1, mFramebuffer);

        mPassThrough = new GLShaderProgram();
        mPassThrough.setProgram(passthrouth_vs, passthrouth_fs);

        mPassGuided0 = new GLShaderProgram();
        mPassGuided0.setProgram(passthrouth_vs, passguided0_fs);

        mPassGuided1 = new GLShaderProgram();
        mPassGuided1.setProgram(passthrouth_vs, passguided1_fs);

        mPassPost0 = new GLShaderProgram();
        mPassPost0.setProgram(passthrouth_vs, passpost0_fs);

        mPassPost1 = new GLShaderProgram();
        mPassPost1.setProgram(passthrouth_vs, passpost1_fs);

        // Needed by onDraw's glGetIntegerv, so onDraw must not run before onInit.
        mOldFramebuffer = IntBuffer.allocate(1);
    }

    /**
     * Releases the framebuffer, then every texture and program that was created; null checks cover
     * objects whose creating step never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        GLES20.glDeleteFramebuffers(1, mFramebuffer);

        if(mTempTexture0 != null) {
            mTempTexture0.destory();
        }

        if(mTempTexture1 != null) {
            mTempTexture1.destory();
        }

        if(mTempTexture2 != null) {
            mTempTexture2.destory();
        }

        if(mPassThrough != null) {
            mPassThrough.destory();
        }

        if(mPassSkin != null) {
            mPassSkin.destory();
        }

        if(mPassPost0 != null) {
            mPassPost0.destory();
        }

        if(mPassPost1 != null) {
            mPassPost1.destory();
        }

        if(mPassGuided0 != null) {
            mPassGuided0.destory();
        }

        if(mPassGuided1 != null) {
            mPassGuided1.destory();
        }
    }

    /**
     * Runs after onInit, so the skin pass is built here, with the sampler this filter's input
     * needs. The replace depends on the exact text "uniform sampler2D uTexture0;" in skin_fs.
     */
    @Override
    public void onInitExt(boolean isForExternalTextureInput) {
        // onDraw later uses this target both to bind the input and to unbind at the end.
        mTextureTarget = GLES20.GL_TEXTURE_2D;
        String skinFs = skin_fs;
        if (isForExternalTextureInput) {
            mTextureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            // the skin pass samples the input directly, so it needs an external sampler
            skinFs = "#extension GL_OES_EGL_image_external : require\n" + skin_fs.replace("uniform sampler2D uTexture0;", "uniform samplerExternalOES uTexture0;");
        }
        // Created here and not in onInit, because its sampler type depends on the input.
        mPassSkin = new GLShaderProgram();
        mPassSkin.setProgram(passthrouth_vs, skinFs);
        // This class sets mIsInitialized only here, so onDraw does nothing until onInitExt has
        // run.
        mIsInitialized = true;
    }

    /**
     * Runs the five passes in a fixed order. Each pass reads what the previous one wrote, and
     * mTempTexture1 is reused only after the pass that reads its first contents.
     */
    @Override
    public void onDraw(final int textureId, final FloatBuffer cubeBuffer,
                       final FloatBuffer textureBuffer) {
        // Queued tasks run before the initialization check, so they execute even on frames that
        // draw nothing.
        runPendingOnDrawTasks();
        if (!isInitialized()) {
            return;
        }

        // All three textures are created together, so checking one covers all.
        if(mTempTexture0 == null) {
            mTempTexture0 = new GLTexture(GLES20.GL_TEXTURE_2D);
            mTempTexture1 = new GLTexture(GLES20.GL_TEXTURE_2D);
            mTempTexture2 = new GLTexture(GLES20.GL_TEXTURE_2D);
        }

        // Only texture 0's size is compared, because the three are always recreated to the same
        // size.
        if(mTempTexture0.getWidth() != mOutputWidth || mTempTexture0.getHeight() != mOutputHeight) {
            mTempTexture0.create(mOutputWidth, mOutputHeight, GLES20.GL_RGBA);
            mTempTexture1.create(mOutputWidth, mOutputHeight, GLES20.GL_RGBA);
            mTempTexture2.create(mOutputWidth, mOutputHeight, GLES20.GL_RGBA);
        }

        // Records the caller's framebuffer before the offscreen passes rebind it.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, mOldFramebuffer);

        // Pass 1 writes the skin weight and luma/chroma into texture 0, sampling the caller's
        // input with its own target type.
        mTempTexture0.bindFBO(mFramebuffer.get(0));
        mPassSkin.useProgram();
        mPassSkin.setUniformTexture("uTexture0", 0, textureId, mTextureTarget);
        mPassSkin.setUniform1f("uSkinCb", mSkinCb);
        mPassSkin.setUniform1f("uSkinCr", mSkinCr);
        mPassSkin.setUniform1f("uMaxSkinVal", mMaxSkinVal);
        // Only this pass uses the caller's vertex and texture coordinates, so any crop or
        // orientation in them is applied once; later passes copy pixel for pixel.
        drawQuad(mPassSkin, cubeBuffer, textureBuffer);

        // Guided-filter taps are 4 pixels apart. With radius 5, the widest window reaches 16
        // pixels each side.
        float step = 4.0f;
        mTempTexture1.bindFBO(mFramebuffer.get(0));

        mPassGuided0.useProgram();
        mPassGuided0.setUniformTexture("uTexture0", 0, 
            mTempTexture0.getTextureId(), GLES20.GL_TEXTURE_2D);
        mPassGuided0.setUniform1f("uBlurRadius", 5.0f);
        mPassGuided0.setUniform1f("uWidth", mOutputWidth);
        mPassGuided0.setUniform1f("uStep", step);
        // Pass 2 writes horizontal window sums into texture 1.
        drawQuad(mPassGuided0, mRectDrawable.getVertexArray(), mRectDrawable.getTexCoordArray());

        // Pass 3 reads texture 1 and writes the guided result into texture 2.
        mTempTexture2.bindFBO(mFramebuffer.get(0));

        mPassGuided1.useProgram();
        mPassGuided1.setUniformTexture("uTexture0", 0, 
            mTempTexture1.getTextureId(), GLES20.GL_TEXTURE_2D);
        mPassGuided1.setUniform1f("uBlurRadius", 5.0f);
        mPassGuided1.setUniform1f("uStep", 5.0f);
        // A later uniform value replaces an earlier one, so this draw uses radius 5 and uStep
        // equal to step, 4.0.
        mPassGuided1.setUniform1f("uBlurRadius", 5.0f);

        mPassGuided1.setUniform1f("uHeight", mOutputHeight);
        mPassGuided1.setUniform1f("uStep", step);
        // Larger eps pushes a toward 0, which gives stronger smoothing. Variance below this value
        // is mostly averaged away.
        mPassGuided1.setUniform1f("uEps", 0.00509f);
        drawQuad(mPassGuided1, mRectDrawable.getVertexArray(), mRectDrawable.getTexCoordArray());

        // Texture 1's guided sums were already consumed by pass 3, so it can hold the horizontal
        // box blur of texture 2.
        mTempTexture1.bindFBO(mFramebuffer.get(0));
        mPassPost0.useProgram();
        mPassPost0.setUniformTexture("uTexture0", 0,
                mTempTexture2.getTextureId(), GLES20.GL_TEXTURE_2D);
        // int(2.362857) is 2, so each post pass averages 3 taps, one pixel apart, given the 1/size
        // step.
        mPassPost0.setUniform1f("uSkinLook", 2.362857f);
        mPassPost0.setUniform1f("uSkinLookStep", 1.0f / mOutputWidth);
        drawQuad(mPassPost0, mRectDrawable.getVertexArray(), mRectDrawable.getTexCoordArray());

        // The last pass draws into the framebuffer saved at the start, not an offscreen texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mOldFramebuffer.get(0));
        mPassPost1.useProgram();
        mPassPost1.setUniformTexture("uTexture0", 0,
                mTempTexture1.getTextureId(), GLES20.GL_TEXTURE_2D);
        // Unit 1 gives the original luma/chroma from pass 1, which the composite needs next to the
        // blurred detail.
        mPassPost1.setUniformTexture("uTexture1", 1,
                mTempTexture0.getTextureId(), GLES20.GL_TEXTURE_2D);
        mPassPost1.setUniform1f("uSkinLook", 2.362857f);
        mPassPost1.setUniform1f("uSkinLookStep", 1.0f / mOutputHeight);
        mPassPost1.setUniform1f("uWhiteness", 1.54f);
        mPassPost1.setUniform1f("uPink", 0.12449f);
        // Intensity only scales the luma smoothing; whitening and tint are weighted by skin alone.
        mPassPost1.setUniform1f("uOpacity", mIntensity);
        drawQuad(mPassPost1, mRectDrawable.getVertexArray(), mRectDrawable.getTexCoordArray());

        // Unbinds the texture of the input's target on whichever unit is active after the last
        // setUniformTexture.
        GLES20.glBindTexture(mTextureTarget, 0);
    }

    /**
     * Draws one four-vertex strip with the program already in use; both buffers must hold tightly
     * packed 2-float entries for at least 4 vertices.
     */
    public void drawQuad(GLShaderProgram shader, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // assocating the vertex buffer with the position attribute in the vertex 
        // shader. This binds these two together.
        cubeBuffer.position(0);
        shader.setVertexAttribPointer("aPosition", 2, GLES20.GL_FLOAT, 
                false, 0, cubeBuffer);

        // associating the texture buffer with a texture coordinate attribute 
        // in the vertex shader. This lets us move through the texture 
        // during each draw call.
        textureBuffer.position(0);
        shader.setVertexAttribPointer("aTextureCoord", 2, GLES20.GL_FLOAT, 
                false, 0, textureBuffer);

        // Four vertices as a triangle strip make the two triangles of the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, /* numVertices */ 4);

    }
}
