package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import b.m.b.m;

import c.b.a.b_2;
import c.b.a.h_2;
import c.b.a.i_2;

import com.master.hiddenintruderselfie.R;

import java.util.Objects;

public class ImageFragment extends m {

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_img, container, false);
        ImageView imageView = root.findViewById(R.id.myZoomageView);
        i_2 with = b_2.d(n());
        String string = q.getString("id");
        Objects.requireNonNull(with);
        new h_2<>(with.k_2, with, Drawable.class, with.l).x(string).w(imageView);
        root.setTag(q.getString("id"));
        return root;
    }
}
