/*
 * Shows one picture, loaded by Glide from the address string in the fragment's arguments.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.solmelio.gansu.news.R;

/**
 * One page of the photo gallery: the picture whose address PhotoDetailActivity passes as
 * "photo_detail_imgsrc".
 */
@Route(path = "/news/PhotoDetailFragment")
public class PhotoDetailFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root view is cast straight to ImageView, so it must be one.
        ImageView photo = (ImageView) inflater.inflate(R.layout.fragment_photo_detail, container, false);
        // requireArguments throws if no arguments were set; Glide.with(this) ties the load to this
        // fragment's lifecycle.
        Glide.with(this).load(requireArguments().getString("photo_detail_imgsrc")).into(photo);
        return photo;
    }
}
