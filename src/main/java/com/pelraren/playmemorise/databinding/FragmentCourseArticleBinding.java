/*
 * Holds typed references to the views of the fragment_course_article layout: a LinearLayout root
 * with three parallel groups named Base, Master and Skill. Each group has a RecyclerView, a title
 * text view and a "more" text view, nine child views in all. The inflate methods lead into bind,
 * which checks the three RecyclerViews first and then the six text views. The first missing id
 * aborts binding with an exception that names it. Only a complete set reaches the private
 * constructor.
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

/**
 * The fields come in triples sharing a prefix, rv, tv…Title and tv…More, so code that handles one
 * group can reach its siblings by the same naming pattern.
 */
public final class FragmentCourseArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBase;

  @NonNull
  public final RecyclerView rvMaster;

  @NonNull
  public final RecyclerView rvSkill;

  @NonNull
  public final TextView tvBaseMore;

  @NonNull
  public final TextView tvBaseTitle;

  @NonNull
  public final TextView tvMasterMore;

  @NonNull
  public final TextView tvMasterTitle;

  @NonNull
  public final TextView tvSkillMore;

  @NonNull
  public final TextView tvSkillTitle;

  /**
   * Private; only bind calls it, after checking all nine views, so none of these arguments is
   * null.
   */
  private FragmentCourseArticleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBase, @NonNull RecyclerView rvMaster, @NonNull RecyclerView rvSkill,
      @NonNull TextView tvBaseMore, @NonNull TextView tvBaseTitle, @NonNull TextView tvMasterMore,
      @NonNull TextView tvMasterTitle, @NonNull TextView tvSkillMore,
      @NonNull TextView tvSkillTitle) {
    this.rootView = rootView;
    this.rvBase = rvBase;
    this.rvMaster = rvMaster;
    this.rvSkill = rvSkill;
    this.tvBaseMore = tvBaseMore;
    this.tvBaseTitle = tvBaseTitle;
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

  @NonNull
  public static FragmentCourseArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the layout root; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_course_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseArticleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: rvBase, rvMaster and rvSkill, then the More and Title views
      // of each group. If rvSkill and tvBaseMore were both absent, the error would name rvSkill,
      // because it is checked first.
      id = R.id.rvBase;
      RecyclerView rvBase = ViewBindings.findChildViewById(rootView, id);
      if (rvBase == null) {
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

      // From here on the matches are typed as TextView, so any view under these ids must be a
      // TextView or one of its subclasses.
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

      // Reached only when all nine lookups succeeded; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentCourseArticleBinding((LinearLayout) rootView, rvBase, rvMaster, rvSkill,
          tvBaseMore, tvBaseTitle, tvMasterMore, tvMasterTitle, tvSkillMore, tvSkillTitle);
    }
    // id still holds the lookup that failed; its full resource name makes the message name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
