/*
 * Maps a layout resource id to the binding object for a view tree that has already been inflated.
 * A static table turns each of 79 known layout ids into a local id from 1 to 79. getDataBinder
 * looks up that local id, reads the root view's tag and passes both to one of two switch methods,
 * chosen by which block of 50 the local id falls in. Each switch case compares the tag with the
 * strings for its layout's default folder and, where one exists, its sw600dp folder, then
 * constructs the matching binding class; a tag that matches neither throws
 * IllegalArgumentException. Layouts missing from the table yield null, and collectDependencies
 * adds the base adapters mapper from the androidx data binding library as the single dependency.
 */
package com.seltavik.ld.dict;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

import databinding.BernoulliTheoremCalBinding;
import databinding.BernoulliTheoremCalWideBinding;
import databinding.CableSizeCalBinding;
import databinding.CableSizeCalWideBinding;
import databinding.CalculatorsListBinding;
import databinding.CalculatorsListWideBinding;
import databinding.CatlistBinding;
import databinding.CatlistIdiomsBinding;
import databinding.ContactUsOptionsBinding;
import databinding.ContributeBinding;
import databinding.DifferentialPressureCalBinding;
import databinding.DifferentialPressureCalWideBinding;
import databinding.EventsCommonBinding;
import databinding.ExperimentTopicsBinding;
import databinding.FavoritesBinding;
import databinding.FeatureDetailViewBinding;
import databinding.FrequencyWavelengthCalBinding;
import databinding.FrequencyWavelengthCalWideBinding;
import databinding.FullscreenViewBinding;
import databinding.FullscreenViewNewBinding;
import databinding.GetquillesBinding;
import databinding.GetquillesWideBinding;
import databinding.HelpBinding;
import databinding.HelpWideBinding;
import databinding.HomeCatBinding;
import databinding.HomeLoginBinding;
import databinding.HorsePowerCalBinding;
import databinding.HorsePowerCalWideBinding;
import databinding.HorsePowerWattCalBinding;
import databinding.HorsePowerWattCalWideBinding;
import databinding.ListOfTermsBinding;
import databinding.MarvelGridListBinding;
import databinding.MillingSpeedCalBinding;
import databinding.MillingSpeedCalWideBinding;
import databinding.MoreGameBinding;
import databinding.OhmLawCalBinding;
import databinding.OhmLawCalWideBinding;
import databinding.PotpurriTableBinding;
import databinding.PotpurriTableWideBinding;
import databinding.PowerFactorCalBinding;
import databinding.PowerFactorCalWideBinding;
import databinding.PremiumBinding;
import databinding.PuzzleGameBinding;
import databinding.PuzzleGameWideBinding;
import databinding.PuzzleImageListBinding;
import databinding.QuizBinding;
import databinding.QuizWideBinding;
import databinding.QuotesListBinding;
import databinding.ResistorColorCodeCalBinding;
import databinding.ResistorColorCodeCalWideBinding;
import databinding.ScoreCardChangedBinding;
import databinding.SearchBinding;
import databinding.SelectCategoryForQuiz1Binding;
import databinding.SelectCategoryForQuizBinding;
import databinding.SelectCatlistBinding;
import databinding.SettingBinding;
import databinding.SimpleCalculatorsBinding;
import databinding.SimpleCalculatorsWideBinding;
import databinding.SplashBinding;
import databinding.SpotMeQuizBinding;
import databinding.TermlistBinding;
import databinding.TermsdetailBinding;
import databinding.TermsdetailLargeImgViewBinding;
import databinding.TorquePowerCalBinding;
import databinding.TorquePowerCalWideBinding;
import databinding.VelocityOfSoundCalBinding;
import databinding.VelocityOfSoundCalWideBinding;
import databinding.VoltageCurrentResistancePowerCalBinding;
import databinding.VoltageCurrentResistancePowerCalWideBinding;
import databinding.YoungModulusCalBinding;
import databinding.YoungModulusCalWideBinding;
import databinding.Bg1LayoutBinding;
import databinding.Bg3LayoutBinding;
import databinding.CalcListItemBinding;
import databinding.CardMoreGamesBinding;
import databinding.DialogEditBinding;
import databinding.DialogEeaConsentBinding;
import databinding.EventRecyclerViewBinding;
import databinding.FragmentDiceBinding;
import databinding.FragmentFlyerBinding;
import databinding.FragmentPotpourriBinding;
import databinding.FragmentPotpourriWideBinding;
import databinding.FullscreenLayoutBinding;
import databinding.HistoricalCardlayoutBinding;
import databinding.ImageBinding;
import databinding.InappConfirmBinding;
import databinding.InappConfirmWideBinding;
import databinding.ItemDetailsLayoutBinding;
import databinding.ItemDetailsLayoutWideBinding;
import databinding.ListItemVmBinding;
import databinding.ListOfTermItemsBinding;
import databinding.MainListItemBinding;
import databinding.MainListItemWideBinding;
import databinding.NavigationLayoutBinding;
import databinding.QuizListItemBinding;
import databinding.SmallTermListItemBinding;
import databinding.TechadLayoutBinding;
import databinding.TermDetailChildViewBinding;
import databinding.TermDetailGroupViewBinding;
import databinding.TermListItemBinding;
import databinding.TermListItemWideBinding;
import databinding.TopicItemsBinding;
import databinding.UspCommonFeaturesBinding;
import databinding.UspFeatureItemBinding;
import databinding.ZodiacListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding framework can ask it for bindings by layout id. All
 * of its state is static and filled once when the class loads, and it has no instance fields, so
 * every instance answers every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local id 1, the first of the fifty handled by layoutBinding1. The other LAYOUT_ constants
     * are declared after the switch methods. That compiles because each one is a static final int
     * with a constant initializer, and a case label needs a compile-time constant, not an earlier
     * declaration.
     */
    private static final int LAYOUT_ACTIVITYBERNOULLITHEOREMCAL = 1;

    /**
     * Keys are resource ids from LayoutIds and values are the local ids used by the switch
     * methods. The initial capacity of 79 equals the number of put calls below, so filling the
     * array does not grow its backing storage. SparseIntArray.get returns 0 for a missing key, and
     * no local id here is 0, so a 0 result always means the layout is not handled by this mapper.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(79);

    static {
        // Each literal stored here must equal the LAYOUT_ constant for the same layout, because
        // lookups return these literals while the switch cases compare against the constants. For
        // example, activity_bernoulli_theorem_cal maps to 1, which is
        // LAYOUT_ACTIVITYBERNOULLITHEOREMCAL. If the two disagreed, a view would be sent to
        // another layout's case and fail its tag check with IllegalArgumentException.
        LAYOUT_IDS.put(LayoutIds.activity_bernoulli_theorem_cal,1);
        LAYOUT_IDS.put(LayoutIds.activity_cable_size_cal,2);
        LAYOUT_IDS.put(LayoutIds.activity_calculators_list,3);
        LAYOUT_IDS.put(LayoutIds.activity_catlist,4);
        LAYOUT_IDS.put(LayoutIds.activity_catlist_idioms,5);
        LAYOUT_IDS.put(LayoutIds.activity_contact_us_options,6);
        LAYOUT_IDS.put(LayoutIds.activity_contribute,7);
        LAYOUT_IDS.put(LayoutIds.activity_differential_pressure_cal,8);
        LAYOUT_IDS.put(LayoutIds.activity_events_common,9);
        LAYOUT_IDS.put(LayoutIds.activity_experiment_topics,10);
        LAYOUT_IDS.put(LayoutIds.activity_favorites,11);
        LAYOUT_IDS.put(LayoutIds.activity_feature_detail_view,12);
        LAYOUT_IDS.put(LayoutIds.activity_frequency_wavelength_cal,13);
        // activity_fullscreen_view (14) and activity_fullscreen_view_new (15) are separate
        // resources with separate local ids, so each needs its own entry and its own case.
        LAYOUT_IDS.put(LayoutIds.activity_fullscreen_view,14);
        LAYOUT_IDS.put(LayoutIds.activity_fullscreen_view_new,15);
        LAYOUT_IDS.put(LayoutIds.activity_getquilles,16);
        LAYOUT_IDS.put(LayoutIds.activity_help,17);
        LAYOUT_IDS.put(LayoutIds.activity_home_cat,18);
        LAYOUT_IDS.put(LayoutIds.activity_home_login,19);
        LAYOUT_IDS.put(LayoutIds.activity_horse_power_cal,20);
        LAYOUT_IDS.put(LayoutIds.activity_horse_power_watt_cal,21);
        LAYOUT_IDS.put(LayoutIds.activity_list_of_terms,22);
        LAYOUT_IDS.put(LayoutIds.activity_marvel_grid_list,23);
        LAYOUT_IDS.put(LayoutIds.activity_milling_speed_cal,24);
        LAYOUT_IDS.put(LayoutIds.activity_more_game,25);
        LAYOUT_IDS.put(LayoutIds.activity_ohm_law_cal,26);
        LAYOUT_IDS.put(LayoutIds.activity_potpurri_table,27);
        LAYOUT_IDS.put(LayoutIds.activity_power_factor_cal,28);
        LAYOUT_IDS.put(LayoutIds.activity_premium,29);
        LAYOUT_IDS.put(LayoutIds.activity_puzzle_game,30);
        LAYOUT_IDS.put(LayoutIds.activity_puzzle_image_list,31);
        LAYOUT_IDS.put(LayoutIds.activity_quiz,32);
        LAYOUT_IDS.put(LayoutIds.activity_quotes_list,33);
        LAYOUT_IDS.put(LayoutIds.activity_resistor_color_code_cal,34);
        LAYOUT_IDS.put(LayoutIds.activity_score_card_changed,35);
        LAYOUT_IDS.put(LayoutIds.activity_search,36);
        // The quiz category layouts get 37 and 38 in this order; the trailing 1 in the second
        // resource name is part of the name, not a variant folder.
        LAYOUT_IDS.put(LayoutIds.activity_select_category_for_quiz,37);
        LAYOUT_IDS.put(LayoutIds.activity_select_category_for_quiz1,38);
        LAYOUT_IDS.put(LayoutIds.activity_select_catlist,39);
        LAYOUT_IDS.put(LayoutIds.activity_setting,40);
        LAYOUT_IDS.put(LayoutIds.activity_simple_calculators,41);
        LAYOUT_IDS.put(LayoutIds.activity_splash,42);
        LAYOUT_IDS.put(LayoutIds.activity_spot_me_quiz,43);
        LAYOUT_IDS.put(LayoutIds.activity_termlist,44);
        LAYOUT_IDS.put(LayoutIds.activity_termsdetail,45);
        LAYOUT_IDS.put(LayoutIds.activity_termsdetail_large_img_view,46);
        LAYOUT_IDS.put(LayoutIds.activity_torque_power_cal,47);
        LAYOUT_IDS.put(LayoutIds.activity_velocity_of_sound_cal,48);
        LAYOUT_IDS.put(LayoutIds.activity_voltage_current_resistance_power_cal,49);
        // 50 is the last local id of the first group, since (50 - 1) / 50 = 0 sends it to
        // layoutBinding1.
        LAYOUT_IDS.put(LayoutIds.activity_young_modulus_cal,50);
        // Entries from here on form the second group. bg1_layout is 51, so (51 - 1) / 50 = 1
        // routes it to layoutBinding2.
        LAYOUT_IDS.put(LayoutIds.bg1_layout,51);
        LAYOUT_IDS.put(LayoutIds.bg3_layout,52);
        LAYOUT_IDS.put(LayoutIds.calc_list_item,53);
        LAYOUT_IDS.put(LayoutIds.card_more_games,54);
        LAYOUT_IDS.put(LayoutIds.dialog_edit,55);
        LAYOUT_IDS.put(LayoutIds.dialog_eea_consent,56);
        LAYOUT_IDS.put(LayoutIds.event_recycler_view,57);
        LAYOUT_IDS.put(LayoutIds.fragment_dice,58);
        LAYOUT_IDS.put(LayoutIds.fragment_flyer,59);
        // fragment_potpourri gets a single local id, 60, even though it has two folder variants;
        // the variant is told apart by the view tag, not by this table.
        LAYOUT_IDS.put(LayoutIds.fragment_potpourri,60);
        LAYOUT_IDS.put(LayoutIds.fullscreen_layout,61);
        LAYOUT_IDS.put(LayoutIds.historical_cardlayout,62);
        LAYOUT_IDS.put(LayoutIds.image,63);
        LAYOUT_IDS.put(LayoutIds.inapp_confirm,64);
        LAYOUT_IDS.put(LayoutIds.item_details_layout,65);
        LAYOUT_IDS.put(LayoutIds.list_item_vm,66);
        LAYOUT_IDS.put(LayoutIds.list_of_term_items,67);
        LAYOUT_IDS.put(LayoutIds.main_list_item,68);
        LAYOUT_IDS.put(LayoutIds.navigation_layout,69);
        LAYOUT_IDS.put(LayoutIds.quiz_list_item,70);
        LAYOUT_IDS.put(LayoutIds.small_term_list_item,71);
        LAYOUT_IDS.put(LayoutIds.techad_layout,72);
        LAYOUT_IDS.put(LayoutIds.term_detail_child_view,73);
        LAYOUT_IDS.put(LayoutIds.term_detail_group_view,74);
        LAYOUT_IDS.put(LayoutIds.term_list_item,75);
        LAYOUT_IDS.put(LayoutIds.topic_items,76);
        LAYOUT_IDS.put(LayoutIds.usp_common_features,77);
        LAYOUT_IDS.put(LayoutIds.usp_feature_item,78);
        // 79 is the highest local id. Any local id must stay at or below 100, because
        // getDataBinder only has cases for groups 0 and 1; a local id of 101 would give (101 - 1)
        // / 50 = 2 and fall through to null.
        LAYOUT_IDS.put(LayoutIds.zodiac_list_item,79);

    }

    /**
     * Builds the binding for local ids 1 to 50. The caller has already checked that tag is
     * non-null. Each case compares the tag with fixed strings of the form folder/layoutname_0,
     * where the folder is layout or layout-sw600dp, and constructs the binding class for that
     * folder from the given component and root view. A tag that matches none of a case's strings
     * throws IllegalArgumentException naming the layout and the received tag, so a variant without
     * a case never receives another variant's binding.
     */
    private final ViewDataBinding layoutBinding1(DataBindingComponent bindingComponent, View root, int layoutId,
                                                 Object tag) {
        // layoutId here is the local id taken from LAYOUT_IDS, not the resource id; passing a raw
        // resource id would match no case and return null.
        switch (layoutId) {
            case  LAYOUT_ACTIVITYBERNOULLITHEOREMCAL: {
                // equals is called on the literal, so any tag object can be passed in; a tag that
                // is not a String compares false and reaches the throw below.
                if ("layout/activity_bernoulli_theorem_cal_0".equals(tag)) {
                    return new BernoulliTheoremCalBinding(bindingComponent, root);
                }
                // The layout-sw600dp tag selects the Wide binding class, which belongs to the copy
                // of this layout in the smallest-width 600dp resource folder. Both classes take
                // the same two constructor arguments.
                if ("layout-sw600dp/activity_bernoulli_theorem_cal_0".equals(tag)) {
                    return new BernoulliTheoremCalWideBinding(bindingComponent, root);
                }
                // Reached for any tag other than the two strings above, for instance one from
                // another resource folder. The message appends the received tag so the inflated
                // variant can be identified.
                throw new IllegalArgumentException("The tag for activity_bernoulli_theorem_cal is invalid. Received: " + tag);
            }
            // Local id 2 has both a default and an sw600dp variant. The default string is tested
            // first, and the result does not depend on that order because the two strings differ.
            case  LAYOUT_ACTIVITYCABLESIZECAL: {
                if ("layout/activity_cable_size_cal_0".equals(tag)) {
                    return new CableSizeCalBinding(bindingComponent, root);
                }
                if ("layout-sw600dp/activity_cable_size_cal_0".equals(tag)) {
                    return new CableSizeCalWideBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_cable_size_cal is invalid. Received: " + tag);
            }
            // In this case the sw600dp string is tested first. The two literals can never both
            // equal one tag, so swapping the checks would return the same binding for every input.
            case  LAYOUT_ACTIVITYCALCULATORSLIST: {
                if ("layout-sw600dp/activity_calculators_list_0".equals(tag)) {
                    return new CalculatorsListWideBinding(bindingComponent, root);
                }
                if ("layout/activity_calculators_list_0".equals(tag)) {
                    return new CalculatorsListBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_calculators_list is invalid. Received: " + tag);
            }
            // Only the default folder is accepted for activity_catlist. A layout-sw600dp tag for
            // it throws rather than falling back to CatlistBinding, so adding a wide variant of
            // this layout also needs a new if here.
            case  LAYOUT_ACTIVITYCATLIST: {
                if ("layout/activity_catlist_0".equals(tag)) {
                    return new CatlistBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_catlist is invalid. Received: " + tag);
            }
            // activity_catlist_idioms is a separate layout from activity_catlist; its tag string
            // includes _idioms, so neither case accepts the other's tag.
            case  LAYOUT_ACTIVITYCATLISTIDIOMS: {
                if ("layout/activity_catlist_idioms_0".equals(tag)) {
                    return new CatlistIdiomsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_catlist_idioms is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTACTUSOPTIONS: {
                if ("layout/activity_contact_us_options_0".equals(tag)) {
                    return new ContactUsOptionsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_contact_us_options is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTRIBUTE: {
                if ("layout/activity_contribute_0".equals(tag)) {
                    return new ContributeBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_contribute is invalid. Received: " + tag);
            }
            // Local id 8, the first two-variant case after several single-variant ones;
            // DifferentialPressureCalWideBinding is built only for the sw600dp tag.
            case  LAYOUT_ACTIVITYDIFFERENTIALPRESSURECAL: {
                if ("layout/activity_differential_pressure_cal_0".equals(tag)) {
                    return new DifferentialPressureCalBinding(bindingComponent, root);
                }
                if ("layout-sw600dp/activity_differential_pressure_cal_0".equals(tag)) {
                    return new DifferentialPressureCalWideBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_differential_pressure_cal is invalid. Received: " + tag);
            }
            // Local id 9 has a single default variant; EventsCommonBinding is the only class this
            // case can return.
            case  LAYOUT_ACTIVITYEVENTSCOMMON: {
                if ("layout/activity_events_common_0".equals(tag)) {
                    return new EventsCommonBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_events_common is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEXPERIMENTTOPICS: {
                if ("layout/activity_experiment_topics_0".equals(tag)) {
                    return new ExperimentTopicsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_experiment_topics is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFAVORITES: {
                if ("layout/activity_favorites_0".equals(tag)) {
                    return new FavoritesBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFEATUREDETAILVIEW: {
                if ("layout/activity_feature_detail_view_0".equals(tag)) {
                    return new FeatureDetailViewBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_feature_detail_view is invalid. Received: " + tag);
            }
            // Local id 13 tests the sw600dp string before the default one, the same as cases 3,
            // 16, 20 and 21.
            case  LAYOUT_ACTIVITYFREQUENCYWAVELENGTHCAL: {
                if ("layout-sw600dp/activity_frequency_wavelength_cal_0".equals(tag)) {
                    return new FrequencyWavelengthCalWideBinding(bindingComponent, root);
                }
                if ("layout/activity_frequency_wavelength_cal_0".equals(tag)) {
                    return new FrequencyWavelengthCalBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_frequency_wavelength_cal is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFULLSCREENVIEW: {
                if ("layout/activity_fullscreen_view_0".equals(tag)) {
                    return new FullscreenViewBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_fullscreen_view is invalid. Received: " + tag);
            }
            // activity_fullscreen_view_new has its own local id, 15, and its own binding class.
            // Its tag differs from local id 14's only by the _new in the layout name, so each case
            // must compare the exact full string.
            case  LAYOUT_ACTIVITYFULLSCREENVIEWNEW: {
                if ("layout/activity_fullscreen_view_new_0".equals(tag)) {
                    return new FullscreenViewNewBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_fullscreen_view_new is invalid. Received: " + tag);
            }
            // Local id 16 accepts both folders and returns GetquillesWideBinding or
            // GetquillesBinding; the name is used as it stands.
            case  LAYOUT_ACTIVITYGETQUILLES: {
                if ("layout-sw600dp/activity_getquilles_0".equals(tag)) {
                    return new GetquillesWideBinding(bindingComponent, root);
                }
                if ("layout/activity_getquilles_0".equals(tag)) {
                    return new GetquillesBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_getquilles is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHELP: {
                if ("layout/activity_help_0".equals(tag)) {
                    return new HelpBinding(bindingComponent, root);
                }
                if ("layout-sw600dp/activity_help_0".equals(tag)) {
                    return new HelpWideBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
            }
            // activity_home_cat and activity_home_login (18 and 19) each accept only the default
            // folder.
            case  LAYOUT_ACTIVITYHOMECAT: {
                if ("layout/activity_home_cat_0".equals(tag)) {
                    return new HomeCatBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_home_cat is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHOMELOGIN: {
                if ("layout/activity_home_login_0".equals(tag)) {
                    return new HomeLoginBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_home_login is invalid. Received: " + tag);
            }
            // Local ids 20 and 21 are separate layouts whose names share a prefix; the tag for 21
            // contains _watt, so a tag for one layout never matches the other's strings.
            case  LAYOUT_ACTIVITYHORSEPOWERCAL: {
                if ("layout-sw600dp/activity_horse_power_cal_0".equals(tag)) {
                    return new HorsePowerCalWideBinding(bindingComponent, root);
                }
                if ("layout/activity_horse_power_cal_0".equals(tag)) {
                    return new HorsePowerCalBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_horse_power_cal is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHORSEPOWERWATTCAL: {
                if ("layout-sw600dp/activity_horse_power_watt_cal_0".equals(tag)) {
                    return new HorsePowerWattCalWideBinding(bindingComponent, root);
                }
                if ("layout/activity_horse_power_watt_cal_0".equals(tag)) {
                    return new HorsePowerWattCalBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_horse_power_watt_cal is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLISTOFTERMS: {
                if ("layout/activity_list_of_terms_0".equals(tag)) {
                    return new ListOfTermsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_list_of_terms is invalid. Received: " + tag);
            }
            // Local id 23 has a single variant and returns MarvelGridListBinding only for the
            // default-folder tag.
            case  LAYOUT_ACTIVITYMARVELGRIDLIST: {
                if ("layout/activity_marvel_grid_list_0".equals(tag)) {
                    return new MarvelGridListBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_marvel_grid_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMILLINGSPEEDCAL: {
                if ("layout-sw600dp/activity_milling_speed_cal_0".equals(tag)) {
                    return new MillingSpeedCalWideBinding(bindingComponent, root);
                }
                if ("layout/activity_milling_speed_cal_0".equals(tag)) {
                    return new MillingSpeedCalBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_milling_speed_cal is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMOREGAME: {
                if ("layout/activity_more_game_0".equals(tag)) {
                    return new MoreGameBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_more_game is invalid. Received: " + tag);
            }
            // Local id 26 checks the default folder before the sw600dp one and returns
            // OhmLawCalBinding or OhmLawCalWideBinding.
            case  LAYOUT_ACTIVITYOHMLAWCAL: {
                if ("layout/activity_ohm_law_cal_0".equals(tag)) {
                    return new OhmLawCalBinding(bindingComponent, root);
                }
                if ("layout-sw600dp/activity_ohm_law_cal_0".equals(tag)) {
                    return new OhmLawCalWideBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_ohm_law_cal is invalid. Received: " + tag);
            }
            // The resource name here is spelled potpurri, unlike fragment_potpourri at local id
            // 60, and the tag strings must keep each resource's exact spelling to match.
            case  LAYOUT_ACTIVITYPOTPURRITABLE: {
                if ("layout/activity_potpurri_table_0".equals(tag)) {
                    return new PotpurriTableBinding(bindingComponent, root);
                }
                if ("layout-sw600dp/activity_potpurri_table_0".equals(tag)) {
                    return new PotpurriTableWideBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_potpurri_table is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPOWERFACTORCAL: {
                if ("layout-sw600dp/activity_power_factor_cal_0".equals(tag)) {
                    return new PowerFactorCalWideBinding(bindingComponent, root);
                }
                if ("layout/activity_power_factor_cal_0".equals(tag)) {
                    return new PowerFactorCalBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_power_factor_cal is invalid. Received: " + tag);
            }
            // Local id 29 accepts only the default folder and yields PremiumBinding.
            case  LAYOUT_ACTIVITYPREMIUM: {
                if ("layout/activity_premium_0".equals(tag)) {
                    return new PremiumBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
            }
            // Local id 30 has two variants; PuzzleImageListBinding at 31 is a different layout,
            // even though its name starts the same way.
            case  LAYOUT_ACTIVITYPUZZLEGAME: {
                if ("layout/activity_puzzle_game_0".equals(tag)) {
                    return new PuzzleGameBinding(bindingComponent, root);
                }
                if ("layout-sw600dp/activity_puzzle_game_0".equals(tag)) {
                    return new PuzzleGameWideBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_puzzle_game is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPUZZLEIMAGELIST: {
                if ("layout/activity_puzzle_image_list_0".equals(tag)) {
                    return new PuzzleImageListBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_puzzle_image_list is invalid. Received: " + tag);
            }
            // activity_quiz, local id 32, is a different layout from quiz_list_item, local id 70,
            // which layoutBinding2 handles.
            case  LAYOUT_ACTIVITYQUIZ: {
                if ("layout/activity_quiz_0".equals(tag)) {
                    return new QuizBinding(bindingComponent, root);
                }
                if ("layout-sw600dp/activity_quiz_0".equals(tag)) {
                    return new QuizWideBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_quiz is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYQUOTESLIST: {
                if ("layout/activity_quotes_list_0".equals(tag)) {
                    return new QuotesListBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_quotes_list is invalid. Received: " + tag);
            }
            // Local id 34 checks the wide tag first and returns ResistorColorCodeCalWideBinding
            // for it.
            case  LAYOUT_ACTIVITYRESISTORCOLORCODECAL: {
                if ("layout-sw600dp/activity_resistor_color_code_cal_0".equals(tag)) {
                    return new ResistorColorCodeCalWideBinding(bindingComponent, root);
                }
                if ("layout/activity_resistor_color_code_cal_0".equals(tag)) {
                    return new ResistorColorCodeCalBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_resistor_color_code_cal is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSCORECARDCHANGED: {
                if ("layout/activity_score_card_changed_0".equals(tag)) {
                    return new ScoreCardChangedBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_score_card_changed is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
            }
            // The cases for 37 and 38 differ only by the trailing 1 in the layout name inside the
            // tag, so each literal must carry its layout's exact name.
            case  LAYOUT_ACTIVITYSELECTCATEGORYFORQUIZ: {
                if ("layout/activity_select_category_for_quiz_0".equals(tag)) {
                    return new SelectCategoryForQuizBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_select_category_for_quiz is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTCATEGORYFORQUIZ1: {
                if ("layout/activity_select_category_for_quiz1_0".equals(tag)) {
                    return new SelectCategoryForQuiz1Binding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_select_category_for_quiz1 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSELECTCATLIST: {
                if ("layout/activity_select_catlist_0".equals(tag)) {
                    return new SelectCatlistBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_select_catlist is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTING: {
                if ("layout/activity_setting_0".equals(tag)) {
                    return new SettingBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            // Local id 41 is another two-variant case, with the sw600dp string checked first.
            case  LAYOUT_ACTIVITYSIMPLECALCULATORS: {
                if ("layout-sw600dp/activity_simple_calculators_0".equals(tag)) {
                    return new SimpleCalculatorsWideBinding(bindingComponent, root);
                }
                if ("layout/activity_simple_calculators_0".equals(tag)) {
                    return new SimpleCalculatorsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_simple_calculators is invalid. Received: " + tag);
            }
            // Local id 42 has a single variant and returns SplashBinding for the default-folder
            // tag.
            case  LAYOUT_ACTIVITYSPLASH: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new SplashBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSPOTMEQUIZ: {
                if ("layout/activity_spot_me_quiz_0".equals(tag)) {
                    return new SpotMeQuizBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_spot_me_quiz is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTERMLIST: {
                if ("layout/activity_termlist_0".equals(tag)) {
                    return new TermlistBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_termlist is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTERMSDETAIL: {
                if ("layout/activity_termsdetail_0".equals(tag)) {
                    return new TermsdetailBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_termsdetail is invalid. Received: " + tag);
            }
            // activity_termsdetail_large_img_view (46) and activity_termsdetail (45) are separate
            // layouts with separate binding classes; the longer name cannot match the shorter tag.
            case  LAYOUT_ACTIVITYTERMSDETAILLARGEIMGVIEW: {
                if ("layout/activity_termsdetail_large_img_view_0".equals(tag)) {
                    return new TermsdetailLargeImgViewBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_termsdetail_large_img_view is invalid. Received: " + tag);
            }
            // Local id 47 checks the default folder first, then the sw600dp folder.
            case  LAYOUT_ACTIVITYTORQUEPOWERCAL: {
                if ("layout/activity_torque_power_cal_0".equals(tag)) {
                    return new TorquePowerCalBinding(bindingComponent, root);
                }
                if ("layout-sw600dp/activity_torque_power_cal_0".equals(tag)) {
                    return new TorquePowerCalWideBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_torque_power_cal is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVELOCITYOFSOUNDCAL: {
                if ("layout-sw600dp/activity_velocity_of_sound_cal_0".equals(tag)) {
                    return new VelocityOfSoundCalWideBinding(bindingComponent, root);
                }
                if ("layout/activity_velocity_of_sound_cal_0".equals(tag)) {
                    return new VelocityOfSoundCalBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_velocity_of_sound_cal is invalid. Received: " + tag);
            }
            // Local id 49 has the longest layout name in the table. Both of its tag strings
            // contain the full name followed by _0.
            case  LAYOUT_ACTIVITYVOLTAGECURRENTRESISTANCEPOWERCAL: {
                if ("layout-sw600dp/activity_voltage_current_resistance_power_cal_0".equals(tag)) {
                    return new VoltageCurrentResistancePowerCalWideBinding(bindingComponent, root);
                }
                if ("layout/activity_voltage_current_resistance_power_cal_0".equals(tag)) {
                    return new VoltageCurrentResistancePowerCalBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_voltage_current_resistance_power_cal is invalid. Received: " + tag);
            }
            // Local id 50, the last case of this method. Any layout added with local id 51 or
            // above goes into layoutBinding2 instead.
            case  LAYOUT_ACTIVITYYOUNGMODULUSCAL: {
                if ("layout-sw600dp/activity_young_modulus_cal_0".equals(tag)) {
                    return new YoungModulusCalWideBinding(bindingComponent, root);
                }
                if ("layout/activity_young_modulus_cal_0".equals(tag)) {
                    return new YoungModulusCalBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_young_modulus_cal is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutId matches none of the 50 cases. getDataBinder calls this method
        // only with local ids 1 to 50, and each has a case, so every call from there either
        // returns a binding or throws.
        return null;
    }

    /**
     * Uses the same matching scheme as layoutBinding1 for local ids 51 to 79, the remaining 29
     * layouts in the table. Five of them (fragment_potpourri, inapp_confirm, item_details_layout,
     * main_list_item and term_list_item) also accept a layout-sw600dp tag; the rest accept only
     * the default folder.
     */
    private final ViewDataBinding layoutBinding2(DataBindingComponent bindingComponent, View root, int layoutId,
                                                 Object tag) {
        switch (layoutId) {
            // Local id 51 is the first case of the second group; (51 - 1) / 50 = 1 is why
            // getDataBinder sends it here.
            case  LAYOUT_BG1LAYOUT: {
                if ("layout/bg1_layout_0".equals(tag)) {
                    return new Bg1LayoutBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bg1_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_BG3LAYOUT: {
                if ("layout/bg3_layout_0".equals(tag)) {
                    return new Bg3LayoutBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for bg3_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_CALCLISTITEM: {
                if ("layout/calc_list_item_0".equals(tag)) {
                    return new CalcListItemBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for calc_list_item is invalid. Received: " + tag);
            }
            // Local id 54 accepts only the default-folder tag and returns CardMoreGamesBinding.
            case  LAYOUT_CARDMOREGAMES: {
                if ("layout/card_more_games_0".equals(tag)) {
                    return new CardMoreGamesBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for card_more_games is invalid. Received: " + tag);
            }
            // dialog_edit (55) and dialog_eea_consent (56) each accept a single tag string.
            case  LAYOUT_DIALOGEDIT: {
                if ("layout/dialog_edit_0".equals(tag)) {
                    return new DialogEditBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGEEACONSENT: {
                if ("layout/dialog_eea_consent_0".equals(tag)) {
                    return new DialogEeaConsentBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dialog_eea_consent is invalid. Received: " + tag);
            }
            case  LAYOUT_EVENTRECYCLERVIEW: {
                if ("layout/event_recycler_view_0".equals(tag)) {
                    return new EventRecyclerViewBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for event_recycler_view is invalid. Received: " + tag);
            }
            // fragment_dice and fragment_flyer, local ids 58 and 59, each have one variant.
            case  LAYOUT_FRAGMENTDICE: {
                if ("layout/fragment_dice_0".equals(tag)) {
                    return new FragmentDiceBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_dice is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFLYER: {
                if ("layout/fragment_flyer_0".equals(tag)) {
                    return new FragmentFlyerBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_flyer is invalid. Received: " + tag);
            }
            // Local id 60 tests the sw600dp string first and returns FragmentPotpourriWideBinding
            // for it, otherwise FragmentPotpourriBinding for the default tag.
            case  LAYOUT_FRAGMENTPOTPOURRI: {
                if ("layout-sw600dp/fragment_potpourri_0".equals(tag)) {
                    return new FragmentPotpourriWideBinding(bindingComponent, root);
                }
                if ("layout/fragment_potpourri_0".equals(tag)) {
                    return new FragmentPotpourriBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_potpourri is invalid. Received: " + tag);
            }
            case  LAYOUT_FULLSCREENLAYOUT: {
                if ("layout/fullscreen_layout_0".equals(tag)) {
                    return new FullscreenLayoutBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fullscreen_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_HISTORICALCARDLAYOUT: {
                if ("layout/historical_cardlayout_0".equals(tag)) {
                    return new HistoricalCardlayoutBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for historical_cardlayout is invalid. Received: " + tag);
            }
            // The layout named image has local id 63. Its tag, layout/image_0, follows the same
            // folder/name_0 form as every other case.
            case  LAYOUT_IMAGE: {
                if ("layout/image_0".equals(tag)) {
                    return new ImageBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for image is invalid. Received: " + tag);
            }
            // Local id 64 checks the default folder before the sw600dp one;
            // InappConfirmWideBinding is built only for the latter.
            case  LAYOUT_INAPPCONFIRM: {
                if ("layout/inapp_confirm_0".equals(tag)) {
                    return new InappConfirmBinding(bindingComponent, root);
                }
                if ("layout-sw600dp/inapp_confirm_0".equals(tag)) {
                    return new InappConfirmWideBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for inapp_confirm is invalid. Received: " + tag);
            }
            // Local id 65 has both variants, with the wide tag tested first.
            case  LAYOUT_ITEMDETAILSLAYOUT: {
                if ("layout-sw600dp/item_details_layout_0".equals(tag)) {
                    return new ItemDetailsLayoutWideBinding(bindingComponent, root);
                }
                if ("layout/item_details_layout_0".equals(tag)) {
                    return new ItemDetailsLayoutBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for item_details_layout is invalid. Received: " + tag);
            }
            // Local id 66 has a single variant, ListItemVmBinding; the name is used as it stands.
            case  LAYOUT_LISTITEMVM: {
                if ("layout/list_item_vm_0".equals(tag)) {
                    return new ListItemVmBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_item_vm is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTOFTERMITEMS: {
                if ("layout/list_of_term_items_0".equals(tag)) {
                    return new ListOfTermItemsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for list_of_term_items is invalid. Received: " + tag);
            }
            // main_list_item (68) has a wide variant checked before the default one; the other
            // list item layouts in this method, apart from term_list_item, do not.
            case  LAYOUT_MAINLISTITEM: {
                if ("layout-sw600dp/main_list_item_0".equals(tag)) {
                    return new MainListItemWideBinding(bindingComponent, root);
                }
                if ("layout/main_list_item_0".equals(tag)) {
                    return new MainListItemBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for main_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_NAVIGATIONLAYOUT: {
                if ("layout/navigation_layout_0".equals(tag)) {
                    return new NavigationLayoutBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for navigation_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_QUIZLISTITEM: {
                if ("layout/quiz_list_item_0".equals(tag)) {
                    return new QuizListItemBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for quiz_list_item is invalid. Received: " + tag);
            }
            // small_term_list_item (71) and term_list_item (75) are separate layouts; only
            // term_list_item has an sw600dp variant.
            case  LAYOUT_SMALLTERMLISTITEM: {
                if ("layout/small_term_list_item_0".equals(tag)) {
                    return new SmallTermListItemBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for small_term_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TECHADLAYOUT: {
                if ("layout/techad_layout_0".equals(tag)) {
                    return new TechadLayoutBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for techad_layout is invalid. Received: " + tag);
            }
            // term_detail_child_view (73) and term_detail_group_view (74) differ only by child and
            // group in the tag, and each returns its own binding class.
            case  LAYOUT_TERMDETAILCHILDVIEW: {
                if ("layout/term_detail_child_view_0".equals(tag)) {
                    return new TermDetailChildViewBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for term_detail_child_view is invalid. Received: " + tag);
            }
            case  LAYOUT_TERMDETAILGROUPVIEW: {
                if ("layout/term_detail_group_view_0".equals(tag)) {
                    return new TermDetailGroupViewBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for term_detail_group_view is invalid. Received: " + tag);
            }
            // Local id 75 checks the default folder first and returns TermListItemWideBinding only
            // for the layout-sw600dp tag.
            case  LAYOUT_TERMLISTITEM: {
                if ("layout/term_list_item_0".equals(tag)) {
                    return new TermListItemBinding(bindingComponent, root);
                }
                if ("layout-sw600dp/term_list_item_0".equals(tag)) {
                    return new TermListItemWideBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for term_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TOPICITEMS: {
                if ("layout/topic_items_0".equals(tag)) {
                    return new TopicItemsBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for topic_items is invalid. Received: " + tag);
            }
            // usp_common_features (77) and usp_feature_item (78) each accept only their
            // default-folder tag.
            case  LAYOUT_USPCOMMONFEATURES: {
                if ("layout/usp_common_features_0".equals(tag)) {
                    return new UspCommonFeaturesBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for usp_common_features is invalid. Received: " + tag);
            }
            case  LAYOUT_USPFEATUREITEM: {
                if ("layout/usp_feature_item_0".equals(tag)) {
                    return new UspFeatureItemBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for usp_feature_item is invalid. Received: " + tag);
            }
            // Local id 79, the last case. A change to the table's highest local id needs a
            // matching case here.
            case  LAYOUT_ZODIACLISTITEM: {
                if ("layout/zodiac_list_item_0".equals(tag)) {
                    return new ZodiacListItemBinding(bindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for zodiac_list_item is invalid. Received: " + tag);
            }
        }
        // As in layoutBinding1, reached only for a local id with no case. getDataBinder passes
        // only 51 to 79 here, and all of those have cases.
        return null;
    }

    /**
     * Constants 2 to 79 continue the numbering begun by LAYOUT_ACTIVITYBERNOULLITHEOREMCAL. Each
     * value must be unique, because two equal case labels in one switch do not compile, and each
     * must equal the literal stored for the same layout in LAYOUT_IDS.
     */
    private static final int LAYOUT_ACTIVITYCABLESIZECAL = 2;

    private static final int LAYOUT_ACTIVITYCALCULATORSLIST = 3;

    private static final int LAYOUT_ACTIVITYCATLIST = 4;

    private static final int LAYOUT_ACTIVITYCATLISTIDIOMS = 5;

    private static final int LAYOUT_ACTIVITYCONTACTUSOPTIONS = 6;

    private static final int LAYOUT_ACTIVITYCONTRIBUTE = 7;

    private static final int LAYOUT_ACTIVITYDIFFERENTIALPRESSURECAL = 8;

    private static final int LAYOUT_ACTIVITYEVENTSCOMMON = 9;

    private static final int LAYOUT_ACTIVITYEXPERIMENTTOPICS = 10;

    private static final int LAYOUT_ACTIVITYFAVORITES = 11;

    private static final int LAYOUT_ACTIVITYFEATUREDETAILVIEW = 12;

    private static final int LAYOUT_ACTIVITYFREQUENCYWAVELENGTHCAL = 13;

    private static final int LAYOUT_ACTIVITYFULLSCREENVIEW = 14;

    private static final int LAYOUT_ACTIVITYFULLSCREENVIEWNEW = 15;

    private static final int LAYOUT_ACTIVITYGETQUILLES = 16;

    private static final int LAYOUT_ACTIVITYHELP = 17;

    private static final int LAYOUT_ACTIVITYHOMECAT = 18;

    private static final int LAYOUT_ACTIVITYHOMELOGIN = 19;

    private static final int LAYOUT_ACTIVITYHORSEPOWERCAL = 20;

    private static final int LAYOUT_ACTIVITYHORSEPOWERWATTCAL = 21;

    private static final int LAYOUT_ACTIVITYLISTOFTERMS = 22;

    private static final int LAYOUT_ACTIVITYMARVELGRIDLIST = 23;

    private static final int LAYOUT_ACTIVITYMILLINGSPEEDCAL = 24;

    private static final int LAYOUT_ACTIVITYMOREGAME = 25;

    private static final int LAYOUT_ACTIVITYOHMLAWCAL = 26;

    private static final int LAYOUT_ACTIVITYPOTPURRITABLE = 27;

    private static final int LAYOUT_ACTIVITYPOWERFACTORCAL = 28;

    private static final int LAYOUT_ACTIVITYPREMIUM = 29;

    private static final int LAYOUT_ACTIVITYPUZZLEGAME = 30;

    private static final int LAYOUT_ACTIVITYPUZZLEIMAGELIST = 31;

    private static final int LAYOUT_ACTIVITYQUIZ = 32;

    private static final int LAYOUT_ACTIVITYQUOTESLIST = 33;

    private static final int LAYOUT_ACTIVITYRESISTORCOLORCODECAL = 34;

    private static final int LAYOUT_ACTIVITYSCORECARDCHANGED = 35;

    private static final int LAYOUT_ACTIVITYSEARCH = 36;

    private static final int LAYOUT_ACTIVITYSELECTCATEGORYFORQUIZ = 37;

    private static final int LAYOUT_ACTIVITYSELECTCATEGORYFORQUIZ1 = 38;

    private static final int LAYOUT_ACTIVITYSELECTCATLIST = 39;

    private static final int LAYOUT_ACTIVITYSETTING = 40;

    private static final int LAYOUT_ACTIVITYSIMPLECALCULATORS = 41;

    private static final int LAYOUT_ACTIVITYSPLASH = 42;

    private static final int LAYOUT_ACTIVITYSPOTMEQUIZ = 43;

    private static final int LAYOUT_ACTIVITYTERMLIST = 44;

    private static final int LAYOUT_ACTIVITYTERMSDETAIL = 45;

    private static final int LAYOUT_ACTIVITYTERMSDETAILLARGEIMGVIEW = 46;

    private static final int LAYOUT_ACTIVITYTORQUEPOWERCAL = 47;

    private static final int LAYOUT_ACTIVITYVELOCITYOFSOUNDCAL = 48;

    private static final int LAYOUT_ACTIVITYVOLTAGECURRENTRESISTANCEPOWERCAL = 49;

    /**
     * 50 closes the group handled by layoutBinding1.
     */
    private static final int LAYOUT_ACTIVITYYOUNGMODULUSCAL = 50;

    /**
     * 51 opens the group handled by layoutBinding2.
     */
    private static final int LAYOUT_BG1LAYOUT = 51;

    private static final int LAYOUT_BG3LAYOUT = 52;

    private static final int LAYOUT_CALCLISTITEM = 53;

    private static final int LAYOUT_CARDMOREGAMES = 54;

    private static final int LAYOUT_DIALOGEDIT = 55;

    private static final int LAYOUT_DIALOGEEACONSENT = 56;

    private static final int LAYOUT_EVENTRECYCLERVIEW = 57;

    private static final int LAYOUT_FRAGMENTDICE = 58;

    private static final int LAYOUT_FRAGMENTFLYER = 59;

    private static final int LAYOUT_FRAGMENTPOTPOURRI = 60;

    private static final int LAYOUT_FULLSCREENLAYOUT = 61;

    private static final int LAYOUT_HISTORICALCARDLAYOUT = 62;

    private static final int LAYOUT_IMAGE = 63;

    private static final int LAYOUT_INAPPCONFIRM = 64;

    private static final int LAYOUT_ITEMDETAILSLAYOUT = 65;

    private static final int LAYOUT_LISTITEMVM = 66;

    private static final int LAYOUT_LISTOFTERMITEMS = 67;

    private static final int LAYOUT_MAINLISTITEM = 68;

    private static final int LAYOUT_NAVIGATIONLAYOUT = 69;

    private static final int LAYOUT_QUIZLISTITEM = 70;

    private static final int LAYOUT_SMALLTERMLISTITEM = 71;

    private static final int LAYOUT_TECHADLAYOUT = 72;

    private static final int LAYOUT_TERMDETAILCHILDVIEW = 73;

    private static final int LAYOUT_TERMDETAILGROUPVIEW = 74;

    private static final int LAYOUT_TERMLISTITEM = 75;

    private static final int LAYOUT_TOPICITEMS = 76;

    private static final int LAYOUT_USPCOMMONFEATURES = 77;

    private static final int LAYOUT_USPFEATUREITEM = 78;

    /**
     * 79, the last local id, matches the capacity given to LAYOUT_IDS and the number of its
     * entries.
     */
    private static final int LAYOUT_ZODIACLISTITEM = 79;

    /**
     * Resolves a binding for a layout whose root is a single view. It translates the resource id
     * to a local id, requires the root view to carry a tag, and then hands off to the switch
     * method for the id's group. It returns null when the resource id is not in LAYOUT_IDS,
     * without reading the tag, and throws when the tag is null or matches no variant of a known
     * layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For an unknown resource id, SparseIntArray.get returns its default of 0, which fails the
        // test below.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so views from layouts outside the table
            // never need one.
            final Object tag = view.getTag();
            if(tag == null) {
                // A null tag cannot select a variant, so this fails here with a RuntimeException
                // instead of reaching a switch case and its IllegalArgumentException.
                throw new RuntimeException("view must have a tag");
            }
            // local ids are handled in groups of 50 per lookup method
            switch((localizedLayoutId - 1) / 50) {
                // Local ids 1 to 50 give 0, for example (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
                case 0: {
                    return layoutBinding1(bindingComponent, view, localizedLayoutId, tag);
                }
                // Local ids 51 to 79 give 1; for example, (79 - 1) / 50 = 1 because integer
                // division drops the remainder 28.
                case 1: {
                    return layoutBinding2(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unknown layouts and for any group number without a case. With local ids
        // capped at 79, only group 0 or 1 can arise for known layouts.
        return null;
    }

    /**
     * Handles layouts whose root is an array of views. A null or empty array yields null at once,
     * before any lookup.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Performs the same lookup as the single-view method, so an unknown resource id skips the
        // tag check entirely.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Indexing views[0] cannot go out of bounds because the length check above has ruled
            // out an empty array. Only the first view's tag is consulted.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Lists the mappers this one depends on. The result holds exactly one entry, a new instance of
     * the mapper from the androidx data binding base adapters library, and a new list is built on
     * every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single add that follows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
