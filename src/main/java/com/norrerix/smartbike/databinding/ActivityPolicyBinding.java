/*
 * Binds the views of the R.layout.activity_policy layout to typed, non-null fields so callers can
 * reach them without repeated lookups. A caller either calls inflate, which builds the view tree
 * and passes its root to bind, or calls bind directly on a root that is already inflated. bind
 * looks up 54 child views by id in a fixed order and wraps the toolbar include in its own
 * LayoutAppBarBinding. It then hands everything to the private constructor. If any lookup fails,
 * bind stops at that view and throws, so a returned binding has every field set.
 */
package com.norrerix.smartbike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrerix.smartbike.R;

/**
 * A binding can only be made through bind, because the constructor is private. All fields are
 * final and set once there, so the object holds references into one view tree for its whole life
 * and does not follow later changes to that tree.
 */
public final class ActivityPolicyBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two buttons are plain references and this class attaches no listeners to them, so any
   * click handling belongs to the code that holds the binding.
   */
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Sixteen EditText fields follow, one per input entry; each has a LinearLayout and a TextView
   * field with the same suffix, for example editCarBrand, layoutCarBrand and textCarBrand.
   */
  @NonNull
  public final EditText editCarBrand;

  @NonNull
  public final EditText editCarColor;

  @NonNull
  public final EditText editCarFee;

  @NonNull
  public final EditText editCarModel;

  @NonNull
  public final EditText editCarNo;

  @NonNull
  public final EditText editDynamoNo;

  @NonNull
  public final EditText editExpireTime;

  @NonNull
  public final EditText editFrameNo;

  @NonNull
  public final EditText editIdCard;

  @NonNull
  public final EditText editMasterAddress;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPolicyFee;

  @NonNull
  public final EditText editPolicyNo;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final EditText editValidTime;

  /**
   * The sixteen LinearLayout fields pair one to one with the EditText fields by name suffix, but
   * bind looks each one up by its own id, so a matching name says nothing about which view
   * contains which.
   */
  @NonNull
  public final LinearLayout layoutCarBrand;

  @NonNull
  public final LinearLayout layoutCarColor;

  @NonNull
  public final LinearLayout layoutCarFee;

  @NonNull
  public final LinearLayout layoutCarModel;

  @NonNull
  public final LinearLayout layoutCarNo;

  @NonNull
  public final LinearLayout layoutDynamoNo;

  @NonNull
  public final LinearLayout layoutExpireTime;

  @NonNull
  public final LinearLayout layoutFrameNo;

  @NonNull
  public final LinearLayout layoutIdCard;

  @NonNull
  public final LinearLayout layoutMasterAddress;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutPolicyFee;

  @NonNull
  public final LinearLayout layoutPolicyNo;

  @NonNull
  public final LinearLayout layoutRemark;

  /**
   * Besides rootView, this is the only field typed as ConstraintLayout. If the view under
   * R.id.layout_save has another type, the assignment from the generic lookup fails with
   * ClassCastException rather than the missing-view exception, and the same holds for every typed
   * lookup in bind.
   */
  @NonNull
  public final ConstraintLayout layoutSave;

  /**
   * Unlike the other fields, this is a nested binding, not a View. bind finds the view under
   * R.id.layout_toolbar and passes it to LayoutAppBarBinding.bind, so the toolbar's own child
   * views are reached through this object.
   */
  @NonNull
  public final LayoutAppBarBinding layoutToolbar;

  @NonNull
  public final LinearLayout layoutValidTime;

  /**
   * This is bound under R.id.scrollView, the one id in this class written in camel case rather
   * than with underscores, so renaming it needs care to keep the field and the id in step.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Seventeen TextView fields follow: one for each of the sixteen entry suffixes, plus
   * textPolicyHelper.
   */
  @NonNull
  public final TextView textCarBrand;

  @NonNull
  public final TextView textCarColor;

  @NonNull
  public final TextView textCarFee;

  @NonNull
  public final TextView textCarModel;

  @NonNull
  public final TextView textCarNo;

  @NonNull
  public final TextView textDynamoNo;

  @NonNull
  public final TextView textExpireTime;

  @NonNull
  public final TextView textFrameNo;

  @NonNull
  public final TextView textIdCard;

  @NonNull
  public final TextView textMasterAddress;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textPolicyFee;

  /**
   * This is the only TextView with no EditText or LinearLayout of the same suffix.
   */
  @NonNull
  public final TextView textPolicyHelper;

  @NonNull
  public final TextView textPolicyNo;

  @NonNull
  public final TextView textRemark;

  @NonNull
  public final TextView textValidTime;

  /**
   * Takes all 55 references in field declaration order, which is also the argument order used by
   * bind. Many parameters share a type, so swapping two of them would still compile but would wire
   * fields to the wrong views.
   */
  private ActivityPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonConfirm, @NonNull EditText editCarBrand,
      @NonNull EditText editCarColor, @NonNull EditText editCarFee, @NonNull EditText editCarModel,
      @NonNull EditText editCarNo, @NonNull EditText editDynamoNo, @NonNull EditText editExpireTime,
      @NonNull EditText editFrameNo, @NonNull EditText editIdCard,
      @NonNull EditText editMasterAddress, @NonNull EditText editName, @NonNull EditText editPhone,
      @NonNull EditText editPolicyFee, @NonNull EditText editPolicyNo,
      @NonNull EditText editRemark, @NonNull EditText editValidTime,
      @NonNull LinearLayout layoutCarBrand, @NonNull LinearLayout layoutCarColor,
      @NonNull LinearLayout layoutCarFee, @NonNull LinearLayout layoutCarModel,
      @NonNull LinearLayout layoutCarNo, @NonNull LinearLayout layoutDynamoNo,
      @NonNull LinearLayout layoutExpireTime, @NonNull LinearLayout layoutFrameNo,
      @NonNull LinearLayout layoutIdCard, @NonNull LinearLayout layoutMasterAddress,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutPolicyFee, @NonNull LinearLayout layoutPolicyNo,
      @NonNull LinearLayout layoutRemark, @NonNull ConstraintLayout layoutSave,
      @NonNull LayoutAppBarBinding layoutToolbar, @NonNull LinearLayout layoutValidTime,
      @NonNull ScrollView scrollView, @NonNull TextView textCarBrand,
      @NonNull TextView textCarColor, @NonNull TextView textCarFee, @NonNull TextView textCarModel,
      @NonNull TextView textCarNo, @NonNull TextView textDynamoNo, @NonNull TextView textExpireTime,
      @NonNull TextView textFrameNo, @NonNull TextView textIdCard,
      @NonNull TextView textMasterAddress, @NonNull TextView textName, @NonNull TextView textPhone,
      @NonNull TextView textPolicyFee, @NonNull TextView textPolicyHelper,
      @NonNull TextView textPolicyNo, @NonNull TextView textRemark,
      @NonNull TextView textValidTime) {
    // Assignment only; the constructor does no checks and relies on bind having rejected every
    // null lookup first.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.editCarBrand = editCarBrand;
    this.editCarColor = editCarColor;
    this.editCarFee = editCarFee;
    this.editCarModel = editCarModel;
    this.editCarNo = editCarNo;
    this.editDynamoNo = editDynamoNo;
    this.editExpireTime = editExpireTime;
    this.editFrameNo = editFrameNo;
    this.editIdCard = editIdCard;
    this.editMasterAddress = editMasterAddress;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editPolicyFee = editPolicyFee;
    this.editPolicyNo = editPolicyNo;
    this.editRemark = editRemark;
    this.editValidTime = editValidTime;
    this.layoutCarBrand = layoutCarBrand;
    this.layoutCarColor = layoutCarColor;
    this.layoutCarFee = layoutCarFee;
    this.layoutCarModel = layoutCarModel;
    this.layoutCarNo = layoutCarNo;
    this.layoutDynamoNo = layoutDynamoNo;
    this.layoutExpireTime = layoutExpireTime;
    this.layoutFrameNo = layoutFrameNo;
    this.layoutIdCard = layoutIdCard;
    this.layoutMasterAddress = layoutMasterAddress;
    this.layoutName = layoutName;
    this.layoutPhone = layoutPhone;
    this.layoutPolicyFee = layoutPolicyFee;
    this.layoutPolicyNo = layoutPolicyNo;
    this.layoutRemark = layoutRemark;
    this.layoutSave = layoutSave;
    this.layoutToolbar = layoutToolbar;
    this.layoutValidTime = layoutValidTime;
    this.scrollView = scrollView;
    this.textCarBrand = textCarBrand;
    this.textCarColor = textCarColor;
    this.textCarFee = textCarFee;
    this.textCarModel = textCarModel;
    this.textCarNo = textCarNo;
    this.textDynamoNo = textDynamoNo;
    this.textExpireTime = textExpireTime;
    this.textFrameNo = textFrameNo;
    this.textIdCard = textIdCard;
    this.textMasterAddress = textMasterAddress;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textPolicyFee = textPolicyFee;
    this.textPolicyHelper = textPolicyHelper;
    this.textPolicyNo = textPolicyNo;
    this.textRemark = textRemark;
    this.textValidTime = textValidTime;
  }

  /**
   * Returns the same object bind received, so the tree reached through getRoot and the views held
   * in the fields belong together.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with attachToParent false, so the inflated root takes no layout
   * parameters from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; a missing view surfaces here as the exception
   * thrown by bind.
   */
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters. It
    // also keeps the attach step under this method's control, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to missingId; id then names the missing view.
    int id;
    // Lookups run in field declaration order, so when several views are absent the exception names
    // the earliest in that order. For example, if only edit_car_fee and text_remark were absent,
    // the four lookups before edit_car_fee succeed and then id holds R.id.edit_car_fee at the
    // break. text_remark is never searched, and the message names edit_car_fee.
    missingId: {
      id = R.id.button_cancel;
      // Each step has the same three parts: set id, look the view up under rootView, and break out
      // if it came back null. A new view must follow this shape for the error message to name the
      // right id.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edit_car_brand;
      EditText editCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (editCarBrand == null) {
        break missingId;
      }

      id = R.id.edit_car_color;
      EditText editCarColor = ViewBindings.findChildViewById(rootView, id);
      if (editCarColor == null) {
        break missingId;
      }

      id = R.id.edit_car_fee;
      EditText editCarFee = ViewBindings.findChildViewById(rootView, id);
      if (editCarFee == null) {
        break missingId;
      }

      id = R.id.edit_car_model;
      EditText editCarModel = ViewBindings.findChildViewById(rootView, id);
      if (editCarModel == null) {
        break missingId;
      }

      id = R.id.edit_car_no;
      EditText editCarNo = ViewBindings.findChildViewById(rootView, id);
      if (editCarNo == null) {
        break missingId;
      }

      id = R.id.edit_dynamo_no;
      EditText editDynamoNo = ViewBindings.findChildViewById(rootView, id);
      if (editDynamoNo == null) {
        break missingId;
      }

      id = R.id.edit_expire_time;
      EditText editExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (editExpireTime == null) {
        break missingId;
      }

      id = R.id.edit_frame_no;
      EditText editFrameNo = ViewBindings.findChildViewById(rootView, id);
      if (editFrameNo == null) {
        break missingId;
      }

      id = R.id.edit_id_card;
      EditText editIdCard = ViewBindings.findChildViewById(rootView, id);
      if (editIdCard == null) {
        break missingId;
      }

      id = R.id.edit_master_address;
      EditText editMasterAddress = ViewBindings.findChildViewById(rootView, id);
      if (editMasterAddress == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_policy_fee;
      EditText editPolicyFee = ViewBindings.findChildViewById(rootView, id);
      if (editPolicyFee == null) {
        break missingId;
      }

      id = R.id.edit_policy_no;
      EditText editPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (editPolicyNo == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.edit_valid_time;
      EditText editValidTime = ViewBindings.findChildViewById(rootView, id);
      if (editValidTime == null) {
        break missingId;
      }

      id = R.id.layout_car_brand;
      LinearLayout layoutCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarBrand == null) {
        break missingId;
      }

      id = R.id.layout_car_color;
      LinearLayout layoutCarColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarColor == null) {
        break missingId;
      }

      id = R.id.layout_car_fee;
      LinearLayout layoutCarFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarFee == null) {
        break missingId;
      }

      id = R.id.layout_car_model;
      LinearLayout layoutCarModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarModel == null) {
        break missingId;
      }

      id = R.id.layout_car_no;
      LinearLayout layoutCarNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarNo == null) {
        break missingId;
      }

      id = R.id.layout_dynamo_no;
      LinearLayout layoutDynamoNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamoNo == null) {
        break missingId;
      }

      id = R.id.layout_expire_time;
      LinearLayout layoutExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpireTime == null) {
        break missingId;
      }

      id = R.id.layout_frame_no;
      LinearLayout layoutFrameNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFrameNo == null) {
        break missingId;
      }

      id = R.id.layout_id_card;
      LinearLayout layoutIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdCard == null) {
        break missingId;
      }

      id = R.id.layout_master_address;
      LinearLayout layoutMasterAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutMasterAddress == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_policy_fee;
      LinearLayout layoutPolicyFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicyFee == null) {
        break missingId;
      }

      id = R.id.layout_policy_no;
      LinearLayout layoutPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicyNo == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.layout_save;
      ConstraintLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // The toolbar is fetched as a plain View, leaving its structure to LayoutAppBarBinding.bind.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the lookups below
      // it run.
      LayoutAppBarBinding binding_layoutToolbar = LayoutAppBarBinding.bind(layoutToolbar);

      id = R.id.layout_valid_time;
      LinearLayout layoutValidTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutValidTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_car_brand;
      TextView textCarBrand = ViewBindings.findChildViewById(rootView, id);
      if (textCarBrand == null) {
        break missingId;
      }

      id = R.id.text_car_color;
      TextView textCarColor = ViewBindings.findChildViewById(rootView, id);
      if (textCarColor == null) {
        break missingId;
      }

      id = R.id.text_car_fee;
      TextView textCarFee = ViewBindings.findChildViewById(rootView, id);
      if (textCarFee == null) {
        break missingId;
      }

      id = R.id.text_car_model;
      TextView textCarModel = ViewBindings.findChildViewById(rootView, id);
      if (textCarModel == null) {
        break missingId;
      }

      id = R.id.text_car_no;
      TextView textCarNo = ViewBindings.findChildViewById(rootView, id);
      if (textCarNo == null) {
        break missingId;
      }

      id = R.id.text_dynamo_no;
      TextView textDynamoNo = ViewBindings.findChildViewById(rootView, id);
      if (textDynamoNo == null) {
        break missingId;
      }

      id = R.id.text_expire_time;
      TextView textExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (textExpireTime == null) {
        break missingId;
      }

      id = R.id.text_frame_no;
      TextView textFrameNo = ViewBindings.findChildViewById(rootView, id);
      if (textFrameNo == null) {
        break missingId;
      }

      id = R.id.text_id_card;
      TextView textIdCard = ViewBindings.findChildViewById(rootView, id);
      if (textIdCard == null) {
        break missingId;
      }

      id = R.id.text_master_address;
      TextView textMasterAddress = ViewBindings.findChildViewById(rootView, id);
      if (textMasterAddress == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_policy_fee;
      TextView textPolicyFee = ViewBindings.findChildViewById(rootView, id);
      if (textPolicyFee == null) {
        break missingId;
      }

      id = R.id.text_policy_helper;
      TextView textPolicyHelper = ViewBindings.findChildViewById(rootView, id);
      if (textPolicyHelper == null) {
        break missingId;
      }

      id = R.id.text_policy_no;
      TextView textPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (textPolicyNo == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      id = R.id.text_valid_time;
      TextView textValidTime = ViewBindings.findChildViewById(rootView, id);
      if (textValidTime == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed, so a root of
      // another type fails with ClassCastException even when every child was found.
      return new ActivityPolicyBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
          editCarBrand, editCarColor, editCarFee, editCarModel, editCarNo, editDynamoNo,
          editExpireTime, editFrameNo, editIdCard, editMasterAddress, editName, editPhone,
          editPolicyFee, editPolicyNo, editRemark, editValidTime, layoutCarBrand, layoutCarColor,
          layoutCarFee, layoutCarModel, layoutCarNo, layoutDynamoNo, layoutExpireTime, layoutFrameNo,
          layoutIdCard, layoutMasterAddress, layoutName, layoutPhone, layoutPolicyFee,
          layoutPolicyNo, layoutRemark, layoutSave, binding_layoutToolbar, layoutValidTime,
          scrollView, textCarBrand, textCarColor, textCarFee, textCarModel, textCarNo, textDynamoNo,
          textExpireTime, textFrameNo, textIdCard, textMasterAddress, textName, textPhone,
          textPolicyFee, textPolicyHelper, textPolicyNo, textRemark, textValidTime);
    }
    // This point is reached only by breaking out of the labeled block. getResourceName turns the
    // last assigned id into its resource name, which is why id is reassigned before every lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, and the exception type is
    // NullPointerException, so callers of inflate or bind see a missing view as that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
