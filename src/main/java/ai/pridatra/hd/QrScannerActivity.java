/*
 * Builds a full-screen camera preview with a close button in code, opens the camera only while the
 * CAMERA permission is held, and tries to decode every preview frame until one yields text. The
 * camera field is shared between the lifecycle callbacks and the surface callbacks. openCamera and
 * surfaceCreated each start the preview only when the other half, the open camera or a valid
 * surface, already exists, so whichever arrives last starts it. onPause stops and releases the
 * camera and clears the field, so the next onResume opens it again. A successful decode detaches
 * the frame callback, sets the result and then runs the same task the close button runs.
 */
package ai.pridatra.hd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans a QR code with the back camera: every preview frame goes to zxing's QR reader, and the first text it reads comes back
 * to the home screen as the extra "qr_payload". The close button finishes without a result.
 */
public final class QrScannerActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    /**
     * One reader is reused for every frame, so it is reset after each frame it fails to read.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceView preview;
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        root.addView(preview);
        Button close = new Button(this);
        close.setText("Close");
        // The same runnable kind, 2, is run from onPreviewFrame once a code has been read.
        close.setOnClickListener(new RunnableClickListener(new ContextTaskRunnable(this, 2)));
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is not checked here. An empty grantResults array, as from a cancelled
        // request, or a denial ends the scanner.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The frame callback is removed before release, so no frame is delivered for a camera
            // that has been released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Clearing the field lets openCamera open again on the next resume and makes
            // surfaceCreated return early in the meantime.
            camera = null;
        }
    }

    private void openCamera() {
        // Both onResume and onRequestPermissionsResult call this, so a camera that is already open
        // is kept and not opened a second time.
        if (camera != null) return;
        // Camera.open() with no id opens the first back-facing camera.
        camera = Camera.open();
        camera.setPreviewCallback(this);
        // If the surface already exists, its surfaceCreated call has already returned early
        // because the camera was null, so it is called here by hand to start the preview.
        if (preview.getHolder().getSurface().isValid()) surfaceCreated(preview.getHolder());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface can appear before the camera is open; openCamera starts the preview later in
        // that case.
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // No result has been set on this path, so the caller gets the default cancelled
            // result.
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {}

    /** A preview frame (NV21: its first width x height bytes are the luminance plane). */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        // The luminance source covers the whole frame: the crop starts at 0,0, its size equals the
        // preview size, and the image is not mirrored.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            // decode throws a ReaderException when the frame holds no QR code it can read.
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // The callback is detached first, so no later frame can be decoded and overwrite this
            // result.
            frameCamera.setPreviewCallback(null);
            setResult(RESULT_OK, new Intent().putExtra("qr_payload", text));
            // runOnUiThread makes the task run on the main thread, whatever thread delivered the
            // frame.
            runOnUiThread(new ContextTaskRunnable(this, 2));
        } catch (ReaderException e) {
            // Clearing the reader's state keeps a failed attempt from carrying over into the next
            // frame.
            reader.reset();
        }
    }
}
