/*
 * Lets the user pick an image through the system content picker, decodes it, and opens a crop
 * dialog on it; when that dialog is dismissed, the background image view is updated only if
 * cropDone is set. The result travels back through the public static fields croppedImage and
 * cropDone rather than through a return value, and this class never writes either of them, so they
 * must be set before the dialog is dismissed.
 */
package com.bramerel.keyboard.template.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.keyboard.template.R;
import com.bramerel.keyboard.template.customComponents.CropDialog;

import java.io.FileNotFoundException;

/**
 * Class CustomizeActivity lets the user pick a background image and crop it
 */
public class CustomizeActivity extends Activity implements View.OnClickListener, DialogInterface.OnDismissListener {

    static final int PICK_IMAGE=1;
    /**
     * Static, so the value is shared across all instances and lingers after the activity is gone.
     */
    public static Bitmap croppedImage;
    public static boolean cropDone;
    ImageView backgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);
        backgroundImage=findViewById(R.id.background_image_view);
        findViewById(R.id.choose_image_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, leaving the current background
        // unchanged.
        if(requestCode==PICK_IMAGE && resultCode==RESULT_OK){
            try {
                Bitmap bmp=BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                CropDialog cropDialog=new CropDialog(this,bmp);
                // The listener is attached before show() so that dismissal always reaches
                // onDismiss.
                cropDialog.setOnDismissListener(this);
                cropDialog.show();
            } catch (FileNotFoundException e) {
                // A URI that cannot be opened is only logged, and no dialog appears.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // When cropDone is false, for example after a cancel, the view keeps whatever bitmap it
        // already showed.
        if(cropDone)
            backgroundImage.setImageBitmap(croppedImage);
    }
}
