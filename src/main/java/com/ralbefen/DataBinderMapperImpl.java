/*
 * Maps the app's data-binding layouts to their generated binding classes. A static table turns
 * each R.layout id into a small local constant, and getDataBinder switches on that constant and
 * checks the root view's tag before building the binding. getLayoutId works the other way, from
 * tag string to layout id. convertBrIdToString names the variable ids declared in BR.
 * collectDependencies returns the mappers of library modules so their layouts can be resolved as
 * well.
 */
package com.ralbefen;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ralbefen.databinding.ActivityCodeLoginBindingImpl;
import com.ralbefen.databinding.ActivityForgetPwd2BindingImpl;
import com.ralbefen.databinding.ActivityForgetPwdBindingImpl;
import com.ralbefen.databinding.ActivityLoginBindingImpl;
import com.ralbefen.databinding.ActivityTestResultBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean the layout is not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYCODELOGIN = 1;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 2;

  private static final int LAYOUT_ACTIVITYFORGETPWD2 = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYTESTRESULT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralbefen.R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralbefen.R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralbefen.R.layout.activity_forget_pwd_2, LAYOUT_ACTIVITYFORGETPWD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralbefen.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralbefen.R.layout.activity_test_result, LAYOUT_ACTIVITYTESTRESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table and gives 0. The branch is then skipped
    // and null is returned, so another mapper can handle that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout in this table is matched by its tag, so a root view without a tag cannot be
      // resolved and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCODELOGIN: {
          // The tag must name this same layout with the "_0" suffix. For example, a view inflated
          // from activity_login carries "layout/activity_login_0". Any other tag throws rather
          // than build the wrong binding class for the view.
          if("layout/activity_code_login_0".equals(tag)) {
            return new ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD2: {
          if("layout/activity_forget_pwd_2_0".equals(tag)) {
            return new ActivityForgetPwd2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTRESULT: {
          if("layout/activity_test_result_0".equals(tag)) {
            return new ActivityTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_result is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the map gives null, and the method returns 0, the same result as a null
    // tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all" and id 1 gives "viewModel", matching BR. Any other id returns null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters module and the library module each have their own mapper. Returning them
    // lets the binding system fall back to them for layouts this class answers with null.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zalsalix.cclib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_code_login_0", com.ralbefen.R.layout.activity_code_login);
      sKeys.put("layout/activity_forget_pwd_0", com.ralbefen.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_forget_pwd_2_0", com.ralbefen.R.layout.activity_forget_pwd_2);
      sKeys.put("layout/activity_login_0", com.ralbefen.R.layout.activity_login);
      sKeys.put("layout/activity_test_result_0", com.ralbefen.R.layout.activity_test_result);
    }
  }
}
