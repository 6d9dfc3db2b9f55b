package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * 应用启动屏界面的 ViewBinding 类。
 * 
 * 用于把 XML 布局文件与代码之间建立类型安全的绑定关系。
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * 该布局的根视图，FrameLayout 类型，通过 getRoot() 方法对外提供访问入口。
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 实现 FrameLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 fl_splash 的 FrameLayout 控件。
   */
  @NonNull
  public final FrameLayout flSplash;

  /**
   * 实现 ImageView 的视图引用字段。
   * 
   * 对应布局中 ID 为 iv_splash_bg 的图片视图，即启动屏背景图。
   */
  @NonNull
  public final ImageView ivSplashBg;

  /**
   * 构造 ActivitySplashBinding 实例。
   * 
   * 该构造方法为私有方法，只能在类内部或通过工厂方法inflate / bind 调用。
   * 
   * 构造时传入根视图 FrameLayout 对象及各子视图，并保存到对应字段。
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSplash,
      @NonNull ImageView ivSplashBg) {
    this.rootView = rootView;
    this.flSplash = flSplash;
    this.ivSplashBg = ivSplashBg;
  }

  /**
   * 返回该 binding 所绑定的根视图，实现 ViewBinding 接口方法。
   * 
   * 始终返回在构造时保存好的根 FrameLayout。
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * 便捷方法，使用传入的 LayoutInflater 加载布局并返回绑定对象。
   * 
   * 内部调用 inflate(inflater, null, false)，即不指定 parent，不自动 addView，只负责创建绑定对象。
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 根据传入的 LayoutInflater 和父容器加载布局，并可选择是否添加到父容器中。
   * 
   * inflater: 传入的布局填充器。
   * parent: 可选的父视图容器。
   * attachToParent: 是否将加载出来的布局添加到 parent 中。
   * 
   * 通过 inflater.inflate 加载 R.layout.activity_splash 对应的布局 XML，
   * 生成真实的 View 根节点。
   * 如果 attachToParent 为 true，则调用 parent.addView(root) 将根视图添加到父容器中，
   * 最后通过 bind 返回绑定对象。
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root rather than parent. parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已加载好的根视图封装为 ActivitySplashBinding 实例。
   * 
   * 不再加载布局，只负责把已有视图封装成 binding。
   * 
   * 对每个视图调用 ViewBindings.findChildViewById 方法查找子视图，
   * 若某个 ID 找不到对应视图，则使用 rootView.getResources().getResourceName(id) 构造错误信息，
   * 抛出 NullPointerException，说明缺少指定 ID 的视图。
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById does not match rootView itself, so fl_splash must be a descendant even
      // though the root is also a FrameLayout.
      id = R.id.fl_splash;
      FrameLayout flSplash = ViewBindings.findChildViewById(rootView, id);
      if (flSplash == null) {
        break missingId;
      }

      id = R.id.iv_splash_bg;
      ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBg == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded. The root must itself be a FrameLayout
      // for this cast.
      return new ActivitySplashBinding((FrameLayout) rootView, flSplash, ivSplashBg);
    }
    // id still holds the ID that failed, so the message names that view, for example
    // <package>:id/iv_splash_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
