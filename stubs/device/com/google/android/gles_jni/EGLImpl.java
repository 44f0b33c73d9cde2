// Device stand-in: replaces Android's EGL, which needs the phone's native EGL driver.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/** An EGL that reports one OpenGL ES 2.0 config and is otherwise neutral. */
public class EGLImpl implements EGL10
{
    private final EGLDisplay display = new EGLDisplayImpl(1);
    private final EGLContext context = new EGLContextImpl(1);

    public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig)
    {
        // Unlike a real EGL, this stub ignores the attribute list and always reports exactly one
        // config.
        if (configs != null && configSize > 0)
            configs[0] = new EGLConfigImpl(1);
        numConfig[0] = 1;
        return true;
    }

    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) { return true; }

    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) { return context; }

    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList) { return new EGLSurfaceImpl(1); }

    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList) { return new EGLSurfaceImpl(1); }

    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) { return new EGLSurfaceImpl(1); }

    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return true; }

    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return true; }

    /**
     * A real EGL fills in the attribute and returns true; this stub always returns false and
     * leaves value unchanged.
     */
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) { return false; }

    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig)
    {
        return eglChooseConfig(display, null, configs, configSize, numConfig);
    }

    public EGLContext eglGetCurrentContext() { return context; }

    public EGLDisplay eglGetCurrentDisplay() { return display; }

    public EGLSurface eglGetCurrentSurface(int readdraw) { return EGL_NO_SURFACE; }

    public EGLDisplay eglGetDisplay(Object nativeDisplay) { return display; }

    public int eglGetError() { return EGL_SUCCESS; }

    public boolean eglInitialize(EGLDisplay display, int[] majorMinor)
    {
        if (majorMinor != null)
        {
            // This stub always reports EGL 1.4, while a real EGL reports its driver's version.
            majorMinor[0] = 1;
            majorMinor[1] = 4;
        }
        return true;
    }

    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) { return true; }

    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { return false; }

    public String eglQueryString(EGLDisplay display, int name) { return ""; }

    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { return false; }

    public boolean eglReleaseThread() { return true; }

    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return true; }

    public boolean eglTerminate(EGLDisplay display) { return true; }

    public boolean eglWaitGL() { return true; }

    public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
