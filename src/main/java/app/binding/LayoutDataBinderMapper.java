/*
 * Maps inflated layouts to their generated binding classes for Android data binding. getDataBinder
 * looks up a layout resource id in LAYOUT_IDS to get a case index, checks the root view's tag
 * against "layout/<name>_0", and constructs the binding class for that case. getLayoutId runs the
 * other way, from a tag to a resource id through LAYOUT_NAMES, and convertBrIdToString turns a
 * variable id into its name through BR_NAMES. LAYOUT_IDS, LAYOUT_NAMES and the switch cases share
 * one numbering and must be edited together; unknown layouts are left to the mapper from
 * collectDependencies.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityHomeBindingImpl;
import app.databinding.BlogItemBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.ChapterItemBindingImpl;
import app.databinding.EmptyMessageBinding;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.InfoLayoutBindingImpl;
import app.databinding.LiveClassItemBindingImpl;
import app.databinding.NotesBinding;
import app.databinding.NotificationBinding;
import app.databinding.PackageBinding;
import app.databinding.PackageCardBindingImpl;
import app.databinding.PackageChapterItemBinding;
import app.databinding.PackageItemBindingImpl;
import app.databinding.PackageListFragmentBinding;
import app.databinding.PracticeItemBindingImpl;
import app.databinding.PurchaseHistoryItemBindingImpl;
import app.databinding.QuizBookmarkBinding;
import app.databinding.QuizItemBindingImpl;
import app.databinding.QuizOptionBinding;
import app.databinding.QuizOptionsBindingImpl;
import app.databinding.QuizQuestionBinding;
import app.databinding.QuizResultBinding;
import app.databinding.QuizSummaryBindingImpl;
import app.databinding.RecyclerSkeletonBindingImpl;
import app.databinding.RecyclerSkeletonContentBindingImpl;
import app.databinding.RowSubCategoryListitemBindingImpl;
import app.databinding.SubCategoryItemBinding;
import app.databinding.SupportContactBinding;
import app.databinding.TestSeriesItemBinding;

import com.testpaperlive.R;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each getDataBinder call builds a binding for one of the 30 layouts in LAYOUT_IDS, throws when
 * the root view's tag does not match, or returns null for a layout it does not know.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are switch indices in getDataBinder. SparseIntArray.get returns 0
   * for a missing key, so 0 means "not handled here" and every stored index must be positive,
   * unique and have a matching case. The capacity of 30 matches the entry count; the array grows
   * if more are added.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(30);

  static {
    // Indices 1 to 30 follow the order of LAYOUT_NAMES and of the switch cases; the resource ids
    // can come in any order, since SparseIntArray keeps its keys sorted.
    LAYOUT_IDS.put(R.layout.activity_home, 1);
    LAYOUT_IDS.put(R.layout.activity_package_details, 2);
    LAYOUT_IDS.put(R.layout.activity_quiz_result, 3);
    LAYOUT_IDS.put(R.layout.bottomsheet_support, 4);
    LAYOUT_IDS.put(R.layout.dialog_quiz_submit, 5);
    LAYOUT_IDS.put(R.layout.fragment_home, 6);
    LAYOUT_IDS.put(R.layout.fragment_live_classess, 7);
    LAYOUT_IDS.put(R.layout.fragment_my_library, 8);
    LAYOUT_IDS.put(R.layout.fragment_updates, 9);
    LAYOUT_IDS.put(R.layout.layout_fullscreen, 10);
    LAYOUT_IDS.put(R.layout.row_blog, 11);
    LAYOUT_IDS.put(R.layout.row_category_listitem, 12);
    LAYOUT_IDS.put(R.layout.row_liveclasses_listitem, 13);
    LAYOUT_IDS.put(R.layout.row_notification_listitem, 14);
    LAYOUT_IDS.put(R.layout.row_offline_pdf, 15);
    LAYOUT_IDS.put(R.layout.row_package_chapter, 16);
    LAYOUT_IDS.put(R.layout.row_package_chapter_item_all, 17);
    LAYOUT_IDS.put(R.layout.row_package_chapter_item_notes, 18);
    LAYOUT_IDS.put(R.layout.row_package_chapter_item_quiz, 19);
    LAYOUT_IDS.put(R.layout.row_package_listitem, 20);
    LAYOUT_IDS.put(R.layout.row_package_listitem_new, 21);
    LAYOUT_IDS.put(R.layout.row_purchase_listitem, 22);
    LAYOUT_IDS.put(R.layout.row_quiz_answer, 23);
    LAYOUT_IDS.put(R.layout.row_quiz_empty_data, 24);
    LAYOUT_IDS.put(R.layout.row_quiz_question, 25);
    LAYOUT_IDS.put(R.layout.row_quiz_result_header, 26);
    LAYOUT_IDS.put(R.layout.row_quiz_result_solution, 27);
    LAYOUT_IDS.put(R.layout.row_quiz_solution, 28);
    LAYOUT_IDS.put(R.layout.row_selected_sub_category_listitem, 29);
    LAYOUT_IDS.put(R.layout.row_sub_category_listitem, 30);
  }

  /** Layout names in index order: LAYOUT_NAMES[i] is the layout stored under index i + 1. */
  private static final String[] LAYOUT_NAMES = {
      "activity_home", "activity_package_details", "activity_quiz_result", "bottomsheet_support",
      "dialog_quiz_submit", "fragment_home", "fragment_live_classess", "fragment_my_library",
      "fragment_updates", "layout_fullscreen", "row_blog", "row_category_listitem",
      "row_liveclasses_listitem", "row_notification_listitem", "row_offline_pdf",
      "row_package_chapter", "row_package_chapter_item_all", "row_package_chapter_item_notes",
      "row_package_chapter_item_quiz", "row_package_listitem", "row_package_listitem_new",
      "row_purchase_listitem", "row_quiz_answer", "row_quiz_empty_data", "row_quiz_question",
      "row_quiz_result_header", "row_quiz_result_solution", "row_quiz_solution",
      "row_selected_sub_category_listitem", "row_sub_category_listitem"};

  /**
   * Variable names by BR id. The bindings use literal ids; id 4 is the one handler variable of
   * each layout (listener, clickHandler, callback, viewModel and so on), id 6 is unused.
   */
  private static final String[] BR_NAMES = {"_all", "blog", "category", "isLocked", "listener",
      "liveClass", null, "notes", "notification", "chapters", "item", "packageHandler", "position",
      "purchaseHistory", "quiz", "subCategory", "source"};

  /** "layout/row_blog_0" gives R.layout.row_blog; a tag of no layout here gives 0. */
  @Override
  public int getLayoutId(String tag) {
    // Any tag not shaped "layout/<name>_0" gives 0, including null and a tag ending in "_1".
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Because "layout/" ends in a slash it cannot overlap the "_0" suffix, so a passing tag has at
    // least 9 characters and these bounds are valid; for "layout/row_blog_0" the name is
    // "row_blog".
    String name = tag.substring("layout/".length(), tag.length() - 2);
    // A linear search; "row_blog" is found at i = 10.
    for (int i = 0; i < LAYOUT_NAMES.length; i++) {
      if (LAYOUT_NAMES[i].equals(name)) {
        // i = 10 gives index 11; indexOfValue finds that entry's slot in the key-sorted array, and
        // keyAt turns the slot back into R.layout.row_blog. If the arrays fall out of step so that
        // no entry holds i + 1, indexOfValue gives -1 and keyAt is handed that -1.
        return LAYOUT_IDS.keyAt(LAYOUT_IDS.indexOfValue(i + 1));
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Id 4 gives "listener"; id 6, any negative id and any id from 17 up give null.
    return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
  }

  /**
   * Given a layout's root view and its resource id, returns that layout's binding, throws on a
   * missing or mismatched tag, or returns null for a layout outside the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id not in the table gives 0, which skips the switch and falls through to return
    // null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // Every stored index is positive, so this test is the same as checking that the layout is in
    // the table.
    if(localizedLayoutId > 0) {
      // Data binding tags the root of each layout it processes with the layout's name and variant;
      // this tag is checked against the single "_0" variant that each case accepts.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless view for a known layout id is an error rather than a miss, so no null is
        // returned here.
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the exact tag and constructs that layout's binding class; the class name
      // need not follow the layout name, for example activity_quiz_result is bound by
      // QuizQuestionBinding.
      switch(localizedLayoutId) {
        case  1: {
          // Only "layout/activity_home_0" is accepted here; "layout/activity_home_1" or another
          // layout's tag reaches the throw below.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          // A known layout whose view carries another tag throws, with a message naming the layout
          // and the tag received.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_package_details_0".equals(tag)) {
            return new PackageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_details is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_quiz_result_0".equals(tag)) {
            return new QuizQuestionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_quiz_result is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/bottomsheet_support_0".equals(tag)) {
            return new SupportContactBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_support is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_quiz_submit_0".equals(tag)) {
            return new QuizSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quiz_submit is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  7: {
          // The tag, the LAYOUT_NAMES entry and the R.layout name must all match the layout file's
          // name exactly, here fragment_live_classess.
          if ("layout/fragment_live_classess_0".equals(tag)) {
            return new PackageListFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_classess is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_my_library_0".equals(tag)) {
            return new RecyclerSkeletonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_library is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_updates_0".equals(tag)) {
            return new RecyclerSkeletonContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_updates is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_fullscreen_0".equals(tag)) {
            return new InfoLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_fullscreen is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/row_blog_0".equals(tag)) {
            return new BlogItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_blog is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/row_category_listitem_0".equals(tag)) {
            // CategoryAdapter's rows get a CategoryItemBinding here, the class its bindItem checks
            // for before setting the listener.
            return new CategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_category_listitem is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/row_liveclasses_listitem_0".equals(tag)) {
            return new LiveClassItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_liveclasses_listitem is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/row_notification_listitem_0".equals(tag)) {
            return new NotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_notification_listitem is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/row_offline_pdf_0".equals(tag)) {
            return new NotesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_offline_pdf is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/row_package_chapter_0".equals(tag)) {
            return new PackageChapterItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_package_chapter is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/row_package_chapter_item_all_0".equals(tag)) {
            return new TestSeriesItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_package_chapter_item_all is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/row_package_chapter_item_notes_0".equals(tag)) {
            return new ChapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_package_chapter_item_notes is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/row_package_chapter_item_quiz_0".equals(tag)) {
            return new PracticeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_package_chapter_item_quiz is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/row_package_listitem_0".equals(tag)) {
            return new PackageCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_package_listitem is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/row_package_listitem_new_0".equals(tag)) {
            return new PackageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_package_listitem_new is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/row_purchase_listitem_0".equals(tag)) {
            return new PurchaseHistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_purchase_listitem is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/row_quiz_answer_0".equals(tag)) {
            return new QuizBookmarkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_quiz_answer is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/row_quiz_empty_data_0".equals(tag)) {
            return new EmptyMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_quiz_empty_data is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/row_quiz_question_0".equals(tag)) {
            return new QuizOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_quiz_question is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/row_quiz_result_header_0".equals(tag)) {
            return new QuizResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_quiz_result_header is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/row_quiz_result_solution_0".equals(tag)) {
            return new QuizOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_quiz_result_solution is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/row_quiz_solution_0".equals(tag)) {
            return new QuizItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_quiz_solution is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/row_selected_sub_category_listitem_0".equals(tag)) {
            return new SubCategoryItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_selected_sub_category_listitem is invalid. Received: " + tag);
        }
        // Index 30 is the last; a new layout needs a LAYOUT_IDS entry, a name appended to
        // LAYOUT_NAMES and a case here, all using index 31.
        case  30: {
          if ("layout/row_sub_category_listitem_0".equals(tag)) {
            return new RowSubCategoryListitemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for row_sub_category_listitem is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller that this mapper does not handle the layout, so other
    // mappers can be tried.
    return null;
  }

  /**
   * The variant for layouts that have more than one root view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, so no multi-root binding is built here, even
    // for a layout in the table.
    return null;
  }

  /**
   * Lists further mappers to consult for the layouts this one returns null for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data binding library's base-adapters mapper resolves its own layouts and variables.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
