/*
 * Runs the woman photo editor, built like EditActivity_Man. The picture named by the
 * "mcurrentphotopath1" extra fills a canvas layout, and the womanlocat, womanhair and womansticker
 * strips and the text dialog are opened over it. The editor method switches on the tapped view's
 * id, fills the matching Gallery with a WomanImageGridAdapter over an icon set, and hands this
 * activity to each listener it creates. The save button renders the canvas into a PNG in the same
 * Man Hair Style folder, with the same name pattern as the man editor. onCreate binds all view
 * fields and must run before any tap is handled, and this editor has no options menu.
 */
package com.syneno.man.menhairstyle;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.editor.overlay.ClipartIconSet;
import app.editor.overlay.ClipartItemListener;
import app.editor.overlay.ClipartView;
import app.editor.overlay.ColorPickerClickListener;
import app.editor.overlay.FrameItemListener;
import app.editor.overlay.InterstitialInitListener;
import app.editor.overlay.StickerIconSet;
import app.editor.overlay.StickerItemListener;
import app.editor.overlay.TextStyleListener;
import app.editor.overlay.TextureIconSet;
import app.editor.overlay.WomanDragListener;
import app.editor.overlay.WomanFontListAdapter;
import app.editor.overlay.WomanImageGridAdapter;

import java.io.File;
import java.io.FileOutputStream;

