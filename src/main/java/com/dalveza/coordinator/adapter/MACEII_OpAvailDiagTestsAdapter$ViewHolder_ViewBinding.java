/*
 * Binds the diagnosis-and-tests row of MACEII_OpAvailDiagTestsAdapter.ViewHolder: the constructor
 * looks up each view by id, stores it in the holder's fields and gives five of them click
 * listeners that forward to the holder's onClick. It keeps its own references to those clickable
 * views so that unbind() can remove their listeners after it has cleared the holder's fields. Each
 * instance can be unbound once; a second unbind() throws.
 */
package com.dalveza.coordinator.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalveza.coordinator.R;

/**
 * Implements Unbinder so the caller can drop every view reference and click listener held for one
 * ViewHolder.
 */
public class MACEII_OpAvailDiagTestsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MACEII_OpAvailDiagTestsAdapter.ViewHolder target;

  /**
   * Kept separately from the holder's field so unbind() can still reach the view after it has set
   * target.ib_testRemove to null.
   */
  private View ibTestRemoveBound;

  /**
   * Same purpose as ibTestRemoveBound, for the add-diagnosis text view.
   */
  private View tvTestAddDiagnosisBound;

  private View tvTestAddTestBound;

  private View btnTestAddTestBound;

  private View btnTestAddOtherDiagnosisBound;

  /**
   * Must run on the UI thread; source is the inflated row layout, and any id that is not found in
   * it throws instead of leaving a null field.
   */
  @UiThread
  public MACEII_OpAvailDiagTestsAdapter$ViewHolder_ViewBinding(final MACEII_OpAvailDiagTestsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Views that only display content are cast and assigned directly, with no listener.
    target.cv_test = Utils.findRequiredViewAsType(source, R.id.cv_test, "field 'cv_test'", CardView.class);
    target.tv_testTag = Utils.findRequiredViewAsType(source, R.id.tv_testTag, "field 'tv_testTag'", TextView.class);
    target.tv_testOtherDiagTag = Utils.findRequiredViewAsType(source, R.id.tv_testOtherDiagTag, "field 'tv_testOtherDiagTag'", TextView.class);
    // A clickable view is fetched as a plain View first so the same reference can be cast into the
    // holder field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ib_testRemove, "field 'ib_testRemove' and method 'onClick'");
    target.ib_testRemove = Utils.castView(view, R.id.ib_testRemove, "field 'ib_testRemove'", ImageButton.class);
    ibTestRemoveBound = view;
    // The debouncing listener ignores a repeated click that arrives before the previous click has
    // been handled, so fast double taps do not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_diagTag = Utils.findRequiredViewAsType(source, R.id.tv_diagTag, "field 'tv_diagTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_testAddDiagnosis, "field 'tv_testAddDiagnosis' and method 'onClick'");
    target.tv_testAddDiagnosis = Utils.castView(view, R.id.tv_testAddDiagnosis, "field 'tv_testAddDiagnosis'", TextView.class);
    tvTestAddDiagnosisBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_testContent = Utils.findRequiredViewAsType(source, R.id.ll_testContent, "field 'll_testContent'", LinearLayout.class);
    target.rv_test = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rv_test'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_testAddTest, "field 'tv_testAddTest' and method 'onClick'");
    target.tv_testAddTest = Utils.castView(view, R.id.tv_testAddTest, "field 'tv_testAddTest'", TextView.class);
    tvTestAddTestBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The add-test button and the add-test text view both route to the same onClick, which treats
    // them as one action.
    view = Utils.findRequiredView(source, R.id.btn_testAddTest, "field 'btn_testAddTest' and method 'onClick'");
    target.btn_testAddTest = Utils.castView(view, R.id.btn_testAddTest, "field 'btn_testAddTest'", Button.class);
    btnTestAddTestBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_testAddOtherDiagnosis, "field 'btn_testAddOtherDiagnosis' and method 'onClick'");
    target.btn_testAddOtherDiagnosis = Utils.castView(view, R.id.btn_testAddOtherDiagnosis, "field 'btn_testAddOtherDiagnosis'", Button.class);
    btnTestAddOtherDiagnosisBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super so the holder's fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MACEII_OpAvailDiagTestsAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second call fails loudly instead of dereferencing the
    // bound views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_test = null;
    target.tv_testTag = null;
    target.tv_testOtherDiagTag = null;
    target.ib_testRemove = null;
    target.tv_diagTag = null;
    target.tv_testAddDiagnosis = null;
    target.ll_testContent = null;
    target.rv_test = null;
    target.tv_testAddTest = null;
    target.btn_testAddTest = null;
    target.btn_testAddOtherDiagnosis = null;

    // Clearing the listeners breaks the reference from each view back to the holder, so a retained
    // view no longer keeps the holder alive.
    ibTestRemoveBound.setOnClickListener(null);
    ibTestRemoveBound = null;
    tvTestAddDiagnosisBound.setOnClickListener(null);
    tvTestAddDiagnosisBound = null;
    tvTestAddTestBound.setOnClickListener(null);
    tvTestAddTestBound = null;
    btnTestAddTestBound.setOnClickListener(null);
    btnTestAddTestBound = null;
    btnTestAddOtherDiagnosisBound.setOnClickListener(null);
    btnTestAddOtherDiagnosisBound = null;
  }
}
