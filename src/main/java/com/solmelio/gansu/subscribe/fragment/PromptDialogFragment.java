/*
 * Shows a one-button notice whose title and message come from a DialogBuilder that newInstance
 * stores in the fragment's arguments. onCreateView reads the builder back, fills the title and
 * content views of the shared dialog layout, hides its cancel button and makes the confirm button
 * dismiss the dialog.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solmelio.gansu.subscribe.R;

import java.io.Serializable;

/**
 * A notice with a title, a message and one button that closes it.
 */
public class PromptDialogFragment extends DialogFragment {

    private static final String TAG = "PromptDialogFragment";

    public static PromptDialogFragment newInstance(DialogBuilder builder) {
        PromptDialogFragment fragment = new PromptDialogFragment();
        Bundle bundle = new Bundle();
        // TAG doubles as the argument key. Keeping the builder in the arguments rather than in a
        // field lets it survive the fragment being recreated, which is why DialogBuilder must be
        // Serializable.
        bundle.putSerializable(TAG, builder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragmen_common_dialog, container, false);
        // requireArguments throws if the fragment was made without newInstance, so create it only
        // through that factory.
        DialogBuilder builder = (DialogBuilder) requireArguments().getSerializable(TAG);
        ((TextView) root.findViewById(R.id.tv_title)).setText(builder.title);
        ((TextView) root.findViewById(R.id.tv_content)).setText(builder.content);
        root.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        return root;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    public static class DialogBuilder implements Serializable {
        private String title;
        private String content;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /** The same text as setContent. */
        public void setMessage(String message) {
            this.content = message;
        }
    }
}
