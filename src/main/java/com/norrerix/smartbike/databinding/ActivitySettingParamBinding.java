package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * 参数设置界面的 ViewBinding 类。
 * 
 * 用于把 XML 布局文件与代码之间建立类型安全的绑定关系。
 */
public final class ActivitySettingParamBinding implements ViewBinding {
  /**
   * 该布局的根视图，LinearLayout 类型，通过 getRoot() 方法对外提供访问入口。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 对应 include 进来的工具栏布局（ID 为 layout_toolbar），
   * 该字段本身是一个绑定对象而不是简单的控件。
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_alarm_settings 的线性布局，即报警设置区域。
   */
  @NonNull
  public final LinearLayout llAlarmSettings;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_dashboard_settings 的线性布局，即仪表盘设置区域。
   */
  @NonNull
  public final LinearLayout llDashboardSettings;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_noinductive_settings 的线性布局，即无感设置区域。
   */
  @NonNull
  public final LinearLayout llNoinductiveSettings;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_other_settings 的线性布局，即其他设置区域。
   */
  @NonNull
  public final LinearLayout llOtherSettings;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_silent_settings 的线性布局，即静音设置区域。
   */
  @NonNull
  public final LinearLayout llSilentSettings;

  /**
   * 构造 ActivitySettingParamBinding 实例。
   * 
   * 该构造方法为私有方法，只能在类内部或通过工厂方法inflate / bind 调用。
   * 
   * 构造时传入根视图 LinearLayout 对象及各子视图，并保存到对应字段。
   */
  private ActivitySettingParamBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull LinearLayout llAlarmSettings,
      @NonNull LinearLayout llDashboardSettings, @NonNull LinearLayout llNoinductiveSettings,
      @NonNull LinearLayout llOtherSettings, @NonNull LinearLayout llSilentSettings) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.llAlarmSettings = llAlarmSettings;
    this.llDashboardSettings = llDashboardSettings;
    this.llNoinductiveSettings = llNoinductiveSettings;
    this.llOtherSettings = llOtherSettings;
    this.llSilentSettings = llSilentSettings;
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
  public static ActivitySettingParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 根据传入的 LayoutInflater 和父容器加载布局，并可选择是否添加到父容器中。
   * 
   * inflater: 传入的布局填充器。
   * parent: 可选的父视图容器。
   * attachToParent: 是否将加载出来的布局添加到 parent 中。
   * 
   * 通过 inflater.inflate 加载 R.layout.activity_setting_param 对应的布局 XML，
   * 生成真实的 View 根节点。
   * 如果 attachToParent 为 true，则调用 parent.addView(root) 将根视图添加到父容器中，
   * 最后通过 bind 返回绑定对象。
   */
  @NonNull
  public static ActivitySettingParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_setting_param, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已加载好的根视图封装为 ActivitySettingParamBinding 实例。
   * 
   * 不再加载布局，只负责把已有视图封装成 binding。
   * 
   * 对每个视图调用 ViewBindings.findChildViewById 方法查找子视图，
   * 若某个 ID 找不到对应视图，则使用 rootView.getResources().getResourceName(id) 构造错误信息，
   * 抛出 NullPointerException，说明缺少指定 ID 的视图。
   */
  @NonNull
  public static ActivitySettingParamBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so the code after the labeled block can
    // name the view that was missing.
    int id;
    // Each break jumps to the error path, so checks run in order and the first missing view is the
    // one reported.
    missingId: {
      id = R.id.layout_toolbar;
      // The toolbar is an included layout, so it is found as a View and then wrapped by its own
      // binding type.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.ll_alarm_settings;
      LinearLayout llAlarmSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmSettings == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_settings;
      LinearLayout llDashboardSettings = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardSettings == null) {
        break missingId;
      }

      id = R.id.ll_noinductive_settings;
      LinearLayout llNoinductiveSettings = ViewBindings.findChildViewById(rootView, id);
      if (llNoinductiveSettings == null) {
        break missingId;
      }

      id = R.id.ll_other_settings;
      LinearLayout llOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (llOtherSettings == null) {
        break missingId;
      }

      id = R.id.ll_silent_settings;
      LinearLayout llSilentSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSilentSettings == null) {
        break missingId;
      }

      // This is reached only when every lookup returned a view. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivitySettingParamBinding((LinearLayout) rootView, binding_layoutToolbar,
          llAlarmSettings, llDashboardSettings, llNoinductiveSettings, llOtherSettings,
          llSilentSettings);
    }
    // The resource name, for example <package>:id/ll_other_settings, makes the failure readable
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
