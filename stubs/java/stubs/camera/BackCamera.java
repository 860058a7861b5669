/*
 * Stands in for the phone's back camera with a QR code held in front of its lens (Robolectric's Camera has no sensor).
 * Install it with {@code @Config(shadows = {BackCamera.class, BackCamera.Preview.class})}; {@link #show} prints the code of a
 * text as zxing's QR writer lays it out, fitted into one preview frame of the camera's preview size (NV21: the luminance
 * plane, then neutral chroma), and hands the frame to the preview callback the app set on the camera it opened last. As a
 * real camera, it gives frames only while it previews onto a display surface.
 */
package stubs.camera;

import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Arrays;

@Implements(Camera.class)
public class BackCamera extends ShadowCamera {
    private static Camera opened;

    @Implementation
    protected static Camera open() {
        opened = ShadowCamera.open();
        return opened;
    }

    /** The camera sees the QR code of text: one frame goes to the app's preview callback. */
    public static void show(String text) throws WriterException {
        ShadowCamera camera = Shadow.extract(opened);
        if (!camera.isPreviewing() || camera.getPreviewDisplay() == null) {
            throw new IllegalStateException("the camera is not previewing onto a surface");
        }
        Camera.Size size = opened.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 16 : 235);
            }
        }
        camera.invokePreviewCallback(frame);
    }

    /**
     * The SurfaceView a camera previews onto (Robolectric's holder has no Surface): as on a device, its holder always has a
     * Surface, which is created, and valid, once the view is attached to a window.
     */
    @Implements(SurfaceView.class)
    public static class Preview extends ShadowSurfaceView {
        private boolean created;
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return created;
            }
        };
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Implementation
        @Override
        protected void onAttachedToWindow() {
            created = true;
            for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        }
    }
}
