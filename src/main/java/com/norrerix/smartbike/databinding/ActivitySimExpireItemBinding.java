package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * SIM 卡到期列表界面的 ViewBinding 类。
 * 
 * 用于把 XML 布局文件与代码之间建立类型安全的绑定关系。
 */
public final class ActivitySimExpireItemBinding implements ViewBinding {
  /**
   * 该布局的根视图，ConstraintLayout 类型，通过 getRoot() 方法对外提供访问入口。
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 对应 include 进来的工具栏布局（ID 为 layout_toolbar），
   * 该字段本身是一个绑定对象而不是简单的控件。
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  /**
   * 实现 RecyclerView 的视图引用字段。
   * 
   * 对应布局中 ID 为 rcv_item 的列表控件。
   */
  @NonNull
  public final RecyclerView rcvItem;

  /**
   * 构造 ActivitySimExpireItemBinding 实例。
   * 
   * 该构造方法为私有方法，只能在类内部或通过工厂方法inflate / bind 调用。
   * 
   * 构造时传入根视图 ConstraintLayout 对象及各子视图，并保存到对应字段。
   */
  private ActivitySimExpireItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull RecyclerView rcvItem) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rcvItem = rcvItem;
  }

  /**
   * 返回该 binding 所绑定的根视图，实现 ViewBinding 接口方法。
   * 
   * 始终返回在构造时保存好的根 ConstraintLayout。
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * 便捷方法，使用传入的 LayoutInflater 加载布局并返回绑定对象。
   * 
   * 内部调用 inflate(inflater, null, false)，即不指定 parent，
   * 不自动 addView，只负责创建绑定对象。
   */
  @NonNull
  public static ActivitySimExpireItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 根据传入的 LayoutInflater 和父容器加载布局，并可选择是否添加到父容器中。
   * 
   * inflater: 传入的布局填充器。
   * parent: 可选的父视图容器。
   * attachToParent: 是否将加载出来的布局添加到 parent 中。
   * 
   * 通过 inflater.inflate 加载 R.layout.activity_sim_expire_item 对应的布局 XML，
   * 生成真实的 View 根节点。
   * 如果 attachToParent 为 true，则调用 parent.addView(root) 将根视图添加到父容器中，
   * 最后通过 bind 返回绑定对象。
   */
  @NonNull
  public static ActivitySimExpireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_sim_expire_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已加载好的根视图封装为 ActivitySimExpireItemBinding 实例。
   * 
   * 不再加载布局，只负责把已有视图封装成 binding。
   * 
   * 对每个视图调用 ViewBindings.findChildViewById 方法查找子视图，
   * 若某个 ID 找不到对应视图，则使用 rootView.getResources().getResourceName(id) 构造错误信息，
   * 抛出 NullPointerException，说明缺少指定 ID 的视图。
   */
  @NonNull
  public static ActivitySimExpireItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being searched, so the error path after the block can name it.
    missingId: {
      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included toolbar view is wrapped by its own binding before rcv_item is looked up.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.rcv_item;
      // A view with this ID that is not a RecyclerView throws ClassCastException here instead of
      // the missing-ID error.
      RecyclerView rcvItem = ViewBindings.findChildViewById(rootView, id);
      if (rcvItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivitySimExpireItemBinding((ConstraintLayout) rootView, binding_layoutToolbar,
          rcvItem);
    }
    // This is reached only through a break, so id is the first ID with no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
