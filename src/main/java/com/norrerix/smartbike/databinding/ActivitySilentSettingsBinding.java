package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * 静音设置界面的 ViewBinding 类。
 * 
 * 用于把 XML 布局文件与代码之间建立类型安全的绑定关系。
 */
public final class ActivitySilentSettingsBinding implements ViewBinding {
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
   * 对应布局中 ID 为 ll_head_voice 的线性布局，即头盔语音区域。
   */
  @NonNull
  public final LinearLayout llHeadVoice;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_head_volume 的线性布局，即头盔音量区域。
   */
  @NonNull
  public final LinearLayout llHeadVolume;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_silent_mode 的线性布局，即静音模式区域。
   */
  @NonNull
  public final LinearLayout llSilentMode;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_speeding_mute 的线性布局，即超速静音区域。
   */
  @NonNull
  public final LinearLayout llSpeedingMute;

  /**
   * 实现 SeekBar 的视图引用字段。
   * 
   * 对应布局中 ID 为 sb_volume 的拖动条，用于设置音量大小。
   */
  @NonNull
  public final SeekBar sbVolume;

  /**
   * 实现 Switch 的视图引用字段。
   * 
   * 对应布局中 ID 为 switch_head_voice 的 Switch 控件，控制头盔语音开关。
   */
  @NonNull
  public final Switch switchHeadVoice;

  /**
   * 实现 Switch 的视图引用字段。
   * 
   * 对应布局中 ID 为 switch_silent_mode 的 Switch 控件，控制静音模式开关。
   */
  @NonNull
  public final Switch switchSilentMode;

  /**
   * 实现 Switch 的视图引用字段。
   * 
   * 对应布局中 ID 为 switch_speeding_mute 的 Switch 控件，控制超速静音开关。
   */
  @NonNull
  public final Switch switchSpeedingMute;

  /**
   * 实现 TextView 的视图引用字段。
   * 
   * 对应布局中 ID 为 tv_volume 的文本视图，用于显示音量数值。
   */
  @NonNull
  public final TextView tvVolume;

  /**
   * 构造 ActivitySilentSettingsBinding 实例。
   * 
   * 该构造方法为私有方法，只能在类内部或通过工厂方法inflate / bind 调用。
   * 
   * 构造时传入根视图 LinearLayout 对象及各子视图，并保存到对应字段。
   */
  private ActivitySilentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull LinearLayout llHeadVoice,
      @NonNull LinearLayout llHeadVolume, @NonNull LinearLayout llSilentMode,
      @NonNull LinearLayout llSpeedingMute, @NonNull SeekBar sbVolume,
      @NonNull Switch switchHeadVoice, @NonNull Switch switchSilentMode,
      @NonNull Switch switchSpeedingMute, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.llHeadVoice = llHeadVoice;
    this.llHeadVolume = llHeadVolume;
    this.llSilentMode = llSilentMode;
    this.llSpeedingMute = llSpeedingMute;
    this.sbVolume = sbVolume;
    this.switchHeadVoice = switchHeadVoice;
    this.switchSilentMode = switchSilentMode;
    this.switchSpeedingMute = switchSpeedingMute;
    this.tvVolume = tvVolume;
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
   * 内部调用 inflate(inflater, null, false)，即不指定 parent，
   * 不自动 addView，只负责创建绑定对象。
   */
  @NonNull
  public static ActivitySilentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 根据传入的 LayoutInflater 和父容器加载布局，并可选择是否添加到父容器中。
   * 
   * inflater: 传入的布局填充器。
   * parent: 可选的父视图容器。
   * attachToParent: 是否将加载出来的布局添加到 parent 中。
   * 
   * 通过 inflater.inflate 加载 R.layout.activity_silent_settings 对应的布局 XML，
   * 生成真实的 View 根节点。
   * 如果 attachToParent 为 true，则调用 parent.addView(root) 将根视图添加到父容器中，
   * 最后通过 bind 返回绑定对象。
   */
  @NonNull
  public static ActivitySilentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns this layout's root rather than parent. Attaching happens
    // in the step below, only on request.
    View root = inflater.inflate(R.layout.activity_silent_settings, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已加载好的根视图封装为 ActivitySilentSettingsBinding 实例。
   * 
   * 不再加载布局，只负责把已有视图封装成 binding。
   * 
   * 对每个视图调用 ViewBindings.findChildViewById 方法查找子视图，
   * 若某个 ID 找不到对应视图，则使用 rootView.getResources().getResourceName(id) 构造错误信息，
   * 抛出 NullPointerException，说明缺少指定 ID 的视图。
   */
  @NonNull
  public static ActivitySilentSettingsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the failure path always knows which ID was not found.
    int id;
    // The checks are sequential and the first null exits the block, so only the first absent view
    // is reported.
    missingId: {
      id = R.id.layout_toolbar;
      // findChildViewById looks only at descendants of rootView and returns null if rootView has
      // no matching child.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped by LayoutAppBarBinding before the remaining lookups, so an
      // exception from it comes before any later missing ID.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.ll_head_voice;
      LinearLayout llHeadVoice = ViewBindings.findChildViewById(rootView, id);
      if (llHeadVoice == null) {
        break missingId;
      }

      id = R.id.ll_head_volume;
      LinearLayout llHeadVolume = ViewBindings.findChildViewById(rootView, id);
      if (llHeadVolume == null) {
        break missingId;
      }

      id = R.id.ll_silent_mode;
      LinearLayout llSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (llSilentMode == null) {
        break missingId;
      }

      id = R.id.ll_speeding_mute;
      LinearLayout llSpeedingMute = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedingMute == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      // The target type is inferred from the assignment. If the view with this ID is not a
      // SeekBar, a ClassCastException is thrown instead of the missing-ID error.
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.switch_head_voice;
      // The same applies to each Switch lookup: a wrong widget class fails with
      // ClassCastException, not with a break.
      Switch switchHeadVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchHeadVoice == null) {
        break missingId;
      }

      id = R.id.switch_silent_mode;
      Switch switchSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (switchSilentMode == null) {
        break missingId;
      }

      id = R.id.switch_speeding_mute;
      Switch switchSpeedingMute = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeedingMute == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed. The layout root must be a LinearLayout
      // for this cast.
      return new ActivitySilentSettingsBinding((LinearLayout) rootView, binding_layoutToolbar,
          llHeadVoice, llHeadVolume, llSilentMode, llSpeedingMute, sbVolume, switchHeadVoice,
          switchSilentMode, switchSpeedingMute, tvVolume);
    }
    // getResourceName converts the failing ID into a name of the form <package>:id/tv_volume for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
