/*
 * Shows a bitmap in a crop view fixed to a 3:2 frame and hands the result back through static
 * fields of CustomizeActivity rather than a callback. onCreate clears cropDone. Done stores the
 * cropped bitmap in croppedImage and sets cropDone to true, while Cancel and Back set it to false,
 * and each then dismisses the dialog. Code reading these fields should check cropDone after the
 * dialog is gone.
 */
package com.bramerel.keyboard.template.customComponents;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;
import com.bramerel.keyboard.template.R;
import com.bramerel.keyboard.template.activities.CustomizeActivity;

/**
 * Class CropDialog is responsible to show the interface for image crop and image reposition
 */
public class CropDialog extends Dialog implements View.OnClickListener {

    Context context;
    CropImageView cropView;
    Button doneBtn,cancelBtn;
    Typeface tf;
    Bitmap bmp;
    public CropDialog(Context context,Bitmap bmp) {
        super(context);
        this.context=context;
        this.bmp=bmp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.crop_dialog);
        // A transparent window background replaces the default dialog background, so only the
        // layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        tf = Typeface.createFromAsset(context.getAssets(), "arial.ttf");
        cropView=findViewById(R.id.crop_image_view);
        cropView.setCustomRatio(3,2);
        cropView.setBackgroundColor(context.getResources().getColor(R.color.crop_bg_color));
        cropView.setOverlayColor(context.getResources().getColor(R.color.crop_overlay_color));
        cropView.setFrameColor(context.getResources().getColor(R.color.crop_handle_guide_frame_color));
        cropView.setHandleColor(context.getResources().getColor(R.color.crop_handle_guide_frame_color));
        cropView.setGuideColor(context.getResources().getColor(R.color.crop_handle_guide_frame_color));
        cropView.setHandleSizeInDp(10);
        TextView cropText=findViewById(R.id.crop_text_view);
        cropText.setTypeface(tf);
        doneBtn=findViewById(R.id.done_crop_btn);
        doneBtn.setTypeface(tf);
        doneBtn.setOnClickListener(this);
        cancelBtn=findViewById(R.id.cancel_crop_btn);
        cancelBtn.setOnClickListener(this);
        cancelBtn.setTypeface(tf);
        cropView.setImageBitmap(bmp);
        // The flag is cleared on each showing so that a true value left by an earlier crop is not
        // read as this one's result.
        CustomizeActivity.cropDone=false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.done_crop_btn ://on done button click
                // The bitmap is stored before the flag is set and before dismiss, so anything
                // reacting to the dismissal sees both.
                CustomizeActivity.croppedImage=cropView.getCroppedBitmap();
                CustomizeActivity.cropDone=true;
                dismiss();
            break;
            case R.id.cancel_crop_btn://on cancel button click
                CustomizeActivity.cropDone=false;
                dismiss();
                break;
            default:break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled the same way as Cancel.
        CustomizeActivity.cropDone=false;
        dismiss();
    }
}
