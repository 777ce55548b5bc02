/*
 * Connects DocumentActivity to its layout: the constructor finds each view by id, stores it in a
 * field of the activity, and gives a set of views click listeners that all forward to the
 * activity's single onViewClicked. Views that get a listener are also kept in this object's own
 * fields, because unbind needs them to detach the listeners after the activity's fields are
 * cleared. One binding serves one view tree and is unbound once; a second unbind throws. Any id
 * missing from the tree makes construction fail at once instead of leaving a field null.
 */
package com.calladex.motherbook.ui.document.activity.view;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import com.calladex.motherbook.R;

/**
 * Butter Knife binding for DocumentActivity: its form fields, and the clicks of the tabs' rows and
 * buttons sent to onViewClicked.
 */
public class DocumentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set in the constructor and set to null by unbind, which
   * uses null here as its already-unbound marker.
   */
  private DocumentActivity target;

  /**
   * Each viewXxx field keeps a view that was given a click listener, so unbind can remove it
   * later; title_back has no activity field, so this reference is the only one kept.
   */
  private View viewTitleBack;

  private View viewLlBelongArea;

  private View viewLlAddress;

  private View viewLlPregnancyArea;

  private View viewLlMarry;

  private View viewLlLevel;

  private View viewLlInsurance;

  /**
   * iv_radio_1 to iv_radio_4 are stored twice: as ImageView fields of the activity and here as
   * plain View. Both come from a lookup of the same id under the same root, so they are the same
   * object.
   */
  private View viewIvRadio1;

  private View viewIvRadio2;

  private View viewLlVolume;

  private View viewLlPainful;

  private View viewLlDate;

  private View viewIvRadio3;

  private View viewIvRadio4;

  private View viewLlEndDate;

  private View viewLlEndWay;

  private View viewLlBirthday;

  private View viewLlBloodType;

  private View viewLlRhBlood;

  /**
   * tv_next_1 to tv_next_3 share one handler, and the only argument it gets is the clicked view,
   * so that view is the only way the handler can tell the three apart.
   */
  private View viewTvNext1;

  private View viewTvNext2;

  private View viewTvNext3;

  /**
   * Kept for unbind; ll_2 to ll_10 have no activity field, so these references are what keep their
   * listeners removable.
   */
  private View viewLl1;

  private View viewLl2;

  private View viewLl3;

  private View viewLl4;

  private View viewLl5;

  private View viewLl6;

  private View viewLl7;

  private View viewLl8;

  private View viewLl9;

  private View viewLl10;

  private View viewLlLastDate;

  private View viewLlCity;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; before that, the required lookups find nothing and throw.
   */
  public DocumentActivity_ViewBinding(DocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are bound first, then the click views. If a lookup fails partway, the exception leaves
   * the earlier fields assigned, and the caller gets no Unbinder to undo them.
   */
  public DocumentActivity_ViewBinding(final DocumentActivity target, View source) {
    this.target = target;

    // Reused for each click view in turn; only the viewXxx copy keeps each view once the next
    // lookup overwrites this local.
    View view;
    // findRequiredViewAsType finds the id under source and casts the view to the given class. A
    // missing id or a view of another type throws IllegalStateException, and the description
    // string names the field in that message.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    // line is taken as a plain View with no cast, so a view of any type with that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    // etName is looked up under tv_name and cast to EditText. The class argument decides the type,
    // not the id's prefix, so the layout must hold an EditText under tv_name. The same holds for
    // etIdentity, etMobile and etHusbandName at tv_identity, tv_mobile and tv_husband_name.
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'etIdentity'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'etMobile'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvBloodType = Utils.findRequiredViewAsType(source, R.id.tv_blood_type, "field 'tvBloodType'", TextView.class);
    target.tvRhBlood = Utils.findRequiredViewAsType(source, R.id.tv_rh_blood, "field 'tvRhBlood'", TextView.class);
    target.etHusbandName = Utils.findRequiredViewAsType(source, R.id.tv_husband_name, "field 'etHusbandName'", EditText.class);
    // Assigned before any listener is attached, so tvNext1 to tvNext3 are already set by the time
    // a click on tv_next_1 to tv_next_3 can reach onViewClicked.
    target.tvNext1 = Utils.findRequiredViewAsType(source, R.id.tv_next_1, "field 'tvNext1'", TextView.class);
    target.tvNext2 = Utils.findRequiredViewAsType(source, R.id.tv_next_2, "field 'tvNext2'", TextView.class);
    target.tvNext3 = Utils.findRequiredViewAsType(source, R.id.tv_next_3, "field 'tvNext3'", TextView.class);
    // layout_1 to layout_4 are cast to NestedScrollView, so a layout that puts a plain ScrollView
    // or any other type under these ids fails here at bind time.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", NestedScrollView.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", NestedScrollView.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", NestedScrollView.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", NestedScrollView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvBelongArea = Utils.findRequiredViewAsType(source, R.id.tv_belong_area, "field 'tvBelongArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvPregnancyArea = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_area, "field 'tvPregnancyArea'", TextView.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    target.ivRadio1 = Utils.findRequiredViewAsType(source, R.id.iv_radio_1, "field 'ivRadio1'", ImageView.class);
    target.ivRadio2 = Utils.findRequiredViewAsType(source, R.id.iv_radio_2, "field 'ivRadio2'", ImageView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", EditText.class);
    target.etCycle = Utils.findRequiredViewAsType(source, R.id.et_cycle, "field 'etCycle'", EditText.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    target.tvPainful = Utils.findRequiredViewAsType(source, R.id.tv_painful, "field 'tvPainful'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tv_last_date, "field 'tvLastDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivRadio3 = Utils.findRequiredViewAsType(source, R.id.iv_radio_3, "field 'ivRadio3'", ImageView.class);
    target.ivRadio4 = Utils.findRequiredViewAsType(source, R.id.iv_radio_4, "field 'ivRadio4'", ImageView.class);
    // et_time_1 to et_time_8 are bound one by one. A ninth time field would need its own field,
    // its own lookup here and its own null-out in unbind.
    target.etTime1 = Utils.findRequiredViewAsType(source, R.id.et_time_1, "field 'etTime1'", EditText.class);
    target.etTime2 = Utils.findRequiredViewAsType(source, R.id.et_time_2, "field 'etTime2'", EditText.class);
    target.etTime3 = Utils.findRequiredViewAsType(source, R.id.et_time_3, "field 'etTime3'", EditText.class);
    target.etTime4 = Utils.findRequiredViewAsType(source, R.id.et_time_4, "field 'etTime4'", EditText.class);
    target.etTime5 = Utils.findRequiredViewAsType(source, R.id.et_time_5, "field 'etTime5'", EditText.class);
    target.etTime6 = Utils.findRequiredViewAsType(source, R.id.et_time_6, "field 'etTime6'", EditText.class);
    target.etTime7 = Utils.findRequiredViewAsType(source, R.id.et_time_7, "field 'etTime7'", EditText.class);
    target.etTime8 = Utils.findRequiredViewAsType(source, R.id.et_time_8, "field 'etTime8'", EditText.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEndWay = Utils.findRequiredViewAsType(source, R.id.tv_end_way, "field 'tvEndWay'", TextView.class);
    // The root must be a LinearLayout; any other root type under root_layout throws at this cast.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    // Binding sets no adapter or layout manager on any of the ten RecyclerViews, so each shows
    // nothing until something else sets them.
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler_1, "field 'recycler1'", RecyclerView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.et11 = Utils.findRequiredViewAsType(source, R.id.et_11, "field 'et11'", EditText.class);
    target.et12 = Utils.findRequiredViewAsType(source, R.id.et_12, "field 'et12'", EditText.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler_2, "field 'recycler2'", RecyclerView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler_3, "field 'recycler3'", RecyclerView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.recycler4 = Utils.findRequiredViewAsType(source, R.id.recycler_4, "field 'recycler4'", RecyclerView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.recycler5 = Utils.findRequiredViewAsType(source, R.id.recycler_5, "field 'recycler5'", RecyclerView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.recycler6 = Utils.findRequiredViewAsType(source, R.id.recycler_6, "field 'recycler6'", RecyclerView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.recycler7 = Utils.findRequiredViewAsType(source, R.id.recycler_7, "field 'recycler7'", RecyclerView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.recycler8 = Utils.findRequiredViewAsType(source, R.id.recycler_8, "field 'recycler8'", RecyclerView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.recycler9 = Utils.findRequiredViewAsType(source, R.id.recycler_9, "field 'recycler9'", RecyclerView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    target.recycler10 = Utils.findRequiredViewAsType(source, R.id.recycler_10, "field 'recycler10'", RecyclerView.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
    target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The "method 'onViewClicked'" text is used only in the exception message when title_back is
    // missing.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    viewTitleBack = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the main thread runs a
    // re-enable it posted after the last accepted click. That gate is shared by every such
    // listener, so a fast second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onViewClicked with the clicked view, so the
        // handler must branch on that view's id; a new clickable view needs both a block like this
        // one and a case in the handler.
        target.onViewClicked(p0);
      }
    });
    // ll_belong_area, ll_address and ll_pregnancy_area get listeners, but their rows are not
    // activity fields; the activity reaches them only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_belong_area, "method 'onViewClicked'");
    viewLlBelongArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pregnancy_area, "method 'onViewClicked'");
    viewLlPregnancyArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_marry, ll_level and ll_insurance take the click, while tvMarry, tvLevel and tvInsurance
    // are separate fields bound above. A tap on a text view inside one of these rows reaches this
    // listener only if that text view is not itself clickable, because a clickable child consumes
    // the touch.
    view = Utils.findRequiredView(source, R.id.ll_marry, "method 'onViewClicked'");
    viewLlMarry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level, "method 'onViewClicked'");
    viewLlLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insurance, "method 'onViewClicked'");
    viewLlInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener is attached to the same view instance stored in ivRadio1, so any change the
    // activity makes through ivRadio1 shows on the view that was clicked.
    view = Utils.findRequiredView(source, R.id.iv_radio_1, "method 'onViewClicked'");
    viewIvRadio1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_radio_2, "method 'onViewClicked'");
    viewIvRadio2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_volume, "method 'onViewClicked'");
    viewLlVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_painful, "method 'onViewClicked'");
    viewLlPainful = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_date matches tvDate, while ll_last_date is wired near the end. The order of these blocks
    // does not change behaviour, because each listener is independent; it only decides which
    // missing id is reported first.
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    viewLlDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_radio_3 and iv_radio_4 are bound twice in the same way as iv_radio_1 and iv_radio_2.
    view = Utils.findRequiredView(source, R.id.iv_radio_3, "method 'onViewClicked'");
    viewIvRadio3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_radio_4, "method 'onViewClicked'");
    viewIvRadio4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "method 'onViewClicked'");
    viewLlEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_way, "method 'onViewClicked'");
    viewLlEndWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_birthday, ll_blood_type and ll_rh_blood are the clickable rows for tvBirthday,
    // tvBloodType and tvRhBlood, which are bound early among the fields.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blood_type, "method 'onViewClicked'");
    viewLlBloodType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rh_blood, "method 'onViewClicked'");
    viewLlRhBlood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next_1 is looked up a second time here; the lookup returns the same view as the tvNext1
    // field, so viewTvNext1 and target.tvNext1 point to one object until unbind clears both.
    view = Utils.findRequiredView(source, R.id.tv_next_1, "method 'onViewClicked'");
    viewTvNext1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_2, "method 'onViewClicked'");
    viewTvNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_3, "method 'onViewClicked'");
    viewTvNext3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView throws if any of ll_1 to ll_10 is missing. A layout can drop one of them
    // only if its block here and its pair of lines in unbind are removed as well.
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    viewLl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onViewClicked'");
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onViewClicked'");
    viewLl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'onViewClicked'");
    viewLl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "method 'onViewClicked'");
    viewLl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "method 'onViewClicked'");
    viewLl7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_8, "method 'onViewClicked'");
    viewLl8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_9, "method 'onViewClicked'");
    viewLl9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_10, "method 'onViewClicked'");
    viewLl10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_last_date, "method 'onViewClicked'");
    viewLlLastDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_city is the last lookup, so a layout without it fails only after every other view has
    // been found and assigned.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears every activity field, then detaches and drops each click
   * view. It may be called at most once.
   */
  @Override
  public void unbind() {
    // Read into a local first, so the null check and all the clearing below use one reference even
    // after this.target is set to null.
    DocumentActivity target = this.target;
    // A second call finds null and throws, so the caller must keep the Unbinder and call unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above even if a step below
    // throws.
    this.target = null;

    // Setting the fields to null means the activity object no longer holds the views, so the view
    // tree can be collected even if the activity lives on; the activity must not use these fields
    // after unbind.
    target.titleName = null;
    target.line = null;
    target.tabLayout = null;
    target.etName = null;
    target.etIdentity = null;
    target.etMobile = null;
    target.tvBirthday = null;
    target.tvBloodType = null;
    target.tvRhBlood = null;
    target.etHusbandName = null;
    target.tvNext1 = null;
    target.tvNext2 = null;
    target.tvNext3 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.tvSubmit = null;
    target.tvBelongArea = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.tvPregnancyArea = null;
    target.tvMarry = null;
    target.tvLevel = null;
    target.tvInsurance = null;
    target.ivRadio1 = null;
    target.ivRadio2 = null;
    target.etAge = null;
    target.etDays = null;
    target.etCycle = null;
    target.tvVolume = null;
    target.tvPainful = null;
    target.tvLastDate = null;
    target.tvDate = null;
    target.ivRadio3 = null;
    target.ivRadio4 = null;
    target.etTime1 = null;
    target.etTime2 = null;
    target.etTime3 = null;
    target.etTime4 = null;
    target.etTime5 = null;
    target.etTime6 = null;
    target.etTime7 = null;
    target.etTime8 = null;
    target.tvEndDate = null;
    target.tvEndWay = null;
    target.rootLayout = null;
    target.recycler1 = null;
    target.ll1 = null;
    target.tv1 = null;
    target.et11 = null;
    target.et12 = null;
    target.recycler2 = null;
    target.tv2 = null;
    target.recycler3 = null;
    target.tv3 = null;
    target.recycler4 = null;
    target.tv4 = null;
    target.recycler5 = null;
    target.tv5 = null;
    target.recycler6 = null;
    target.tv6 = null;
    target.recycler7 = null;
    target.tv7 = null;
    target.recycler8 = null;
    target.tv8 = null;
    target.recycler9 = null;
    target.tv9 = null;
    target.recycler10 = null;
    target.tv10 = null;
    target.etDepartment = null;
    // The last field cleared. Each field bound in the constructor has its own line here, and one
    // left out would keep its view reachable from the activity after unbind.
    target.tvCity = null;

    // The anonymous listener captured the activity through target, so removing it stops a view
    // that is kept elsewhere from keeping the activity reachable.
    viewTitleBack.setOnClickListener(null);
    // The reference is dropped only after its listener is removed; reversing the two lines would
    // call setOnClickListener on null.
    viewTitleBack = null;
    viewLlBelongArea.setOnClickListener(null);
    viewLlBelongArea = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLlPregnancyArea.setOnClickListener(null);
    viewLlPregnancyArea = null;
    viewLlMarry.setOnClickListener(null);
    viewLlMarry = null;
    viewLlLevel.setOnClickListener(null);
    viewLlLevel = null;
    viewLlInsurance.setOnClickListener(null);
    viewLlInsurance = null;
    viewIvRadio1.setOnClickListener(null);
    viewIvRadio1 = null;
    viewIvRadio2.setOnClickListener(null);
    viewIvRadio2 = null;
    viewLlVolume.setOnClickListener(null);
    viewLlVolume = null;
    viewLlPainful.setOnClickListener(null);
    viewLlPainful = null;
    viewLlDate.setOnClickListener(null);
    viewLlDate = null;
    viewIvRadio3.setOnClickListener(null);
    viewIvRadio3 = null;
    viewIvRadio4.setOnClickListener(null);
    viewIvRadio4 = null;
    viewLlEndDate.setOnClickListener(null);
    viewLlEndDate = null;
    viewLlEndWay.setOnClickListener(null);
    viewLlEndWay = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
    viewLlBloodType.setOnClickListener(null);
    viewLlBloodType = null;
    viewLlRhBlood.setOnClickListener(null);
    viewLlRhBlood = null;
    viewTvNext1.setOnClickListener(null);
    viewTvNext1 = null;
    viewTvNext2.setOnClickListener(null);
    viewTvNext2 = null;
    viewTvNext3.setOnClickListener(null);
    viewTvNext3 = null;
    viewLl1.setOnClickListener(null);
    viewLl1 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl4.setOnClickListener(null);
    viewLl4 = null;
    viewLl5.setOnClickListener(null);
    viewLl5 = null;
    viewLl6.setOnClickListener(null);
    viewLl6 = null;
    viewLl7.setOnClickListener(null);
    viewLl7 = null;
    viewLl8.setOnClickListener(null);
    viewLl8 = null;
    viewLl9.setOnClickListener(null);
    viewLl9 = null;
    viewLl10.setOnClickListener(null);
    viewLl10 = null;
    viewLlLastDate.setOnClickListener(null);
    viewLlLastDate = null;
    // Every click view wired in the constructor needs a pair of lines like these; one left out
    // keeps its listener and, through it, the activity.
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
  }
}
