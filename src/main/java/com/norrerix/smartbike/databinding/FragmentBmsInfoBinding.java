/*
 * Wraps the fragment_bms_info layout, whose root is a NestedScrollView, and gives callers one
 * typed final field per child view so they never repeat id lookups. Control flows from inflate to
 * bind to the private constructor: inflate builds the view tree from the layout, bind finds each
 * required child by id in a fixed order, and the constructor just stores what bind found. If any
 * child is absent, bind throws before an object exists, so a caller gets either a binding with
 * every field filled or an exception naming the first missing id. After construction the object
 * only holds references and does no work of its own.
 */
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;
import com.norrerix.smartbike.custom.CircleProgressBar;

/**
 * The constructor is private, so bind is the only way to obtain an instance; every field is final
 * and set once, which keeps one binding tied to exactly one inflated view tree for its whole life.
 */
public final class FragmentBmsInfoBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose return type narrows View to NestedScrollView so
   * callers reach scroll methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the ConstraintLayout Guideline, which draws nothing; bind requires the view with id
   * guide_line_v_half to be a Guideline, otherwise the cast at its lookup throws
   * ClassCastException.
   */
  @NonNull
  public final Guideline guideLineVHalf;

  @NonNull
  public final ImageView imageBatteryString;

  @NonNull
  public final ImageView imageBmsDial;

  @NonNull
  public final ImageView imageCycle;

  /**
   * Declared as ImageButton, a subclass of ImageView, so unlike the three image fields above it,
   * the view with id image_status_arrow must be an ImageButton or one of its subclasses.
   */
  @NonNull
  public final ImageButton imageStatusArrow;

  @NonNull
  public final LinearLayout llThermometer;

  /**
   * The five CircleProgressBar fields use the app's own view class, so each matching id in the
   * layout must be declared with that class for bind to succeed.
   */
  @NonNull
  public final CircleProgressBar progressCurrent;

  @NonNull
  public final CircleProgressBar progressOutputCurrent;

  @NonNull
  public final CircleProgressBar progressOutputVoltage;

  @NonNull
  public final CircleProgressBar progressPower;

  @NonNull
  public final CircleProgressBar progressVoltage;

  /**
   * The three RecyclerView fields are only located here; nothing in this class sets an adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView rcvCellVoltage;

  @NonNull
  public final RecyclerView rcvStatus;

  @NonNull
  public final RecyclerView rcvTemperature;

  /**
   * Most TextView fields come in name pairs such as textTotalVoltage and textTotalVoltageTitle;
   * each member of a pair is bound to its own id, so writing text to one leaves the other
   * unchanged.
   */
  @NonNull
  public final TextView textBattery;

  @NonNull
  public final TextView textBatteryCycleCount;

  @NonNull
  public final TextView textBatteryStringCount;

  @NonNull
  public final TextView textBatteryStringTitle;

  @NonNull
  public final TextView textBatteryTitle;

  @NonNull
  public final TextView textCycleTitle;

  @NonNull
  public final TextView textMachineNo;

  @NonNull
  public final TextView textMachineNoTitle;

  @NonNull
  public final TextView textOutputCurrent;

  @NonNull
  public final TextView textOutputCurrentTitle;

  @NonNull
  public final TextView textOutputVoltage;

  @NonNull
  public final TextView textOutputVoltageTitle;

  @NonNull
  public final TextView textRemainingBattery;

  @NonNull
  public final TextView textRemainingBatteryTitle;

  @NonNull
  public final TextView textRemainingCapacity;

  @NonNull
  public final TextView textRemainingCapacityTitle;

  @NonNull
  public final TextView textTotalCurrent;

  @NonNull
  public final TextView textTotalCurrentTitle;

  @NonNull
  public final TextView textTotalPower;

  @NonNull
  public final TextView textTotalPowerTitle;

  @NonNull
  public final TextView textTotalVoltage;

  @NonNull
  public final TextView textTotalVoltageTitle;

  @NonNull
  public final TextView textUpdateTime;

  @NonNull
  public final TextView textUpdateTimeTitle;

  /**
   * Called only from bind, after every lookup returned non-null, so no argument arrives null. The
   * argument order must match the call in bind, because many neighbouring parameters share a type
   * and a swap such as textTotalPower with textTotalPowerTitle would still compile and silently
   * cross the two views.
   */
  private FragmentBmsInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull Guideline guideLineVHalf, @NonNull ImageView imageBatteryString,
      @NonNull ImageView imageBmsDial, @NonNull ImageView imageCycle,
      @NonNull ImageButton imageStatusArrow, @NonNull LinearLayout llThermometer,
      @NonNull CircleProgressBar progressCurrent,
      @NonNull CircleProgressBar progressOutputCurrent,
      @NonNull CircleProgressBar progressOutputVoltage, @NonNull CircleProgressBar progressPower,
      @NonNull CircleProgressBar progressVoltage, @NonNull RecyclerView rcvCellVoltage,
      @NonNull RecyclerView rcvStatus, @NonNull RecyclerView rcvTemperature,
      @NonNull TextView textBattery, @NonNull TextView textBatteryCycleCount,
      @NonNull TextView textBatteryStringCount, @NonNull TextView textBatteryStringTitle,
      @NonNull TextView textBatteryTitle, @NonNull TextView textCycleTitle,
      @NonNull TextView textMachineNo, @NonNull TextView textMachineNoTitle,
      @NonNull TextView textOutputCurrent, @NonNull TextView textOutputCurrentTitle,
      @NonNull TextView textOutputVoltage, @NonNull TextView textOutputVoltageTitle,
      @NonNull TextView textRemainingBattery, @NonNull TextView textRemainingBatteryTitle,
      @NonNull TextView textRemainingCapacity, @NonNull TextView textRemainingCapacityTitle,
      @NonNull TextView textTotalCurrent, @NonNull TextView textTotalCurrentTitle,
      @NonNull TextView textTotalPower, @NonNull TextView textTotalPowerTitle,
      @NonNull TextView textTotalVoltage, @NonNull TextView textTotalVoltageTitle,
      @NonNull TextView textUpdateTime, @NonNull TextView textUpdateTimeTitle) {
    this.rootView = rootView;
    this.guideLineVHalf = guideLineVHalf;
    this.imageBatteryString = imageBatteryString;
    this.imageBmsDial = imageBmsDial;
    this.imageCycle = imageCycle;
    this.imageStatusArrow = imageStatusArrow;
    this.llThermometer = llThermometer;
    this.progressCurrent = progressCurrent;
    this.progressOutputCurrent = progressOutputCurrent;
    this.progressOutputVoltage = progressOutputVoltage;
    this.progressPower = progressPower;
    this.progressVoltage = progressVoltage;
    this.rcvCellVoltage = rcvCellVoltage;
    this.rcvStatus = rcvStatus;
    this.rcvTemperature = rcvTemperature;
    this.textBattery = textBattery;
    this.textBatteryCycleCount = textBatteryCycleCount;
    this.textBatteryStringCount = textBatteryStringCount;
    this.textBatteryStringTitle = textBatteryStringTitle;
    this.textBatteryTitle = textBatteryTitle;
    this.textCycleTitle = textCycleTitle;
    this.textMachineNo = textMachineNo;
    this.textMachineNoTitle = textMachineNoTitle;
    this.textOutputCurrent = textOutputCurrent;
    this.textOutputCurrentTitle = textOutputCurrentTitle;
    this.textOutputVoltage = textOutputVoltage;
    this.textOutputVoltageTitle = textOutputVoltageTitle;
    this.textRemainingBattery = textRemainingBattery;
    this.textRemainingBatteryTitle = textRemainingBatteryTitle;
    this.textRemainingCapacity = textRemainingCapacity;
    this.textRemainingCapacityTitle = textRemainingCapacityTitle;
    this.textTotalCurrent = textTotalCurrent;
    this.textTotalCurrentTitle = textTotalCurrentTitle;
    this.textTotalPower = textTotalPower;
    this.textTotalPowerTitle = textTotalPowerTitle;
    this.textTotalVoltage = textTotalVoltage;
    this.textTotalVoltageTitle = textTotalVoltageTitle;
    this.textUpdateTime = textUpdateTime;
    this.textUpdateTimeTitle = textUpdateTimeTitle;
  }

  /**
   * Returns the NestedScrollView that bind received and cast, the topmost view of the inflated
   * layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent, LayoutInflater cannot turn the
   * root element's layout_ attributes into layout params, so the container that later adds the
   * view decides them.
   */
  @NonNull
  public static FragmentBmsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it directly
   * without a check.
   */
  @NonNull
  public static FragmentBmsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root rather than parent,
    // which is what bind needs; parent, when given, still supplies the layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_bms_info, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a lookup in bind throws, the root view has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from fragment_bms_info, not only one from inflate.
   * ViewBindings.findChildViewById searches below rootView, and each result is cast to its
   * variable's type on assignment, so a view of the wrong class throws ClassCastException instead
   * of the missing-view error. The root itself is cast last, after every child was found.
   */
  @NonNull
  public static FragmentBmsInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends in a return, so control can only leave it early through break; the code after
    // it therefore runs only when some lookup returned null, with id still set to that lookup's
    // resource id.
    missingId: {
      // First of the fixed-order checks: if guide_line_v_half and text_update_time were both
      // absent, the break here fires first and only guide_line_v_half appears in the message.
      id = R.id.guide_line_v_half;
      Guideline guideLineVHalf = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVHalf == null) {
        break missingId;
      }

      id = R.id.image_battery_string;
      ImageView imageBatteryString = ViewBindings.findChildViewById(rootView, id);
      if (imageBatteryString == null) {
        break missingId;
      }

      id = R.id.image_bms_dial;
      ImageView imageBmsDial = ViewBindings.findChildViewById(rootView, id);
      if (imageBmsDial == null) {
        break missingId;
      }

      id = R.id.image_cycle;
      ImageView imageCycle = ViewBindings.findChildViewById(rootView, id);
      if (imageCycle == null) {
        break missingId;
      }

      id = R.id.image_status_arrow;
      ImageButton imageStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusArrow == null) {
        break missingId;
      }

      id = R.id.ll_thermometer;
      LinearLayout llThermometer = ViewBindings.findChildViewById(rootView, id);
      if (llThermometer == null) {
        break missingId;
      }

      id = R.id.progress_current;
      // Assigning to a CircleProgressBar variable inserts a cast, so a plain View carrying this id
      // would throw ClassCastException on this line rather than break out.
      CircleProgressBar progressCurrent = ViewBindings.findChildViewById(rootView, id);
      if (progressCurrent == null) {
        break missingId;
      }

      id = R.id.progress_output_current;
      CircleProgressBar progressOutputCurrent = ViewBindings.findChildViewById(rootView, id);
      if (progressOutputCurrent == null) {
        break missingId;
      }

      id = R.id.progress_output_voltage;
      CircleProgressBar progressOutputVoltage = ViewBindings.findChildViewById(rootView, id);
      if (progressOutputVoltage == null) {
        break missingId;
      }

      id = R.id.progress_power;
      CircleProgressBar progressPower = ViewBindings.findChildViewById(rootView, id);
      if (progressPower == null) {
        break missingId;
      }

      id = R.id.progress_voltage;
      CircleProgressBar progressVoltage = ViewBindings.findChildViewById(rootView, id);
      if (progressVoltage == null) {
        break missingId;
      }

      id = R.id.rcv_cell_voltage;
      // A missing rcv_cell_voltage stops the scan here, so rcv_status and rcv_temperature are
      // never checked in that case.
      RecyclerView rcvCellVoltage = ViewBindings.findChildViewById(rootView, id);
      if (rcvCellVoltage == null) {
        break missingId;
      }

      id = R.id.rcv_status;
      RecyclerView rcvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcvStatus == null) {
        break missingId;
      }

      id = R.id.rcv_temperature;
      RecyclerView rcvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rcvTemperature == null) {
        break missingId;
      }

      id = R.id.text_battery;
      TextView textBattery = ViewBindings.findChildViewById(rootView, id);
      if (textBattery == null) {
        break missingId;
      }

      id = R.id.text_battery_cycle_count;
      TextView textBatteryCycleCount = ViewBindings.findChildViewById(rootView, id);
      if (textBatteryCycleCount == null) {
        break missingId;
      }

      id = R.id.text_battery_string_count;
      TextView textBatteryStringCount = ViewBindings.findChildViewById(rootView, id);
      if (textBatteryStringCount == null) {
        break missingId;
      }

      id = R.id.text_battery_string_title;
      TextView textBatteryStringTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBatteryStringTitle == null) {
        break missingId;
      }

      id = R.id.text_battery_title;
      TextView textBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBatteryTitle == null) {
        break missingId;
      }

      id = R.id.text_cycle_title;
      TextView textCycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCycleTitle == null) {
        break missingId;
      }

      id = R.id.text_machine_no;
      TextView textMachineNo = ViewBindings.findChildViewById(rootView, id);
      if (textMachineNo == null) {
        break missingId;
      }

      id = R.id.text_machine_no_title;
      TextView textMachineNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMachineNoTitle == null) {
        break missingId;
      }

      id = R.id.text_output_current;
      TextView textOutputCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textOutputCurrent == null) {
        break missingId;
      }

      id = R.id.text_output_current_title;
      TextView textOutputCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOutputCurrentTitle == null) {
        break missingId;
      }

      id = R.id.text_output_voltage;
      TextView textOutputVoltage = ViewBindings.findChildViewById(rootView, id);
      if (textOutputVoltage == null) {
        break missingId;
      }

      id = R.id.text_output_voltage_title;
      TextView textOutputVoltageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOutputVoltageTitle == null) {
        break missingId;
      }

      id = R.id.text_remaining_battery;
      TextView textRemainingBattery = ViewBindings.findChildViewById(rootView, id);
      if (textRemainingBattery == null) {
        break missingId;
      }

      id = R.id.text_remaining_battery_title;
      TextView textRemainingBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRemainingBatteryTitle == null) {
        break missingId;
      }

      id = R.id.text_remaining_capacity;
      TextView textRemainingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textRemainingCapacity == null) {
        break missingId;
      }

      id = R.id.text_remaining_capacity_title;
      TextView textRemainingCapacityTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRemainingCapacityTitle == null) {
        break missingId;
      }

      id = R.id.text_total_current;
      TextView textTotalCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textTotalCurrent == null) {
        break missingId;
      }

      id = R.id.text_total_current_title;
      TextView textTotalCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTotalCurrentTitle == null) {
        break missingId;
      }

      id = R.id.text_total_power;
      TextView textTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPower == null) {
        break missingId;
      }

      id = R.id.text_total_power_title;
      TextView textTotalPowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPowerTitle == null) {
        break missingId;
      }

      id = R.id.text_total_voltage;
      TextView textTotalVoltage = ViewBindings.findChildViewById(rootView, id);
      if (textTotalVoltage == null) {
        break missingId;
      }

      id = R.id.text_total_voltage_title;
      TextView textTotalVoltageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTotalVoltageTitle == null) {
        break missingId;
      }

      id = R.id.text_update_time;
      TextView textUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateTime == null) {
        break missingId;
      }

      // Last check; reaching the return below means every id in the block resolved to a view of
      // the expected class.
      id = R.id.text_update_time_title;
      TextView textUpdateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateTimeTitle == null) {
        break missingId;
      }

      // Casting to NestedScrollView assumes the layout's root element is that class; passing any
      // other root view to bind throws ClassCastException here, even though all child lookups
      // succeeded.
      return new FragmentBmsInfoBinding((NestedScrollView) rootView, guideLineVHalf,
          imageBatteryString, imageBmsDial, imageCycle, imageStatusArrow, llThermometer,
          progressCurrent, progressOutputCurrent, progressOutputVoltage, progressPower,
          progressVoltage, rcvCellVoltage, rcvStatus, rcvTemperature, textBattery,
          textBatteryCycleCount, textBatteryStringCount, textBatteryStringTitle, textBatteryTitle,
          textCycleTitle, textMachineNo, textMachineNoTitle, textOutputCurrent,
          textOutputCurrentTitle, textOutputVoltage, textOutputVoltageTitle, textRemainingBattery,
          textRemainingBatteryTitle, textRemainingCapacity, textRemainingCapacityTitle,
          textTotalCurrent, textTotalCurrentTitle, textTotalPower, textTotalPowerTitle,
          textTotalVoltage, textTotalVoltageTitle, textUpdateTime, textUpdateTimeTitle);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.norrerix.smartbike:id/text_update_time".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate or bind are not forced to catch it;
    // the message reads, for example, Missing required view with ID:
    // com.norrerix.smartbike:id/rcv_status.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
