package stubs.camera;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

/**
 * Stands in for the phone's back camera with a QR code held in front of its lens (Robolectric's Camera has no sensor).
 * Install it with {@code @Config(shadows = BackCamera.class)}; {@link #show} prints the code of a text as zxing's QR writer
 * lays it out, fitted into one preview frame of the camera's preview size (NV21: the luminance plane, then neutral chroma),
 * and hands the frame to the preview callback the app set on the camera it opened last.
 */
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
        Camera.Size size = opened.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 16 : 235);
            }
        }
        ((ShadowCamera) Shadow.extract(opened)).invokePreviewCallback(frame);
    }
}
