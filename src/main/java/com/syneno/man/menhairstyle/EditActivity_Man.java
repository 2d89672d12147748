/*
 * Runs the man photo editor. The picture named by the incoming intent fills a canvas layout, tool
 * taps open image strips or a text dialog over it, and the save button writes the whole canvas to
 * a PNG. The editor method switches on the tapped view's id, fills the matching Gallery with an
 * adapter over an icon set, and hands this activity to each item listener it creates. onCreate
 * must run first, since it binds every view field that editor, clearSelection and the click
 * handlers read. The activity also takes MoPub interstitial callbacks and shows the ad once it has
 * loaded.
 */
package com.syneno.man.menhairstyle;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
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

import app.editor.overlay.BackgroundIconSet;
import app.editor.overlay.ClipartIconSet;
import app.editor.overlay.ClipartView;
import app.editor.overlay.DragTouchListener;
import app.editor.overlay.FrameIconSet;
import app.editor.overlay.ManFontListAdapter;
import app.editor.overlay.ManImageClickListener;
import app.editor.overlay.ManImageGridAdapter;
import app.editor.overlay.ManStickerClickListener;
import app.editor.overlay.ManStickerItemClickListener;
import app.editor.overlay.OpenDialogClickListener;
import app.editor.overlay.SdkInitListener;
import app.editor.overlay.TextStickerClickListener;

import java.io.File;
import java.io.FileOutputStream;

public class EditActivity_Man extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener{

    public static final int DEFAULT_FLAG = 0;

    public EditText textEditText;
    public Gallery stickerGallery;
    public Gallery hairGallery;
    public Gallery dadhiGallery;
    public ImageView finalImage;
    public RelativeLayout canvasLayout;
    public int dragOffsetX;
    public int dragOffsetY;
    /**
     * Font file names, handed in this order to ManFontListAdapter each time the text dialog opens.
     */
    public String[] fontFiles = {"f.ttf", "b.ttf", "c.ttf", "n.OTF", "o.TTF", "j.TTF", "e.TTF", "g.TTF", "h.TTF", "k.TTF", "m.TTF", "d.TTF", "l.TTF", "a.ttf", "i.TTF"};
    public Button textColorButton;
    /**
     * Starts as white in the constructor and is applied to the dialog's text box each time the
     * dialog opens.
     */
    public int textColor;
    /**
     * Bound in onCreate to the same R.id.FinalImage view as finalImage, so both fields refer to
     * one ImageView.
     */
    public ImageView finalImageView;

    /**
     * Bound in onCreate to the same R.id.relative view as canvasLayout.
     */
    public ViewGroup container;



    public MoPubInterstitial interstitialAd;
    /**
     * Begins at 1000 from the constructor, and nothing in this class changes it.
     */
    public int nextOverlayId;
    /**
     * These defaults are set before onCreate runs, so the text colour and overlay counter are
     * ready before any view exists.
     */
    public EditActivity_Man() {

        this.textColor = Color.WHITE;
        this.nextOverlayId = 1000;
    }

    /**
     * Every branch hides the other strips before toggling its own, so after any call at most one
     * of the three strips is visible. Ids not listed fall to default and change nothing.
     */
    public void editor(View view) {
        switch (view.getId()) {
            case R.id.imgdadhi:
                // The adapter and item listener are rebuilt on every tap, even when this tap only
                // hides the strip.
                ManImageGridAdapter adapter1 = new ManImageGridAdapter(this, FrameIconSet.frameIcons);

                this.dadhiGallery.setAdapter(adapter1);

                this.dadhiGallery.setOnItemClickListener(new ManImageClickListener(this));

                hairGallery.setVisibility(View.GONE);
                stickerGallery.setVisibility(View.GONE);

                // A GONE strip becomes VISIBLE, and a strip in any other state becomes GONE.
                if (dadhiGallery.getVisibility() == View.GONE)
                    dadhiGallery.setVisibility(View.VISIBLE);
                else
                    dadhiGallery.setVisibility(View.GONE);
                return;
            case R.id.imgmenhair:
                ManImageGridAdapter imageGridAdapter = new ManImageGridAdapter(this, BackgroundIconSet.backgroundIcons);
                this.hairGallery.setAdapter(imageGridAdapter);
                this.hairGallery.setOnItemClickListener(new ManStickerClickListener(this));
                 dadhiGallery.setVisibility(View.GONE);
                stickerGallery.setVisibility(View.GONE);
                if (hairGallery.getVisibility() == View.GONE)
                    hairGallery.setVisibility(View.VISIBLE);
                else
                    hairGallery.setVisibility(View.GONE);
                return;
            case R.id.imgtexs:
                // Hides the controls of every clipart overlay before the dialog covers the canvas.
                clearSelection();
                try {

                    // A new dialog is built on each tap. It is final so it can be handed to the
                    // font list's item listener.
                    final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.textstabs_textdialog_pm);

                    // These fields now point at this dialog's views, replacing those of any dialog
                    // opened before.
                    this.textEditText = dialog.findViewById(R.id.Edit_Text_at);

                    this.textColorButton = dialog.findViewById(R.id.Text_Colors);

                    this.textEditText.setTextColor(this.textColor);

                    this.textColorButton.setOnClickListener(new OpenDialogClickListener(this));

                    ManFontListAdapter adapter2 = new ManFontListAdapter(this, this.fontFiles);

                    GridView simpleList = dialog.findViewById(R.id.List_item11);

                    simpleList.setAdapter(adapter2);


                    // The listener receives both the activity and the dialog, so a font pick can
                    // act on the dialog too.
                    simpleList.setOnItemClickListener(new TextStickerClickListener(this, dialog));


                    dialog.show();

                } catch (Exception ex) {
                }

                // Reached after the dialog is shown, or after the empty catch has ignored an
                // exception while building it.
                dadhiGallery.setVisibility(View.GONE);
                hairGallery.setVisibility(View.GONE);
                // falls through: the text tool also toggles the sticker strip
            case R.id.imgsticker:
                clearSelection();
                dadhiGallery.setVisibility(View.GONE);
                hairGallery.setVisibility(View.GONE);
                // Example of the fall-through: with the sticker strip hidden, tapping the text
                // tool opens the dialog and also shows the strip, and the next such tap hides it.
                // Unlike the other strips, this adapter is only rebuilt when the strip is about to
                // be shown.
                if (stickerGallery.getVisibility() == View.GONE) {
                    ManImageGridAdapter imgItemAdapter = new ManImageGridAdapter(this, ClipartIconSet.clipartIcons);
                    this.stickerGallery.setAdapter(imgItemAdapter);
                    this.stickerGallery.setOnItemClickListener(new ManStickerItemClickListener(this));
                    stickerGallery.setVisibility(View.VISIBLE);
                } else
                    stickerGallery.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }


