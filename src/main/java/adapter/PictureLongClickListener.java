package adapter;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import app.wallpaper.WallpaperViewModel;

import b.b.c.i_2;
import b.b.c.l;
import b.p.j;
import b.p.p;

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
        PictureAdapter adapter2 = this.adapter;
        if (!adapter2.selectionMode) {
            // Action mode callbacks: a turns selection on, b resets it, c handles menu items, d
            // inflates the menu. The view's context must be an l.
            b.b.h.a_2.a_3 callback = new b.b.h.a_2.a_3() {
                @Override
                public boolean a(b.b.h.a_2 mode, Menu menu) {
                    PictureAdapter adapter = PictureLongClickListener.this.adapter;
                    // selectionMode is set before the toggle, so later taps on any item toggle it
                    // instead of opening the full view.
                    adapter.selectionMode = true;
                    PictureAdapter.toggleSelection(adapter, PictureLongClickListener.this.holder);
                    WallpaperViewModel viewModel = PictureLongClickListener.this.adapter.viewModel;
                    // Shows the selected count in the action mode title
                    p observer = new p() {
                        @Override
                        public void a(Object obj) {
                            mode.o(String.format("%s Selected", (String) obj));
                        }
                    };
                    PictureAdapter adapter2 = PictureLongClickListener.this.adapter;
                    // The title follows the count that toggleSelection and select-all publish as a
                    // string.
                    viewModel.statusMessage.d((j) adapter2.activity, observer);
                    return true;
                }

                @Override
                public void b(b.b.h.a_2 mode) {
                    PictureAdapter adapter = PictureLongClickListener.this.adapter;
                    // Leaving the mode resets all selection state. onBind hides each mark again
                    // because allSelected is false.
                    adapter.selectionMode = false;
                    adapter.allSelected = false;
                    adapter.selectedPaths.clear();
                    PictureLongClickListener.this.adapter.a.b();
                }

                @Override
                public boolean c(b.b.h.a_2 mode, MenuItem item) {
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
                        PictureLongClickListener.this.adapter.viewModel.statusMessage.h(String.valueOf(PictureLongClickListener.this.adapter.selectedPaths.size()));
                        PictureLongClickListener.this.adapter.a.b();
                    } else if (id == R.id.delete) {
                        i_2.a_2 builder = PictureLongClickListener.this.adapter.dialogBuilder;
                        AlertController.b_2 params = builder.a;
                        params.f = "Do you want to delete selfie ?";
                        params.d = "Delete";
                        params.k = false;
                        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Every selected path is removed from paths, whether or not its
                                // file existed or was deleted. A toast appears only for each file
                                // actually deleted. selectedPaths is cleared only in b, so it
                                // stays intact for the whole loop.
                                for (String path : PictureLongClickListener.this.adapter.selectedPaths) {
                                    // A plain path parses to itself. Only the URI's path part is
                                    // used to locate the file.
                                    Uri uri = Uri.parse(path);
                                    File file = new File(uri.getPath());
                                    if (file.exists()) {
                                        if (file.delete()) {
                                            Toast.makeText(PictureLongClickListener.this.adapter.activity, "Image Deleted", 0).show();
                                        }
                                    }
                                    PictureLongClickListener.this.adapter.paths.remove(path);
                                }
                                mode.c();
                            }
                        };
                        params.g = "Yes";
                        params.h = positiveListener;
                        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        };
                        params.i = "No";
                        params.j = negativeListener;
                        builder.a().show();
                    }
                    return true;
                }

                @Override
                public boolean d(b.b.h.a_2 mode, Menu menu) {
                    mode.f().inflate(R.menu.menu_main, menu);
                    return true;
                }
            };
            ((l) view.getContext()).t().B(callback);
            return true;
        }
        // With selection mode on, a long press toggles this item the same way a tap does.
        PictureAdapter.toggleSelection(adapter2, this.holder);
        return true;
    }



    public PictureLongClickListener(PictureAdapter adapter, PictureAdapter.PictureViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
