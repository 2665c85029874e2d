package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.WallpaperViewModel;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;

import com.master.hiddenintruderselfie.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists captured pictures by path. selectionMode, selectedPaths and allSelected are shared with
 * the click listeners that receive this adapter.
 */
public class PictureAdapter extends RecyclerView.Adapter {
    public static String[] pathArray;
    public Activity activity;
    public AlertDialog.Builder dialogBuilder;
    public boolean allSelected = false;
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public boolean selectionMode = false;
    public List<String> paths = new ArrayList<>();
    public WallpaperViewModel viewModel;

    /**
     * The mark's visibility is the item's selection state (VISIBLE or GONE), and
     * selectedPaths is kept in step with it. The new count is then published as a string for the
     * action mode title.
     */
    public static void toggleSelection(PictureAdapter adapter, PictureViewHolder holder) {
        String path = adapter.paths.get(holder.getAdapterPosition());
        if (holder.selectedMark.getVisibility() == View.GONE) {
            holder.selectedMark.setVisibility(View.VISIBLE);
            adapter.selectedPaths.add(path);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
            adapter.selectedPaths.remove(path);
        }
        adapter.viewModel.statusMessage.setValue(String.valueOf(adapter.selectedPaths.size()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        // The file name must be numeric milliseconds, because formatDate parses it for the title.
        String path = this.paths.get(position);
        pictureViewHolder.titleView.setText(formatDate(path));
        Glide.with(pictureViewHolder.thumbnail.getContext()).load(path).into(pictureViewHolder.thumbnail);
        // pathArray is rebuilt from paths on every bind so the full view gets the current list.
        // Being static, it holds whichever adapter bound last.
        pathArray = new String[this.paths.size()];
        for (int i = 0; i < this.paths.size(); i++) {
            pathArray[i] = this.paths.get(i);
        }
        // The delete dialog uses the builder created by the most recent bind.
        this.dialogBuilder = new AlertDialog.Builder(this.activity);
        pictureViewHolder.itemView.setOnClickListener(new PictureClickListener(this, pictureViewHolder, path, position));
        pictureViewHolder.itemView.setOnLongClickListener(new PictureLongClickListener(this, pictureViewHolder));
        // On rebind, the mark shows only when the path is selected.
        if (this.selectedPaths.contains(path)) {
            pictureViewHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            pictureViewHolder.selectedMark.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    /**
     * Takes the text between the last "/" and the last "." as epoch milliseconds, so "/x/1000.jpg"
     * means 1000 ms. A name that is not numeric, or a path with no ".", throws. The date and time
     * print on two lines.
     */
    public static String formatDate(String uri) {
        return new SimpleDateFormat("dd MMM yyyy \nhh:mm:ss a").format(new Date(Long.parseLong(uri.substring(uri.lastIndexOf("/") + 1, uri.lastIndexOf(".")))));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_item_layout, parent, false);
        String key = WallpaperViewModel.class.getCanonicalName();
        if (key != null) {
            // Reuses the view model kept in the activity's store, or creates and stores a new one
            this.viewModel = new ViewModelProvider((FragmentActivity) this.activity).get(WallpaperViewModel.class);
            return new PictureViewHolder(view);
        }
        // getCanonicalName is null only for local or anonymous classes.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    public PictureAdapter(Activity activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public CircleImageView thumbnail;
        public ImageView selectedMark;
        public TextView titleView;

        public PictureViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.thumbnail = (CircleImageView) this.itemView.findViewById(R.id.image);
            this.titleView = (TextView) this.itemView.findViewById(R.id.title);
            this.selectedMark = (ImageView) this.itemView.findViewById(R.id.selected);
        }
    }


}
