/*
 * Maps the app's layout resources to their binding classes and back again. A static table turns
 * each layout resource id into a local number from 1 to 38. getDataBinder switches on that number,
 * checks the root view's tag string, and builds the matching binding. getLayoutId goes the other
 * way, from tag string to resource id, through a map in a nested holder class that is built the
 * first time it is read. convertBrIdToString and collectDependencies answer the base mapper's
 * other queries, and collectDependencies hands back one library mapper.
 */
package co.torvotro.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.torvotro.tv.databinding.ActivityLivePlayerBindingImpl;
import co.torvotro.tv.databinding.ActivityMainBindingImpl;
import co.torvotro.tv.databinding.ActivityPlayerBindingImpl;
import co.torvotro.tv.databinding.ActivitySplashBindingImpl;
import co.torvotro.tv.databinding.FragmentCategorySectionsBindingImpl;
import co.torvotro.tv.databinding.FragmentChannelsBindingImpl;
import co.torvotro.tv.databinding.FragmentLeagueByIdBindingImpl;
import co.torvotro.tv.databinding.FragmentLeaguesBindingImpl;
import co.torvotro.tv.databinding.FragmentMainBindingImpl;
import co.torvotro.tv.databinding.FragmentMatchDetailsBindingImpl;
import co.torvotro.tv.databinding.FragmentMatchesBindingImpl;
import co.torvotro.tv.databinding.FragmentSearchBindingImpl;
import co.torvotro.tv.databinding.FragmentTeamBindingImpl;
import co.torvotro.tv.databinding.ItemAdBindingImpl;
import co.torvotro.tv.databinding.ItemBigCardChannelBindingImpl;
import co.torvotro.tv.databinding.ItemCardChannelBindingImpl;
import co.torvotro.tv.databinding.ItemCategoryBindingImpl;
import co.torvotro.tv.databinding.ItemChannelBindingImpl;
import co.torvotro.tv.databinding.ItemChatActionBindingImpl;
import co.torvotro.tv.databinding.ItemChatBindingImpl;
import co.torvotro.tv.databinding.ItemCircledChannelsBindingImpl;
import co.torvotro.tv.databinding.ItemDailyMatchesBindingImpl;
import co.torvotro.tv.databinding.ItemHeaderLeagueByidBindingImpl;
import co.torvotro.tv.databinding.ItemHotSchedulesBindingImpl;
import co.torvotro.tv.databinding.ItemLeagueByidBindingImpl;
import co.torvotro.tv.databinding.ItemLeaguesBindingImpl;
import co.torvotro.tv.databinding.ItemLiveCardBindingImpl;
import co.torvotro.tv.databinding.ItemMatchDetailBindingImpl;
import co.torvotro.tv.databinding.ItemMatchInfoBindingImpl;
import co.torvotro.tv.databinding.ItemMatchesDateBindingImpl;
import co.torvotro.tv.databinding.ItemMatchesSeparatorBindingImpl;
import co.torvotro.tv.databinding.ItemPlayerBindingImpl;
import co.torvotro.tv.databinding.ItemPlayerNamePositionBindingImpl;
import co.torvotro.tv.databinding.ItemSearchBindingImpl;
import co.torvotro.tv.databinding.ItemSectionsBindingImpl;
import co.torvotro.tv.databinding.ItemSoccerFieldBindingImpl;
import co.torvotro.tv.databinding.ItemSubheaderLeagueByidBindingImpl;
import co.torvotro.tv.databinding.ItemSuggestedChannelsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If one of them is left out when a layout is added or renamed, that layout's
 * lookups give null or 0, or its tag check throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not a layout of this mapper". New constants must be positive and
   * distinct, because a repeated value would be a duplicate case label in the switch, which does
   * not compile.
   */
  private static final int LAYOUT_ACTIVITYLIVEPLAYER = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPLAYER = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_FRAGMENTCATEGORYSECTIONS = 5;

  private static final int LAYOUT_FRAGMENTCHANNELS = 6;

  private static final int LAYOUT_FRAGMENTLEAGUEBYID = 7;

  private static final int LAYOUT_FRAGMENTLEAGUES = 8;

  private static final int LAYOUT_FRAGMENTMAIN = 9;

  private static final int LAYOUT_FRAGMENTMATCHDETAILS = 10;

  private static final int LAYOUT_FRAGMENTMATCHES = 11;

  private static final int LAYOUT_FRAGMENTSEARCH = 12;

  private static final int LAYOUT_FRAGMENTTEAM = 13;

  private static final int LAYOUT_ITEMAD = 14;

  private static final int LAYOUT_ITEMBIGCARDCHANNEL = 15;

  private static final int LAYOUT_ITEMCARDCHANNEL = 16;

  private static final int LAYOUT_ITEMCATEGORY = 17;

  private static final int LAYOUT_ITEMCHANNEL = 18;

  private static final int LAYOUT_ITEMCHAT = 19;

  private static final int LAYOUT_ITEMCHATACTION = 20;

  private static final int LAYOUT_ITEMCIRCLEDCHANNELS = 21;

  private static final int LAYOUT_ITEMDAILYMATCHES = 22;

  private static final int LAYOUT_ITEMHEADERLEAGUEBYID = 23;

  private static final int LAYOUT_ITEMHOTSCHEDULES = 24;

  private static final int LAYOUT_ITEMLEAGUEBYID = 25;

  private static final int LAYOUT_ITEMLEAGUES = 26;

  private static final int LAYOUT_ITEMLIVECARD = 27;

  private static final int LAYOUT_ITEMMATCHDETAIL = 28;

  private static final int LAYOUT_ITEMMATCHINFO = 29;

  private static final int LAYOUT_ITEMMATCHESDATE = 30;

  private static final int LAYOUT_ITEMMATCHESSEPARATOR = 31;

  private static final int LAYOUT_ITEMPLAYER = 32;

  private static final int LAYOUT_ITEMPLAYERNAMEPOSITION = 33;

  private static final int LAYOUT_ITEMSEARCH = 34;

  private static final int LAYOUT_ITEMSECTIONS = 35;

  private static final int LAYOUT_ITEMSOCCERFIELD = 36;

  private static final int LAYOUT_ITEMSUBHEADERLEAGUEBYID = 37;

  /**
   * This is the highest local id, 38, which equals the number of layouts and the initial capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_ITEMSUGGESTEDCHANNELS = 38;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The capacity of 38
   * is only a starting size, and the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table,
    // and the table is never written afterward. A layout left out here makes getDataBinder return
    // null for it even when the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.activity_live_player, LAYOUT_ACTIVITYLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.fragment_category_sections, LAYOUT_FRAGMENTCATEGORYSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.fragment_channels, LAYOUT_FRAGMENTCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.fragment_league_by_id, LAYOUT_FRAGMENTLEAGUEBYID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.fragment_leagues, LAYOUT_FRAGMENTLEAGUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.fragment_match_details, LAYOUT_FRAGMENTMATCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.fragment_matches, LAYOUT_FRAGMENTMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.fragment_team, LAYOUT_FRAGMENTTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_ad, LAYOUT_ITEMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_big_card_channel, LAYOUT_ITEMBIGCARDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_card_channel, LAYOUT_ITEMCARDCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_channel, LAYOUT_ITEMCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_chat_action, LAYOUT_ITEMCHATACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_circled_channels, LAYOUT_ITEMCIRCLEDCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_daily_matches, LAYOUT_ITEMDAILYMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_header_league_byid, LAYOUT_ITEMHEADERLEAGUEBYID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_hot_schedules, LAYOUT_ITEMHOTSCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_league_byid, LAYOUT_ITEMLEAGUEBYID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_leagues, LAYOUT_ITEMLEAGUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_live_card, LAYOUT_ITEMLIVECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_match_detail, LAYOUT_ITEMMATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_match_info, LAYOUT_ITEMMATCHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_matches_date, LAYOUT_ITEMMATCHESDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_matches_separator, LAYOUT_ITEMMATCHESSEPARATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_player, LAYOUT_ITEMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_player_name_position, LAYOUT_ITEMPLAYERNAMEPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_sections, LAYOUT_ITEMSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_soccer_field, LAYOUT_ITEMSOCCERFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_subheader_league_byid, LAYOUT_ITEMSUBHEADERLEAGUEBYID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.torvotro.tv.R.layout.item_suggested_channels, LAYOUT_ITEMSUGGESTEDCHANNELS);
  }

  /**
   * Builds the binding for one inflated root view in three steps: translate the resource id to a
   * local id, check that the view carries a tag, then let the case for that layout compare the tag
   * with its expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.item_chat gives 19 (LAYOUT_ITEMCHAT), while a resource id that
    // was never put in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A local id of 0 skips the tag check and the switch entirely and falls through to the final
    // return null. This means a layout unknown to this mapper never causes an exception, even when
    // its view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows. The tag of the view passed in is the
      // only one checked, and no child view's tag is looked at.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException before any case runs, so a known layout
      // whose root view has no tag fails the same way whichever layout it is.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Because the literal's equals is called, a tag
      // that is not a String, or a String that differs in any character, does not match. Every
      // case either returns a new binding or throws, so no case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLIVEPLAYER: {
          // Trace for item_chat: a layoutId of R.layout.item_chat maps to 19, and a tag of
          // "layout/chat_0" would fail here, but "layout/activity_live_player_0" is the only
          // string accepted in this case.
          if ("layout/activity_live_player_0".equals(tag)) {
            return new ActivityLivePlayerBindingImpl(component, view);
          }
          // The message is built by string concatenation, so the received tag appears through its
          // toString. This includes non-String tags, which reach this line because equals returned
          // false for them.
          throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYSECTIONS: {
          if ("layout/fragment_category_sections_0".equals(tag)) {
            return new FragmentCategorySectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_sections is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELS: {
          if ("layout/fragment_channels_0".equals(tag)) {
            return new FragmentChannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAGUEBYID: {
          if ("layout/fragment_league_by_id_0".equals(tag)) {
            return new FragmentLeagueByIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_league_by_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEAGUES: {
          if ("layout/fragment_leagues_0".equals(tag)) {
            return new FragmentLeaguesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leagues is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHDETAILS: {
          if ("layout/fragment_match_details_0".equals(tag)) {
            return new FragmentMatchDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHES: {
          if ("layout/fragment_matches_0".equals(tag)) {
            return new FragmentMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAM: {
          if ("layout/fragment_team_0".equals(tag)) {
            return new FragmentTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team is invalid. Received: " + tag);
        }
        // Trace: a view tagged "layout/item_ad_0" with layoutId R.layout.item_ad gets local id 14
        // and a new ItemAdBindingImpl. The same view passed with R.layout.item_chat instead
        // reaches case 19 and throws here with its item_ad tag in the message.
        case  LAYOUT_ITEMAD: {
          if ("layout/item_ad_0".equals(tag)) {
            return new ItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGCARDCHANNEL: {
          if ("layout/item_big_card_channel_0".equals(tag)) {
            return new ItemBigCardChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_card_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDCHANNEL: {
          if ("layout/item_card_channel_0".equals(tag)) {
            return new ItemCardChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNEL: {
          if ("layout/item_channel_0".equals(tag)) {
            return new ItemChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATACTION: {
          if ("layout/item_chat_action_0".equals(tag)) {
            return new ItemChatActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCLEDCHANNELS: {
          if ("layout/item_circled_channels_0".equals(tag)) {
            return new ItemCircledChannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circled_channels is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYMATCHES: {
          if ("layout/item_daily_matches_0".equals(tag)) {
            return new ItemDailyMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERLEAGUEBYID: {
          if ("layout/item_header_league_byid_0".equals(tag)) {
            return new ItemHeaderLeagueByidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_league_byid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTSCHEDULES: {
          if ("layout/item_hot_schedules_0".equals(tag)) {
            return new ItemHotSchedulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_schedules is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEAGUEBYID: {
          if ("layout/item_league_byid_0".equals(tag)) {
            return new ItemLeagueByidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_league_byid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEAGUES: {
          if ("layout/item_leagues_0".equals(tag)) {
            return new ItemLeaguesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leagues is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVECARD: {
          if ("layout/item_live_card_0".equals(tag)) {
            return new ItemLiveCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDETAIL: {
          if ("layout/item_match_detail_0".equals(tag)) {
            return new ItemMatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHINFO: {
          if ("layout/item_match_info_0".equals(tag)) {
            return new ItemMatchInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHESDATE: {
          if ("layout/item_matches_date_0".equals(tag)) {
            return new ItemMatchesDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_matches_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHESSEPARATOR: {
          if ("layout/item_matches_separator_0".equals(tag)) {
            return new ItemMatchesSeparatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_matches_separator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYER: {
          if ("layout/item_player_0".equals(tag)) {
            return new ItemPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERNAMEPOSITION: {
          if ("layout/item_player_name_position_0".equals(tag)) {
            return new ItemPlayerNamePositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_name_position is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONS: {
          if ("layout/item_sections_0".equals(tag)) {
            return new ItemSectionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sections is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCCERFIELD: {
          if ("layout/item_soccer_field_0".equals(tag)) {
            return new ItemSoccerFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_soccer_field is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBHEADERLEAGUEBYID: {
          if ("layout/item_subheader_league_byid_0".equals(tag)) {
            return new ItemSubheaderLeagueByidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subheader_league_byid is invalid. Received: " + tag);
        }
        // This is the last case, local id 38. Any local id added after it needs its own case here,
        // or a view of that layout passes the tag check and then falls out of the switch to null.
        case  LAYOUT_ITEMSUGGESTEDCHANNELS: {
          if ("layout/item_suggested_channels_0".equals(tag)) {
            return new ItemSuggestedChannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggested_channels is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the layout is unknown, since every case of a known layout either
    // returns or throws.
    return null;
  }

  /**
   * This is the variant for layouts that inflate into several root views. It runs the same lookup
   * and tag check on the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] read
    // below within range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view method is used here, so a resource id that is not in it
    // yields 0 and goes straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and the other elements may be anything, including null.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws here
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view leaves it without a
      // match and reaches the return null below.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, so for any input this method returns null.
    return null;
  }

  /**
   * This is the reverse of the tag check. It turns a root view's tag string back into its R.layout
   * resource id, and returns 0 when the tag is null or not one this mapper knows.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also means the InnerLayoutIdLookup class is not loaded by a null
    // query.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys for the first time initializes InnerLayoutIdLookup, which fills the map in its
    // static block, so the map is built on the first non-null query and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from HashMap.get, and the check avoids unboxing it. For example,
    // "layout/item_ad_0" returns R.layout.item_ad, while "layout/item_ad" without the suffix
    // returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, which holds a single entry. An id of 0 gives "_all", and
   * because SparseArray.get returns null for a missing key, every other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call creates a new list holding a new mapper instance, so callers can change the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This is the mapper from the androidx.databinding.library.baseAdapters package, the only
    // dependency this mapper reports.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs the first time sKeys is read, so its one-entry table is
   * built when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only id this table names, and it is why convertBrIdToString(0) is the only
      // call that returns non-null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId. Java initializes it on first access,
   * so the 38 entries are added only once that method is given a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map is written only in the static block below and only read afterward.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key must be exactly the literal that getDataBinder compares for the same layout. If
      // the two strings differ, getLayoutId and getDataBinder disagree about which tag belongs to
      // the layout.
      sKeys.put("layout/activity_live_player_0", co.torvotro.tv.R.layout.activity_live_player);
      sKeys.put("layout/activity_main_0", co.torvotro.tv.R.layout.activity_main);
      sKeys.put("layout/activity_player_0", co.torvotro.tv.R.layout.activity_player);
      sKeys.put("layout/activity_splash_0", co.torvotro.tv.R.layout.activity_splash);
      sKeys.put("layout/fragment_category_sections_0", co.torvotro.tv.R.layout.fragment_category_sections);
      sKeys.put("layout/fragment_channels_0", co.torvotro.tv.R.layout.fragment_channels);
      sKeys.put("layout/fragment_league_by_id_0", co.torvotro.tv.R.layout.fragment_league_by_id);
      sKeys.put("layout/fragment_leagues_0", co.torvotro.tv.R.layout.fragment_leagues);
      sKeys.put("layout/fragment_main_0", co.torvotro.tv.R.layout.fragment_main);
      sKeys.put("layout/fragment_match_details_0", co.torvotro.tv.R.layout.fragment_match_details);
      sKeys.put("layout/fragment_matches_0", co.torvotro.tv.R.layout.fragment_matches);
      sKeys.put("layout/fragment_search_0", co.torvotro.tv.R.layout.fragment_search);
      sKeys.put("layout/fragment_team_0", co.torvotro.tv.R.layout.fragment_team);
      sKeys.put("layout/item_ad_0", co.torvotro.tv.R.layout.item_ad);
      sKeys.put("layout/item_big_card_channel_0", co.torvotro.tv.R.layout.item_big_card_channel);
      sKeys.put("layout/item_card_channel_0", co.torvotro.tv.R.layout.item_card_channel);
      sKeys.put("layout/item_category_0", co.torvotro.tv.R.layout.item_category);
      sKeys.put("layout/item_channel_0", co.torvotro.tv.R.layout.item_channel);
      sKeys.put("layout/item_chat_0", co.torvotro.tv.R.layout.item_chat);
      sKeys.put("layout/item_chat_action_0", co.torvotro.tv.R.layout.item_chat_action);
      sKeys.put("layout/item_circled_channels_0", co.torvotro.tv.R.layout.item_circled_channels);
      sKeys.put("layout/item_daily_matches_0", co.torvotro.tv.R.layout.item_daily_matches);
      sKeys.put("layout/item_header_league_byid_0", co.torvotro.tv.R.layout.item_header_league_byid);
      sKeys.put("layout/item_hot_schedules_0", co.torvotro.tv.R.layout.item_hot_schedules);
      sKeys.put("layout/item_league_byid_0", co.torvotro.tv.R.layout.item_league_byid);
      sKeys.put("layout/item_leagues_0", co.torvotro.tv.R.layout.item_leagues);
      sKeys.put("layout/item_live_card_0", co.torvotro.tv.R.layout.item_live_card);
      sKeys.put("layout/item_match_detail_0", co.torvotro.tv.R.layout.item_match_detail);
      sKeys.put("layout/item_match_info_0", co.torvotro.tv.R.layout.item_match_info);
      sKeys.put("layout/item_matches_date_0", co.torvotro.tv.R.layout.item_matches_date);
      sKeys.put("layout/item_matches_separator_0", co.torvotro.tv.R.layout.item_matches_separator);
      sKeys.put("layout/item_player_0", co.torvotro.tv.R.layout.item_player);
      sKeys.put("layout/item_player_name_position_0", co.torvotro.tv.R.layout.item_player_name_position);
      sKeys.put("layout/item_search_0", co.torvotro.tv.R.layout.item_search);
      sKeys.put("layout/item_sections_0", co.torvotro.tv.R.layout.item_sections);
      sKeys.put("layout/item_soccer_field_0", co.torvotro.tv.R.layout.item_soccer_field);
      sKeys.put("layout/item_subheader_league_byid_0", co.torvotro.tv.R.layout.item_subheader_league_byid);
      // This is the last of the 38 entries, one for each LAYOUT_ constant, and it mirrors the
      // final case in getDataBinder and the final put in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_suggested_channels_0", co.torvotro.tv.R.layout.item_suggested_channels);
    }
  }
}
