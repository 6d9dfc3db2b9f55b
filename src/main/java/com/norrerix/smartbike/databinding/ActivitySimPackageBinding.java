package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * SIM 卡套餐界面的 ViewBinding 类。
 * 
 * 用于把 XML 布局文件与代码之间建立类型安全的绑定关系。
 */
public final class ActivitySimPackageBinding implements ViewBinding {
  /**
   * 该布局的根视图，LinearLayout 类型，通过 getRoot() 方法对外提供访问入口。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 对应 include 进来的工具栏布局（ID 为 appbar_layout），
   * 该字段本身是一个绑定对象而不是简单的控件。
   */
  @NonNull
  public final LayoutAppBarBinding appbarLayout;

  /**
   * 实现 Button 的视图引用字段。
   * 
   * 对应布局中 ID 为 btn_exchange 的按钮，用于兑换操作。
   */
  @NonNull
  public final Button btnExchange;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_remark 的线性布局，即说明区域。
   */
  @NonNull
  public final LinearLayout llRemark;

  /**
   * 实现 RecyclerView 的视图引用字段。
   * 
   * 对应布局中 ID 为 rcv 的列表控件，用于展示 SIM 卡套餐列表。
   */
  @NonNull
  public final RecyclerView rcv;

  /**
   * 实现 TextView 的视图引用字段。
   * 
   * 对应布局中 ID 为 tv_remark 的文本视图，用于显示说明文本。
   */
  @NonNull
  public final TextView tvRemark;

  /**
   * 构造 ActivitySimPackageBinding 实例。
   * 
   * 该构造方法为私有方法，只能在类内部或通过工厂方法inflate / bind 调用。
   * 
   * 构造时传入根视图 LinearLayout 对象及各子视图，并保存到对应字段。
   */
  private ActivitySimPackageBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppBarBinding appbarLayout, @NonNull Button btnExchange,
      @NonNull LinearLayout llRemark, @NonNull RecyclerView rcv, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnExchange = btnExchange;
    this.llRemark = llRemark;
    this.rcv = rcv;
    this.tvRemark = tvRemark;
  }

  /**
   * 返回该 binding 所绑定的根视图，实现 ViewBinding 接口方法。
   * 
   * 始终返回在构造时保存好的根 LinearLayout。
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 便捷方法，使用传入的 LayoutInflater 加载布局并返回绑定对象。
   * 
   * 内部调用 inflate(inflater, null, false)，即不指定 parent，不自动 addView，只负责创建绑定对象。
   */
  @NonNull
  public static ActivitySimPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 根据传入的 LayoutInflater 和父容器加载布局，并可选择是否添加到父容器中。
   * 
   * inflater: 传入的布局填充器。
   * parent: 可选的父视图容器。
   * attachToParent: 是否将加载出来的布局添加到 parent 中。
   * 
   * 通过 inflater.inflate 加载 R.layout.activity_sim_package 对应的布局 XML，
   * 生成真实的 View 根节点。
   * 如果 attachToParent 为 true，则调用 parent.addView(root) 将根视图添加到父容器中，
   * 最后通过 bind 返回绑定对象。
   */
  @NonNull
  public static ActivitySimPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. Attaching to parent is done below only
    // when requested.
    View root = inflater.inflate(R.layout.activity_sim_package, parent, false);
    // With attachToParent true, a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已加载好的根视图封装为 ActivitySimPackageBinding 实例。
   * 
   * 不再加载布局，只负责把已有视图封装成 binding。
   * 
   * 对每个视图调用 ViewBindings.findChildViewById 方法查找子视图，
   * 若某个 ID 找不到对应视图，则使用 rootView.getResources().getResourceName(id) 构造错误信息，
   * 抛出 NullPointerException，说明缺少指定 ID 的视图。
   */
  @NonNull
  public static ActivitySimPackageBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the failure path reports the exact missing ID.
    int id;
    missingId: {
      // The toolbar include here uses the ID appbar_layout, not layout_toolbar. Renaming either
      // the include or this field breaks the lookup.
      id = R.id.appbar_layout;
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The included view is wrapped by LayoutAppBarBinding before the remaining views are
      // searched.
      LayoutAppBarBinding binding_appbarLayout = LayoutAppBarBinding.bind(appbarLayout);

      id = R.id.btn_exchange;
      // The lookup type comes from the assignment, so a view of another class fails with
      // ClassCastException rather than a break.
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The root must be a LinearLayout.
      return new ActivitySimPackageBinding((LinearLayout) rootView, binding_appbarLayout,
          btnExchange, llRemark, rcv, tvRemark);
    }
    // The resource name, such as <package>:id/btn_exchange, identifies the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
