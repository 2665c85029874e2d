package adapter;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.wallpaper.WallpaperViewModel;

import com.master.hiddenintruderselfie.R;

import java.io.File;

/**
 * A long press starts a multi-selection action mode. While selection mode is already on, a long
 * press just toggles the item, like a tap.
 */
public class PictureLongClickListener implements View.OnLongClickListener {
    public final PictureAdapter adapter;
    public final PictureAdapter.PictureViewHolder holder;

    @Override
    public boolean onLongClick(View view) {
        if (!this.adapter.selectionMode) {
            // Action mode callbacks: prepare turns selection on, destroy resets it, item clicks
            // handle the menu, create inflates it. The view's context must be an AppCompatActivity.
            ActionMode.Callback callback = new ActionMode.Callback() {
                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    PictureAdapter adapter = PictureLongClickListener.this.adapter;
                    // selectionMode is set before the toggle, so later taps on any item toggle it
                    // instead of opening the full view.
                    adapter.selectionMode = true;
                    PictureAdapter.toggleSelection(adapter, PictureLongClickListener.this.holder);
                    WallpaperViewModel viewModel = PictureLongClickListener.this.adapter.viewModel;
                    // Shows the selected count in the action mode title
                    Observer observer = new Observer() {
                        @Override
                        public void onChanged(Object obj) {
                            mode.setTitle(String.format("%s Selected", (String) obj));
                        }
                    };
                    // The title follows the count that toggleSelection and select-all publish as a
                    // string.
                    viewModel.statusMessage.observe((LifecycleOwner) adapter.activity, observer);
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    PictureAdapter adapter = PictureLongClickListener.this.adapter;
                    // Leaving the mode resets all selection state and drops the title observers.
                    // onBind hides each mark again because selectedPaths is empty.
                    adapter.viewModel.statusMessage.removeObservers((LifecycleOwner) adapter.activity);
                    adapter.selectionMode = false;
                    adapter.allSelected = false;
                    adapter.selectedPaths.clear();
                    PictureLongClickListener.this.adapter.notifyDataSetChanged();
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    int id = item.getItemId();
                    if (id == R.id.selectAll) {
                        // Select-all acts as a toggle: if every path is already selected it clears
                        // the selection, otherwise it selects all paths. Clearing first keeps
                        // addAll from adding duplicates.
                        if (PictureLongClickListener.this.adapter.selectedPaths.size() == PictureLongClickListener.this.adapter.paths.size()) {
                            PictureAdapter adapter = PictureLongClickListener.this.adapter;
                            adapter.allSelected = false;
                            adapter.selectedPaths.clear();
                        } else {
                            PictureAdapter adapter2 = PictureLongClickListener.this.adapter;
                            adapter2.allSelected = true;
                            adapter2.selectedPaths.clear();
                            PictureLongClickListener.this.adapter.selectedPaths.addAll(PictureLongClickListener.this.adapter.paths);
                        }
                        // Publishes the count as a string, so 12 selected items show "12 Selected"
                        // in the title.
                        PictureLongClickListener.this.adapter.viewModel.statusMessage.setValue(String.valueOf(PictureLongClickListener.this.adapter.selectedPaths.size()));
                        PictureLongClickListener.this.adapter.notifyDataSetChanged();
                    } else if (id == R.id.delete) {
                        AlertDialog.Builder builder = PictureLongClickListener.this.adapter.dialogBuilder;
                        builder.setMessage("Do you want to delete selfie ?");
                        builder.setTitle("Delete");
                        builder.setCancelable(false);
                        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Every selected path is removed from paths, whether or not its
                                // file existed or was deleted. A toast appears only for each file
                                // actually deleted. selectedPaths is cleared only in onDestroyActionMode, so it
                                // stays intact for the whole loop.
                                for (String path : PictureLongClickListener.this.adapter.selectedPaths) {
                                    // A plain path parses to itself. Only the URI's path part is
                                    // used to locate the file.
                                    Uri uri = Uri.parse(path);
                                    File file = new File(uri.getPath());
                                    if (file.exists()) {
                                        if (file.delete()) {
                                            Toast.makeText(PictureLongClickListener.this.adapter.activity, "Image Deleted", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    PictureLongClickListener.this.adapter.paths.remove(path);
                                }
                                mode.finish();
                            }
                        };
                        builder.setPositiveButton("Yes", positiveListener);
                        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        };
                        builder.setNegativeButton("No", negativeListener);
                        builder.create().show();
                    }
                    return true;
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    mode.getMenuInflater().inflate(R.menu.menu_main, menu);
                    return true;
                }
            };
            ((AppCompatActivity) view.getContext()).startSupportActionMode(callback);
            return true;
        }
        // With selection mode on, a long press toggles this item the same way a tap does.
        PictureAdapter.toggleSelection(this.adapter, this.holder);
        return true;
    }



    public PictureLongClickListener(PictureAdapter adapter, PictureAdapter.PictureViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
