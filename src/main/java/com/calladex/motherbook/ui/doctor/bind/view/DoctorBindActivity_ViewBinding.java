/*
 * Connects DoctorBindActivity to its layout. The constructor looks up the five TextViews into the
 * activity's fields and attaches debounced click listeners to the back button and to the area,
 * hospital and doctor rows, each of which forwards to onViewClicked. The clickable views are kept
 * in fields so that unbind can detach their listeners and drop every reference. unbind may run
 * only once: it clears target and throws on a second call.
 */
package com.calladex.motherbook.ui.doctor.bind.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calladex.motherbook.R;

public class DoctorBindActivity_ViewBinding implements Unbinder {
  private DoctorBindActivity target;

  private View viewTitleBack;

  private View viewArea;

  private View viewHospital;

  private View viewDoctor;

  public DoctorBindActivity_ViewBinding(DoctorBindActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorBindActivity_ViewBinding(final DoctorBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the
    // description string names the field in that error.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then calls doClick.
    // doClick passes the clicked view along so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital, "method 'onViewClicked'");
    viewHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor, "method 'onViewClicked'");
    viewDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorBindActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.tvArea = null;
    target.tvHospital = null;
    target.tvDoctor = null;
    target.tvSubmit = null;

    // Detaching the listeners removes the anonymous classes' hold on the activity before the
    // references are cleared.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewHospital.setOnClickListener(null);
    viewHospital = null;
    viewDoctor.setOnClickListener(null);
    viewDoctor = null;
  }
}
