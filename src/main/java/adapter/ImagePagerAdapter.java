package adapter;

import android.os.Bundle;

import app.ui.ImageFragment;

import b.m.b.c0;
import b.m.b.j0;
import b.m.b.m;

/**
 * One ImageFragment per entry in ids. Each page gets its entry as the "id" argument, which
 * ImageFragment loads and sets as its tag.
 */
public class ImagePagerAdapter extends j0 {

    public String[] ids;


    @Override
    public m i(int position) {
        String id = ids[position];
        m fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.v0(bundle);
        return fragment;
    }


    @Override
    public int c() {
        return ids.length;
    }

    public ImagePagerAdapter(c0 fm, String[] ids) {
        super(fm);
        this.ids = ids;
    }
}
