package app.editor.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.syneno.man.menhairstyle.EditActivity_Man;

public class ManStickerItemClickListener implements AdapterView.OnItemClickListener {
    public final EditActivity_Man activity;

    public ManStickerItemClickListener(EditActivity_Man activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.canvasLayout.getVisibility() == View.GONE) {
            activity.canvasLayout.setVisibility(View.VISIBLE);
        }
        ClipartView currentImage = new ClipartView(activity);
        currentImage.activeClipart.setImageResource(ClipartIconSet.clipartIcons[position]);
        activity.canvasLayout.addView(currentImage);
        // requestLimit is incremented after each use, so each added view gets a different id.
        currentImage.setId(activity.requestLimit++);

        currentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sticker clears the selection and hides the sticker gallery.
                activity.clearSelection();
                activity.stickerGallery.setVisibility(View.GONE);
            }
        });
    }
}
