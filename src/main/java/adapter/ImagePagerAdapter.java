package adapter;

import android.os.Bundle;

import app.ui.ImageFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * One ImageFragment per entry in ids. Each page gets its entry as the "id" argument, which
 * ImageFragment loads and sets as its tag.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    public String[] ids;


    @Override
    public Fragment getItem(int position) {
        String id = ids[position];
        Fragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getCount() {
        return ids.length;
    }

    public ImagePagerAdapter(FragmentManager fm, String[] ids) {
        super(fm);
        this.ids = ids;
    }
}