    /**
     * Binds every view field the other methods use, so it must finish before any tool, canvas or
     * save tap is handled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manedit);


        // The SDK is set up with the ad unit id from the phicom_inters_mpub string resource, and
        // SdkInitListener receives this activity.
        SdkConfiguration configuration = new SdkConfiguration.Builder(getResources().getString(R.string.phicom_inters_mpub)).build();
        MoPub.initializeSdk(EditActivity_Man.this, configuration, new SdkInitListener(this));


        container= findViewById(R.id.relative);


        finalImage = findViewById(R.id.FinalImage);

        finalImageView = findViewById(R.id.FinalImage);

        // Touches on the photo go to DragTouchListener, which is given this activity.
        finalImageView.setOnTouchListener(new DragTouchListener(this));

        // Same view as container. The save handler renders this layout, and clearSelection scans
        // its children.
        canvasLayout = findViewById(R.id.relative);


        stickerGallery =  findViewById(R.id.man_stickers);

        hairGallery =  findViewById(R.id.manhairView);

        dadhiGallery =  findViewById(R.id.mandadhiView);

        ImageView saveButton =  findViewById(R.id.imgsave);

        // The "mcurrentphotopath" extra must be present, because Uri.parse throws on null.
        // GalleryActivity sends either a file: URI or a plain path string.
        Uri uri = Uri.parse(getIntent().getStringExtra("mcurrentphotopath"));
        finalImage.setImageURI(uri);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabling the drawing cache makes getDrawingCache render the layout, with the
                // photo and every overlay child, into one bitmap. The finally block turns it off
                // again after both success and failure.
                EditActivity_Man.this.canvasLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = EditActivity_Man.this.canvasLayout.getDrawingCache();
                // The target is the Man Hair Style folder under Pictures on external storage, the
                // same folder GalleryActivity creates at launch.
                String root = Environment.getExternalStorageDirectory().toString();
                File file = new File(root + "/Pictures/Man Hair Style");
                // The result of mkdirs is not checked. If the folder is still missing, the file
                // creation below throws and the failure toast is shown.
                file.mkdirs();
                // The name is "15aug " followed by the current time in milliseconds, so saves made
                // in different milliseconds get different names.
                File imageFile = new File(file, "15aug " + System.currentTimeMillis() + ".png");
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                try {
                    if (!imageFile.exists())
                        imageFile.createNewFile();
                    try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                        // PNG is lossless, so the quality argument 10 does not reduce the image.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 10, outputStream);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Save Failed", Toast.LENGTH_SHORT).show();
                    // Returning here skips the media scan and the success toast, while the finally
                    // block still disables the drawing cache.
                    return;
                } finally {
                    EditActivity_Man.this.canvasLayout.setDrawingCacheEnabled(false);
                }
                // Asks the media scanner to index the new file so that it appears in gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(imageFile));
                EditActivity_Man.this.sendBroadcast(intent);
                Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
            }
        });

        // A tap on the canvas itself deselects all overlays and closes all three strips.
        this.canvasLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditActivity_Man.this.clearSelection();
                EditActivity_Man.this.stickerGallery.setVisibility(View.GONE);
                EditActivity_Man.this.hairGallery.setVisibility(View.GONE);
                EditActivity_Man.this.dadhiGallery.setVisibility(View.GONE);

            }
        });
    }


    /**
     * Looks only at direct children of canvasLayout and calls hideControls on those that are
     * ClipartView. Other children and nested views are left alone, and canvasLayout must already
     * be bound by onCreate.
     */
    public void clearSelection(){
        for (int i = 0; i < canvasLayout.getChildCount(); i++) {
            if (canvasLayout.getChildAt(i) instanceof ClipartView) {
                ((ClipartView) canvasLayout.getChildAt(i)).hideControls();
            }
        }
    }

    /**
     * Shows the ad held in the interstitialAd field as soon as it reports ready. The interstitial
     * passed to the callback is not used.
     */
    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        if(interstitialAd.isReady())
            interstitialAd.show();
    }

    /**
     * Failure, shown, clicked and dismissed events get no handling, so these callbacks are empty.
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

    /**
     * Returning true makes the inflated menu_edit menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    /**
     * The action_favorite item opens a chooser to share a plain-text link and shows a toast. Any
     * other item goes to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_favorite:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                startActivity(Intent.createChooser(sendIntent, "Share..."));
                Toast.makeText(getApplicationContext(), "Share Link", Toast.LENGTH_SHORT).show();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }


    }

}
