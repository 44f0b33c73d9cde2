// Device stand-in: the phone's GPU answers for OpenGL ES 2.0 (Robolectric's own shadow covers only
// the int[] variants that libGDX does not call).
package phone;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/** Shaders compile and programs link; the GPU reports its version and no extensions. */
@Implements(GLES20.class)
public class ShadowGles20 extends ShadowGLES20
{
    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params)
    {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params)
    {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static String glGetString(int name)
    {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }
}
