/*
 * Stand-in for the CropImageView of com.isseiaoki:simplecropview, which no registry serves.
 * getCroppedBitmap() returns the largest centred rectangle of the custom ratio; the colours and
 * handle size are kept but not drawn.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    int ratioX, ratioY, overlayColor, frameColor, handleColor, guideColor, handleSizeInDp;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public void setOverlayColor(int color) { overlayColor = color; }

    public void setFrameColor(int color) { frameColor = color; }

    public void setHandleColor(int color) { handleColor = color; }

    public void setGuideColor(int color) { guideColor = color; }

    public void setHandleSizeInDp(int size) { handleSizeInDp = size; }

    /**
     * The library crops to the frame as the user moved it; here touches never change the result.
     */
    public Bitmap getCroppedBitmap() {
        Bitmap image = ((BitmapDrawable) getDrawable()).getBitmap();
        int width = image.getWidth(), height = image.getHeight();
        if (width * ratioY > height * ratioX) width = height * ratioX / ratioY;
        else height = width * ratioY / ratioX;
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }
}