public class EditActivity_woman extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Points at the text box of the most recently opened text dialog.
     */
    public EditText textEditText;
    public Gallery stickerGallery;
    public Gallery hairGallery;
    public Gallery locatGallery;
    public ImageView finalImage;
    public RelativeLayout canvasLayout;
    public int dragOffsetX;
    public int dragOffsetY;
    /**
     * Font file names, handed in this order to WomanFontListAdapter when the text dialog opens.
     */
    public String[] fontFiles = {"f.ttf", "b.ttf", "c.ttf", "n.OTF", "o.TTF", "j.TTF", "e.TTF", "g.TTF", "h.TTF", "k.TTF", "m.TTF", "d.TTF", "l.TTF", "a.ttf", "i.TTF"};
    public Button textColorButton;
    public int textColor;
    /**
     * finalImage and finalImageView are both bound to R.id.FinalImage_woman, so they are one view.
     */
    public ImageView finalImageView;

    /**
     * Bound to the same R.id.relative_woman view as canvasLayout.
     */
    public ViewGroup container;

    public MoPubInterstitial interstitialAd;
    /**
     * Starts at 1000 from the constructor and is not changed in this class.
     */
    public int nextOverlayId;

    /**
     * Sets white text and the starting overlay counter before onCreate runs.
     */
    public EditActivity_woman() {

        this.textColor = Color.WHITE;
        this.nextOverlayId = 1000;
    }

    /**
     * Each branch hides the other two strips first, so after any call at most one strip is
     * visible. Unknown ids return without changing anything.
     */
    public void editor(View view) {
        switch (view.getId()) {

            case R.id.womanlocat:
                // The womanlocat strip is filled from TextureIconSet, and its taps go to
                // StickerItemListener. Both are rebuilt on every tap.
                WomanImageGridAdapter adapter3 = new WomanImageGridAdapter(this, TextureIconSet.textureIcons);
                this.locatGallery.setAdapter(adapter3);
                this.locatGallery.setOnItemClickListener(new StickerItemListener(this));
                hairGallery.setVisibility(View.GONE);
                stickerGallery.setVisibility(View.GONE);
                // A GONE strip is shown, and a VISIBLE or INVISIBLE one is hidden.
                if (locatGallery.getVisibility() == View.GONE)
                    locatGallery.setVisibility(View.VISIBLE);
                else
                    locatGallery.setVisibility(View.GONE);
                return;
            case R.id.womanhair:
                // The hair strip is filled from StickerIconSet, with taps going to
                // ClipartItemListener.
                WomanImageGridAdapter imageGridAdapter = new WomanImageGridAdapter(this, StickerIconSet.stickerIcons);
                this.hairGallery.setAdapter(imageGridAdapter);
                this.hairGallery.setOnItemClickListener(new ClipartItemListener(this));
                stickerGallery.setVisibility(View.GONE);
                 locatGallery.setVisibility(View.GONE);
                if (hairGallery.getVisibility() == View.GONE)
                    hairGallery.setVisibility(View.VISIBLE);
                else
                    hairGallery.setVisibility(View.GONE);
                return;

            case R.id.womantext:
                // Calls hideControls on every clipart overlay before the dialog opens.
                clearSelection();
                try {

                    final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.textstabs_textdialog_pm);

                    this.textEditText = dialog.findViewById(R.id.Edit_Text_at);

                    this.textColorButton = dialog.findViewById(R.id.Text_Colors);

                    // The text box starts in the current textColor, which is white unless the
                    // field has been changed.
                    this.textEditText.setTextColor(this.textColor);

                    this.textColorButton.setOnClickListener(new ColorPickerClickListener(this));

                    WomanFontListAdapter adapter2 = new WomanFontListAdapter(this, this.fontFiles);

                    GridView simpleList = dialog.findViewById(R.id.List_item11);

                    simpleList.setAdapter(adapter2);


                    // TextStyleListener gets the dialog as well as the activity.
                    simpleList.setOnItemClickListener(new TextStyleListener(this, dialog));



                    dialog.show();

                } catch (Exception ex) {
                }

                // Runs after the dialog is shown, or after the empty catch has ignored an error
                // while building it.
                locatGallery.setVisibility(View.GONE);
                hairGallery.setVisibility(View.GONE);
                // falls through: the text tool also toggles the sticker strip
            case R.id.womansticker:
                clearSelection();
                locatGallery.setVisibility(View.GONE);
                hairGallery.setVisibility(View.GONE);
                // Example of the fall-through: with the sticker strip hidden, tapping womantext
                // opens the dialog and also shows the strip, and the next tap hides it. The
                // adapter is only rebuilt when the strip is about to show.
                if (stickerGallery.getVisibility() == View.GONE) {
                    WomanImageGridAdapter imgItemAdapter = new WomanImageGridAdapter(this, ClipartIconSet.clipartIcons);
                    this.stickerGallery.setAdapter(imgItemAdapter);
                    this.stickerGallery.setOnItemClickListener(new FrameItemListener(this));
                    stickerGallery.setVisibility(View.VISIBLE);
                } else
                    stickerGallery.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_womanedit);


        SdkConfiguration configuration = new SdkConfiguration.Builder(getResources().getString(R.string.phicom_inters_mpub)).build();
        // Uses the same ad unit string resource as the man editor, and InterstitialInitListener
        // gets this activity.
        MoPub.initializeSdk(EditActivity_woman.this, configuration, new InterstitialInitListener(this));


        container = findViewById(R.id.relative_woman);


        finalImage = findViewById(R.id.FinalImage_woman);

        finalImageView = findViewById(R.id.FinalImage_woman);

        // Photo touches go to WomanDragListener, which is given this activity.
        finalImageView.setOnTouchListener(new WomanDragListener(this));

        // Same view as container. The save handler renders it, and clearSelection scans its
        // children.
        canvasLayout = findViewById(R.id.relative_woman);


        stickerGallery = findViewById(R.id.woman_stickers);

        hairGallery = findViewById(R.id.womanhairView);

        locatGallery = findViewById(R.id.womanlocatView);

        ImageView saveButton = findViewById(R.id.womansave);

        // Requires the "mcurrentphotopath1" extra, because Uri.parse throws on null.
        Uri uri = Uri.parse(getIntent().getStringExtra("mcurrentphotopath1"));
        finalImage.setImageURI(uri);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing cache renders the layout, with the photo and all overlays, into one
                // bitmap. The finally block turns it off after both success and failure.
                EditActivity_woman.this.canvasLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = EditActivity_woman.this.canvasLayout.getDrawingCache();
                String root = Environment.getExternalStorageDirectory().toString();
                // This is the same folder the man editor writes to, so saves from both editors end
                // up together.
                File file = new File(root + "/Pictures/Man Hair Style");
                file.mkdirs();
                // "15aug " plus the millisecond clock gives each save its own name. Only a save in
                // the same millisecond as an earlier one would find the file and delete it first.
                File imageFile = new File(file, "15aug " + System.currentTimeMillis() + ".png");
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                try {
                    if (!imageFile.exists())
                        imageFile.createNewFile();
                    try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                        // PNG is lossless, so the quality value 10 loses no detail.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 10, outputStream);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Save Failed", Toast.LENGTH_SHORT).show();
                    // The early return skips the media scan and the success toast, while the
                    // finally block still runs.
                    return;
                } finally {
                    EditActivity_woman.this.canvasLayout.setDrawingCacheEnabled(false);
                }
                // The scan broadcast makes the saved image show up in gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(imageFile));
                EditActivity_woman.this.sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
            }
        });

        // Tapping bare canvas deselects overlays and closes all three strips.
        this.canvasLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditActivity_woman.this.clearSelection();
                EditActivity_woman.this.stickerGallery.setVisibility(View.GONE);
                EditActivity_woman.this.hairGallery.setVisibility(View.GONE);

                EditActivity_woman.this.locatGallery.setVisibility(View.GONE);

            }
        });
    }


    /**
     * Only direct ClipartView children of canvasLayout have their controls hidden. Other views and
     * nested views are skipped.
     */
    public void clearSelection() {
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            if (canvasLayout.getChildAt(i) instanceof ClipartView) {
                ((ClipartView) canvasLayout.getChildAt(i)).hideControls();
            }
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // Shows the interstitialAd field, not the callback's argument, and only once the field
        // reports ready.
        if(interstitialAd.isReady())
            interstitialAd.show();
    }

    /**
     * The remaining ad events are ignored.
     */
    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

    }


}
