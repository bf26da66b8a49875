/*
 * A side panel dialog for picking one of eight VR display models. newInstance stores the starting
 * index under "select". onCreateView binds the eight TextViews in order, so list position i
 * matches the index sent to the listener, and dims every view but the selected one. A click
 * reports its index to the listener and moves the highlight. onStart turns the window into a 140dp
 * wide, full-height strip on the right with no dimming.
 */
package com.solmelio.gansu.news.vrmodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.news.R;

import java.util.ArrayList;
import java.util.List;

public class VrModelDialog extends DialogFragment implements View.OnClickListener
{
  /**
   * With no listener set, clicks neither notify anyone nor move the highlight.
   */
  private VrModelDialog.OnModelSelectedListener listener;
  /**
   * Subtracted from the screen height in getAvailableHeight; 0 unless setTopOffset changes it.
   */
  private int topOffset = 0;
  /**
   * Read from the arguments in onCreateView only; clicks do not change it.
   */
  private int selectedIndex;
  /**
   * The order of this list sets the index: position 0 is vr_model_1 and position 7 is vr_model_8.
   */
  private List<TextView> modelViews = new ArrayList<>();
  private TextView vrModel1;
  private TextView vrModel2;
  private TextView vrModel3;
  private TextView vrModel4;
  private TextView vrModel5;
  private TextView vrModel6;
  private TextView vrModel7;
  private TextView vrModel8;
  public BottomSheetBehavior<FrameLayout> sheetBehavior;

  public static VrModelDialog newInstance(int selectIndex)
  {
    VrModelDialog modelDialog = new VrModelDialog();
    Bundle bundle = new Bundle();
    bundle.putInt("select", selectIndex);
    modelDialog.setArguments(bundle);
    return modelDialog;
  }

  /**
   * The matching view gets full opacity and all others 0.5. An index outside 0 to 7, such as -1 or
   * 8, dims all eight.
   */
  private void highlightSelected(int index)
  {
    for (int i = 0; i < this.modelViews.size(); i++) {
      if (i == index) {
        this.modelViews.get(i).setAlpha(1.0F);
      } else {
        this.modelViews.get(i).setAlpha(0.5F);
      }
    }
  }

  // Dismiss requests are ignored so the dialog stays open.
  @Override
  public void dismiss() {}

  @Override
  public void onClick(View v)
  {
    int id = v.getId();
    // Each id maps to a zero-based index, from vr_model_1 as 0 up to vr_model_8 as 7; the listener
    // is told first, then the highlight moves.
    if (id == R.id.vr_model_1) {
      if (this.listener != null)
      {
        this.listener.onModelSelected(0);
        highlightSelected(0);
      }
    } else if (id == R.id.vr_model_2) {
      if (this.listener != null)
      {
        this.listener.onModelSelected(1);
        highlightSelected(1);
      }
    } else if (id == R.id.vr_model_3) {
      if (this.listener != null)
      {
        this.listener.onModelSelected(2);
        highlightSelected(2);
      }
    } else if (id == R.id.vr_model_4) {
      if (this.listener != null)
      {
        this.listener.onModelSelected(3);
        highlightSelected(3);
      }
    } else if (id == R.id.vr_model_5) {
      if (this.listener != null)
      {
        this.listener.onModelSelected(4);
        highlightSelected(4);
      }
    } else if (id == R.id.vr_model_6) {
      if (this.listener != null)
      {
        this.listener.onModelSelected(5);
        highlightSelected(5);
      }
    } else if (id == R.id.vr_model_7) {
      if (this.listener != null)
      {
        this.listener.onModelSelected(6);
        highlightSelected(6);
      }
    } else if (id == R.id.vr_model_8) {
      if (this.listener != null)
      {
        this.listener.onModelSelected(7);
        highlightSelected(7);
      }
    }
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = View.inflate(getContext(), R.layout.dialog_vr_landscape, null);
    this.vrModel1 = view.findViewById(R.id.vr_model_1);
    this.vrModel2 = view.findViewById(R.id.vr_model_2);
    this.vrModel3 = view.findViewById(R.id.vr_model_3);
    this.vrModel4 = view.findViewById(R.id.vr_model_4);
    this.vrModel5 = view.findViewById(R.id.vr_model_5);
    this.vrModel6 = view.findViewById(R.id.vr_model_6);
    this.vrModel7 = view.findViewById(R.id.vr_model_7);
    this.vrModel8 = view.findViewById(R.id.vr_model_8);
    this.vrModel8.setOnClickListener(this);

    this.vrModel1.setOnClickListener(this);
    this.vrModel2.setOnClickListener(this);
    this.vrModel3.setOnClickListener(this);
    this.vrModel4.setOnClickListener(this);
    this.vrModel5.setOnClickListener(this);
    this.vrModel6.setOnClickListener(this);
    this.vrModel7.setOnClickListener(this);
    // Added in order 1 to 8 so that list positions match the indexes used in onClick.
    this.modelViews.add(this.vrModel1);
    this.modelViews.add(this.vrModel2);
    this.modelViews.add(this.vrModel3);
    this.modelViews.add(this.vrModel4);
    this.modelViews.add(this.vrModel5);
    this.modelViews.add(this.vrModel6);
    this.modelViews.add(this.vrModel7);
    this.modelViews.add(this.vrModel8);

    // With no "select" key the index is 0, and with no arguments it keeps its default of 0.
    if (getArguments() != null) {
      this.selectedIndex = getArguments().getInt("select", 0);
    }
    highlightSelected(this.selectedIndex);

    return view;
  }

  @Override
  public void onStart()
  {
    super.onStart();
    // No dim is applied, so the content behind stays fully visible. The window has a fixed width
    // of 140dp and full height, with Gravity.RIGHT placing it on the right. A transparent
    // background shows only the inflated layout.
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.dimAmount = 0.0F;
    params.gravity = Gravity.RIGHT;
    // 140dp is turned into pixels for the current screen density.
    params.width = DensityUtils2.dp2px(140.0F);
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(params);
    // A transparent window background leaves only the inflated layout visible.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  public BottomSheetBehavior<FrameLayout> getBehavior()
  {
    return this.sheetBehavior;
  }

  /**
   * Starts from the display metrics height. When a context and window manager are there, it uses
   * the display height minus topOffset instead; for example, 2340 with an offset of 100 gives
   * 2240. The first value does not subtract the offset.
   */
  public int getAvailableHeight()
  {
    WindowManager windowManager = getActivity().getWindowManager();
    DisplayMetrics dm = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(dm);
    int availableHeight = dm.heightPixels;
    if (getContext() != null)
    {
      WindowManager windowManager1 = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
      Point point = new Point();
      if (windowManager1 != null)
      {
        windowManager1.getDefaultDisplay().getSize(point);
        availableHeight = point.y - getTopOffset();
      }
    }
    return availableHeight;
  }

  public int getTopOffset()
  {
    return this.topOffset;
  }

  /**
   * Must be set before the user taps, since clicks do nothing while this is null.
   */
  public void setListener(VrModelDialog.OnModelSelectedListener listener)
  {
    this.listener = listener;
  }

  public void setTopOffset(int topOffset)
  {
    this.topOffset = topOffset;
  }

  public interface OnModelSelectedListener
  {
    void onModelSelected(int index);
  }
}
