// Device stand-in: the phone's GL thread and touch screen. Robolectric hosts MainActivity as
// Android would; the GPU and the GL thread are a device, so this class plays the GL thread's part
// (libGDX's renderer callbacks on a thread of their own) and hands taps and keys to the game view.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import vellelix.zodolex.MainActivity;

public class Phone
{
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final View view;

    private final AndroidGraphics graphics;
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
            (proxy, method, args) -> method.getName().equals("glGetString")
                    ? ((Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "") : null);
    private final int width;
    private final int height;

    /** Starts the app on a screen of the given size: the activity comes up, then its surface. */
    public Phone(int screenWidth, int screenHeight)
    {
        width = screenWidth;
        height = screenHeight;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        view = graphics.getView();
        onGlThread(() -> graphics.onSurfaceCreated(gl, null));
        onGlThread(() -> graphics.onSurfaceChanged(gl, width, height));
        frame();
    }

    /** One frame on the GL thread; then the UI thread handles what the frame posted to it. */
    public void frame()
    {
        onGlThread(() -> graphics.onDrawFrame(gl));
    }

    /** A finger down at the raw screen position (y down), a frame, the finger up, a frame. */
    public void tap(int x, int y)
    {
        hold(x, y, 1);
    }

    /** A finger down at the raw screen position for the given frames, the finger up, a frame. */
    public void hold(int x, int y, int frames)
    {
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i < frames; i++)
            frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** A key pressed, a frame, the key released, a frame. */
    public void key(int keyCode)
    {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        frame();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    /**
     * The host pauses the activity. libGDX waits for the GL thread to take the pause in a frame;
     * GLSurfaceView's own GL thread, idle while it has no surface, runs that queued frame.
     */
    public void pause()
    {
        controller.pause();
    }

    /**
     * The host resumes the activity: the surface, made again, reports its size, then a frame takes
     * the resume, in the order GLSurfaceView's GL thread calls them.
     */
    public void resume()
    {
        controller.resume();
        onGlThread(() -> graphics.onSurfaceChanged(gl, width, height));
        frame();
    }

    /** The screen on top of the game's screen stack, or null while the game has none. */
    public Object topScreen()
    {
        Object screenManager = field(activity.getApplicationListener(), "gEngine");
        if (screenManager == null)
            return null;
        List<?> screens = (List<?>) field(screenManager, "screens");
        return screens.get(screens.size() - 1);
    }

    /** A field of the game's, read as the screen shows it. */
    public static Object field(Object owner, String name)
    {
        try
        {
            for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields())
                    if (f.getName().equals(name))
                    {
                        f.setAccessible(true);
                        return f.get(owner);
                    }
            throw new NoSuchFieldException(name);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private void touch(int action, int x, int y)
    {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void onGlThread(Runnable work)
    {
        try
        {
            glThread.submit(work).get();
        }
        catch (InterruptedException | ExecutionException e)
        {
            throw new IllegalStateException(e.getCause());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
