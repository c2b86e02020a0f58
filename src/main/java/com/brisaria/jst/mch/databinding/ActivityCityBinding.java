/*
 * Binds the city layout, whose LinearLayout root must hold a title bar, a search field and a list.
 * inflate creates the tree and routes it through bind, so an inflated instance passes the same
 * three checks as one bound directly.
 */
package com.brisaria.jst.mch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaria.jst.mch.R;
import com.nordebex.ui.widget.titlebar.TitleBar;

/**
 * Holds typed references to the bound views of R.layout.activity_city, resolved once in bind.
 */
public final class ActivityCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EditText searchEdit;

  /**
   * Found under the id city_list; the layout must declare that same id, or every bind call throws.
   */
  @NonNull
  public final RecyclerView cityList;

  private ActivityCityBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull EditText searchEdit, @NonNull RecyclerView cityList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.searchEdit = searchEdit;
    this.cityList = cityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent right after inflation, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Reached only when the title bar and search field exist; if this lookup fails, id still
      // holds city_list and that is the name reported.
      id = R.id.city_list;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      return new ActivityCityBinding((LinearLayout) rootView, titleBar, searchEdit, cityList);
    }
    // Converts the failing id into its package:id/name form, such as one ending in id/search_edit
    // when only the search field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
