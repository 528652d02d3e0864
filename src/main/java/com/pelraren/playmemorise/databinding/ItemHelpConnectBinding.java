/*
 * Gives typed access to the twelve views of the item_help_connect layout. They are six TextViews
 * (group, title, head, content, note and problem), two inner LinearLayouts, and four RecyclerViews
 * for content, steps, notes and problems. The inflate overloads inflate the layout and forward its
 * root to bind, which walks the twelve ids in declaration order and stops at the first one it
 * cannot find with a NullPointerException naming it. When all are found, the private constructor
 * stores them with the LinearLayout root, and getRoot returns that root.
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
 * Binding for R.layout.item_help_connect.
 */
public final class ItemHelpConnectBinding implements ViewBinding {
  /**
   * Root of the item. The cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroup;

  /**
   * Both inner LinearLayouts are found by id below the root, like every other view, so they must
   * carry the ids llExpandAll and llContent.
   */
  @NonNull
  public final LinearLayout llExpandAll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvContent;

  /**
   * The four RecyclerViews are only stored here. Nothing in this class sets an adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final RecyclerView rvNote;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final RecyclerView rvProblem;

  /**
   * Parameter order matches both the lookup order in bind and the argument order of the call
   * there. Swapping two arguments of the same type would still compile but would bind the wrong
   * view.
   */
  private ItemHelpConnectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroup,
      @NonNull LinearLayout llExpandAll,
      @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle,
      @NonNull TextView tvHead,
      @NonNull TextView tvContent,
      @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvStep,
      @NonNull TextView tvNote,
      @NonNull RecyclerView rvNote,
      @NonNull TextView tvProblem,
      @NonNull RecyclerView rvProblem) {
    this.rootView = rootView;
    this.tvGroup = tvGroup;
    this.llExpandAll = llExpandAll;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
    this.tvHead = tvHead;
    this.tvContent = tvContent;
    this.rvContent = rvContent;
    this.rvStep = rvStep;
    this.tvNote = tvNote;
    this.rvNote = rvNote;
    this.tvProblem = tvProblem;
    this.rvProblem = rvProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the item is neither attached nor given layout
    // params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the item root that bind casts. The optional
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.item_help_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpConnectBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its id.
    int id;
    // Twelve lookups run in a fixed order. If, say, tvNote is missing, the eight views before it
    // have been found, rvNote, tvProblem and rvProblem are never searched, and the error names
    // tvNote.
    missingId: {
      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.llExpandAll;
      LinearLayout llExpandAll = ViewBindings.findChildViewById(rootView, id);
      if (llExpandAll == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rvStep;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.rvNote;
      RecyclerView rvNote = ViewBindings.findChildViewById(rootView, id);
      if (rvNote == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.rvProblem;
      RecyclerView rvProblem = ViewBindings.findChildViewById(rootView, id);
      if (rvProblem == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass.
      return new ItemHelpConnectBinding((LinearLayout) rootView, tvGroup, llExpandAll, llContent, tvTitle, tvHead, tvContent, rvContent, rvStep, tvNote, rvNote, tvProblem, rvProblem);
    }
    // Turns the id of the failed lookup into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
