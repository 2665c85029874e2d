package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.master.hiddenintruderselfie.R;

public class ImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_img, container, false);
        ImageView imageView = root.findViewById(R.id.myZoomageView);
        Glide.with(getContext()).load(getArguments().getString("id")).into(imageView);
        root.setTag(getArguments().getString("id"));
        return root;
    }
}
