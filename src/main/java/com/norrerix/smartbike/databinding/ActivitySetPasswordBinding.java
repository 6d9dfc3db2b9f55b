package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrerix.smartbike.R;

/**
 * 设置密码界面的 ViewBinding 类。
 * 
 * 用于把 XML 布局文件与代码之间建立类型安全的绑定关系。
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * 该布局的根视图，ConstraintLayout 类型，通过 getRoot() 方法对外提供访问入口。
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 构造 ActivitySetPasswordBinding 实例。
   * 
   * 该构造方法为私有方法，只能在类内部或通过工厂方法
   * inflate / bind 调用。
   * 
   * 构造时传入根视图 ConstraintLayout 对象，
   * 并保存到 rootView 字段，供 getRoot 方法返回。
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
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
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 根据传入的 LayoutInflater 和父容器加载布局，并可选择是否添加到父容器中。
   * 
   * inflater: 传入的布局填充器。
   * parent: 可选的父视图容器。
   * attachToParent: 是否将加载出来的布局添加到 parent 中。
   * 
   * 通过 inflater.inflate 加载 R.layout.activity_set_password 对应的布局 XML，
   * 生成真实的 View 根节点。
   * 如果 attachToParent 为 true，则调用 parent.addView(root) 将根视图添加到父容器中，
   * 最后通过 bind 返回绑定对象。
   */
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent. parent is
    // only used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已加载好的根视图封装为 ActivitySetPasswordBinding 实例。
   * 
   * 不再加载布局，只负责把已有视图封装成 binding。
   * 
   * 如果传入的 rootView 为 null，则抛出信息为 "rootView" 的 NullPointerException。
   */
  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check gives a named failure. A root that is not
    // a ConstraintLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivitySetPasswordBinding((ConstraintLayout) rootView);
  }
}
