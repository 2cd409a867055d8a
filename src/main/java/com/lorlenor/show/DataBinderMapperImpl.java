/*
 * Turns an inflated layout's root view into the generated binding class for that layout, and maps
 * tag strings and binding ids back to layout ids and names for the data binding runtime. A
 * resource layout id is first mapped to a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. A
 * switch on that id then checks the root view's tag against the one expected string and constructs
 * the binding. getLayoutId runs the reverse path from tag to resource id through
 * InnerLayoutIdLookup, so both tables and the switch must list the same sixteen layouts. Unknown
 * layouts yield null or 0 rather than an error.
 */
package com.lorlenor.show;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlenor.show.databinding.ActivityLauncherBindingImpl;
import com.lorlenor.show.databinding.ActivityMainBindingImpl;
import com.lorlenor.show.databinding.ActivityMetronomeBindingImpl;
import com.lorlenor.show.databinding.ActivityPianoCourseShowBindingImpl;
import com.lorlenor.show.databinding.ActivityPianoInfoShowBindingImpl;
import com.lorlenor.show.databinding.ActivityPianoMusicBindingImpl;
import com.lorlenor.show.databinding.ActivityRecordPlayBindingImpl;
import com.lorlenor.show.databinding.ActivityRecordPlayMusicBindingImpl;
import com.lorlenor.show.databinding.DialogBpmEditBindingImpl;
import com.lorlenor.show.databinding.DialogMeterCheckBindingImpl;
import com.lorlenor.show.databinding.FraMain01BindingImpl;
import com.lorlenor.show.databinding.FraMain02BindingImpl;
import com.lorlenor.show.databinding.FraMain03BindingImpl;
import com.lorlenor.show.databinding.FraMainMyBindingImpl;
import com.lorlenor.show.databinding.FraPianoCourse01BindingImpl;
import com.lorlenor.show.databinding.FraPianoCourse02BindingImpl;
import com.xing.bocat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 16 with no gaps or repeats, and must stay positive because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as unknown. Adding a
   * layout needs a constant here, a put in the static block, a switch case and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYLAUNCHER = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYMETRONOME = 3;

  private static final int LAYOUT_ACTIVITYPIANOCOURSESHOW = 4;

  private static final int LAYOUT_ACTIVITYPIANOINFOSHOW = 5;

  private static final int LAYOUT_ACTIVITYPIANOMUSIC = 6;

  private static final int LAYOUT_ACTIVITYRECORDPLAY = 7;

  private static final int LAYOUT_ACTIVITYRECORDPLAYMUSIC = 8;

  private static final int LAYOUT_DIALOGBPMEDIT = 9;

  private static final int LAYOUT_DIALOGMETERCHECK = 10;

  private static final int LAYOUT_FRAMAIN01 = 11;

  private static final int LAYOUT_FRAMAIN02 = 12;

  private static final int LAYOUT_FRAMAIN03 = 13;

  private static final int LAYOUT_FRAMAINMY = 14;

  private static final int LAYOUT_FRAPIANOCOURSE01 = 15;

  private static final int LAYOUT_FRAPIANOCOURSE02 = 16;

  /**
   * Keyed by generated R.layout resource id and valued by the internal ids above; the capacity of
   * 16 matches the sixteen puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_metronome, LAYOUT_ACTIVITYMETRONOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_course_show, LAYOUT_ACTIVITYPIANOCOURSESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_info_show, LAYOUT_ACTIVITYPIANOINFOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piano_music, LAYOUT_ACTIVITYPIANOMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_play, LAYOUT_ACTIVITYRECORDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record_play_music, LAYOUT_ACTIVITYRECORDPLAYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bpm_edit, LAYOUT_DIALOGBPMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meter_check, LAYOUT_DIALOGMETERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_piano_course_01, LAYOUT_FRAPIANOCOURSE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_piano_course_02, LAYOUT_FRAPIANOCOURSE02);
  }

  /**
   * Builds a fresh list on every call with three new mapper instances: one from the data binding
   * base adapters and two from other packages of the program.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single root view. For example, R.layout.activity_metronome looks up
   * internal id 3, and a view tagged "layout/activity_metronome_0" then yields a new
   * ActivityMetronomeBindingImpl. A resource id missing from the table gives 0, and the method
   * returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id is not one of the sixteen, so the tag of a foreign layout is never
    // read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout. String.equals is false for a
      // non-String tag, so any other tag reaches the IllegalArgumentException naming the layout
      // and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMETRONOME: {
          if ("layout/activity_metronome_0".equals(tag)) {
            return new ActivityMetronomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_metronome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIANOCOURSESHOW: {
          if ("layout/activity_piano_course_show_0".equals(tag)) {
            return new ActivityPianoCourseShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piano_course_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIANOINFOSHOW: {
          if ("layout/activity_piano_info_show_0".equals(tag)) {
            return new ActivityPianoInfoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piano_info_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIANOMUSIC: {
          if ("layout/activity_piano_music_0".equals(tag)) {
            return new ActivityPianoMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piano_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDPLAY: {
          if ("layout/activity_record_play_0".equals(tag)) {
            return new ActivityRecordPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDPLAYMUSIC: {
          if ("layout/activity_record_play_music_0".equals(tag)) {
            return new ActivityRecordPlayMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_play_music is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBPMEDIT: {
          if ("layout/dialog_bpm_edit_0".equals(tag)) {
            return new DialogBpmEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bpm_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMETERCHECK: {
          if ("layout/dialog_meter_check_0".equals(tag)) {
            return new DialogMeterCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_meter_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAPIANOCOURSE01: {
          if ("layout/fra_piano_course_01_0".equals(tag)) {
            return new FraPianoCourse01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_piano_course_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAPIANOCOURSE02: {
          if ("layout/fra_piano_course_02_0".equals(tag)) {
            return new FraPianoCourse02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_piano_course_02 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the internal id is 0, because every case for ids 1 to 16 either returns or
    // throws.
    return null;
  }

  /**
   * Reverse of the forward lookup: a tag such as "layout/fra_main_01_0" gives
   * R.layout.fra_main_01, while a null or unrecognised tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null guard is needed because HashMap.get returns null for a missing tag, and unboxing
    // that null to int would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all" and 1 gives "onClickListener"; any other id returns null, since
   * SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * For a binding spanning several root views. For a known layout, a missing tag on the first view
   * throws; otherwise the method returns null in every case, so no binding is built from a view
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns early so views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nested holder whose table is filled the first time convertBrIdToString touches it, following
   * Java's lazy class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  /**
   * Filled on first use by getLayoutId. Its keys are the tag strings the getDataBinder switch
   * compares against, and its values are the resource ids keyed in INTERNAL_LAYOUT_ID_LOOKUP, so
   * all three must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each tag is "layout/", the resource name and "_0"; a one-character mismatch makes
      // getLayoutId return 0 for that layout.
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_metronome_0", R.layout.activity_metronome);
      sKeys.put("layout/activity_piano_course_show_0", R.layout.activity_piano_course_show);
      sKeys.put("layout/activity_piano_info_show_0", R.layout.activity_piano_info_show);
      sKeys.put("layout/activity_piano_music_0", R.layout.activity_piano_music);
      sKeys.put("layout/activity_record_play_0", R.layout.activity_record_play);
      sKeys.put("layout/activity_record_play_music_0", R.layout.activity_record_play_music);
      sKeys.put("layout/dialog_bpm_edit_0", R.layout.dialog_bpm_edit);
      sKeys.put("layout/dialog_meter_check_0", R.layout.dialog_meter_check);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_piano_course_01_0", R.layout.fra_piano_course_01);
      sKeys.put("layout/fra_piano_course_02_0", R.layout.fra_piano_course_02);
    }
  }
}
