package com.master.hiddenintruderselfie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.viewpager.widget.ViewPager;

import adapter.PictureAdapter;
import app.prefs.PrefLoader;

import com.master.hiddenintruderselfie.activity.ImageFullViewActivity;
import com.master.hiddenintruderselfie.activity.MainActivity;
import com.master.hiddenintruderselfie.receiver.AdminReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

/** The gallery on MainActivity: list, old-picture cleanup, full view, selection and delete. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static final long HOUR = 60 * 60 * 1000L;
    private Application app;
    private File dir;

    @Before
    public void welcomedAdminWithPermissions() {
        app = RuntimeEnvironment.getApplication();
        PrefLoader.saveString("welcomeDone", "1", app);
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setActiveAdmin(new ComponentName(app, AdminReceiver.class));
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    private String picture(long millis) throws Exception {
        File file = new File(dir, millis + ".jpg");
        file.createNewFile();
        return file.getAbsolutePath();
    }

    private MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View item(MainActivity main, int position) {
        main.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        main.recyclerView.layout(0, 0, 1080, 1920);
        return main.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsJpgPicturesNewestFirstTitledByDate() throws Exception {
        String oldest = picture(1000), newest = picture(3000), middle = picture(2000);
        new File(dir, "4000.png").createNewFile();
        MainActivity main = openMain();

        assertEquals(Arrays.asList(newest, middle, oldest), main.pictureAdapter.paths);
        assertEquals(View.VISIBLE, main.recyclerView.getVisibility());
        assertEquals(View.GONE, main.tvNoRecords.getVisibility());
        assertEquals(PictureAdapter.formatDate(newest), ((TextView) item(main, 0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void emptyFolderOrNoReadPermissionShowsNoRecords() throws Exception {
        MainActivity main = openMain();
        assertEquals(View.GONE, main.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, main.tvNoRecords.getVisibility());

        picture(1000);
        shadowOf(app).denyPermissions("android.permission.READ_EXTERNAL_STORAGE");
        main = openMain();
        assertEquals(View.GONE, main.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, main.tvNoRecords.getVisibility());
    }

    @Test
    public void formatDateReadsTheNameAsMilliseconds() {
        assertEquals("01 Jan 1970 \n12:00:01 AM", PictureAdapter.formatDate("/pictures/1000.jpg"));
    }

    @Test
    public void resumeDeletesPicturesOlderThanOldPicturesDays() throws Exception {
        PrefLoader.saveString("oldPictures", "1", app);
        String kept = picture(System.currentTimeMillis() - 47 * HOUR);
        String gone = picture(System.currentTimeMillis() - 48 * HOUR);
        openMain();
        assertTrue(new File(kept).exists());
        assertFalse(new File(gone).exists());
    }

    @Test
    public void tapOpensFullViewAtThatPicture() throws Exception {
        String newest = picture(2000), oldest = picture(1000);
        MainActivity main = openMain();
        item(main, 1).performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageFullViewActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(new String[]{newest, oldest}, intent.getStringArrayExtra("string-array"));
        ImageFullViewActivity full = Robolectric.buildActivity(ImageFullViewActivity.class, intent).setup().get();
        assertEquals(PictureAdapter.formatDate(oldest), ((TextView) full.findViewById(R.id.date)).getText().toString());
        ViewPager pager = full.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    private ActionMode actionMode(MainActivity main) {
        return ReflectionHelpers.getField(main.getDelegate(), "mActionMode");
    }

    private String title(MainActivity main) {
        return actionMode(main).getTitle().toString();
    }

    @Test
    public void longPressSelectsTapsToggleSelectAllTogglesAndLeavingClears() throws Exception {
        picture(1000);
        picture(2000);
        picture(3000);
        MainActivity main = openMain();
        PictureAdapter adapter = main.pictureAdapter;

        item(main, 0).performLongClick();
        assertEquals("1 Selected", title(main));
        assertEquals(View.VISIBLE, item(main, 0).findViewById(R.id.selected).getVisibility());
        // A rebind, as when the item scrolls back, keeps the mark of a path that is selected
        adapter.notifyItemChanged(0);
        assertEquals(View.VISIBLE, item(main, 0).findViewById(R.id.selected).getVisibility());
        item(main, 1).performClick();
        assertEquals("2 Selected", title(main));
        item(main, 1).performClick();
        assertEquals("1 Selected", title(main));

        actionMode(main).getMenu().performIdentifierAction(R.id.selectAll, 0);
        assertEquals("3 Selected", title(main));
        assertEquals(adapter.paths, adapter.selectedPaths);
        item(main, 0).performClick();
        assertEquals("2 Selected", title(main));
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, item(main, 0).findViewById(R.id.selected).getVisibility());
        item(main, 0).performClick();
        assertEquals("3 Selected", title(main));
        actionMode(main).getMenu().performIdentifierAction(R.id.selectAll, 0);
        assertEquals("0 Selected", title(main));

        item(main, 2).performClick();
        actionMode(main).finish();
        assertFalse(adapter.selectionMode);
        assertTrue(adapter.selectedPaths.isEmpty());
        assertEquals(View.GONE, item(main, 2).findViewById(R.id.selected).getVisibility());
    }

    @Test
    public void deleteAsksThenNoKeepsAndYesDeletesTheSelection() throws Exception {
        String newest = picture(2000), oldest = picture(1000);
        MainActivity main = openMain();
        item(main, 0).performLongClick();

        actionMode(main).getMenu().performIdentifierAction(R.id.delete, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete selfie ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(new File(newest).exists());

        actionMode(main).getMenu().performIdentifierAction(R.id.delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(newest).exists());
        assertTrue(new File(oldest).exists());
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(oldest), main.pictureAdapter.paths);
        assertFalse(main.pictureAdapter.selectionMode);
    }
}
