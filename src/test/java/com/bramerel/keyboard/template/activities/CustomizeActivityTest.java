/*
 * Robolectric test that drives the pick-and-crop flow end to end. It feeds a 300 by 100 PNG
 * through a registered content URI, then clicks a crop-dialog button. It checks that a cancelled
 * pick opens no dialog, that Done shows a narrower crop, and that Cancel leaves the view
 * unchanged.
 */
package com.bramerel.keyboard.template.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.bramerel.keyboard.template.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets a freshly set-up
     * activity.
     */
    CustomizeActivity activity = Robolectric.buildActivity(CustomizeActivity.class).setup().get();

    /**
     * Clicks the choose button, checks that an ACTION_GET_CONTENT intent was started, and then
     * delivers a result with the given code.
     */
    void pick(int resultCode) throws Exception {
        activity.findViewById(R.id.choose_image_btn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An all-black 300 by 100 image encoded as PNG bytes in memory.
        ImageIO.write(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://images/1");
        // Each call registers a new stream, so a second pick decodes fresh bytes.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, resultCode, new Intent().setData(uri));
    }

    Bitmap crop(int button) throws Exception {
        pick(Activity.RESULT_OK);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Idling the main looper lets the dismissal run onDismiss before the view is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The casts fail if the view holds no bitmap drawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.background_image_view)).getDrawable()).getBitmap();
    }

    @Test
    public void cropsPickedImageOnDoneOnly() throws Exception {
        pick(Activity.RESULT_CANCELED);
        assertNull(ShadowDialog.getLatestDialog());
        Bitmap cropped = crop(R.id.done_crop_btn);
        assertTrue(CustomizeActivity.cropDone);
        // From a 300 by 100 source, the crop keeps the full height and halves the width.
        assertEquals(150, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        // After Cancel, the view must still hold the very same bitmap object from the Done crop.
        assertSame(cropped, crop(R.id.cancel_crop_btn));
        assertFalse(CustomizeActivity.cropDone);
    }
}
