// Stand-in for PictureSelector's PictureExternalPreviewActivity: hands the item at "position" of
// "previewSelectList" to the system viewer (ACTION_VIEW) and closes.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureExternalPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<LocalMedia> medias = getIntent().getParcelableArrayListExtra("previewSelectList");
        int position = getIntent().getIntExtra("position", 0);
        if (medias != null && position >= 0 && position < medias.size()) {
            LocalMedia media = medias.get(position);
            Intent view = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(media.getPath()), media.getPictureType())
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(view);
            } catch (ActivityNotFoundException ignored) {
                // no viewer installed: nothing to show
            }
        }
        finish();
    }
}
