// Device stand-in: replaces Android's EGL context, whose GLImpl needs the phone's native GL driver.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/** An EGL context that makes no GL interface; the GL calls go to android.opengl.GLES20. */
public class EGLContextImpl extends EGLContext
{
    long mEGLContext;

    public EGLContextImpl(long context)
    {
        mEGLContext = context;
    }

    @Override
    public GL getGL()
    {
        return null;
    }
}
