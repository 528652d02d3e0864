/*
 * Wraps the course video layout, a LinearLayout root with four RecyclerView lists (rvBase,
 * rvEnjoy, rvMaster, rvSkill), each paired with a title TextView and a "more" TextView. The
 * inflate overloads create the hierarchy and delegate to bind, which can also be given an existing
 * view. bind resolves all twelve ids before constructing anything, so a returned binding always
 * has every field set. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.pelraren.playmemorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelraren.playmemorise.R;

public final class FragmentCourseVideoBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed through getRoot; the twelve public views all lie beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBase;

  @NonNull
  public final RecyclerView rvEnjoy;

  @NonNull
  public final RecyclerView rvMaster;

  @NonNull
  public final RecyclerView rvSkill;

  @NonNull
  public final TextView tvBaseMore;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvEnjoyMore;

  @NonNull
  public final TextView tvEnjoyTitle;

  @NonNull
  public final TextView tvMasterMore;

  @NonNull
  public final TextView tvMasterTitle;

  @NonNull
  public final TextView tvSkillMore;

  @NonNull
  public final TextView tvSkillTitle;

  /**
   * Only bind calls this, after confirming each view is non-null, so the fields never hold null.
   */
  private FragmentCourseVideoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBase,
      @NonNull RecyclerView rvEnjoy, @NonNull RecyclerView rvMaster, @NonNull RecyclerView rvSkill,
      @NonNull TextView tvBaseMore, @NonNull TextView tvBaseTitle, @NonNull TextView tvEnjoyMore,
      @NonNull TextView tvEnjoyTitle, @NonNull TextView tvMasterMore,
      @NonNull TextView tvMasterTitle, @NonNull TextView tvSkillMore,
      @NonNull TextView tvSkillTitle) {
    this.rootView = rootView;
    this.rvBase = rvBase;
    this.rvEnjoy = rvEnjoy;
    this.rvMaster = rvMaster;
    this.rvSkill = rvSkill;
    this.tvBaseMore = tvBaseMore;
    this.tvBaseTitle = tvBaseTitle;
    this.tvEnjoyMore = tvEnjoyMore;
    this.tvEnjoyTitle = tvEnjoyTitle;
    this.tvMasterMore = tvMasterMore;
    this.tvMasterTitle = tvMasterTitle;
    this.tvSkillMore = tvSkillMore;
    this.tvSkillTitle = tvSkillTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root carries no container layout params and is not attached.
   */
  @NonNull
  public static FragmentCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to derive the root's layout params. Attaching is done
   * separately by addView when attachToParent is true, and that call needs a non-null parent.
   */
  @NonNull
  public static FragmentCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseVideoBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that, on a break, it names the view that was not found.
    int id;
    // Lists are checked first and then the more/title pairs for base, enjoy, master and skill. For
    // example, if rvSkill and tvBaseMore are both absent, the block breaks at rvSkill and the
    // message names it. Breaking skips the return and reaches the throw below.
    missingId: {
      id = R.id.rvBase;
      RecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
        break missingId;
      }

      id = R.id.rvEnjoy;
      RecyclerView rvEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (rvEnjoy == null) {
        break missingId;
      }

      id = R.id.rvMaster;
      RecyclerView rvMaster = ViewBindings.findChildViewById(rootView, id);
      if (rvMaster == null) {
        break missingId;
      }

      id = R.id.rvSkill;
      RecyclerView rvSkill = ViewBindings.findChildViewById(rootView, id);
      if (rvSkill == null) {
        break missingId;
      }

      id = R.id.tvBaseMore;
      TextView tvBaseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseMore == null) {
        break missingId;
      }

      id = R.id.tvBaseTitle;
      TextView tvBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tvEnjoyMore;
      TextView tvEnjoyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyMore == null) {
        break missingId;
      }

      id = R.id.tvEnjoyTitle;
      TextView tvEnjoyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyTitle == null) {
        break missingId;
      }

      id = R.id.tvMasterMore;
      TextView tvMasterMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterMore == null) {
        break missingId;
      }

      id = R.id.tvMasterTitle;
      TextView tvMasterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterTitle == null) {
        break missingId;
      }

      id = R.id.tvSkillMore;
      TextView tvSkillMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillMore == null) {
        break missingId;
      }

      id = R.id.tvSkillTitle;
      TextView tvSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type makes this cast throw
      // ClassCastException.
      return new FragmentCourseVideoBinding((LinearLayout) rootView, rvBase, rvEnjoy, rvMaster,
          rvSkill, tvBaseMore, tvBaseTitle, tvEnjoyMore, tvEnjoyTitle, tvMasterMore, tvMasterTitle,
          tvSkillMore, tvSkillTitle);
    }
    // getResourceName gives the id's package:type/entry name, which the message appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
