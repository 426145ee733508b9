/*
 * Maps this module's data-binding layouts to their binding classes and back. getDataBinder turns
 * an R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against that layout's expected tag string, and builds the matching binding. getLayoutId goes
 * the other way, from a tag string to an R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding property ids through InnerBrLookup, and collectDependencies
 * returns the two other mappers this one depends on. The tag strings in getDataBinder and the keys
 * of InnerLayoutIdLookup must stay identical, or a layout resolves one way but not the other.
 */
package com.jalrabex.task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrabex.task.databinding.ItemRedPacketBindingImpl;
import com.jalrabex.task.databinding.TaskActivityChangeBindingImpl;
import com.jalrabex.task.databinding.TaskActivityFistBindingImpl;
import com.jalrabex.task.databinding.TaskActivityMainBindingImpl;
import com.jalrabex.task.databinding.TaskActivityWebBindingImpl;
import com.jalrabex.task.databinding.TaskDialogBindWechatBindingImpl;
import com.jalrabex.task.databinding.TaskDialogChangeSuccessBindingImpl;
import com.jalrabex.task.databinding.TaskDialogDoubleGlobModeBindingImpl;
import com.jalrabex.task.databinding.TaskDialogDoubleRedPacketBindingImpl;
import com.jalrabex.task.databinding.TaskDialogFistBindingImpl;
import com.jalrabex.task.databinding.TaskDialogHintWatchBindingImpl;
import com.jalrabex.task.databinding.TaskDialogLoadAdBindingImpl;
import com.jalrabex.task.databinding.TaskDialogLuckBindingImpl;
import com.jalrabex.task.databinding.TaskDialogNewBindWechatBindingImpl;
import com.jalrabex.task.databinding.TaskDialogRedPacketBindingImpl;
import com.jalrabex.task.databinding.TaskDialogShowGetDoubleGlobBindingImpl;
import com.jalrabex.task.databinding.TaskDialogShowGetGlobBindingImpl;
import com.jalrabex.task.databinding.TaskDialogSignInBindingImpl;
import com.jalrabex.task.databinding.TaskFragmentMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 19 and none is 0, because SparseIntArray.get returns 0 for a
   * missing key; 0 therefore means "not a layout of this mapper" in both getDataBinder methods.
   */
  private static final int LAYOUT_ITEMREDPACKET = 1;

  private static final int LAYOUT_TASKACTIVITYCHANGE = 2;

  private static final int LAYOUT_TASKACTIVITYFIST = 3;

  private static final int LAYOUT_TASKACTIVITYMAIN = 4;

  private static final int LAYOUT_TASKACTIVITYWEB = 5;

  private static final int LAYOUT_TASKDIALOGBINDWECHAT = 6;

  private static final int LAYOUT_TASKDIALOGCHANGESUCCESS = 7;

  private static final int LAYOUT_TASKDIALOGDOUBLEGLOBMODE = 8;

  private static final int LAYOUT_TASKDIALOGDOUBLEREDPACKET = 9;

  private static final int LAYOUT_TASKDIALOGFIST = 10;

  private static final int LAYOUT_TASKDIALOGHINTWATCH = 11;

  private static final int LAYOUT_TASKDIALOGLOADAD = 12;

  private static final int LAYOUT_TASKDIALOGLUCK = 13;

  private static final int LAYOUT_TASKDIALOGNEWBINDWECHAT = 14;

  private static final int LAYOUT_TASKDIALOGREDPACKET = 15;

  private static final int LAYOUT_TASKDIALOGSHOWGETDOUBLEGLOB = 16;

  private static final int LAYOUT_TASKDIALOGSHOWGETGLOB = 17;

  private static final int LAYOUT_TASKDIALOGSIGNIN = 18;

  private static final int LAYOUT_TASKFRAGMENTMAIN = 19;

  /**
   * Keys are R.layout resource ids and values are the constants above; the capacity of 19 matches
   * the nineteen entries put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each layout with a binding class needs one entry here, one constant above, one case in
    // getDataBinder and one tag in InnerLayoutIdLookup; leaving any of them out makes that layout
    // fall through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_packet, LAYOUT_ITEMREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_change, LAYOUT_TASKACTIVITYCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_fist, LAYOUT_TASKACTIVITYFIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_main, LAYOUT_TASKACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_web, LAYOUT_TASKACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_bind_wechat, LAYOUT_TASKDIALOGBINDWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_change_success, LAYOUT_TASKDIALOGCHANGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_double_glob_mode, LAYOUT_TASKDIALOGDOUBLEGLOBMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_double_red_packet, LAYOUT_TASKDIALOGDOUBLEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_fist, LAYOUT_TASKDIALOGFIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_hint_watch, LAYOUT_TASKDIALOGHINTWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_load_ad, LAYOUT_TASKDIALOGLOADAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_luck, LAYOUT_TASKDIALOGLUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_new_bind_wechat, LAYOUT_TASKDIALOGNEWBINDWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_red_packet, LAYOUT_TASKDIALOGREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_show_get_double_glob, LAYOUT_TASKDIALOGSHOWGETDOUBLEGLOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_show_get_glob, LAYOUT_TASKDIALOGSHOWGETGLOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_dialog_sign_in, LAYOUT_TASKDIALOGSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_fragment_main, LAYOUT_TASKFRAGMENTMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id outside the table yields 0, which skips the tag check and the switch and reaches
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a bound layout is expected to carry the tag "layout/<name>_0"; that string is
      // how the right binding class is confirmed for this view.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error and throws, rather than
      // returning null as an unknown layout does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; any other tag for a known layout throws
      // IllegalArgumentException showing the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMREDPACKET: {
          // Calling equals on the literal means a tag that isn't a String never matches and
          // reaches the throw below, instead of causing a cast error.
          if ("layout/item_red_packet_0".equals(tag)) {
            return new ItemRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYCHANGE: {
          if ("layout/task_activity_change_0".equals(tag)) {
            return new TaskActivityChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_change is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYFIST: {
          if ("layout/task_activity_fist_0".equals(tag)) {
            return new TaskActivityFistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_fist is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYMAIN: {
          if ("layout/task_activity_main_0".equals(tag)) {
            return new TaskActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYWEB: {
          if ("layout/task_activity_web_0".equals(tag)) {
            return new TaskActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGBINDWECHAT: {
          if ("layout/task_dialog_bind_wechat_0".equals(tag)) {
            return new TaskDialogBindWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_bind_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGCHANGESUCCESS: {
          if ("layout/task_dialog_change_success_0".equals(tag)) {
            return new TaskDialogChangeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_change_success is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGDOUBLEGLOBMODE: {
          if ("layout/task_dialog_double_glob_mode_0".equals(tag)) {
            return new TaskDialogDoubleGlobModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_double_glob_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGDOUBLEREDPACKET: {
          if ("layout/task_dialog_double_red_packet_0".equals(tag)) {
            return new TaskDialogDoubleRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_double_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGFIST: {
          if ("layout/task_dialog_fist_0".equals(tag)) {
            return new TaskDialogFistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_fist is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGHINTWATCH: {
          if ("layout/task_dialog_hint_watch_0".equals(tag)) {
            return new TaskDialogHintWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_hint_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGLOADAD: {
          if ("layout/task_dialog_load_ad_0".equals(tag)) {
            return new TaskDialogLoadAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_load_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGLUCK: {
          if ("layout/task_dialog_luck_0".equals(tag)) {
            return new TaskDialogLuckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_luck is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGNEWBINDWECHAT: {
          if ("layout/task_dialog_new_bind_wechat_0".equals(tag)) {
            return new TaskDialogNewBindWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_new_bind_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGREDPACKET: {
          if ("layout/task_dialog_red_packet_0".equals(tag)) {
            return new TaskDialogRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_red_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGSHOWGETDOUBLEGLOB: {
          if ("layout/task_dialog_show_get_double_glob_0".equals(tag)) {
            return new TaskDialogShowGetDoubleGlobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_show_get_double_glob is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGSHOWGETGLOB: {
          if ("layout/task_dialog_show_get_glob_0".equals(tag)) {
            return new TaskDialogShowGetGlobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_show_get_glob is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDIALOGSIGNIN: {
          if ("layout/task_dialog_sign_in_0".equals(tag)) {
            return new TaskDialogSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_dialog_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKFRAGMENTMAIN: {
          if ("layout/task_fragment_main_0".equals(tag)) {
            return new TaskFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_fragment_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in INTERNAL_LAYOUT_ID_LOOKUP, so null tells the caller this
    // mapper has no binding for that id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so for a known layout id with a tagged first view the switch does
      // nothing and the method returns null; none of these layouts is bound through the multi-view
      // path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which becomes 0 below; for example
    // "layout/task_dialog_luck_0" gives R.layout.task_dialog_luck, while
    // "layout/task_dialog_luck_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so any id from 5 up yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper from the data binding library comes first, then the mapper from the
    // other module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortazo.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding property ids 0 to 4 to their names; 0 is "_all", and the rest are the variable
   * names "activity", "data", "dialog" and "fragment".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "data");
      sKeys.put(3, "dialog");
      sKeys.put(4, "fragment");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag instead of by constant; each key
   * must equal the literal tested for the same layout in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/item_red_packet_0", R.layout.item_red_packet);
      sKeys.put("layout/task_activity_change_0", R.layout.task_activity_change);
      sKeys.put("layout/task_activity_fist_0", R.layout.task_activity_fist);
      sKeys.put("layout/task_activity_main_0", R.layout.task_activity_main);
      sKeys.put("layout/task_activity_web_0", R.layout.task_activity_web);
      sKeys.put("layout/task_dialog_bind_wechat_0", R.layout.task_dialog_bind_wechat);
      sKeys.put("layout/task_dialog_change_success_0", R.layout.task_dialog_change_success);
      sKeys.put("layout/task_dialog_double_glob_mode_0", R.layout.task_dialog_double_glob_mode);
      sKeys.put("layout/task_dialog_double_red_packet_0", R.layout.task_dialog_double_red_packet);
      sKeys.put("layout/task_dialog_fist_0", R.layout.task_dialog_fist);
      sKeys.put("layout/task_dialog_hint_watch_0", R.layout.task_dialog_hint_watch);
      sKeys.put("layout/task_dialog_load_ad_0", R.layout.task_dialog_load_ad);
      sKeys.put("layout/task_dialog_luck_0", R.layout.task_dialog_luck);
      sKeys.put("layout/task_dialog_new_bind_wechat_0", R.layout.task_dialog_new_bind_wechat);
      sKeys.put("layout/task_dialog_red_packet_0", R.layout.task_dialog_red_packet);
      sKeys.put("layout/task_dialog_show_get_double_glob_0", R.layout.task_dialog_show_get_double_glob);
      sKeys.put("layout/task_dialog_show_get_glob_0", R.layout.task_dialog_show_get_glob);
      sKeys.put("layout/task_dialog_sign_in_0", R.layout.task_dialog_sign_in);
      sKeys.put("layout/task_fragment_main_0", R.layout.task_fragment_main);
    }
  }
}
