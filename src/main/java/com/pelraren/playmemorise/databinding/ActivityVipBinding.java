/*
 * Binds the VIP screen layout. inflate builds the view tree from R.layout.activity_vip and hands
 * its root to bind, which looks up sixteen child views by id. bind stores those views, together
 * with the root RelativeLayout, in final fields of a new binding. Callers can inflate through this
 * class or pass an already inflated root to bind, and both paths end in the same lookups. Once
 * built, the binding does not change, and getRoot returns the RelativeLayout that bind received.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.pelraren.playmemorise.R;
import com.pelraren.playmemorise.view.DragFloatActionButton;
import com.pelraren.playmemorise.view.HorizontalAutoscrollLayout;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds a view that bind found under the root. None can be null, because bind
   * throws before it constructs anything if a lookup fails.
   */
  @NonNull
  public final ImageView btBack;

  @NonNull
  public final DragFloatActionButton btComplaint;

  @NonNull
  public final ConstraintLayout btVipProtocol;

  @NonNull
  public final HorizontalAutoscrollLayout horizontalAutoscrollLayout;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final ShapeTextView tvDesc21;

  @NonNull
  public final ShapeTextView tvDesc22;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final ShapeTextView tvPay;

  @NonNull
  public final TextView tvPayNoticeCall;

  @NonNull
  public final TextView tvProtocolLeft;

  @NonNull
  public final TextView tvProtocolOpen;

  @NonNull
  public final TextView tvVipProtocol;

  @NonNull
  public final View viewTopPlace;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument
   * first. The arguments are stored unchanged.
   */
  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btBack,
      @NonNull DragFloatActionButton btComplaint, @NonNull ConstraintLayout btVipProtocol,
      @NonNull HorizontalAutoscrollLayout horizontalAutoscrollLayout,
      @NonNull RecyclerView rvPrice, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull ShapeTextView tvDesc21, @NonNull ShapeTextView tvDesc22, @NonNull TextView tvDesc3,
      @NonNull ShapeTextView tvPay, @NonNull TextView tvPayNoticeCall,
      @NonNull TextView tvProtocolLeft, @NonNull TextView tvProtocolOpen,
      @NonNull TextView tvVipProtocol, @NonNull View viewTopPlace) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btComplaint = btComplaint;
    this.btVipProtocol = btVipProtocol;
    this.horizontalAutoscrollLayout = horizontalAutoscrollLayout;
    this.rvPrice = rvPrice;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc21 = tvDesc21;
    this.tvDesc22 = tvDesc22;
    this.tvDesc3 = tvDesc3;
    this.tvPay = tvPay;
    this.tvPayNoticeCall = tvPayNoticeCall;
    this.tvProtocolLeft = tvProtocolLeft;
    this.tvProtocolOpen = tvProtocolOpen;
    this.tvVipProtocol = tvVipProtocol;
    this.viewTopPlace = viewTopPlace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent. With a
    // non-null parent, the inflater still builds layout parameters for it. bind therefore always
    // receives the activity_vip root.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it names the view that was not found.
      // For example, if rv_price is absent, the first four lookups succeed and id is left at
      // R.id.rv_price.
      id = R.id.bt_back;
      // findChildViewById searches below rootView, and its result is typed by the assignment. A
      // view of the wrong class therefore fails with ClassCastException rather than being reported
      // as missing.
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btComplaint;
      DragFloatActionButton btComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btComplaint == null) {
        break missingId;
      }

      id = R.id.btVipProtocol;
      ConstraintLayout btVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btVipProtocol == null) {
        break missingId;
      }

      id = R.id.horizontalAutoscrollLayout;
      HorizontalAutoscrollLayout horizontalAutoscrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAutoscrollLayout == null) {
        break missingId;
      }

      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc21;
      ShapeTextView tvDesc21 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc21 == null) {
        break missingId;
      }

      id = R.id.tvDesc22;
      ShapeTextView tvDesc22 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc22 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      ShapeTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPayNoticeCall;
      TextView tvPayNoticeCall = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNoticeCall == null) {
        break missingId;
      }

      id = R.id.tvProtocolLeft;
      TextView tvProtocolLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolLeft == null) {
        break missingId;
      }

      id = R.id.tvProtocolOpen;
      TextView tvProtocolOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolOpen == null) {
        break missingId;
      }

      id = R.id.tv_vip_protocol;
      TextView tvVipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvVipProtocol == null) {
        break missingId;
      }

      id = R.id.view_top_place;
      View viewTopPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewTopPlace == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeed. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityVipBinding((RelativeLayout) rootView, btBack, btComplaint, btVipProtocol,
          horizontalAutoscrollLayout, rvPrice, tvDesc1, tvDesc2, tvDesc21, tvDesc22, tvDesc3,
          tvPay, tvPayNoticeCall, tvProtocolLeft, tvProtocolOpen, tvVipProtocol, viewTopPlace);
    }
    // getResourceName turns the leftover id into a package:id/name string, so the exception
    // identifies the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
