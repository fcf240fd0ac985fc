package com.quanoria.android.apps.webcam.coredesignsystem;

/**
 * Resource id constants grouped by resource type; the values must match the ids in the built app's
 * resource table, so they are not to be edited by hand.
 */
public final class R {

   private R() {
   }

   /**
    * String resource ids.
    */
   public static final class string {
      public static int cancel = 2131951918;
      public static int clear_search = 2131951962;
      public static int close_screen = 2131951971;
      public static int close_screen_desc = 2131951972;
      public static int downloading = 2131952184;
      public static int go_back = 2131952420;
      public static int logout = 2131952629;
      public static int new_release = 2131952920;
      public static int new_release_desc = 2131952921;
      public static int no = 2131952926;
      public static int no_matches_found = 2131952967;
      public static int read = 2131953148;
      public static int set = 2131953292;
      public static int waiting = 2131953741;
      public static int waiting_for_download = 2131953742;
      public static int yes = 2131953793;

      private string() {
      }
   }

   /**
    * Drawable ids; most activity icons come in a bordered and a "_borderless" variant with
    * adjacent ids.
    */
   public static final class drawable {
      public static int bg_group = 2131230918;
      public static int camera = 2131230932;
      public static int card_clip = 2131230934;
      public static int half_circle = 2131231004;
      public static int ic_arrow_bottom = 2131231034;
      public static int ico_bikedownhill = 2131231114;
      public static int ico_bikedownhill_borderless = 2131231115;
      public static int ico_boat = 2131231116;
      public static int ico_boat_borderless = 2131231117;
      public static int ico_cycling = 2131231119;
      public static int ico_cycling_borderless = 2131231120;
      public static int ico_ebike = 2131231121;
      public static int ico_ebike_borderless = 2131231122;
      public static int ico_gravel = 2131231137;
      public static int ico_gravel_borderless = 2131231138;
      public static int ico_hiking = 2131231139;
      public static int ico_hiking_borderless = 2131231140;
      public static int ico_kayaking = 2131231142;
      public static int ico_kayaking_borderless = 2131231143;
      public static int ico_mtb = 2131231144;
      public static int ico_mtb_borderless = 2131231145;
      public static int ico_paddling = 2131231146;
      public static int ico_paddling_borderless = 2131231147;
      public static int ico_roadcycling = 2131231148;
      public static int ico_roadcycling_borderless = 2131231149;
      public static int ico_running = 2131231150;
      public static int ico_running_borderless = 2131231151;
      public static int ico_ski_touring = 2131231152;
      public static int ico_ski_touring_borderless = 2131231153;
      public static int ico_skiing = 2131231154;
      public static int ico_skiing_borderless = 2131231155;
      public static int ico_snowboarding = 2131231156;
      public static int ico_snowboarding_borderless = 2131231157;
      public static int ico_splitboarding = 2131231158;
      public static int ico_splitboarding_borderless = 2131231159;
      public static int ico_sup = 2131231160;
      public static int ico_sup_borderless = 2131231161;
      public static int ico_walking = 2131231163;
      public static int ico_walking_borderless = 2131231164;
      public static int logo = 2131231196;
      public static int vectors_dots = 2131231440;

      private drawable() {
      }
   }

   /**
    * Color resource ids.
    */
   public static final class color {
      public static int colorGradientBackgroundBottom = 2131099726;
      public static int colorGradientBackgroundTop = 2131099727;
      public static int error = 2131099812;
      public static int filled_ok = 2131099815;
      public static int success = 2131100506;

      private color() {
      }
   }
}
