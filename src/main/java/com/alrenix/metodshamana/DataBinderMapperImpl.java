/*
 * Turns a layout resource id and its inflated root view into the matching binding object for the
 * fourteen data-binding layouts of the app. It also answers two reverse questions: which layout a
 * root tag names, and which name a bindable variable id has. A layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number, which picks the switch case, and that case
 * checks the root view's tag before creating the binding. Adding a layout means a new constant, a
 * lookup entry, a switch case and a tag entry, all kept in step.
 */
package com.alrenix.metodshamana;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrenix.metodshamana.databinding.ActivityMainBindingImpl;
import com.alrenix.metodshamana.databinding.DialogReminderBindingImpl;
import com.alrenix.metodshamana.databinding.DialogWeekTestBindingImpl;
import com.alrenix.metodshamana.databinding.FragmentMainBindingImpl;
import com.alrenix.metodshamana.databinding.FragmentOnboarding1BindingImpl;
import com.alrenix.metodshamana.databinding.FragmentOnboardingNotificationBindingImpl;
import com.alrenix.metodshamana.databinding.FragmentPremiumBindingImpl;
import com.alrenix.metodshamana.databinding.FragmentSettingsBindingImpl;
import com.alrenix.metodshamana.databinding.FragmentStatisticsBindingImpl;
import com.alrenix.metodshamana.databinding.ItemCigarettesStatBindingImpl;
import com.alrenix.metodshamana.databinding.ItemCigarettesStatDetailsBindingImpl;
import com.alrenix.metodshamana.databinding.ItemFaqBindingImpl;
import com.alrenix.metodshamana.databinding.PromocodeDialogFragmentBindingImpl;
import com.alrenix.metodshamana.databinding.SpecialOffer21DialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding class. A layout's root view carries the
 * tag "layout/NAME_0", which is checked before the binding is created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 can
   * only mean "not a layout of this app".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGREMINDER = 2;

  private static final int LAYOUT_DIALOGWEEKTEST = 3;

  private static final int LAYOUT_FRAGMENTMAIN = 4;

  private static final int LAYOUT_FRAGMENTONBOARDING1 = 5;

  private static final int LAYOUT_FRAGMENTONBOARDINGNOTIFICATION = 6;

  private static final int LAYOUT_FRAGMENTPREMIUM = 7;

  private static final int LAYOUT_FRAGMENTSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 9;

  private static final int LAYOUT_ITEMCIGARETTESSTAT = 10;

  private static final int LAYOUT_ITEMCIGARETTESSTATDETAILS = 11;

  private static final int LAYOUT_ITEMFAQ = 12;

  private static final int LAYOUT_PROMOCODEDIALOGFRAGMENT = 13;

  private static final int LAYOUT_SPECIALOFFER21DIALOG = 14;

  /**
   * The capacity of 14 matches the number of layouts put in the static block below. The map is
   * filled once, when the class is first loaded, and is only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder, LAYOUT_DIALOGREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_week_test, LAYOUT_DIALOGWEEKTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_1, LAYOUT_FRAGMENTONBOARDING1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_notification, LAYOUT_FRAGMENTONBOARDINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cigarettes_stat, LAYOUT_ITEMCIGARETTESSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cigarettes_stat_details, LAYOUT_ITEMCIGARETTESSTATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq, LAYOUT_ITEMFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promocode_dialog_fragment, LAYOUT_PROMOCODEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.special_offer_21_dialog, LAYOUT_SPECIALOFFER21DIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_faq maps to 12, so the LAYOUT_ITEMFAQ case runs; a layout id from
    // another module maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts of this app, so a known layout whose root has no tag is
      // an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Every case below does the same check: only the exact tag of its own layout passes, and
          // a root tagged for any other layout ends in an IllegalArgumentException that includes
          // the tag it found.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The mapper throws here instead of returning null, so a layout of this app with a wrong
          // root tag never falls through to another mapper.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMINDER: {
          if ("layout/dialog_reminder_0".equals(tag)) {
            return new DialogReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEEKTEST: {
          if ("layout/dialog_week_test_0".equals(tag)) {
            return new DialogWeekTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_week_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING1: {
          if ("layout/fragment_onboarding_1_0".equals(tag)) {
            return new FragmentOnboarding1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGNOTIFICATION: {
          if ("layout/fragment_onboarding_notification_0".equals(tag)) {
            return new FragmentOnboardingNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUM: {
          if ("layout/fragment_premium_0".equals(tag)) {
            return new FragmentPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIGARETTESSTAT: {
          if ("layout/item_cigarettes_stat_0".equals(tag)) {
            return new ItemCigarettesStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cigarettes_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIGARETTESSTATDETAILS: {
          if ("layout/item_cigarettes_stat_details_0".equals(tag)) {
            return new ItemCigarettesStatDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cigarettes_stat_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQ: {
          if ("layout/item_faq_0".equals(tag)) {
            return new ItemFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOCODEDIALOGFRAGMENT: {
          if ("layout/promocode_dialog_fragment_0".equals(tag)) {
            return new PromocodeDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promocode_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SPECIALOFFER21DIALOG: {
          if ("layout/special_offer_21_dialog_0".equals(tag)) {
            return new SpecialOffer21DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for special_offer_21_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not know the layout, so a merged mapper can ask
    // its next one.
    return null;
  }

  /**
   * Only layouts with a merge root are bound from several views; this app has none, so a known
   * layout id is still checked for its tag but no binding is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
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
    // This is the reverse of the switch above: a root tag such as "layout/fragment_main_0" gives
    // R.layout.fragment_main. A null or unknown tag gives 0, the same "not found" value the layout
    // lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks. BR declares no 8 or 12, so those ids, like
    // any other unknown one, give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call makes a new base-adapters mapper from the data-binding library; the list holds
    // just that one entry and is sized to it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This is a holder class: the JVM runs its static block only when sKeys is first read, in
   * convertBrIdToString, so the names are built only on first use. The keys are BR ids, so the
   * entries must follow BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(BR.between, "between");
      sKeys.put(BR.deviation, "deviation");
      sKeys.put(BR.foreverPrice, "foreverPrice");
      sKeys.put(BR.text, "text");
      sKeys.put(BR.isFirstPosition, "isFirstPosition");
      sKeys.put(BR.isLastPosition, "isLastPosition");
      sKeys.put(BR.isPremium, "isPremium");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.needSeparator, "needSeparator");
      sKeys.put(BR.needShowSavings, "needShowSavings");
      sKeys.put(BR.showDetails, "showDetails");
      sKeys.put(BR.showText, "showText");
      sKeys.put(BR.threeMPrice, "threeMPrice");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  /**
   * The keys are the exact root tags checked in getDataBinder, each with the "_0" suffix, and the
   * values are R.layout ids. This map and INTERNAL_LAYOUT_ID_LOOKUP must therefore list the same
   * fourteen layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_reminder_0", R.layout.dialog_reminder);
      sKeys.put("layout/dialog_week_test_0", R.layout.dialog_week_test);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_onboarding_1_0", R.layout.fragment_onboarding_1);
      sKeys.put("layout/fragment_onboarding_notification_0", R.layout.fragment_onboarding_notification);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      sKeys.put("layout/item_cigarettes_stat_0", R.layout.item_cigarettes_stat);
      sKeys.put("layout/item_cigarettes_stat_details_0", R.layout.item_cigarettes_stat_details);
      sKeys.put("layout/item_faq_0", R.layout.item_faq);
      sKeys.put("layout/promocode_dialog_fragment_0", R.layout.promocode_dialog_fragment);
      sKeys.put("layout/special_offer_21_dialog_0", R.layout.special_offer_21_dialog);
    }
  }
}
