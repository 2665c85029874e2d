package adapter;

import android.content.Intent;
import android.view.View;

import com.master.hiddenintruderselfie.activity.ImageFullViewActivity;

public class PictureClickListener implements View.OnClickListener {
    public final PictureAdapter adapter;
    public final PictureAdapter.PictureViewHolder holder;
    public final String path;
    public final int position;

    public PictureClickListener(PictureAdapter adapter, PictureAdapter.PictureViewHolder holder, String path, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.path = path;
        this.position = position;
    }

    /**
     * In selection mode a tap only toggles this item. Otherwise it opens the full view with every
     * path, the formatted date of this one, and its position as "id".
     */
    public void onClick(View view) {
        if (this.adapter.selectionMode) {
            PictureAdapter.toggleSelection(this.adapter, this.holder);
            return;
        }
        Intent intent = new Intent(view.getContext(), ImageFullViewActivity.class);
        // pathArray is the static copy that the adapter rebuilds on every bind.
        intent.putExtra("string-array", PictureAdapter.pathArray);
        // formatDate parses the file name as milliseconds, so a path whose name is not a number
        // throws here.
        intent.putExtra("dateT", PictureAdapter.formatDate(this.path));
        intent.putExtra("id", this.position);
        view.getContext().startActivity(intent);
    }
}
