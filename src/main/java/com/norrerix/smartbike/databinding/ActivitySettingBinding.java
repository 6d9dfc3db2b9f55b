package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 应用设置界面的 ViewBinding 类。
 * 
 * 用于把 XML 布局文件与代码之间建立类型安全的绑定关系。
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * 该布局的根视图，LinearLayout 类型，通过 getRoot() 方法对外提供访问入口。
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 对应布局中 ID 为 image_arrow 的图像按钮控件，带箭头标识。
   */
  @NonNull
  public final ImageButton imageArrow;

  /**
   * 实现 ImageView 的视图引用字段。
   * 
   * 对应布局中 ID 为 image_qrcode 的图片视图。
   */
  @NonNull
  public final ImageView imageQrcode;

  /**
   * 实现 CircleImageView 的视图引用字段。
   * 
   * 对应布局中 ID 为 iv_image 的圆形图片视图。
   */
  @NonNull
  public final CircleImageView ivImage;

  /**
   * 实现 ConstraintLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 layout_bike_info 的约束布局，即车辆信息区域。
   */
  @NonNull
  public final ConstraintLayout layoutBikeInfo;

  /**
   * 对应 include 进来的工具栏布局（ID 为 layout_toolbar），
   * 该字段本身是一个绑定对象而不是简单的控件。
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_auto_lock_distance 的线性布局，即自动锁车距离区域。
   */
  @NonNull
  public final LinearLayout llAutoLockDistance;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_battery_plan 的线性布局，即电池方案区域。
   */
  @NonNull
  public final LinearLayout llBatteryPlan;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_geo 的线性布局。
   */
  @NonNull
  public final LinearLayout llGeo;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_ota 的线性布局，即固件升级区域。
   */
  @NonNull
  public final LinearLayout llOta;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_policy 的线性布局。
   */
  @NonNull
  public final LinearLayout llPolicy;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_renewal_service 的线性布局，即续费服务区域。
   */
  @NonNull
  public final LinearLayout llRenewalService;

  /**
   * 实现 LinearLayout 的视图引用字段。
   * 
   * 对应布局中 ID 为 ll_set_param 的线性布局，即设置参数区域。
   */
  @NonNull
  public final LinearLayout llSetParam;

  /**
   * 实现 TextView 的视图引用字段。
   * 
   * 对应布局中 ID 为 text_machine_no 的文本视图，用于显示设备编号。
   */
  @NonNull
  public final TextView textMachineNo;

  /**
   * 实现 TextView 的视图引用字段。
   * 
   * 对应布局中 ID 为 text_name 的文本视图，用于显示名称。
   */
  @NonNull
  public final TextView textName;

  /**
   * 实现 TextView 的视图引用字段。
   * 
   * 对应布局中 ID 为 text_sim_expire_time 的文本视图，用于显示 SIM 卡过期时间。
   */
  @NonNull
  public final TextView textSimExpireTime;

  /**
   * 实现 TextView 的视图引用字段。
   * 
   * 对应布局中 ID 为 tv_auto_lock_distance 的文本视图，用于显示自动锁车距离。
   */
  @NonNull
  public final TextView tvAutoLockDistance;

  /**
   * 构造 ActivitySettingBinding 实例。
   * 
   * 该构造方法为私有方法，只能在类内部或通过工厂方法inflate / bind 调用。
   * 
   * 构造时传入根视图 LinearLayout 对象及各子视图，并保存到对应字段。
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageArrow,
      @NonNull ImageView imageQrcode, @NonNull CircleImageView ivImage,
      @NonNull ConstraintLayout layoutBikeInfo, @NonNull LayoutAppBarBinding layoutToolbar,
      @NonNull LinearLayout llAutoLockDistance, @NonNull LinearLayout llBatteryPlan,
      @NonNull LinearLayout llGeo, @NonNull LinearLayout llOta, @NonNull LinearLayout llPolicy,
      @NonNull LinearLayout llRenewalService, @NonNull LinearLayout llSetParam,
      @NonNull TextView textMachineNo, @NonNull TextView textName,
      @NonNull TextView textSimExpireTime, @NonNull TextView tvAutoLockDistance) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.imageQrcode = imageQrcode;
    this.ivImage = ivImage;
    this.layoutBikeInfo = layoutBikeInfo;
    this.layoutToolbar = layoutToolbar;
    this.llAutoLockDistance = llAutoLockDistance;
    this.llBatteryPlan = llBatteryPlan;
    this.llGeo = llGeo;
    this.llOta = llOta;
    this.llPolicy = llPolicy;
    this.llRenewalService = llRenewalService;
    this.llSetParam = llSetParam;
    this.textMachineNo = textMachineNo;
    this.textName = textName;
    this.textSimExpireTime = textSimExpireTime;
    this.tvAutoLockDistance = tvAutoLockDistance;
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
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * 根据传入的 LayoutInflater 和父容器加载布局，并可选择是否添加到父容器中。
   * 
   * inflater: 传入的布局填充器。
   * parent: 可选的父视图容器。
   * attachToParent: 是否将加载出来的布局添加到 parent 中。
   * 
   * 通过 inflater.inflate 加载 R.layout.activity_setting 对应的布局 XML，
   * 生成真实的 View 根节点。
   * 如果 attachToParent 为 true，则调用 parent.addView(root) 将根视图添加到父容器中，
   * 最后通过 bind 返回绑定对象。
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the layout root and not
    // parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before any
    // binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 将已加载好的根视图封装为 ActivitySettingBinding 实例。
   * 
   * 不再加载布局，只负责把已有视图封装成 binding。
   * 
   * 对每个视图调用 ViewBindings.findChildViewById 方法查找子视图，
   * 若某个 ID 找不到对应视图，则使用 rootView.getResources().getResourceName(id) 构造错误信息，
   * 抛出 NullPointerException，说明缺少指定 ID 的视图。
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    // The error message is built from that value.
    int id;
    // Lookups run in field order and stop at the first missing view. If several views are absent,
    // only the first one is reported.
    missingId: {
      id = R.id.image_arrow;
      // findChildViewById searches only beneath rootView, not rootView itself, and returns null
      // when nothing matches. The result type comes from the assignment, so a view of another
      // class throws ClassCastException instead of breaking out.
      ImageButton imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_qrcode;
      ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.iv_image;
      CircleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_bike_info;
      ConstraintLayout layoutBikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBikeInfo == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // The included toolbar is found as a plain View and wrapped by LayoutAppBarBinding.bind
      // before the remaining lookups run. Anything that bind throws propagates unchanged.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.ll_auto_lock_distance;
      LinearLayout llAutoLockDistance = ViewBindings.findChildViewById(rootView, id);
      if (llAutoLockDistance == null) {
        break missingId;
      }

      id = R.id.ll_battery_plan;
      LinearLayout llBatteryPlan = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryPlan == null) {
        break missingId;
      }

      id = R.id.ll_geo;
      LinearLayout llGeo = ViewBindings.findChildViewById(rootView, id);
      if (llGeo == null) {
        break missingId;
      }

      id = R.id.ll_ota;
      LinearLayout llOta = ViewBindings.findChildViewById(rootView, id);
      if (llOta == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.ll_renewal_service;
      LinearLayout llRenewalService = ViewBindings.findChildViewById(rootView, id);
      if (llRenewalService == null) {
        break missingId;
      }

      id = R.id.ll_set_param;
      LinearLayout llSetParam = ViewBindings.findChildViewById(rootView, id);
      if (llSetParam == null) {
        break missingId;
      }

      id = R.id.text_machine_no;
      TextView textMachineNo = ViewBindings.findChildViewById(rootView, id);
      if (textMachineNo == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_sim_expire_time;
      TextView textSimExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (textSimExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_auto_lock_distance;
      TextView tvAutoLockDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoLockDistance == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeeded. The cast requires the layout
      // root itself to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, imageArrow, imageQrcode, ivImage,
          layoutBikeInfo, binding_layoutToolbar, llAutoLockDistance, llBatteryPlan, llGeo, llOta,
          llPolicy, llRenewalService, llSetParam, textMachineNo, textName, textSimExpireTime,
          tvAutoLockDistance);
    }
    // getResourceName turns the numeric ID into a readable name of the form <package>:id/ll_geo,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view surfaces as this NullPointerException, whichever lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
