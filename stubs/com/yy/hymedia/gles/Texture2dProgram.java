// Stand-in for the media SDK's texture shader program (com.yy.hymedia.gles.Texture2dProgram). The
// renderer is not rebuilt: the program only remembers which kind of texture it samples.
package com.yy.hymedia.gles;

public class Texture2dProgram {
    public enum ProgramType { TEXTURE_2D, TEXTURE_EXT, TEXTURE_YUV }

    private final ProgramType mProgramType;

    public Texture2dProgram(ProgramType programType) {
        mProgramType = programType;
    }
}
