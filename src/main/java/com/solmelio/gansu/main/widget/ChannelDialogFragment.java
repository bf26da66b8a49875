/*
 * Shows a full-screen dialog that lists channels in a four-column grid and reports the channels
 * the user picks. Callers build it through newInstance, which packs the list into the argument
 * bundle. onCreateView reads the list back, fills a CityAdapter and bridges that adapter's
 * selection callback to OnChannelSelectedListener. onStart then stretches the dialog window to the
 * whole screen over a transparent background.
 */
package com.solmelio.gansu.main.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChannelDialogFragment extends DialogFragment {
    private ImageView closeIcon;
    private RecyclerView channelRecycler;
    private CityAdapter channelAdapter;
    private OnChannelSelectedListener selectListener;
    private ArrayList<ChannelBean> channelList;

    /**
     * Stores the list under the key "mChannelList", which onCreateView reads back, so the fragment
     * should be created only through this method.
     */
    public static ChannelDialogFragment newInstance(ArrayList<ChannelBean> channelList) {
        ChannelDialogFragment dialogFragment = new ChannelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mChannelList", channelList);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_local_city, null);
        closeIcon = view.findViewById(R.id.toolbar);
        channelRecycler = view.findViewById(R.id.recyclerView);
        // The view found under the toolbar id serves as the close button.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        channelList = getArguments().getParcelableArrayList("mChannelList");
        channelAdapter = new CityAdapter(getActivity());
        channelRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        channelRecycler.setAdapter(channelAdapter);
        channelAdapter.addCities(channelList);
        channelAdapter.setOnCitySelectListener(new CityAdapter.OnCitySelectListener() {
            @Override
            public void onCitiesSelected(List<ChannelBean> channels) {
                // With no listener set, the selection is dropped and the dialog stays open. With a
                // listener, the channels are delivered first and the dialog is dismissed after
                // that.
                if (selectListener != null) {
                    selectListener.onChannelsSelected(channels);
                    dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        // The window is changed before super.onStart, which shows the dialog, so the transparent
        // background and MATCH_PARENT size are in place when it appears.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        super.onStart();
    }

    public void setOnChannelSelectedListener(OnChannelSelectedListener listener) {
        this.selectListener = listener;
    }

    public interface OnChannelSelectedListener {
        void onChannelsSelected(List<ChannelBean> channels);
    }
}
